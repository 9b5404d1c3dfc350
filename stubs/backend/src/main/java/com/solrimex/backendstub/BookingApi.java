/*
 * Adds the booking routes to the shared route table, each answering from the Store's bookings list
 * and seed maps. Create, edit and both previews go through draft, which builds a new Booking from
 * the request body, fills gaps from any existing booking, and throws an ApiError at the first
 * broken rule, checking overdue invoices only for new bookings. Only a create assigns an id and
 * stores the booking, and an edit copies four fields onto the stored one. Cancel, including
 * DELETE, flags the booking rather than removing it. json and myBookingJson render a booking for
 * the two response shapes.
 */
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

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend: availability search, booking preview, create, edit,
 * extend, cancel, delete and end, and the member's booking lists. Availability is the booked slots
 * around the time span asked for, as the app reads it: a car with no slot there is free.
 */
final class BookingApi {
    private BookingApi() {
    }

    private static final int PAGE_SIZE = 10;

    static void register(BackendStub.Routes r, Store s) {
        r.add("GET", "/vehicleBookings", TOKEN, q -> search(s, q));
        r.add("GET", "/vehicleBookings/{id}", SESSION, q -> one(s, q, visible(s, q, q.pInt("id"))));
        r.add("POST", "/vehicleBookings", SESSION, q -> {
            Map<String, Object> body = q.json();
            Store.Booking k = draft(s, q, body, null);
            k.id = s.nextId();
            k.created = Instant.now();
            s.bookings.add(k);
            return one(s, q, k);
        });
        r.add("PUT", "/vehicleBookings/{id}", SESSION, q -> {
            Store.Booking k = visible(s, q, q.pInt("id"));
            Store.Booking changed = draft(s, q, q.json(), k);
            Map<String, Object> previous = json(s, k, q.member());
            k.start = changed.start;
            k.end = changed.end;
            k.description = changed.description;
            k.promo = changed.promo;
            Map<String, Object> out = json(s, k, q.member());
            out.put("previousBooking", previous);
            return m("vehicleBookings", List.of(out));
        });
        r.add("DELETE", "/vehicleBookings/{id}", SESSION, q -> cancel(s, q, false));
        r.add("POST", "/vehicleBookings/cancelBooking/{id}", SESSION, q -> cancel(s, q, true));
        r.add("POST", "/vehicleBookingsPreview", SESSION, q -> one(s, q, draft(s, q, q.json(), null)));
        r.add("PUT", "/vehicleBookingsPreview/{id}", SESSION, q -> {
            Store.Booking k = draft(s, q, q.json(), visible(s, q, q.pInt("id")));
            k.id = q.pInt("id");
            return one(s, q, k);
        });
        r.add("GET", "/myBookings", SESSION, q -> myBookings(s, q));
        r.add("GET", "/myBookings/{id}", SESSION, q -> m("booking", myBookingJson(s, visible(s, q, q.pInt("id")))));
        r.add("GET", "/myBookings/{id}/nextMemberBooking", SESSION, q -> nextBooking(s, visible(s, q, q.pInt("id"))));
        r.add("POST", "/end-booking", SESSION, q -> {
            Store.Booking k = visible(s, q, i(q.f("bookingId")));
            Instant now = Instant.now();
            if (k.cancelled || k.finishedAt != null || k.start.isAfter(now) || !k.end.isAfter(now)) {
                throw new Http.ApiError(409, 409, "Only a booking that is under way can be ended.", "booking not current");
            }
            k.finishedAt = now;
            ZoneId zone = s.podZone(s.podOf(s.vehicle(k.vehicleId)));
            return m("bookingId", String.valueOf(k.id), "finishAt", m("date",
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS").format(now.atZone(zone)),
                    "timezone", zone.getId(), "timezone_type", 3));
        });
    }

    // ---- search ----

