package com.solrimex.backendstub;

import static com.solrimex.backendstub.BackendStub.Auth.SESSION;
import static com.solrimex.backendstub.Http.m;
import static com.solrimex.backendstub.Store.b;
import static com.solrimex.backendstub.Store.d;
import static com.solrimex.backendstub.Store.i;
import static com.solrimex.backendstub.Store.s;
import static com.solrimex.backendstub.Store.same;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: what happens around a trip — fuel reimbursement
 * claims with receipts, cleanliness ratings with photos and comments, out-of-pod parking reports
 * and parking instructions.
 */
final class TripApi {
    private TripApi() {
    }

    private static final int MAX_RECEIPT_BYTES = 4 * 1024 * 1024;

    static void register(BackendStub.Routes r, Store s) {
        // ---- fuel reimbursement ----
        r.add("GET", "/fuel-reimbursement/bookings", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            for (Store.Booking k : s.bookings) {
                if (!claimable(s, q, k) || s.find("fuelClaims", "bookingId", k.id) != null) continue;
                ZoneId zone = s.podZone(s.podOf(s.vehicle(k.vehicleId)));
                out.add(m("id", k.id, "bookingStartTime", Store.fmt(k.start, zone), "bookingEndTime", Store.fmt(k.effectiveEnd(), zone),
                        "vehicleId", k.vehicleId, "vehicleName", s.vehicle(k.vehicleId).get("name")));
            }
            return m("bookings", out);
        });
        r.add("GET", "/fuel-reimbursement/open-requests", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> claim : s.list("fuelClaims")) {
                if (claim.get("memberId").equals(q.member().get("memberId")) && !"Paid".equals(claim.get("status"))) out.add(claimJson(s, claim));
            }
            return m("fuelReimbursements", out);
        });
        r.add("GET", "/fuel-reimbursement/{reference}/receipts", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            for (Object receipt : Store.listOf(claim(s, q).get("receipts"))) out.add(m("base64", receipt));
            return m("fuelReimbursementReceipts", out);
        });
        r.add("POST", "/fuel-reimbursement", SESSION, q -> {
            Store.Booking k = s.booking(i(q.f("bookingId")));
            if (!claimable(s, q, k)) throw Http.bad("Fuel can be claimed for your own trips of the last 30 days.");
            if (s.find("fuelClaims", "bookingId", k.id) != null) throw new Http.ApiError(409, 409, "You have already claimed fuel for this booking.", "claim exists");
            Map<String, Object> claim = m("reference", "FR-" + s.nextId(), "memberId", q.member().get("memberId"), "bookingId", (long) k.id,
                    "status", "Pending", "notes", new ArrayList<>(), "receipts", new ArrayList<>(), "createdAt", Store.fmt(Instant.now(), s.zone));
            fillClaim(q, claim, true);
            s.list("fuelClaims").add(claim);
            return m("fuelReimbursements", List.of(postJson(s, claim)));
        });
        r.add("POST", "/fuel-reimbursement/{reference}", SESSION, q -> {
            Map<String, Object> claim = claim(s, q);
            if ("Paid".equals(claim.get("status"))) throw new Http.ApiError(409, 409, "This claim has already been paid.", "claim paid");
            fillClaim(q, claim, false);
            claim.put("status", "Pending");
            Store.listOf(claim.get("notes")).add(m("content", "Claim updated by member.", "createdAt", Store.fmt(Instant.now(), s.zone)));
            return m("fuelReimbursements", List.of(postJson(s, claim)));
        });

        // ---- cleanliness ----
        r.add("GET", "/cleanliness-rating/issues", SESSION, q -> m("issues", s.list("cleanlinessIssues")));
        r.add("GET", "/cleanliness-rating/ratings", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> rating : s.list("cleanlinessRatings")) {
                if (same(rating.get("bookingId"), q.q("bookingId")) && rating.get("memberId").equals(q.member().get("memberId"))) out.add(ratingJson(rating));
            }
            return m("cleanlinessRatings", out);
        });
        r.add("POST", "/cleanliness-rating/ratings", SESSION, q -> {
            Map<String, Object> body = q.json();
            Store.Booking k = s.booking(i(body.get("bookingId")));
            if (!k.memberId.equals(q.member().get("memberId")) || k.cancelled || k.start.isAfter(Instant.now())) {
                throw Http.bad("You can rate the cleanliness of cars you have picked up.");
            }
            int stars = i(body.get("rating"));
            if (stars < 1 || stars > 5) throw Http.bad("Please choose between 1 and 5 stars.");
            for (Map<String, Object> old : s.list("cleanlinessRatings")) {
                if (same(old.get("bookingId"), k.id)) throw new Http.ApiError(409, 409, "You have already rated this booking.", "rating exists");
            }
            Map<String, Object> vehicle = s.vehicle(k.vehicleId), pod = s.podOf(vehicle);
            List<String> known = new ArrayList<>();
            for (Map<String, Object> issue : s.list("cleanlinessIssues")) known.add(s(issue.get("key")));
            List<Object> issues = new ArrayList<>(Store.listOf(body.get("issues")));
            issues.removeIf(x -> !known.contains(s(x)));
            Map<String, Object> rating = m("id", "CR-" + s.nextId(), "memberId", q.member().get("memberId"), "bookingId", (long) k.id,
                    "rating", (long) stars, "ratedAt", Store.fmt(Instant.now(), s.podZone(pod)), "vehicleId", (long) k.vehicleId,
                    "podId", pod.get("id"), "spaceId", s(pod.get("bay")), "description", s(body.get("description")),
                    "dirtyLocations", Store.listOf(body.get("dirtyLocations")), "issues", issues,
                    "images", new ArrayList<>(), "comments", new ArrayList<>());
            s.list("cleanlinessRatings").add(rating);
            return m("cleanlinessRating", ratingJson(rating));
        });
        r.add("POST", "/cleanliness-rating/ratings/{id}/images", SESSION, q -> {
            Map<String, Object> rating = rating(s, q, q.p("id"));
            List<Object> out = new ArrayList<>();
            for (Http.Part part : q.parts()) {
                if (part.filename() == null) continue;
                String id = "IMG-" + s.nextId();
                Map<String, Object> image = m("id", id, "lastModifiedTime", Store.fmt(Instant.now(), s.zone), "bytes", part.data().length,
                        "links", m("self", m("href", "/cleanliness-rating/ratings/" + rating.get("id") + "/images/" + id)));
                Store.listOf(rating.get("images")).add(image);
                out.add(m("id", id, "lastModifiedTime", image.get("lastModifiedTime"), "links", image.get("links")));
            }
            if (out.isEmpty()) throw Http.bad("Please add at least one photo.");
            return m("images", out);
        });
        r.add("POST", "/cleanliness-rating/ratings/{ratingId}/comments", SESSION, q -> {
            Map<String, Object> rating = rating(s, q, q.p("ratingId"));
            String text = s(q.f("comment")).trim();
            if (text.isEmpty()) throw Http.bad("Please write a comment.");
            String id = "CC-" + s.nextId();
            Map<String, Object> comment = m("comment", text, "createdAt", Store.fmt(Instant.now(), s.zone), "id", id,
                    "links", m("self", m("href", "/cleanliness-rating/ratings/" + rating.get("id") + "/comments/" + id)));
            Store.listOf(rating.get("comments")).add(comment);
            return m("comment", comment);
        });
        // The app asks with an empty comment id (".../comments/") for all of a rating's comments.
        r.add("GET", "/cleanliness-rating/ratings/{ratingId}/comments", SESSION,
                q -> m("comments", Store.listOf(rating(s, q, q.p("ratingId")).get("comments"))));
        r.add("GET", "/cleanliness-rating/ratings/{ratingId}/comments/{commentId}", SESSION, q -> {
            for (Object c : Store.listOf(rating(s, q, q.p("ratingId")).get("comments"))) {
                if (same(Store.map(c).get("id"), q.p("commentId"))) return m("comments", List.of(c));
            }
            throw Http.notFound("comment");
        });

        // ---- out of pod ----
        r.add("POST", "/out-of-pod/upload-image", SESSION, q -> {
            List<String> ids = new ArrayList<>();
            for (Http.Part part : q.parts()) if (part.filename() != null && part.data().length > 0) ids.add("OOP-" + s.nextId());
            if (ids.isEmpty()) throw Http.bad("Please add a photo of where you parked.");
            String ref = "REF-" + s.nextId();
            s.list("parkingPhotos").add(m("refId", ref, "memberId", q.member().get("memberId"), "imageIds", ids));
            return m("driverId", s(q.member().get("driverId")), "images", m("imageId", ids, "refId", ref));
        });
        r.add("POST", "/out-of-pod/report/location/{vehicleId}", SESSION, q -> {
            Map<String, Object> body = q.json(), vehicle = s.vehicle(q.pInt("vehicleId")), pod = s.podOf(vehicle);
            Store.Booking k = s.booking(i(body.get("bookingId")));
            Instant now = Instant.now();
            if (!k.memberId.equals(q.member().get("memberId")) || k.vehicleId != i(vehicle.get("id")) || k.cancelled
                    || k.start.isAfter(now) || k.effectiveEnd().isBefore(now.minus(Duration.ofHours(1)))) {
                throw Http.bad("You can report where you parked during or just after your booking of this car.");
            }
            double lat = body.get("lat") == null ? d(pod.get("lat")) : d(body.get("lat"));
            double lon = body.get("long") == null ? d(pod.get("lon")) : d(body.get("long"));
            boolean debounced = false;
            for (Map<String, Object> old : s.list("parkingReports")) {
                if (same(old.get("bookingId"), k.id) && Instant.parse(s(old.get("at"))).isAfter(now.minus(Duration.ofMinutes(2)))) debounced = true;
            }
            long metres = Math.round(Store.distanceMetres(lat, lon, d(pod.get("lat")), d(pod.get("lon"))));
            String address = metres < 30 ? s(pod.get("address")) : metres + " m from " + pod.get("address");
            String fixMethod = b(body.get("isCorrectLocation")) ? "PARKED_NEARBY" : "POD_OCCUPIED";
            if (!debounced) {
                s.list("parkingReports").add(m("bookingId", (long) k.id, "vehicleId", vehicle.get("id"), "lat", lat, "lon", lon,
                        "address", address, "fixMethod", fixMethod, "at", now.toString()));
                vehicle.put("lastLocation", m("lat", lat, "lon", lon, "lastUpdated", Store.fmt(now, s.podZone(pod))));
            }
            return m("address", address, "bookingId", k.id, "comment", fixMethod.equals("POD_OCCUPIED")
                            ? "Thanks, we will look into who is in the bay." : "Thanks for telling us where the car is.",
                    "debounced", debounced, "driverId", q.member().get("driverId"), "fixMethod", fixMethod, "latitude", lat,
                    "longitude", lon, "requestedAt", Store.fmt(now, s.podZone(pod)),
                    "vehicle", m("id", vehicle.get("id"), "name", vehicle.get("name"), "podId", pod.get("id"), "podName", pod.get("name")));
        });
        r.add("GET", "/out-of-pod/report", SESSION, q -> {
            Map<String, Object> vehicle = s.vehicle(i(q.q("vehicleId"))), pod = s.podOf(vehicle);
            Map<String, Object> last = null;
            boolean found = false;
            for (Map<String, Object> report : s.list("parkingReports")) {
                if (!same(report.get("vehicleId"), vehicle.get("id"))) continue;
                last = report;
                found |= same(report.get("bookingId"), q.q("bookingId"));
            }
            Map<String, Object> location = vehicle.get("lastLocation") != null ? Store.map(vehicle.get("lastLocation"))
                    : m("lat", pod.get("lat"), "lon", pod.get("lon"), "lastUpdated", Store.fmt(s.started, s.podZone(pod)));
            return m("note", pod.get("parkingNotes"), "radius", pod.get("parkingRadius"), "vehicleId", vehicle.get("id"),
                    "vehicleLocation", location, "reportFound", found,
                    "lastTagOff", last == null ? null : m("time", Store.fmt(Instant.parse(s(last.get("at"))), s.podZone(pod)),
                            "title", "Last reported location", "description", last.get("address")));
        });
    }

    /** The member's own trips that ended in the last 30 days. */
    private static boolean claimable(Store s, Req q, Store.Booking k) {
        Instant now = Instant.now();
        return k.memberId.equals(q.member().get("memberId")) && !k.cancelled && !k.effectiveEnd().isAfter(now)
                && k.effectiveEnd().isAfter(now.minus(Duration.ofDays(30)));
    }

    private static void fillClaim(Req q, Map<String, Object> claim, boolean isNew) {
        if (q.f("refundAmount") != null || isNew) {
            double amount = d(q.f("refundAmount"));
            if (amount <= 0 || amount > 300) throw Http.bad("Please enter an amount between $0.01 and $300.");
            claim.put("amount", amount);
        }
        String method = q.f("deliveryMethod") != null ? q.f("deliveryMethod") : s(claim.get("deliveryMethod"));
        if (!method.equals("bank_refund") && !method.equals("credit_to_account")) throw Http.bad("Please choose how you want to be paid.");
        claim.put("deliveryMethod", method);
        if (method.equals("bank_refund")) {
            String bsb = q.f("bsbNumber") != null ? q.f("bsbNumber").replace("-", "") : s(claim.get("bsb"));
            String account = q.f("accountNumber") != null ? q.f("accountNumber") : s(claim.get("accountNo"));
            if (!bsb.matches("\\d{6}") || !account.matches("\\d{5,10}")) throw Http.bad("Please enter a 6-digit BSB and your account number.");
            claim.put("bsb", bsb);
            claim.put("accountNo", account);
            if (q.f("accountName") != null) claim.put("accountName", q.f("accountName"));
        }
        // An update carries every receipt the claim keeps (those it had that the member left, and new ones).
        List<Object> receipts = isNew || q.parts().stream().noneMatch(p -> p.filename() != null)
                ? Store.listOf(claim.get("receipts")) : new ArrayList<>();
        for (Http.Part part : q.parts()) {
            if (part.filename() == null || part.data().length == 0) continue;
            if (part.data().length > MAX_RECEIPT_BYTES) throw Http.bad("Each receipt photo must be under 4 MB.");
            receipts.add(Base64.getEncoder().encodeToString(part.data()));
        }
        claim.put("receipts", receipts);
        if (receipts.isEmpty()) throw Http.bad("Please add a photo of your fuel receipt.");
    }

    private static Map<String, Object> claim(Store s, Req q) {
        Map<String, Object> claim = s.find("fuelClaims", "reference", q.p("reference"));
        if (claim == null || !claim.get("memberId").equals(q.member().get("memberId"))) throw Http.notFound("claim");
        return claim;
    }

    private static Map<String, Object> claimJson(Store s, Map<String, Object> claim) {
        Store.Booking k = s.booking(i(claim.get("bookingId")));
        ZoneId zone = s.podZone(s.podOf(s.vehicle(k.vehicleId)));
        long minutes = Duration.between(k.start, k.effectiveEnd()).toMinutes();
        return m("accountBsb", claim.get("bsb"), "accountName", claim.get("accountName"), "accountNo", claim.get("accountNo"),
                "amount", d(claim.get("amount")), "bookingId", k.id, "deliveryMethod", claim.get("deliveryMethod"),
                "notes", claim.get("notes"), "status", claim.get("status"), "reference", claim.get("reference"),
                "vehicleId", k.vehicleId, "vehicleName", s.vehicle(k.vehicleId).get("name"),
                "startTime", Store.fmt(k.start, zone), "endTime", Store.fmt(k.effectiveEnd(), zone), "podTimezone", zone.getId(),
                "duration", String.format(Locale.US, "%dh %02dm", minutes / 60, minutes % 60));
    }

    private static Map<String, Object> postJson(Store s, Map<String, Object> claim) {
        return m("reference", claim.get("reference"), "bookingId", s(claim.get("bookingId")),
                "vehicleName", s.vehicle(s.booking(i(claim.get("bookingId"))).vehicleId).get("name"),
                "amount", String.format(Locale.US, "%.2f", d(claim.get("amount"))), "bsb", claim.get("bsb"),
                "accountNo", claim.get("accountNo"), "accountName", claim.get("accountName"));
    }

    private static Map<String, Object> rating(Store s, Req q, String id) {
        Map<String, Object> rating = s.find("cleanlinessRatings", "id", id);
        if (rating == null || !rating.get("memberId").equals(q.member().get("memberId"))) throw Http.notFound("rating");
        return rating;
    }

    private static Map<String, Object> ratingJson(Map<String, Object> r) {
        return m("id", r.get("id"), "rating", r.get("rating"), "ratedAt", r.get("ratedAt"), "vehicleId", r.get("vehicleId"),
                "podId", r.get("podId"), "spaceId", r.get("spaceId"), "description", r.get("description"),
                "dirtyLocations", r.get("dirtyLocations"), "issues", r.get("issues"));
    }
}
