package com.solrimex.backendstub;

import static com.solrimex.backendstub.BackendStub.Auth.SESSION;
import static com.solrimex.backendstub.BackendStub.Auth.TOKEN;
import static com.solrimex.backendstub.Http.m;
import static com.solrimex.backendstub.Store.b;
import static com.solrimex.backendstub.Store.d;
import static com.solrimex.backendstub.Store.i;
import static com.solrimex.backendstub.Store.money;
import static com.solrimex.backendstub.Store.s;
import static com.solrimex.backendstub.Store.same;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in for the app's backend: the member and account calls (member, profile,
 * account deletion, plans, drivers, history, invoices, account locations and address
 * verification, damage cover, driver licence, smart card, chat identity, push registration).
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendStub.Routes r, Store s) {
        // ---- member ----
        // A guest is no member, and the app then searches as one.
        r.add("GET", "/members", TOKEN, q -> m("members", guest(q) ? List.of() : List.of(memberJson(s, q.member()))));
        r.add("GET", "/members/{id}", SESSION, q -> m("members", List.of(memberJson(s, accountMember(s, q, q.p("id"))))));
        r.add("PUT", "/members/{id}", SESSION, q -> {
            Map<String, Object> member = accountMember(s, q, q.p("id")), body = q.json();
            if (body.get("insuranceId") != null) member.put("insuranceId", allowedCover(s, member, i(body.get("insuranceId"))));
            if (body.get("smsConfirm") != null) member.put("smsConfirm", b(body.get("smsConfirm")));
            if (body.get("preferredNotificationChannel") != null) member.put("preferredNotificationChannel", s(body.get("preferredNotificationChannel")));
            if (body.get("mobileNumber") != null) {
                String mobile = s(body.get("mobileNumber")).replaceAll("[\\s-]", "");
                if (!mobile.matches("\\+?\\d{8,15}")) throw Http.bad("Please enter a valid mobile number.");
                member.put("mobile", mobile);
            }
            return m("members", List.of(memberJson(s, member)));
        });
        r.add("DELETE", "/members/{id}", SESSION, q -> {
            holderOnly(q);
            Map<String, Object> member = accountMember(s, q, q.p("id"));
            if (member == q.member()) throw Http.bad("The account holder cannot be removed.");
            member.put("removed", true);
            s.sessions.values().removeIf(x -> x.member == member);
            return m("message", Store.fullName(member) + " has been removed from your account.");
        });

        // ---- profile, deletion, plans, drivers, history ----
        r.add("GET", "/myAccount/profile", SESSION, q -> profile(s, q.member()));
        r.add("PUT", "/myAccount/profile/{id}", SESSION, q -> {
            holderOnly(q);
            Map<String, Object> account = s.account(q.member());
            if (!same(q.member().get("memberId"), q.p("id"))) throw Http.notFound("profile"); // the app sends its member number
            Map<String, Object> body = q.json(), settings = Store.map(account.get("settings"));
            if (body.get("extraDriverCanBook") != null) settings.put("extraDriverCanBook", b(body.get("extraDriverCanBook")));
            if (body.get("tripCommentMandatory") != null) settings.put("tripCommentMandatory", b(body.get("tripCommentMandatory")));
            account.put("settings", settings);
            return profile(s, q.member());
        });
        r.add("GET", "/myAccount/deletionRequest", SESSION, q -> deletion(s.account(q.member())));
        r.add("POST", "/myAccount/deletionRequest", SESSION, q -> {
            holderOnly(q);
            Map<String, Object> account = s.account(q.member());
            if (account.get("deletionRequestedAt") == null) account.put("deletionRequestedAt", Store.fmt(Instant.now(), s.zone));
            return deletion(account);
        });
        r.add("GET", "/myAccount/plans", SESSION, q -> {
            Map<String, Object> current = s.plan(q.member());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> plan : s.list("plans")) {
                if (same(plan.get("id"), current.get("id"))) continue;
                out.add(m("id", plan.get("id"), "name", plan.get("name"), "paymentType", plan.get("paymentType"),
                        "applicationFee", plan.get("applicationFee"), "deposit", plan.get("deposit"), "hourRate", plan.get("hourRate"),
                        "dayRate", plan.get("dayRate"), "kmRate", plan.get("kmRate"), "dayFreeKm", plan.get("dayFreeKm"),
                        "chargingInterval", plan.get("chargingInterval"), "recurringFee", plan.get("recurringFee"),
                        "noDrivers", plan.get("noDrivers"), "upgradeDetails", upgrade(s, current, plan)));
            }
            return m("availablePlans", out);
        });
        r.add("PUT", "/myAccount/plans/{id}", SESSION, q -> {
            holderOnly(q);
            Map<String, Object> plan = s.get("plans", q.pInt("id"), "plan"), account = s.account(q.member());
            if (same(plan.get("id"), account.get("planId"))) throw Http.bad("You are already on " + plan.get("name") + ".");
            if (s.accountMembers(account.get("id")).size() > i(plan.get("noDrivers"))) {
                throw Http.bad(plan.get("name") + " allows " + plan.get("noDrivers") + " drivers; please remove a driver first.");
            }
            account.put("planId", plan.get("id"));
            for (Map<String, Object> mem : s.accountMembers(account.get("id"))) mem.put("insuranceId", allowedCover(s, mem, i(mem.get("insuranceId"))));
            Store.listOf(account.get("history")).add(0, historyEntry(s, plan, "Plan change"));
            return m("result", true, "code", 200, "message", "Your plan is now " + plan.get("name") + ".");
        });
        r.add("GET", "/myAccount/drivers", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> mem : s.accountMembers(q.member().get("accountId"))) {
                out.add(m("formattedName", Store.fullName(mem), "publicId", mem.get("publicId"),
                        "isAccountOwner", b(mem.get("accountHolder")), "isSelected", false));
            }
            return m("drivers", out);
        });
        r.add("GET", "/myAccount/history", SESSION, q -> m("membershipHistory", s.account(q.member()).get("history")));

        // ---- invoices ----
        r.add("GET", "/myAccount/invoices/last", SESSION, q -> {
            List<Map<String, Object>> all = invoices(s, q);
            if (all.isEmpty()) throw Http.notFound("invoice");
            return all.get(all.size() - 1);
        });
        r.add("GET", "/myAccount/invoices/{stamp}", SESSION, q -> {
            String[] stamp = q.p("stamp").split("-"); // year and month, the month as the app sends it: "2026-8" or "2026-08"
            String month;
            try {
                month = YearMonth.of(Integer.parseInt(stamp[0]), Integer.parseInt(stamp[1])).toString();
            } catch (RuntimeException e) {
                throw Http.notFound("invoice");
            }
            for (Map<String, Object> inv : invoices(s, q)) if (inv.get("invoiceYearMonth").equals(month)) return inv;
            throw Http.notFound("invoice");
        });
        r.add("GET", "/invoices/{id}", SESSION, q -> {
            for (Map<String, Object> inv : invoices(s, q)) {
                if (same(inv.get("id"), q.p("id"))) return "<html><body><h1>Invoice " + inv.get("invoiceYearMonth") + "</h1><p>Total "
                        + money(d(inv.get("totalDue"))) + (b(inv.get("isPaid")) ? ", paid" : ", due " + inv.get("dueDate")) + "</p></body></html>";
            }
            throw Http.notFound("invoice");
        });
        r.add("GET", "/accounts/{id}/tax-invoices", SESSION, q -> {
            if (!same(q.member().get("accountId"), q.p("id"))) throw Http.notFound("account");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> inv : s.list("taxInvoices")) {
                if (!same(inv.get("accountId"), q.p("id"))) continue;
                if (q.q("isPaid") != null && b(inv.get("isPaid")) != b(q.q("isPaid"))) continue;
                if (q.q("type") != null && !q.q("type").equalsIgnoreCase(s(inv.get("type")))) continue;
                list.add(inv);
            }
            int page = Math.max(1, q.qInt("page") == null ? 1 : q.qInt("page"));
            return m("data", CatalogApi.page(list, (page - 1) * 10, 10));
        });

        // ---- account locations and address verification ----
        r.add("GET", "/myAccount/location", SESSION, q -> {
            Map<String, Object> account = s.account(q.member());
            List<Object> addresses = Store.listOf(account.get("locations"));
            int cars = 0;
            for (Object a : addresses) {
                Map<String, Object> home = Store.map(a);
                if (!b(home.get("isDefault"))) continue;
                for (Map<String, Object> v : s.list("vehicles")) {
                    Map<String, Object> pod = s.podOf(v);
                    if (Store.distanceMetres(d(home.get("latitude")), d(home.get("longitude")), d(pod.get("lat")), d(pod.get("lon"))) < 1500) cars++;
                }
            }
            return m("locationInfo", m("timezone", account.get("timezone"), "noCarsInSuburb", cars), "address", addresses);
        });
        r.add("POST", "/myAccount/location", SESSION, q -> {
            Map<String, Object> body = q.json();
            Map<String, Object> found = addressBook(s, s(body.get("address")));
            if (found == null) return m("result", false, "code", 404, "messages", "We could not find that address.");
            List<Object> locations = Store.listOf(s.account(q.member()).get("locations"));
            String placeId = "place-" + s.nextId();
            locations.add(m("placeId", placeId, "placeName", s(body.get("placeName")).isBlank() ? "Saved place" : s(body.get("placeName")),
                    "address", found.get("address"), "latitude", found.get("lat"), "longitude", found.get("lon"), "isDefault", locations.isEmpty()));
            s.account(q.member()).put("locations", locations);
            return m("result", true, "code", 200, "messages", "Location saved.");
        });
        r.add("PUT", "/myAccount/location/{id}", SESSION, q -> {
            Map<String, Object> place = place(s, q), body = q.json(), account = s.account(q.member());
            if (body.get("timezone") != null) {
                s.get("timeZones", body.get("timezone"), "time zone");
                account.put("timezone", i(body.get("timezone")));
            }
            Map<String, Object> found = body.get("addressKey") != null ? s.find("addressBook", "id", body.get("addressKey"))
                    : body.get("address") != null ? addressBook(s, s(body.get("address"))) : null;
            if (found == null && (body.get("addressKey") != null || body.get("address") != null)) {
                return m("result", false, "code", 404, "messages", "We could not find that address.");
            }
            if (found != null) {
                place.put("address", found.get("address"));
                place.put("latitude", found.get("lat"));
                place.put("longitude", found.get("lon"));
            }
            return m("result", true, "code", 200, "messages", "Location updated.");
        });
        r.add("DELETE", "/myAccount/location/{id}", SESSION, q -> {
            Map<String, Object> place = place(s, q);
            List<Object> locations = Store.listOf(s.account(q.member()).get("locations"));
            locations.remove(place);
            if (b(place.get("isDefault")) && !locations.isEmpty()) Store.map(locations.get(0)).put("isDefault", true);
            return m("result", true, "code", 200, "messages", "Location removed.");
        });
        r.add("POST", "/addressVerificationAccess", SESSION, q -> {
            String token = s.newHash(12);
            s.list("addressTokens").add(m("token", token, "expires", Instant.now().plus(Duration.ofMinutes(30)).toString()));
            return m("accessTokens", token, "messages", "", "userMessages", "");
        });
        r.add("GET", "/addressVerification", SESSION, q -> {
            Map<String, Object> token = s.find("addressTokens", "token", q.q("requestToken"));
            if (token == null || Instant.parse(s(token.get("expires"))).isBefore(Instant.now())) {
                throw new Http.ApiError(401, 401, "Address search is not available right now. Please try again.", "unknown or expired requestToken");
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : matches(s, s(q.q("address")))) out.add(m("id", a.get("id"), "address", a.get("address")));
            return m("addresses", out, "messages", out.isEmpty() ? "No matching address" : "", "userMessages", "");
        });

        // ---- damage cover ----
        r.add("GET", "/damage-cover-management", SESSION, q -> damage(s, q.member(), null));
        r.add("GET", "/damage-cover-management/{id}", SESSION, q -> damage(s, q.member(), accountMember(s, q, q.p("id"))));
        r.add("PUT", "/damage-cover-management/{id}", SESSION, q -> {
            Map<String, Object> body = q.json(), account = s.account(q.member());
            if (body.get("damageCoverSetting") != null) {
                holderOnly(q);
                String setting = s(body.get("damageCoverSetting"));
                if (!setting.equals("lock") && !setting.equals("unlock")) throw Http.bad("Unknown damage cover setting " + setting + ".");
                account.put("damageCoverSetting", setting);
                return damage(s, q.member(), null);
            }
            Map<String, Object> driver = accountMember(s, q, q.p("id"));
            if ("lock".equals(account.get("damageCoverSetting")) && !b(q.member().get("accountHolder"))) {
                throw new Http.ApiError(403, 403, "The account holder has locked damage cover changes.", "damage cover locked");
            }
            int cover = i(body.get("damageCoverId"));
            if (allowedCover(s, driver, cover) != cover) throw Http.bad("That damage cover is not offered on your plan.");
            driver.put("insuranceId", (long) cover);
            return damage(s, q.member(), null);
        });

        // ---- driver licence ----
        r.add("GET", "/driverLicenceUpdateRequest/driverLicenceHolders/me", SESSION, q -> {
            Map<String, Object> member = q.member(), licence = Store.map(member.get("licence"));
            boolean pending = s.find("licenceRequests", "memberId", member.get("memberId")) != null;
            List<Object> covers = new ArrayList<>();
            for (Object id : Store.listOf(s.plan(member).get("insuranceIds"))) {
                Map<String, Object> ins = s.get("insurances", id, "insurance");
                covers.add(m("description", ins.get("description"), "excessType", ins.get("excessType"), "planId", ins.get("id"),
                        "premiumAccessDesc", ins.get("premiumAccessDesc"), "standardAccessDesc", ins.get("standardAccessDesc")));
            }
            return m("driverLicenceHolder", m("driverLicence", m("countryOfIssue", licence.get("countryOfIssue"), "stateOfIssue", licence.get("stateOfIssue")),
                    "driverLicenceUpdateRequest", m("eligibility", m("isEligible", !pending,
                            "notEligibleReasonType", pending ? "PENDING_REQUEST" : null,
                            "notEligibleReasonMessage", pending ? "Your last licence update is still being reviewed." : null),
                            "suggestedDamageCovers", covers)));
        });
        r.add("GET", "/driverLicenceUpdateRequest/countries", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : s.list("licenceCountries")) {
                out.add(m("countryCode", c.get("countryCode"), "countryName", c.get("countryName"),
                        "links", m("href", "/driverLicenceUpdateRequest/countries/" + c.get("countryCode") + "/states", "rel", "states")));
            }
            return m("countries", out);
        });
        r.add("GET", "/driverLicenceUpdateRequest/countries/{countryCode}/states", SESSION, q -> {
            Map<String, Object> country = s.find("licenceCountries", "countryCode", q.p("countryCode").toUpperCase(Locale.ROOT)); // the app asks "au"
            if (country == null) throw Http.notFound("country");
            List<Object> out = new ArrayList<>();
            for (Object st : Store.listOf(country.get("states"))) out.add(m("stateCode", st, "countryName", country.get("countryName")));
            return m("states", out);
        });
        r.add("POST", "/driverLicenceUpdateRequest/requests", SESSION, q -> {
            Map<String, Object> country = s.find("licenceCountries", "countryCode", q.f("countryOfIssue"));
            if (country == null) throw Http.bad("Please choose the country that issued your licence.");
            if (!Store.listOf(country.get("states")).isEmpty() && !Store.listOf(country.get("states")).contains(q.f("stateOfIssue"))) {
                throw Http.bad("Please choose the state that issued your licence.");
            }
            // The app asks for the card number alone when the state is the one on file, and for the licence number too
            // (or alone, in WA, NT and TAS) when it changes.
            if (s(q.f("driverLicenceNumber")).isBlank() && s(q.f("driverLicenceCardNumber")).isBlank()) {
                throw Http.bad("Please enter your licence number or card number.");
            }
            if (s.find("licenceRequests", "memberId", q.member().get("memberId")) != null) {
                throw new Http.ApiError(409, 409, "Your last licence update is still being reviewed.", "pending request");
            }
            List<Object> images = new ArrayList<>();
            for (Http.Part p : q.parts()) if (p.filename() != null) images.add(m("name", p.name(), "bytes", p.data().length));
            if (images.isEmpty()) throw Http.bad("Please add photos of the front and back of your licence.");
            s.list("licenceRequests").add(m("memberId", q.member().get("memberId"), "countryOfIssue", q.f("countryOfIssue"),
                    "stateOfIssue", q.f("stateOfIssue"), "licenceNumber", q.f("driverLicenceNumber"), "cardNumber", q.f("driverLicenceCardNumber"),
                    "damageCoverId", q.f("damageCoverId"), "isLearner", b(q.f("isLearner")), "images", images, "status", "PENDING"));
            return m("status", "PENDING");
        });

        // ---- smart card ----
        r.add("GET", "/mySmartCard", TOKEN, q -> {
            // The search asks as a guest too: a guest has no card and can order none.
            if (guest(q)) return m("replacementAvailability", m("isAvailable", false), "address", List.of());
            Map<String, Object> card = card(q.member());
            List<Object> addresses = new ArrayList<>();
            for (Object a : Store.listOf(s.account(q.member()).get("locations"))) {
                Map<String, Object> place = Store.map(a);
                addresses.add(m("id", place.get("placeId"), "address", place.get("address"), "isDefault", place.get("isDefault")));
            }
            return m("mySmartCard", b(card.get("active")) ? m("activationCode", card.get("activationCode")) : null,
                    "activationLogs", m("isAttemptsExceededLimit", i(card.get("failedAttempts")) >= 3),
                    "replacementAvailability", m("isAvailable", card.get("replacement") == null),
                    "replacementRequest", card.get("replacement"), "address", addresses);
        });
        r.add("POST", "/mySmartCard", SESSION, q -> {
            Map<String, Object> card = card(q.member()), body = q.json();
            if (i(card.get("failedAttempts")) >= 3) {
                throw new Http.ApiError(429, 429, "Too many attempts. Please call us to activate your card.", "activation attempts exceeded");
            }
            if (!s(card.get("cardCode")).equals(s(body.get("activationCode")).trim())) {
                card.put("failedAttempts", i(card.get("failedAttempts")) + 1);
                throw new Http.ApiError(404, 404, "That activation code does not match your card.", "activation code not found");
            }
            card.put("active", true);
            card.put("activationCode", card.get("cardCode"));
            card.put("failedAttempts", 0);
            card.remove("replacement");
            return m("activatedSmartCard", m("activationCode", card.get("activationCode")));
        });
        r.add("POST", "/mySmartCard/requestReplacement", SESSION, q -> {
            Map<String, Object> card = card(q.member()), body = q.json();
            if (card.get("replacement") != null) throw new Http.ApiError(409, 409, "A replacement card is already on its way.", "pending replacement");
            String method = s(body.get("method")).isBlank() ? "pickup" : s(body.get("method"));
            String address = "";
            if (body.get("addressId") != null) { // the app sends the id of one of /locations
                Map<String, Object> place = s.find("locations", "id", body.get("addressId"));
                if (place == null || b(place.get("deleted"))) throw Http.bad("Please choose one of the locations.");
                address = s(place.get("address"));
            }
            String requestId = "SCR-" + s.nextId();
            card.put("active", false);
            card.put("cardCode", s.digits(6));
            card.put("replacement", m("method", method, "processStatus", "REQUESTED", "requestId", requestId));
            System.out.println("replacement smart card for " + q.member().get("username") + " has code " + card.get("cardCode"));
            return m("requestId", requestId, "address", address);
        });
        r.add("DELETE", "/mySmartCard/{id}", SESSION, q -> {
            Map<String, Object> card = card(q.member());
            if (!b(card.get("active")) || !s(card.get("activationCode")).equals(q.p("id"))) throw Http.notFound("smart card");
            card.put("active", false);
            return m("deactivatedSmartCard", m("activationCode", q.p("id")));
        });

        // ---- chat identity ----
        r.add("GET", "/memberProperties/intercom", SESSION, q -> {
            Map<String, Object> member = q.member(), account = s.account(member), plan = s.plan(member);
            Store.Booking next = null;
            int total = 0;
            for (Store.Booking k : s.bookings) {
                if (k.cancelled || !same(s.member(k.memberId).get("accountId"), account.get("id"))) continue;
                total++;
                if (k.memberId.equals(member.get("memberId")) && k.start.isAfter(Instant.now()) && (next == null || k.start.isBefore(next.start))) next = k;
            }
            long since = LocalDate.parse(s(member.get("membershipStartDate")).substring(0, 10)).atStartOfDay(s.zone).toEpochSecond();
            Map<String, Object> home = s.find("pods", "id", account.get("homePodId"));
            return m("activatedDate", since, "company", m("createdAt", since, "id", account.get("id"), "name", account.get("name"),
                            "paymentType", account.get("paymentType"), "planName", plan.get("name"), "status", "active",
                            "totalBookings", total, "totalDrivers", s.accountMembers(account.get("id")).size()),
                    "damageCover", Store.map(s.insurance(member)).get("description"), "email", member.get("email"),
                    "licenseType", Store.map(member.get("licence")).get("type"), "memberPack", plan.get("name"),
                    "name", Store.fullName(member), "nextBooking", next == null ? null : next.start.getEpochSecond(),
                    "nextBookingVehicleName", next == null ? null : s.vehicle(next.vehicleId).get("name"),
                    "phone", member.get("mobile"), "planName", plan.get("name"), "planType", plan.get("paymentType"),
                    "region", home == null ? null : home.get("city"), "signedUpDate", since, "status", "active",
                    "suburb", home == null ? null : home.get("suburb"), "userID", member.get("publicId"),
                    "yearOfBirth", member.get("yearOfBirth"));
        });
        r.add("POST", "/chat/identification/{id}", SESSION, q -> {
            if (!same(q.p("id"), q.member().get("memberId")) && !same(q.p("id"), q.member().get("publicId"))) throw Http.notFound("member");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(s(s.seed.get("chatSecret")).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return m("userHash", HexFormat.of().formatHex(mac.doFinal(s(q.member().get("publicId")).getBytes(StandardCharsets.UTF_8))));
        });

        // ---- push notification registration ----
        r.add("PUT", "/pushNotification/{id}", SESSION, q -> {
            Map<String, Object> body = q.json();
            String token = s(body.get("token"));
            if (token.isBlank()) throw Http.bad("A device token is required.");
            String now = Store.fmt(Instant.now(), s.zone);
            Map<String, Object> device = s.find("pushDevices", "token", token);
            if (device == null) {
                device = m("notificationId", s.nextId(), "token", token, "createdDate", now);
                s.list("pushDevices").add(device);
            }
            device.put("driverId", q.member().get("driverId"));
            device.put("platform", s(body.get("platform")).isBlank() ? "android" : s(body.get("platform")));
            device.put("updatedDate", now);
            return m("status", true, "error", List.of(), "data", device);
        });
        r.add("DELETE", "/pushNotification/{id}", SESSION, q -> {
            Map<String, Object> device = s.find("pushDevices", "token", q.p("id"));
            if (device == null) device = s.find("pushDevices", "notificationId", q.p("id"));
            if (device == null || !same(device.get("driverId"), q.member().get("driverId"))) {
                return new Http.Resp(404, m("status", false, "error", List.of("This device is not registered."), "userMessage", "This device is not registered."));
            }
            s.list("pushDevices").remove(device);
            return m("status", true, "error", List.of(), "data", device);
        });
    }

    static Map<String, Object> memberJson(Store s, Map<String, Object> member) {
        Map<String, Object> account = s.account(member), plan = s.plan(member);
        return m("memberId", member.get("memberId"), "username", member.get("username"), "memberFirstName", member.get("firstName"),
                "memberLastName", member.get("lastName"), "memberEmail", member.get("email"), "memberMobile", member.get("mobile"),
                "accountName", account.get("name"), "planId", plan.get("id"), "insuranceId", member.get("insuranceId"),
                "accountId", s(account.get("id")), "paymentTypeNumber", "card".equals(account.get("paymentType")) ? "1" : "2",
                "membershipStartDate", member.get("membershipStartDate"), "membershipEndDate", member.get("membershipEndDate"),
                "accountHolder", b(member.get("accountHolder")), "smsConfirm", b(member.get("smsConfirm")),
                "makeTripCommentsMandatory", b(Store.map(account.get("settings")).get("tripCommentMandatory")),
                "preferredNotificationChannel", member.get("preferredNotificationChannel"), "planName", plan.get("name"),
                "planTypeId", plan.get("planTypeId"), "allowedDriversInPlan", plan.get("noDrivers"),
                "planTypeName", plan.get("paymentType"), "abTests", member.getOrDefault("abTests", List.of()));
    }

    private static Map<String, Object> accountMember(Store s, Req q, String id) {
        Map<String, Object> member = s.member(id);
        boolean visible = member != null && !b(member.get("removed")) && (member == q.member()
                || (b(q.member().get("accountHolder")) && same(member.get("accountId"), q.member().get("accountId"))));
        if (!visible) throw Http.notFound("member");
        return member;
    }

    /** A caller with no session is a guest; one whose session is unknown or has expired needs a new login. */
    private static boolean guest(Req q) {
        String sid = s(q.header("X-Session-ID"));
        if (q.session == null && !sid.isBlank() && !sid.equals("null")) {
            throw new Http.ApiError(401, 401, "Your session has expired. Please log in again.", "Unknown or expired session (X-Session-ID)");
        }
        return q.session == null;
    }

    private static void holderOnly(Req q) {
        if (!b(q.member().get("accountHolder"))) {
            throw new Http.ApiError(403, 403, "Only the account holder can do this.", "account holder only");
        }
    }

    /** The requested damage cover if the member's plan offers it, else the plan's first one. */
    private static long allowedCover(Store s, Map<String, Object> member, int wanted) {
        List<Object> offered = Store.listOf(s.plan(member).get("insuranceIds"));
        for (Object id : offered) if (i(id) == wanted) return wanted;
        if (member.get("insuranceId") != null && offered.contains(member.get("insuranceId"))) return i(member.get("insuranceId"));
        return i(offered.get(0));
    }

    private static Map<String, Object> profile(Store s, Map<String, Object> member) {
        Map<String, Object> account = s.account(member), plan = s.plan(member), settings = Store.map(account.get("settings"));
        String web = s(s.seed.get("webUrl"));
        List<Object> drivers = new ArrayList<>();
        for (Map<String, Object> mem : s.accountMembers(account.get("id"))) {
            String excess = s(Store.map(s.insurance(mem)).get("excessType"));
            drivers.add(m("driverName", Store.fullName(mem), "driverType", b(mem.get("accountHolder")) ? "Account holder" : "Extra driver",
                    "public_id", mem.get("publicId"), "damageCoverId", mem.get("insuranceId"), "isAccountHolder", b(mem.get("accountHolder")),
                    "isStandard", excess.equals("Standard"), "isReduced", excess.equals("Reduced"), "isLearner", excess.equals("Learner"),
                    "isSelected", false));
        }
        YearMonth next = YearMonth.now(s.zone).plusMonths(1);
        Map<String, Object> home = null;
        for (Object a : Store.listOf(account.get("locations"))) if (b(Store.map(a).get("isDefault"))) home = Store.map(a);
        return m("id", account.get("id"),
                "accountInfo", m("accountName", account.get("name"), "driverName", Store.fullName(member),
                        "accountHolder", b(member.get("accountHolder")), "memberNumber", member.get("memberId"),
                        "replaceSmartCardLink", web + "/bookings/my-account/smartcard", "resetPasswordLink", web + "/bookings/reset-password",
                        "invitationLeft", account.get("invitationLeft"), "extraJoiningFee", account.get("extraJoiningFee"),
                        "manageSettings", m("extraDriverCanBook", m("title", "Extra drivers can make bookings", "value", b(settings.get("extraDriverCanBook"))),
                                "tripCommentMandatory", m("title", "Trip comments are required", "value", b(settings.get("tripCommentMandatory"))))),
                "contactInfo", m("primaryEmail", member.get("email"), "primaryAddress", home == null ? null : home.get("address"),
                        "mobile", member.get("mobile"), "manageEmailLink", web + "/bookings/my-account/email"),
                "membershipPlan", m("planId", plan.get("id"), "planName", plan.get("name"),
                        "bookingFeeText", money(d(plan.get("hourRate"))) + "/hr, " + money(d(plan.get("dayRate"))) + "/day",
                        "membershipFeeText", d(plan.get("monthlyFee")) > 0 ? money(d(plan.get("monthlyFee"))) + "/month" : "No monthly fee",
                        "nextChargeDate", next.atDay(1).toString(), "addDriverLink", web + "/bookings/my-account/add-driver"),
                "paymentUpdateLink", web + "/bookings/my-account/payment",
                "isDowngradeAvailable", d(plan.get("monthlyFee")) > 0,
                "scheduledExitAction", account.get("deletionRequestedAt") == null ? null : "close_account",
                "paymentDetails", List.of(m("token", "card-" + account.get("id"), "imageUrl", null,
                        "number", "**** **** **** " + account.get("cardLast4"), "default", true)),
                "manageDrivers", m("link", web + "/bookings/my-account/drivers",
                        "removeDriverText", m("title", "Remove a driver", "description", List.of("The driver can no longer book cars on this account."),
                                "options", List.of("Their login stops working at once.", "Their past trips stay on your invoices.")), "drivers", drivers),
                "fuelReimbursement", m("title", "Paid for fuel?", "description", "Claim fuel you paid for during a booking within 30 days.",
                        "fuel_email", s.seed.get("fuelEmail")));
    }

    private static Map<String, Object> deletion(Map<String, Object> account) {
        return m("requestSubmitted", account.get("deletionRequestedAt") != null, "requestedAt", account.get("deletionRequestedAt"));
    }

    /** What moving from the current plan to another costs now. */
    private static Map<String, Object> upgrade(Store s, Map<String, Object> current, Map<String, Object> plan) {
        LocalDate today = LocalDate.now(s.zone);
        double daysLeft = today.lengthOfMonth() - today.getDayOfMonth() + 1;
        double credit = Store.round(d(current.get("monthlyFee")) * daysLeft / today.lengthOfMonth());
        double downgrade = d(plan.get("monthlyFee")) < d(current.get("monthlyFee")) ? d(s.seed.get("downgradeFee")) : 0;
        double total = Math.max(0, Store.round(d(plan.get("applicationFee")) + d(plan.get("monthlyFee")) - credit + downgrade));
        return m("newPlanId", s(plan.get("id")), "newPlanName", plan.get("name"),
                "newTermLengthText", i(plan.get("membershipMonths")) > 0 ? plan.get("membershipMonths") + " months" : "No fixed term",
                "creditForExistingPlanText", money(credit) + " credit for the rest of this month",
                "newPlanRecurringChargeText", money(d(plan.get("monthlyFee"))) + " per month",
                "oldPlanDowngradeFee", money(downgrade), "totalCost", money(total), "creditApplied", money(credit));
    }

    private static Map<String, Object> historyEntry(Store s, Map<String, Object> plan, String action) {
        return m("planId", plan.get("id"), "planName", plan.get("name"), "membershipFee", i(plan.get("monthlyFee")),
                "membershipFeeText", money(d(plan.get("monthlyFee"))) + "/month", "hourlyRate", plan.get("hourRate"),
                "dailyRate", i(plan.get("dayRate")), "usageFeeText", money(d(plan.get("hourRate"))) + "/hr",
                "contractLength", i(plan.get("membershipMonths")), "contractLengthText", plan.get("membershipMonths") + " months",
                "actionType", action, "date", LocalDate.now(s.zone).toString());
    }

    /**
     * Monthly invoices from the account's use: the plan's monthly fee plus every booking that ended
     * in the month. Months before this one are paid by card accounts or listed in paidMonths.
     */
    private static List<Map<String, Object>> invoices(Store s, Req q) {
        Map<String, Object> account = s.account(q.member()), plan = s.plan(q.member());
        YearMonth now = YearMonth.now(s.zone), first = YearMonth.parse(s(account.get("memberSince")));
        if (first.isBefore(now.minusMonths(5))) first = now.minusMonths(5);
        List<Map<String, Object>> out = new ArrayList<>();
        for (YearMonth month = first; !month.isAfter(now); month = month.plusMonths(1)) {
            double total = d(plan.get("monthlyFee"));
            for (Store.Booking k : s.bookings) {
                Map<String, Object> owner = s.member(k.memberId);
                if (!same(owner.get("accountId"), account.get("id")) || !YearMonth.from(k.effectiveEnd().atZone(s.zone)).equals(month)) continue;
                if (k.cancelled ? k.lateFee > 0 : !k.effectiveEnd().isAfter(Instant.now())) {
                    total += k.cancelled ? k.lateFee : d(s.cost(k, owner).get("total"));
                }
            }
            boolean paid = month.isBefore(now) && ("card".equals(account.get("paymentType"))
                    || Store.listOf(account.get("paidMonths")).contains(month.toString()));
            long id = i(account.get("id")) * 1000L + month.getYear() % 100 * 12 + month.getMonthValue();
            Map<String, Object> inv = new LinkedHashMap<>(m("id", id, "dueDate", month.plusMonths(1).atDay(14).toString(),
                    "invoiceYearMonth", month.toString(), "links", List.of(m("href", "/invoices/" + id, "ref", "self")),
                    "totalDue", Store.round(total), "isPaid", paid, "payAccountEnabled", !paid && total > 0 && month.isBefore(now)));
            out.add(inv);
        }
        return out;
    }

    private static Map<String, Object> place(Store s, Req q) {
        for (Object a : Store.listOf(s.account(q.member()).get("locations"))) {
            if (same(Store.map(a).get("placeId"), q.p("id"))) return Store.map(a);
        }
        throw Http.notFound("location");
    }

    private static List<Map<String, Object>> matches(Store s, String text) {
        String[] words = text.toLowerCase(Locale.ROOT).replace(",", " ").trim().split("\\s+");
        List<Map<String, Object>> out = new ArrayList<>();
        if (text.isBlank()) return out;
        for (Map<String, Object> a : s.list("addressBook")) {
            String addr = s(a.get("address")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= addr.contains(w);
            if (all) out.add(a);
        }
        return out;
    }

    private static Map<String, Object> addressBook(Store s, String text) {
        List<Map<String, Object>> found = matches(s, text);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> damage(Store s, Map<String, Object> viewer, Map<String, Object> forMember) {
        Map<String, Object> account = s.account(viewer), target = forMember == null ? viewer : forMember;
        List<Object> options = new ArrayList<>();
        for (Object id : Store.listOf(s.plan(viewer).get("insuranceIds"))) {
            Map<String, Object> ins = new LinkedHashMap<>(s.get("insurances", id, "insurance"));
            ins.put("currentPlan", same(ins.get("id"), target.get("insuranceId")));
            options.add(ins);
        }
        List<Object> drivers = new ArrayList<>();
        for (Map<String, Object> mem : s.accountMembers(account.get("id"))) {
            drivers.add(m("driverId", mem.get("driverId"), "damageCoverId", mem.get("insuranceId")));
        }
        return m("DamageCoverOptions", options, "DriversDamageCover", drivers, "damageCoverSetting", account.get("damageCoverSetting"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> card(Map<String, Object> member) {
        return (Map<String, Object>) member.computeIfAbsent("smartCard", k -> new LinkedHashMap<>());
    }
}