    private static Object search(Store s, Req q) {
        Integer owner = q.qInt("owner");
        if (owner != null && owner >= 2 && owner <= 4) return ownBookings(s, q, owner);
        Instant now = Instant.now();
        Instant start = Store.parseTime(q.q("startTime"), s.zone);
        if (start == null) start = now;
        Instant end = Store.parseTime(q.q("endTime"), s.zone);
        if (end != null && !end.isAfter(start)) end = null; // the app sends end == start when no end is chosen
        Instant spanEnd = end != null ? end : start.plus(Duration.ofHours(1));
        Instant windowStart = start.minus(Duration.ofHours(2)), windowEnd = spanEnd.plus(Duration.ofHours(24));

        Map<String, Object> center = Store.map(s.seed.get("defaultCenter"));
        double lat = d(center.get("lat")), lon = d(center.get("lon"));
        Double radius = null;
        Map<String, Object> onlyPod = q.qInt("podId") != null ? s.get("pods", q.qInt("podId"), "pod") : null;
        if (onlyPod != null) {
            lat = d(onlyPod.get("lat"));
            lon = d(onlyPod.get("lon"));
        } else if (q.q("location") != null) {
            String[] ll = q.q("location").split(",");
            if (ll.length == 2 && !ll[0].equals("null")) {
                lat = Double.parseDouble(ll[0].trim());
                lon = Double.parseDouble(ll[1].trim());
                radius = d(s.seed.get("searchRadiusMetres"));
            }
        }
        Set<Long> features = ids(q.q("vehicleFeatures")), types = ids(q.q("vehicleTypes"));
        Integer vehicleId = q.qInt("vehicleId");
        boolean specialsOnly = Integer.valueOf(1).equals(q.qInt("podSpecialsOnly"));

        List<Object[]> pods = new ArrayList<>(); // {pod, metres, vehicles}
        for (Map<String, Object> pod : s.list("pods")) {
            if (b(pod.get("deleted")) || (onlyPod != null && pod != onlyPod)) continue;
            double metres = Store.distanceMetres(lat, lon, d(pod.get("lat")), d(pod.get("lon")));
            if (radius != null && metres > radius) continue;
            List<Map<String, Object>> vehicles = new ArrayList<>();
            for (Map<String, Object> v : s.list("vehicles")) {
                if (!same(v.get("podId"), pod.get("id")) || b(v.get("deleted"))) continue;
                if (vehicleId != null && i(v.get("id")) != vehicleId) continue;
                if (!types.isEmpty() && !types.contains((long) i(v.get("typeId")))) continue;
                Set<Long> has = new HashSet<>();
                for (Object f : Store.listOf(v.get("featureIds"))) has.add((long) i(f));
                if (!has.containsAll(features)) continue;
                if (specialsOnly && s.find("podSpecials", "vehicleId", v.get("id")) == null) continue;
                vehicles.add(v);
            }
            if (!vehicles.isEmpty()) pods.add(new Object[]{pod, metres, vehicles});
        }
        pods.sort(Comparator.comparingDouble(x -> (double) x[1]));
        List<Object> podDistances = new ArrayList<>(), slots = new ArrayList<>();
        Map<String, Object> viewer = q.session == null ? null : q.member();
        for (Object[] entry : CatalogApi.page(pods, q.qInt("offset"), q.qInt("limit"))) {
            Map<String, Object> pod = Store.map(entry[0]);
            ZoneId zone = s.podZone(pod);
            podDistances.add(m("podId", pod.get("id"), "metres", Math.round((double) entry[1]), "type", pod.get("bookingType")));
            @SuppressWarnings("unchecked") List<Map<String, Object>> vehicles = (List<Map<String, Object>>) entry[2];
            for (Map<String, Object> v : vehicles) {
                int vid = i(v.get("id"));
                for (Store.Booking k : s.bookings) {
                    if (k.vehicleId != vid || k.cancelled || !k.effectiveEnd().isAfter(windowStart) || !k.start.isBefore(windowEnd)) continue;
                    boolean mine = viewer != null && k.memberId.equals(viewer.get("memberId"));
                    int state = mine ? 3 : viewer != null && same(s.member(k.memberId).get("accountId"), viewer.get("accountId")) ? 4 : 2;
                    slots.add(m("bookingId", mine ? k.id : null, "vehicleId", vid, "podId", pod.get("id"),
                            "startTime", Store.fmt(k.start, zone), "endTime", Store.fmt(k.effectiveEnd(), zone),
                            "podTimeZone", zone.getId(), "state", state, "vehicleAvailability", 2));
                }
            }
        }
        return m("vehicleBookings", slots, "podDistances", podDistances);
    }

