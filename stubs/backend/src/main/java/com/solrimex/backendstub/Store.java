package com.solrimex.backendstub;

import static com.solrimex.backendstub.Http.m;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the stand-in for the app's backend: the in-memory state (seeded from seed.json), the
 * issued access tokens and sessions, the bookings, and the shared helpers for times and rates.
 */
final class Store {
    static final DateTimeFormatter API_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    static final Duration TOKEN_LIFE = Duration.ofHours(24);
    static final Duration SESSION_LIFE = Duration.ofDays(14);

    final Map<String, Object> seed;
    final ZoneId zone;
    final Instant started = Instant.now();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Sess> sessions = new HashMap<>();
    final List<Booking> bookings = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 7000;

    static final class Token {
        String hash;
        String consumerKey;
        Instant expires;
    }

    static final class Sess {
        int id;
        String hash;
        Map<String, Object> member;
        Instant expires;
    }

    static final class Booking {
        int id;
        int vehicleId;
        String memberId;
        Instant start;
        Instant end;
        Instant created;
        Instant finishedAt;
        String description = "";
        boolean cancelled;
        String deletionReason;
        String promo;
        String origin = "";
        double km;
        double lateFee;
        boolean paid;

        Instant effectiveEnd() {
            return finishedAt != null ? finishedAt : end;
        }
    }

    Store(Map<String, Object> seed) {
        this.seed = seed;
        this.zone = ZoneId.of(s(seed.get("timeZone")));
        Instant hour = started.truncatedTo(ChronoUnit.HOURS);
        for (Map<String, Object> b : list("bookings")) {
            Booking k = new Booking();
            k.id = i(b.get("id"));
            k.vehicleId = i(b.get("vehicleId"));
            k.memberId = s(b.get("memberId"));
            k.start = hour.plus(Duration.ofMinutes((long) (d(b.get("startInHours")) * 60)));
            k.end = k.start.plus(Duration.ofMinutes((long) (d(b.get("hours")) * 60)));
            if (b.get("startInMinutes") != null) { // a trip in its last hour whatever the time: minutes from the start itself
                k.start = started.plus(Duration.ofMinutes(i(b.get("startInMinutes")))).truncatedTo(ChronoUnit.MINUTES);
                k.end = k.start.plus(Duration.ofMinutes(i(b.get("minutes"))));
            }
            k.created = k.start.minus(Duration.ofDays(2));
            k.description = Objects.toString(b.get("description"), "");
            k.km = d(b.get("km"));
            k.paid = b(b.get("paid"));
            k.cancelled = b(b.get("cancelled"));
            if (k.cancelled) k.deletionReason = "CANCELLATION_BY_MEMBER";
            bookings.add(k);
            nextId = Math.max(nextId, k.id + 1);
        }
    }

    int nextId() {
        return nextId++;
    }

    String newHash(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < count; n++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- collections of the seed ----

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> find(String list, String key, Object value) {
        if (value == null) return null;
        for (Map<String, Object> item : list(list)) {
            if (same(value, item.get(key))) return item;
        }
        return null;
    }

    Map<String, Object> get(String list, Object id, String what) {
        Map<String, Object> item = find(list, "id", id);
        if (item == null) throw Http.notFound(what);
        return item;
    }

    // ---- members and accounts ----

    Map<String, Object> member(String memberIdOrPublicId) {
        Map<String, Object> found = find("members", "memberId", memberIdOrPublicId);
        return found != null ? found : find("members", "publicId", memberIdOrPublicId);
    }

    Map<String, Object> account(Map<String, Object> member) {
        return find("accounts", "id", member.get("accountId"));
    }

    List<Map<String, Object>> accountMembers(Object accountId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> mem : list("members")) {
            if (same(accountId, mem.get("accountId")) && !b(mem.get("removed"))) out.add(mem);
        }
        return out;
    }

    Map<String, Object> plan(Map<String, Object> member) {
        return find("plans", "id", account(member).get("planId"));
    }

    Map<String, Object> insurance(Map<String, Object> member) {
        return find("insurances", "id", member.get("insuranceId"));
    }

    static String fullName(Map<String, Object> member) {
        return s(member.get("firstName")) + " " + s(member.get("lastName"));
    }

    // ---- pods, vehicles, times ----

    Map<String, Object> vehicle(int id) {
        return get("vehicles", id, "vehicle");
    }

    Map<String, Object> podOf(Map<String, Object> vehicle) {
        return get("pods", vehicle.get("podId"), "pod");
    }

    ZoneId podZone(Map<String, Object> pod) {
        Object tz = pod == null ? null : map(pod.get("timeZone")).get("timeZone");
        return tz == null ? zone : ZoneId.of(s(tz));
    }

    static String fmt(Instant t, ZoneId z) {
        return t == null ? null : API_TIME.format(t.atZone(z));
    }

