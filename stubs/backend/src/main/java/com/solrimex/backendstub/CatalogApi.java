package com.solrimex.backendstub;

import static com.solrimex.backendstub.BackendStub.Auth.TOKEN;
import static com.solrimex.backendstub.Http.m;
import static com.solrimex.backendstub.Store.b;
import static com.solrimex.backendstub.Store.d;
import static com.solrimex.backendstub.Store.i;
import static com.solrimex.backendstub.Store.s;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: the reference data the app caches (pods, vehicles,
 * vehicle types, features, booking types, plans, insurances, locations, surcharges, contents,
 * time zones, membership types, the default search filter).
 */
final class CatalogApi {
    private CatalogApi() {
    }

    static void register(BackendStub.Routes r, Store s) {
        r.add("GET", "/pods", TOKEN, q -> {
            Instant since = ifModifiedSince(q);
            List<Map<String, Object>> pods = page(changed(s, s.list("pods"), since), q.qInt("offset"), q.qInt("limit"));
            List<Object> vehicles = new ArrayList<>();
            for (Map<String, Object> v : changed(s, s.list("vehicles"), since)) {
                for (Map<String, Object> p : pods) if (Store.same(p.get("id"), v.get("podId"))) vehicles.add(vehicleJson(s, v));
            }
            return new Http.Resp(200, m("pods", pods, "vehicles", vehicles)).header("Last-Modified", lastModified(s));
        });
        r.add("GET", "/pods/{id}", TOKEN, q -> {
            Map<String, Object> pod = s.get("pods", q.pInt("id"), "pod");
            List<Object> vehicles = new ArrayList<>();
            for (Map<String, Object> v : s.list("vehicles")) if (Store.same(pod.get("id"), v.get("podId"))) vehicles.add(vehicleJson(s, v));
            return new Http.Resp(200, m("pods", List.of(pod), "vehicles", vehicles)).header("Last-Modified", lastModified(s));
        });
        r.add("GET", "/vehicles", TOKEN, q -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : page(changed(s, s.list("vehicles"), ifModifiedSince(q)), q.qInt("offset"), q.qInt("limit"))) {
                out.add(vehicleJson(s, v));
            }
            return new Http.Resp(200, m("vehicles", out)).header("Last-Modified", lastModified(s));
        });
        r.add("GET", "/vehicles/{id}", TOKEN, q -> m("vehicles", List.of(vehicleJson(s, s.vehicle(q.pInt("id"))))));
        r.add("GET", "/vehicleTypes", TOKEN, q -> {
            Map<String, Object> plan = q.qInt("planId") != null ? s.get("plans", q.qInt("planId"), "plan")
                    : q.session != null ? s.plan(q.member()) : s.list("plans").get(0);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> type : s.list("vehicleTypes")) {
                double[] rate = Store.typeRates(plan, type);
                out.add(m("id", type.get("id"), "name", type.get("name"), "hourRate", rate[0], "dayRate", rate[1],
                        "isAvailableOnThisPlan", Store.listOf(plan.get("vehicleTypeIds")).contains(type.get("id"))));
            }
            return m("vehicleTypes", out);
        });
        r.add("GET", "/vehicleFeatures", TOKEN, q -> m("vehicleFeatures", s.list("vehicleFeatures")));
        r.add("GET", "/bookingTypes", TOKEN, q -> m("bookingTypes", s.list("bookingTypes")));
        r.add("GET", "/plans", TOKEN, q -> m("plans", plans(s, q, s.list("plans"))));
        r.add("GET", "/plans/{id}", TOKEN, q -> m("plans", plans(s, q, List.of(s.get("plans", q.pInt("id"), "plan")))));
        r.add("GET", "/insurances", TOKEN, q -> {
            List<Map<String, Object>> all = s.list("insurances");
            if (q.q("showOption") == null && q.session != null) {
                // The logged-in member's view: the options their plan offers.
                List<Object> allowed = Store.listOf(s.plan(q.member()).get("insuranceIds"));
                all = all.stream().filter(x -> allowed.contains(x.get("id"))).toList();
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ins : page(all, q.qInt("offset"), q.qInt("limit"))) out.add(insuranceJson(q, ins));
            return m("insurances", out);
        });
        r.add("GET", "/insurances/{id}", TOKEN, q -> m("insurances", List.of(insuranceJson(q, s.get("insurances", q.pInt("id"), "insurance")))));
        r.add("GET", "/locations", TOKEN, q -> m("locations", s.list("locations")));
        r.add("GET", "/surcharges", TOKEN, q -> m("surcharges", s.seed.get("surcharges")));
        r.add("GET", "/contents", TOKEN, q -> m("contents", page(s.list("contents"), q.qInt("offset"), q.qInt("limit"))));
        r.add("GET", "/contents/{id}", TOKEN, q -> m("contents", List.of(s.get("contents", q.pInt("id"), "content"))));
        r.add("GET", "/timeZones", TOKEN, q -> m("timeZones", s.list("timeZones")));
        r.add("GET", "/defaultSearchFilter", TOKEN, q -> {
            Map<String, Object> filter = q.session != null ? Store.map(q.member().get("defaultSearchFilter")) : Map.of();
            return m("defaultSearchFilter", m("car_class", filter.getOrDefault("car_class", List.of()),
                    "special_feature", filter.getOrDefault("special_feature", List.of())));
        });
        // A new user signing up asks with the token alone and is offered every membership; a member, those of their account type.
        r.add("GET", "/landingPages/my", TOKEN, q -> {
            Map<String, Object> account = q.session == null ? null : s.account(q.member());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> page : s.list("landingPages")) {
                if (account != null && !Store.same(page.get("accountType"), account.get("type"))) continue;
                Map<String, Object> copy = new LinkedHashMap<>(page);
                if (account != null) copy.put("isDefault", Store.same(page.get("defaultPlanId"), account.get("planId")));
                out.add(copy);
            }
            return m("landingPages", out);
        });
    }

    /** A vehicle as the app stores it; "available" means it can be taken for the next hour. */
    static Map<String, Object> vehicleJson(Store s, Map<String, Object> v) {
        Map<String, Object> out = new LinkedHashMap<>(v);
        out.remove("fuelCardPin");
        out.remove("modified");
        Instant now = Instant.now();
        out.put("available", !b(v.get("deleted")) && s.free(i(v.get("id")), now, now.plus(Duration.ofHours(1)), null));
        return out;
    }

    private static Map<String, Object> insuranceJson(Req q, Map<String, Object> ins) {
        Map<String, Object> out = new LinkedHashMap<>(ins);
        out.put("currentPlan", q.session != null && Store.same(ins.get("id"), q.member().get("insuranceId")));
        return out;
    }

    /** Plans with currentPlan for the member's account and isOptimal for their last 90 days of use. */
    private static List<Object> plans(Store s, Req q, List<Map<String, Object>> plans) {
        Object current = q.session == null ? null : s.account(q.member()).get("planId");
        Object optimal = null;
        if (q.session != null) {
            double best = Double.MAX_VALUE;
            for (Map<String, Object> plan : s.list("plans")) {
                double cost = d(plan.get("monthlyFee")) * 3;
                for (Store.Booking k : s.bookings) {
                    if (k.cancelled || !k.memberId.equals(q.member().get("memberId"))
                            || k.start.isBefore(Instant.now().minus(Duration.ofDays(90)))) continue;
                    double hours = Duration.between(k.start, k.effectiveEnd()).toMinutes() / 60.0;
                    double[] rate = Store.typeRates(plan, s.find("vehicleTypes", "id", s.vehicle(k.vehicleId).get("typeId")));
                    cost += Store.timeCost(hours, rate[0], rate[1]) + k.km * d(plan.get("kmRate"));
                }
                if (cost < best) {
                    best = cost;
                    optimal = plan.get("id");
                }
            }
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> plan : plans) {
            Map<String, Object> copy = new LinkedHashMap<>(plan);
            copy.put("currentPlan", Store.same(plan.get("id"), current));
            copy.put("isOptimal", Store.same(plan.get("id"), optimal));
            out.add(copy);
        }
        return out;
    }

    static <T> List<T> page(List<T> all, Integer offset, Integer limit) {
        int from = Math.min(all.size(), Math.max(0, offset == null ? 0 : offset));
        int to = limit == null || limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    private static Instant ifModifiedSince(Req q) {
        String h = q.header("If-Modified-Since");
        if (h == null) return null;
        for (DateTimeFormatter f : List.of(DateTimeFormatter.RFC_1123_DATE_TIME,
                DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss z", java.util.Locale.ENGLISH))) {
            try {
                return ZonedDateTime.parse(h, f).toInstant();
            } catch (RuntimeException e) {
                // try the next form
            }
        }
        return null; // an unreadable date asks for everything
    }

    private static List<Map<String, Object>> changed(Store s, List<Map<String, Object>> items, Instant since) {
        if (since == null) return items;
        return items.stream().filter(x -> modified(s, x).getEpochSecond() > since.getEpochSecond()).toList();
    }

    private static Instant modified(Store s, Map<String, Object> item) {
        return item.get("modified") == null ? s.started : Instant.parse(s(item.get("modified")));
    }

    private static String lastModified(Store s) {
        Instant latest = s.started;
        for (String list : List.of("pods", "vehicles")) {
            for (Map<String, Object> x : s.list(list)) if (modified(s, x).isAfter(latest)) latest = modified(s, x);
        }
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(latest.atOffset(ZoneOffset.UTC));
    }
}