    /** owner=4: my bookings, 3/2: my account's; current and upcoming ones, full detail. */
    private static Object ownBookings(Store s, Req q, int owner) {
        if (q.session == null) throw new Http.ApiError(401, 401, "Please log in to see your bookings.", "session required for owner filter");
        Map<String, Object> me = q.member();
        List<Store.Booking> list = new ArrayList<>();
        for (Store.Booking k : s.bookings) {
            if (k.cancelled || k.finishedAt != null || !k.end.isAfter(Instant.now())) continue;
            boolean mine = k.memberId.equals(me.get("memberId"));
            if (mine || (owner != 4 && same(s.member(k.memberId).get("accountId"), me.get("accountId")))) list.add(k);
        }
        list.sort(Comparator.comparing(k -> k.start));
        List<Object> out = new ArrayList<>();
        for (Store.Booking k : CatalogApi.page(list, q.qInt("offset"), q.qInt("limit"))) out.add(json(s, k, me));
        return m("vehicleBookings", out);
    }

    private static Set<Long> ids(String csv) {
        Set<Long> out = new HashSet<>();
        if (csv != null) for (String p : csv.split(",")) if (!p.isBlank()) out.add(Long.parseLong(p.trim()));
        return out;
    }

    // ---- create / edit / cancel ----

    /** Checks a new or changed booking against the rules and the vehicle's other bookings. */
    private static Store.Booking draft(Store s, Req q, Map<String, Object> body, Store.Booking existing) {
        Map<String, Object> member = existing == null ? q.member() : s.member(existing.memberId);
        if (!AuthApi.acl(s, q.member()).contains("make_bookings")) {
            throw new Http.ApiError(403, 403, "Your account does not allow you to make bookings.", "make_bookings not in ACL");
        }
        int vehicleId = existing != null ? existing.vehicleId : i(body.get("vehicleId"));
        Map<String, Object> vehicle = s.find("vehicles", "id", vehicleId);
        if (vehicle == null || b(vehicle.get("deleted"))) throw Http.notFound("vehicle");
        ZoneId zone = s.podZone(s.podOf(vehicle));
        Store.Booking k = new Store.Booking();
        k.vehicleId = vehicleId;
        k.memberId = s(member.get("memberId"));
        k.start = Store.parseTime(s(body.get("startTime")), zone);
        k.end = Store.parseTime(s(body.get("endTime")), zone);
        k.description = body.containsKey("description") ? s(body.get("description")) : existing == null ? "" : existing.description;
        k.promo = body.containsKey("promocodeIdentifier") ? (String) body.get("promocodeIdentifier") : existing == null ? null : existing.promo;
        k.created = existing == null ? Instant.now() : existing.created;
        if (existing != null) {
            if (k.start == null) k.start = existing.start;
            if (k.end == null) k.end = existing.end;
            k.km = existing.km;
        }
        if (k.start == null || k.end == null) throw Http.bad("Please choose a start and an end time.");
        Instant now = Instant.now();
        if (existing != null && (existing.cancelled || existing.finishedAt != null || !existing.end.isAfter(now))) {
            throw new Http.ApiError(409, 409, "This booking can no longer be changed.", "booking cancelled, ended or past");
        }
        boolean started = existing != null && !existing.start.isAfter(now);
        if (started && !k.start.equals(existing.start)) {
            throw new Http.ApiError(409, 409, "This booking has started, so only its end time can change.", "start of a started booking");
        }
        Instant halfHour = Instant.ofEpochMilli(now.toEpochMilli() / 1_800_000 * 1_800_000); // the app offers starts from this one
        if (!started && k.start.isBefore(halfHour)) throw Http.bad("The start time is in the past.");
        if (!k.end.isAfter(k.start.plus(Duration.ofMinutes(14)))) throw Http.bad("A booking must be at least 15 minutes long.");
        if (!k.end.isAfter(now)) throw Http.bad("The end time is in the past.");
        if (Duration.between(k.start, k.end).toDays() >= 14) throw Http.bad("A booking can be at most 14 days long.");
        Map<String, Object> plan = s.plan(member);
        if (!Store.listOf(plan.get("vehicleTypeIds")).contains(vehicle.get("typeId"))) {
            throw new Http.ApiError(403, 403, "Your plan " + plan.get("name") + " does not include this type of car.", "vehicle type not on plan");
        }
        if (existing == null) checkInvoices(s, member);
        if (!s.free(vehicleId, k.start, k.end, existing == null ? null : existing.id)) {
            throw new Http.ApiError(409, 409, vehicle.get("name") + " is already booked for part of this time.", "vehicle not free");
        }
        return k;
    }