    /** Reads the app's times: +hhmm / +hh:mm offsets, or local pod time when no offset is given. */
    static Instant parseTime(String text, ZoneId local) {
        if (text == null || text.isBlank()) return null;
        String t = text.trim().replace(' ', '+'); // a '+' decoded from a query string as a space
        try {
            if (t.matches(".*[+-]\\d{4}$")) return OffsetDateTime.parse(t, API_TIME).toInstant();
            if (t.matches(".*([+-]\\d{2}:\\d{2}|Z)$")) return OffsetDateTime.parse(t).toInstant();
            if (t.length() == 10) return LocalDate.parse(t).atStartOfDay(local).toInstant();
            return LocalDateTime.parse(t).atZone(local).toInstant();
        } catch (RuntimeException e) {
            throw Http.bad("The time " + text + " could not be read.");
        }
    }

    static double distanceMetres(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- rates and costs ----

    /** Hourly and daily rate of a vehicle type on a plan: the plan's base rates times the type's factor. */
    static double[] typeRates(Map<String, Object> plan, Map<String, Object> type) {
        double f = type == null ? 1 : d(type.get("rateFactor"));
        return new double[]{round(d(plan.get("hourRate")) * f), round(d(plan.get("dayRate")) * f)};
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Time charge: whole days at the day rate, the rest by the hour but never more than a day. */
    static double timeCost(double hours, double hourly, double daily) {
        long days = (long) Math.floor(hours / 24);
        double rest = hours - days * 24;
        return round(days * daily + Math.min(rest * hourly, daily));
    }

    static String money(double v) {
        return String.format(Locale.US, "$%.2f", v);
    }

    Map<String, Object> promotion(String code) {
        return code == null || code.isBlank() ? null : find("promotions", "promoIdentifier", code.trim().toUpperCase(Locale.ROOT));
    }

    /** Everything a booking costs for the member: time, distance, damage cover, promotion, fees. */
    Map<String, Object> cost(Booking k, Map<String, Object> member) {
        Map<String, Object> vehicle = vehicle(k.vehicleId);
        Map<String, Object> plan = plan(member);
        double[] rate = typeRates(plan, find("vehicleTypes", "id", vehicle.get("typeId")));
        double hours = Math.max(0, Duration.between(k.start, k.effectiveEnd()).toMinutes() / 60.0);
        double time = timeCost(hours, rate[0], rate[1]);
        Map<String, Object> ins = insurance(member);
        double cover = ins == null ? 0 : timeCost(hours, d(ins.get("hourlyCharge")), d(ins.get("dailyCharge")));
        double kmRate = d(plan.get("kmRate"));
        double freeKm = Math.ceil(hours / 24) * d(plan.get("dayFreeKm"));
        double kmCost = hours >= 24 ? round(Math.max(0, k.km - freeKm) * kmRate) : round(k.km * kmRate);
        Map<String, Object> promo = promotion(k.promo);
        if (promo != null && Instant.parse(s(promo.get("validUntil"))).isBefore(k.start)) promo = null;
        double discount = promo == null ? 0 : round(time * d(promo.get("percentOff")) / 100);
        Map<String, Object> pod = podOf(vehicle), extra = map(pod.get("extraChargesDetails")), off = map(pod.get("discountDetails"));
        double location = b(pod.get("extraCharges")) ? timeCost(hours, d(extra.get("hour")), d(extra.get("day"))) : 0;
        double podDiscount = b(pod.get("discount")) ? Math.min(time, timeCost(hours, d(off.get("hour")), d(off.get("day")))) : 0;
        double total = round(time + cover + kmCost + location - discount - podDiscount + k.lateFee);
        return m("hours", hours, "hourly", rate[0], "daily", rate[1], "time", time, "cover", cover, "kmRate", kmRate,
                "km", k.km, "kmCost", kmCost, "discount", discount, "promo", promo, "total", total,
                "location", location, "podDiscount", podDiscount,
                "excess", ins == null ? 0.0 : d(ins.get("excess")), "insurance", ins);
    }

    boolean free(int vehicleId, Instant start, Instant end, Integer ignoreBookingId) {
        for (Booking b : bookings) {
            if (b.vehicleId != vehicleId || b.cancelled || Objects.equals(ignoreBookingId, b.id)) continue;
            if (b.effectiveEnd().isAfter(start) && b.start.isBefore(end)) return false;
        }
        return true;
    }

    Booking booking(int id) {
        for (Booking b : bookings) if (b.id == id) return b;
        throw Http.notFound("booking");
    }

    // ---- loose readers for JSON values ----

    static int i(Object o) {
        if (o instanceof Number n) return n.intValue();
        if (o == null || o.toString().isBlank()) return 0;
        return (int) Double.parseDouble(o.toString().trim());
    }

    static double d(Object o) {
        if (o instanceof Number n) return n.doubleValue();
        if (o == null || o.toString().isBlank()) return 0;
        return Double.parseDouble(o.toString().trim().replace("$", ""));
    }

    /** Compares ids whatever their JSON form (7, 7.0 or "7"). */
    static boolean same(Object a, Object b) {
        return a != null && b != null && a.toString().replaceAll("\\.0$", "").equals(b.toString().replaceAll("\\.0$", ""));
    }

    static String s(Object o) {
        return o == null ? "" : o.toString();
    }

    static boolean b(Object o) {
        if (o instanceof Boolean v) return v;
        String t = s(o).trim().toLowerCase(Locale.ROOT);
        return t.equals("true") || t.equals("1") || t.equals("yes") || t.equals("on");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> listOf(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }
}