    private static void checkInvoices(Store s, Map<String, Object> member) {
        double owed = 0;
        for (Map<String, Object> inv : s.list("taxInvoices")) {
            if (same(inv.get("accountId"), member.get("accountId")) && !b(inv.get("isPaid"))
                    && LocalDate.parse(s(inv.get("dueDate"))).isBefore(LocalDate.now(s.zone))) owed += d(inv.get("totalOwed"));
        }
        if (owed > 0) {
            throw new Http.ApiError(402, 402, "Your account has an overdue invoice of " + money(owed)
                    + ". Please pay it before making a new booking.", "overdue invoice", 100);
        }
    }

    private static Object cancel(Store s, Req q, boolean allowStarted) {
        Store.Booking k = visible(s, q, q.pInt("id"));
        Instant now = Instant.now();
        if (k.cancelled || k.finishedAt != null || !k.end.isAfter(now)) {
            throw new Http.ApiError(409, 409, "This booking has already ended or been cancelled.", "not cancellable");
        }
        if (!k.start.isAfter(now) && !allowStarted) {
            throw new Http.ApiError(409, 409, "This booking has started; end it instead.", "booking started");
        }
        if (Duration.between(now, k.start).toHours() < 3) {
            k.lateFee = Store.round(d(s.cost(k, s.member(k.memberId)).get("time")) / 2); // late: half the time charge
        }
        k.cancelled = true;
        k.deletionReason = "CANCELLATION_BY_MEMBER";
        if (!k.start.isAfter(now)) k.finishedAt = now;
        return one(s, q, k);
    }

    private static Store.Booking visible(Store s, Req q, int id) {
        Store.Booking k = s.booking(id);
        Map<String, Object> me = q.member();
        boolean holder = b(me.get("accountHolder")) && same(s.member(k.memberId).get("accountId"), me.get("accountId"));
        if (!k.memberId.equals(me.get("memberId")) && !holder) throw Http.notFound("booking");
        return k;
    }

    private static Map<String, Object> one(Store s, Req q, Store.Booking k) {
        return m("vehicleBookings", List.of(json(s, k, q.member())));
    }

    // ---- JSON of a booking ----

    static Map<String, Object> json(Store s, Store.Booking k, Map<String, Object> viewer) {
        Map<String, Object> member = s.member(k.memberId), account = s.account(member);
        Map<String, Object> vehicle = s.vehicle(k.vehicleId), pod = s.podOf(vehicle), plan = s.plan(member);
        ZoneId zone = s.podZone(pod);
        Map<String, Object> c = s.cost(k, member);
        double total = d(c.get("total")), hours = d(c.get("hours"));
        boolean card = "card".equals(account.get("paymentType"));
        double refunded = k.cancelled ? Store.round(total - k.lateFee) : 0;
        double charged = k.cancelled ? k.lateFee : total;
        Map<String, Object> promo = Store.map(c.get("promo"));
        Map<String, Object> ins = Store.map(c.get("insurance"));
        Instant now = Instant.now();
        boolean open = !k.cancelled && k.finishedAt == null && k.end.isAfter(now);
        List<Object> cancellable = new ArrayList<>(), editable = new ArrayList<>(), extendable = new ArrayList<>();
        if (open && k.start.isAfter(now)) {
            cancellable.add(m("from", Store.fmt(now, zone), "to", Store.fmt(k.start, zone)));
            editable.add(m("from", Store.fmt(now, zone), "to", Store.fmt(k.start, zone)));
        }
        if (open) {
            Instant limit = k.end.plus(Duration.ofDays(1));
            for (Store.Booking o : s.bookings) {
                if (o != k && o.vehicleId == k.vehicleId && !o.cancelled && !o.start.isBefore(k.end) && o.start.isBefore(limit)) limit = o.start;
            }
            extendable.add(m("from", Store.fmt(k.end, zone), "to", Store.fmt(limit, zone)));
        }
        List<Object> breakdown = new ArrayList<>();
        breakdown.add(m("name", "Time", "details", String.format(Locale.US, "%.2f hrs at %s/hr, %s/day", hours,
                money(d(c.get("hourly"))), money(d(c.get("daily")))), "amount", money(d(c.get("time")))));
        if (d(c.get("cover")) > 0) breakdown.add(m("name", "Damage cover", "details", ins.get("description"), "amount", money(d(c.get("cover")))));
        if (d(c.get("kmCost")) > 0) breakdown.add(m("name", "Distance", "details", c.get("km") + " km", "amount", money(d(c.get("kmCost")))));
        if (d(c.get("location")) > 0) breakdown.add(m("name", "Location charge", "details", pod.get("name"), "amount", money(d(c.get("location")))));
        if (d(c.get("podDiscount")) > 0) breakdown.add(m("name", "Pod discount", "details", pod.get("name"), "amount", "-" + money(d(c.get("podDiscount")))));
        if (d(c.get("discount")) > 0) breakdown.add(m("name", "Promotion", "details", promo.get("name"), "amount", "-" + money(d(c.get("discount")))));
        if (k.lateFee > 0) breakdown.add(m("name", "Late cancellation", "details", "Cancelled less than 3 hours before the start", "amount", money(k.lateFee)));
        long seconds = Duration.between(k.start, k.effectiveEnd()).getSeconds();
        boolean mine = viewer != null && k.memberId.equals(viewer.get("memberId"));
        Map<String, Object> extra = b(pod.get("extraCharges")) ? Store.map(pod.get("extraChargesDetails")) : Map.of();
        return m("bookingId", k.id == 0 ? null : k.id, "deletionReason", k.deletionReason, // a new booking's preview has no id yet
                "costLater", card ? "0.00" : String.format(Locale.US, "%.2f", charged),
                "costLaterText", card ? null : "Added to your next monthly invoice",
                "costNow", card ? charged : 0.0, "costNowText", card ? "Charged to your card ending " + account.get("cardLast4") : null,
                "costRefunded", refunded, "costRefundedText", refunded > 0 ? money(refunded) + " refunded" : null,
                "costPerMinutes", Store.round(d(c.get("hourly")) / 60), "capHourly", c.get("hourly"), "capDaily", c.get("daily"),
                "kmCharge", c.get("kmRate"), "freeKmsDaily", i(plan.get("dayFreeKm")),
                "freeKmsTotal", (int) (Math.ceil(hours / 24) * d(plan.get("dayFreeKm"))),
                "driverId", member.get("driverId"), "description", k.description,
                "startTime", Store.fmt(k.start, zone), "endTime", Store.fmt(k.end, zone),
                "bookingFinishedAt", Store.fmt(k.finishedAt, zone), "estimatedCost", total,
                "fuelPin", mine && open ? vehicle.get("fuelCardPin") : null,
                "promocodeIdentifier", k.promo, "promocodeApplied", !promo.isEmpty(),
                "promocodeMessage", k.promo == null || k.promo.isBlank() ? null
                        : promo.isEmpty() ? "The promo code " + k.promo + " is not valid." : promo.get("name") + " applied.",
                "modifiableTimes", m("cancellableTimes", cancellable, "editableTimes", editable, "extendableTimes", extendable),
                "costBreakdown", breakdown, "excessForBooking", c.get("excess"), "paymentTypeNumber", card ? 1 : 2,
                "podId", pod.get("id"), "podType", pod.get("type"), "podTimeZone", zone.getId(),
                "state", mine ? 3 : 4, "bookingTime", Store.fmt(k.created, zone), "bookingType", pod.get("bookingType"),
                "vehicleId", k.vehicleId, "vehicleName", vehicle.get("name"), "insurancePlan", member.get("insuranceId"),
                "prePay", card,
                "costDetails", m("amount", money(charged), "costLater", card ? "0.00" : String.format(Locale.US, "%.2f", charged),
                        "costLaterText", card ? "" : " added to your next monthly invoice", // the app writes each text after its amount
                        "costNow", card ? String.format(Locale.US, "%.2f", charged) : "0.00", "costNowText", card ? " to your card" : "nothing",
                        "costRefunded", String.format(Locale.US, "%.2f", refunded), "costRefundedText", refunded > 0 ? "Refunded to your account" : null,
                        "details", breakdown.size() + " charges", "summary", money(total) + " for " + durationText(seconds),
                        "promoDiscount", c.get("discount"), "costInsurance", c.get("cover")),
                "rates", m("hourlyRate", c.get("hourly"), "dailyRate", c.get("daily"), "kmRate", c.get("kmRate"),
                        "damageDailyRate", d(ins.get("dailyCharge")), "damageHourlyRate", d(ins.get("hourlyCharge")),
                        "locationHourlyRate", d(extra.get("hour")), "locationDailyRate", d(extra.get("day"))),
                "duration", m("days", (int) (seconds / 86400), "hours", (seconds % 86400) / 3600.0, "totalSeconds", seconds),
                "vehicleAvailability", b(vehicle.get("deleted")) ? 2 : 1, "bookingOrigin", k.origin,
                "vehicleLocation", vehicleLocation(vehicle, pod));
    }

    /**
     * Where the car is, as the booking screens and Find my car read it: its last reported spot (an out-of-pod
     * report), else its pod. Away from the pod (classification 2) or in a floating zone (4) it carries a notice
     * whose [ADDRESS] the app links to the map; at its bay (1) there is nothing to warn of.
     */
    private static Map<String, Object> vehicleLocation(Map<String, Object> vehicle, Map<String, Object> pod) {
        Map<String, Object> last = Store.map(vehicle.get("lastLocation"));
        double lat = d(last.isEmpty() ? pod.get("lat") : last.get("lat")), lon = d(last.isEmpty() ? pod.get("lon") : last.get("lon"));
        long metres = Math.round(Store.distanceMetres(lat, lon, d(pod.get("lat")), d(pod.get("lon"))));
        boolean away = metres > i(pod.get("parkingRadius")), zone = "zone".equals(pod.get("resolution"));
        String notice = away ? vehicle.get("name") + " was last reported at [ADDRESS], away from " + pod.get("name") + "."
                : zone ? vehicle.get("name") + " is parked in the " + pod.get("name") + " zone, at [ADDRESS]." : null;
        return m("vehicleId", vehicle.get("id"), "classification", away ? 2 : zone ? 4 : 1,
                "addressText", metres < 30 ? s(pod.get("address")) : metres + " m from " + pod.get("address"), "lat", lat, "lon", lon,
                "podInfo", notice, "currentBooking", notice, "bookingDetails", notice, "bookingConfirm", notice);
    }

    private static String durationText(long seconds) {
        long days = seconds / 86400, hours = (seconds % 86400) / 3600, minutes = (seconds % 3600) / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) sb.append(days).append(days == 1 ? " day " : " days ");
        if (hours > 0) sb.append(hours).append(hours == 1 ? " hr " : " hrs ");
        if (minutes > 0) sb.append(minutes).append(" mins");
        return sb.toString().trim();
    }

    // ---- my bookings ----

    private static Object myBookings(Store s, Req q) {
        Map<String, Object> me = q.member();
        String type = s(q.q("searchType"));
        Instant now = Instant.now();
        boolean holder = AuthApi.acl(s, me).contains("manage_extra_driver_bookings");
        List<String> drivers = q.qAll("driverPublicIds[]");
        LocalDate from = date(q.q("fromDate")), to = date(q.q("toDate"));
        List<Store.Booking> list = new ArrayList<>();
        for (Store.Booking k : s.bookings) {
            Map<String, Object> owner = s.member(k.memberId);
            if (!k.memberId.equals(me.get("memberId")) && !(holder && same(owner.get("accountId"), me.get("accountId")))) continue;
            boolean past = k.finishedAt != null || !k.end.isAfter(now);
            if (type.equals("cancelled") ? !k.cancelled : k.cancelled || (type.equals("past") != past)) continue;
            if (!drivers.isEmpty() && !drivers.contains(s(owner.get("publicId")))) continue;
            LocalDate day = k.start.atZone(s.zone).toLocalDate();
            if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) continue;
            if (q.q("bookingId") != null && !q.q("bookingId").equals(String.valueOf(k.id))) continue;
            String podName = s(s.podOf(s.vehicle(k.vehicleId)).get("name")).toLowerCase(Locale.ROOT);
            if (q.q("podName") != null && !podName.contains(q.q("podName").toLowerCase(Locale.ROOT))) continue;
            if ("unpaid".equals(q.q("paymentStatus")) && (k.paid || !past)) continue;
            list.add(k);
        }
        Comparator<Store.Booking> byStart = Comparator.comparing(k -> k.start);
        list.sort(type.isEmpty() ? byStart : byStart.reversed());
        int page = Math.max(1, q.qInt("pageNumber") == null ? 1 : q.qInt("pageNumber"));
        List<Object> out = new ArrayList<>();
        for (Store.Booking k : CatalogApi.page(list, (page - 1) * PAGE_SIZE, PAGE_SIZE)) out.add(myBookingJson(s, k));
        return m("bookings", out, "totalCount", list.size(), "page", page, "pageSize", PAGE_SIZE);
    }

    private static LocalDate date(String text) {
        if (text == null) return null;
        try {
            return text.contains("/") ? LocalDate.parse(text, DateTimeFormatter.ofPattern("d/M/yyyy")) : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            throw Http.bad("The date " + text + " could not be read.");
        }
    }

    static Map<String, Object> myBookingJson(Store s, Store.Booking k) {
        Map<String, Object> member = s.member(k.memberId), vehicle = s.vehicle(k.vehicleId), pod = s.podOf(vehicle);
        ZoneId zone = s.podZone(pod);
        Map<String, Object> c = s.cost(k, member);
        Instant now = Instant.now();
        boolean past = k.finishedAt != null || !k.end.isAfter(now);
        boolean current = !k.cancelled && !past && !k.start.isAfter(now);
        List<Object> actions = new ArrayList<>();
        if (!k.cancelled && !past) {
            if (!current) actions.add(m("name", "Cancel booking", "key", "cancel"));
            actions.add(m("name", current ? "Extend booking" : "Change booking", "key", "modify"));
        } else if (past && !k.cancelled) {
            actions.add(m("name", "View receipt", "key", "receipt"));
        }
        Map<String, Object> tripCost = null;
        if (past && !k.cancelled) {
            List<Object> time = List.of(m("eventTime", Store.fmt(k.start, zone), "amount", money(d(c.get("time"))),
                    "description", durationText(Duration.between(k.start, k.effectiveEnd()).getSeconds()), "name", "Time",
                    "rate", money(d(c.get("hourly"))) + "/hr", "usage", String.format(Locale.US, "%.2f hrs", d(c.get("hours")))));
            List<Object> kms = List.of(m("eventTime", Store.fmt(k.effectiveEnd(), zone), "amount", money(d(c.get("kmCost"))),
                    "description", "Distance driven", "name", "Distance", "rate", money(d(c.get("kmRate"))) + "/km", "usage", c.get("km") + " km"));
            List<Object> other = d(c.get("cover")) > 0 ? List.of(m("amount", money(d(c.get("cover"))), "name", "Damage cover",
                    "description", Store.map(c.get("insurance")).get("description"))) : List.of();
            List<Object> discounts = d(c.get("discount")) > 0 ? List.of(m("amount", "-" + money(d(c.get("discount"))),
                    "name", "Promotion", "description", Store.map(c.get("promo")).get("name"))) : List.of();
            double total = d(c.get("total"));
            tripCost = m("bookingCost", m("discounts", m("discountItems", discounts, "subtotal", money(d(c.get("discount")))),
                            "otherCharges", m("chargeItems", other, "subtotal", money(d(c.get("cover")))),
                            "subtotal", money(total),
                            "timeAndDistanceCharge", m("kmsCharges", m("chargeItems", kms, "subtotal", money(d(c.get("kmCost")))),
                                    "subtotal", money(d(c.get("time")) + d(c.get("kmCost"))),
                                    "timeCharges", m("chargeItems", time, "subtotal", money(d(c.get("time")))))),
                    "payments", m("paymentItems", k.paid ? List.of(m("amount", money(total), "name", "Payment",
                            "paymentMadeAt", Store.fmt(k.effectiveEnd(), zone))) : List.of(), "subtotal", money(k.paid ? total : 0)),
                    "subtotal", money(total), "tollCharges", m("chargeItems", List.of(), "subtotal", money(0)),
                    "totalDue", money(k.paid ? 0 : total));
        }
        return m("id", k.id, "startTime", Store.fmt(k.start, zone), "endTime", Store.fmt(k.end, zone),
                "podTimeZone", zone.getId(), "duration", durationText(Duration.between(k.start, k.end).getSeconds()),
                "tripComment", k.description, "totalCost", money(k.cancelled ? k.lateFee : d(c.get("total"))),
                "bookingFinishedAt", Store.fmt(k.finishedAt, zone), "isCurrent", current,
                "vehicle", m("id", vehicle.get("id"), "name", vehicle.get("name"), "numberPlate", vehicle.get("numberPlate"),
                        "imageUrl", vehicle.get("image"), "capacity", i(vehicle.get("capacity"))),
                "pod", m("id", pod.get("id"), "name", pod.get("name"), "type", pod.get("type")),
                "childBookings", List.of(), "driver", m("name", Store.fullName(member)),
                "usageRate", m("hourlyRate", money(d(c.get("hourly"))), "dailyRate", money(d(c.get("daily")))),
                "tripCost", tripCost, "vehicleAvailability", b(vehicle.get("deleted")) ? 2 : 1,
                "actions", actions, "bookingOrigin", k.origin);
    }

    private static Object nextBooking(Store s, Store.Booking k) {
        Store.Booking next = null;
        for (Store.Booking o : s.bookings) {
            if (o == k || o.vehicleId != k.vehicleId || o.cancelled || o.start.isBefore(k.end)) continue;
            if (next == null || o.start.isBefore(next.start)) next = o;
        }
        if (next == null) return m("message", "No booking follows yours on this car.", "next-booking-type", 3);
        long gap = Duration.between(k.end, next.start).toMinutes();
        if (gap <= 15) {
            boolean same = next.memberId.equals(k.memberId);
            return m("message", same ? "Your next booking of this car starts when this one ends."
                            : "Another member has booked this car straight after you. Please return it <b>on time</b>.",
                    "next-booking-type", same ? 4 : 1);
        }
        if (gap <= 24 * 60) return m("message", "This car is booked again within 24 hours of your booking.", "next-booking-type", 2);
        return m("message", "No booking follows yours on this car within 24 hours.", "next-booking-type", 3);
    }
}
