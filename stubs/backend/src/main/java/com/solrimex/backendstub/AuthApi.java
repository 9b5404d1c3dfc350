/*
 * Registers in-memory handlers for access tokens, login sessions, linked logins, OAuth2 sign-in,
 * the ACL list and invitations, and all of them read and write the shared Store. A session comes
 * from checkLogin and newSession, and the SESSION routes then act on that session's member. OAuth2
 * sign-in runs in order: authorise issues a code, either for the member of the session named in
 * the fcsid cookie or for the user named in the form, the latter after it checks a password token
 * from /getAccess or /getRegistrationAccess. /bookings/oauth/token trades that code for an access
 * token, and /oauth2Sessions trades the access token for a new token and session. Link requests
 * and OAuth2 codes are removed from their lists when used, and so are password tokens on the form
 * path.
 */
package com.solrimex.backendstub;

import static com.solrimex.backendstub.BackendStub.Auth.NONE;
import static com.solrimex.backendstub.BackendStub.Auth.SESSION;
import static com.solrimex.backendstub.BackendStub.Auth.TOKEN;
import static com.solrimex.backendstub.Http.m;
import static com.solrimex.backendstub.Store.b;
import static com.solrimex.backendstub.Store.s;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: access tokens, login sessions, linked logins, the
 * OAuth2 password-token / authorise / token / session calls, the ACL list and invitations.
 */
final class AuthApi {
    private AuthApi() {
    }

    private static final List<String> DRIVER_ACL = List.of("login", "search_cars", "make_bookings", "manage_bookings",
            "view_bookings", "view_personal_details", "edit_personal_details", "view_plan_details",
            "view_damage_cover_details", "manage_smartcard", "use_chat", "manage_account_preferences",
            "request_fuel_reimbursement", "request_driver_licence_update", "calculate_booking_cost", "manage_privacy");
    private static final List<String> HOLDER_ACL = List.of("cancel_plan", "change_plan", "manage_damage_cover",
            "manage_extra_drivers", "manage_extra_driver_bookings", "view_extra_drivers", "manage_payment_methods",
            "view_invoices_and_transactions", "pay_invoices");

    static void register(BackendStub.Routes r, Store s) {
        r.add("POST", "/accessTokens", NONE, q -> {
            Map<String, Object> body = q.json();
            String key = s(body.get("consumerKey")).trim(), secret = s(body.get("consumerSecret")).trim();
            if (key.isEmpty() || secret.isEmpty()) {
                throw new Http.ApiError(400, 400, "The app could not identify itself.", "consumerKey and consumerSecret are required");
            }
            Store.Token t = new Store.Token();
            t.hash = s.newHash(20);
            t.consumerKey = key;
            t.expires = Instant.now().plus(Store.TOKEN_LIFE);
            s.tokens.put(t.hash, t);
            return m("accessTokens", List.of(tokenJson(s, t)));
        });

        r.add("POST", "/sessions", TOKEN, q -> {
            Map<String, Object> body = q.json();
            Map<String, Object> member = checkLogin(s, s(body.get("username")), s(body.get("password")));
            return m("sessions", List.of(sessionJson(s, newSession(s, member))));
        });

        // Before login (no session) the app asks what anyone may do: log in, register, search, chat.
        r.add("GET", "/acl", TOKEN, q -> m("acl", q.session == null
                ? List.of("login", "use_registration", "search_cars", "use_chat") : acl(s, q.member())));

        // ---- linked logins ----
        r.add("GET", "/linkedLogin", SESSION, q -> {
            List<Object> out = new ArrayList<>();
            out.add(linkedJson(s, q.member(), true));
            for (Object id : Store.listOf(q.member().get("linkedLogins"))) {
                Map<String, Object> other = s.member(s(id));
                if (other != null && !b(other.get("removed"))) out.add(linkedJson(s, other, false));
            }
            return out;
        });
        r.add("GET", "/linkedLogin/confirm/{token}", SESSION, q -> {
            Map<String, Object> request = s.find("linkRequests", "token", q.p("token"));
            if (request == null) throw Http.notFound("link confirmation");
            s.list("linkRequests").remove(request);
            Map<String, Object> from = s.member(s(request.get("from"))), to = s.member(s(request.get("to")));
            link(from, to);
            link(to, from);
            return m("message", "Your logins for " + Store.fullName(from) + " and " + Store.fullName(to) + " are now linked.");
        });
        r.add("GET", "/linkedLogin/{linkedLoginID}", SESSION, q -> {
            Map<String, Object> other = linked(s, q.member(), q.p("linkedLoginID"));
            return m("sessions", List.of(sessionJson(s, newSession(s, other))));
        });
        r.add("POST", "/linkedLogin", SESSION, q -> {
            Map<String, Object> body = q.json();
            Map<String, Object> other = checkLogin(s, s(body.get("username")), s(body.get("password")));
            Map<String, Object> me = q.member();
            if (other == me) throw new Http.ApiError(409, 409, "You are already logged in with this login.", "self link");
            if (Store.listOf(me.get("linkedLogins")).contains(other.get("memberId"))) {
                throw new Http.ApiError(409, 409, "These logins are already linked.", "already linked");
            }
            String token = s.newHash(16);
            s.list("linkRequests").add(m("token", token, "from", me.get("memberId"), "to", other.get("memberId")));
            // No email goes out in this stub: the confirmation link is only printed to standard
            // output, though the reply says an email was sent.
            System.out.println("link confirmation for " + other.get("username") + ": /linkedLogin/confirm/" + token);
            return m("message", "We have sent a confirmation email to " + other.get("email") + ".");
        });
        r.add("DELETE", "/linkedLogin/{linkedLoginID}", SESSION, q -> {
            Map<String, Object> other = linked(s, q.member(), q.p("linkedLoginID"));
            Store.listOf(q.member().get("linkedLogins")).remove(other.get("memberId"));
            Store.listOf(other.get("linkedLogins")).remove(q.member().get("memberId"));
            return m("message", Store.fullName(other) + " has been removed from your linked logins.");
        });

        // ---- OAuth2 ----
        r.add("GET", "/getAccess", SESSION, q -> passwordToken(s, q.member()));
        r.add("GET", "/getRegistrationAccess", TOKEN, q -> passwordToken(s, null));
        r.add("POST", "/bookings/oauth/authorise", NONE, q -> authorise(s, q));
        r.add("POST", "/bookings/oauth/token", NONE, q -> {
            String grant = s(q.f("grant_type")), clientId = s(q.f("client_id"));
            if (!grant.equals("authorization_code")) throw oauthError("unsupported_grant_type " + grant);
            if (s(q.f("client_secret")).isBlank()) throw oauthError("invalid_client");
            Map<String, Object> code = s.find("oauthCodes", "code", q.f("code"));
            if (code == null || !clientId.equals(code.get("clientId")) || expired(code)) throw oauthError("invalid_grant");
            s.list("oauthCodes").remove(code);
            String access = s.newHash(24);
            s.list("oauthTokens").add(m("token", access, "memberId", code.get("memberId"), "scope", code.get("scope"),
                    "expires", Instant.now().plus(Duration.ofHours(1)).toString()));
            return m("access_token", access, "refresh_token", s.newHash(24), "expires_in", 3600, "token_type", "Bearer");
        });
        r.add("POST", "/oauth2Sessions", NONE, q -> {
            Map<String, Object> grant = s.find("oauthTokens", "token", q.f("token"));
            if (grant == null || expired(grant)) {
                throw new Http.ApiError(401, 401, "Your sign-in has expired. Please sign in again.", "unknown or expired OAuth2 token");
            }
            Store.Token t = new Store.Token();
            t.hash = s.newHash(20);
            t.consumerKey = "oauth2";
            t.expires = Instant.now().plus(Store.TOKEN_LIFE);
            s.tokens.put(t.hash, t);
            return m("accessToken", tokenJson(s, t), "session", sessionJson(s, newSession(s, s.member(s(grant.get("memberId"))))));
        });
        r.add("GET", "/doc", NONE, q -> "<html><body><p>Sign-in complete" + (q.q("code") != null ? ": code received" : "")
                + ".</p></body></html>");

        // ---- invitations ----
        r.add("GET", "/invitation", SESSION, q -> invitation(s, q));
        r.add("POST", "/invitation", SESSION, q -> {
            List<String> emails = new ArrayList<>();
            if (s(q.header("Content-Type")).startsWith("application/json")) {
                for (Object e : Store.listOf(q.json().get("emails"))) emails.add(s(e));
            } else {
                Map<String, List<String>> form = Http.parseUrlEncoded(q.text());
                emails.addAll(form.getOrDefault("emails[]", form.getOrDefault("emails", List.of())));
            }
            Map<String, Object> account = s.account(q.member());
            int left = Store.i(account.get("invitationLeft"));
            emails.removeIf(e -> !e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
            if (emails.isEmpty()) throw Http.bad("Please enter at least one valid email address.");
            if (emails.size() > left) throw Http.bad("You can invite " + left + " more people.");
            // No email goes out in this stub: each invitation is only added to the invitations
            // list, and the reply reports it as sent.
            for (String e : emails) s.list("invitations").add(m("email", e, "memberId", q.member().get("memberId"), "sentAt", Instant.now().toString()));
            account.put("invitationLeft", left - emails.size());
            Map<String, Object> answer = invitation(s, q);
            answer.put("message", "Invitation sent to " + String.join(", ", emails) + ".");
            return answer;
        });
        r.add("GET", "/join/{code}", NONE, q -> {
            Map<String, Object> member = s.find("members", "inviteCode", q.p("code"));
            if (member == null) throw Http.notFound("invitation");
            return "<html><body><h1>Join the car club</h1><p>Invited by " + member.get("firstName") + ".</p></body></html>";
        });
    }

    static Map<String, Object> checkLogin(Store s, String username, String password) {
        Map<String, Object> member = null;
        for (Map<String, Object> mem : s.list("members")) {
            if (s(mem.get("username")).equalsIgnoreCase(username.trim()) && !b(mem.get("removed"))) member = mem;
        }
        if (member == null || !s(member.get("password")).equals(password)) {
            throw new Http.ApiError(401, 401, "The username or password you entered is incorrect.", "Invalid username or password");
        }
        return member;
    }

    static Store.Sess newSession(Store s, Map<String, Object> member) {
        Store.Sess sess = new Store.Sess();
        sess.id = s.nextId();
        sess.hash = s.newHash(20);
        sess.member = member;
        sess.expires = Instant.now().plus(Store.SESSION_LIFE);
        s.sessions.put(sess.hash, sess);
        return sess;
    }

    static Map<String, Object> sessionJson(Store s, Store.Sess sess) {
        Map<String, Object> member = sess.member;
        Map<String, Object> redirect = b(member.get("registrationPending"))
                ? m("redirectNoun", "registration", "extraInformation", m("readyForActivation", b(member.get("readyForActivation"))))
                : m("redirectNoun", "", "extraInformation", m("readyForActivation", false));
        return m("id", sess.id, "publicId", member.get("publicId"), "username", member.get("username"),
                "sessionHash", sess.hash, "expires", Store.fmt(sess.expires, s.zone),
                "message", "Welcome back, " + member.get("firstName") + ".", "proposedRedirect", redirect, "acl", acl(s, member));
    }

    private static Map<String, Object> tokenJson(Store s, Store.Token t) {
        return m("accessTokenHash", t.hash, "consumerKey", t.consumerKey, "expires", Store.fmt(t.expires, s.zone));
    }

    /** What a member may do: every driver's rights, plus the account holder's. */
    static List<String> acl(Store s, Map<String, Object> member) {
        List<String> acl = new ArrayList<>(DRIVER_ACL);
        Map<String, Object> account = s.account(member);
        if (b(member.get("accountHolder"))) acl.addAll(HOLDER_ACL);
        else if (!b(Store.map(account.get("settings")).get("extraDriverCanBook"))) acl.remove("make_bookings");
        if (b(member.get("registrationPending"))) acl.retainAll(List.of("login", "search_cars", "use_chat"));
        return acl;
    }

    private static Map<String, Object> linkedJson(Store s, Map<String, Object> member, boolean current) {
        Map<String, Object> account = s.account(member), plan = s.plan(member);
        return m("publicId", member.get("publicId"), "driverFirstName", member.get("firstName"),
                "driverLastName", member.get("lastName"), "accountFullName", account.get("name"),
                "planId", s(plan.get("id")), "accountPlanName", plan.get("name"), "isCurrentLoginUser", String.valueOf(current));
    }

    private static Map<String, Object> linked(Store s, Map<String, Object> me, String publicId) {
        Map<String, Object> other = s.member(publicId);
        if (other == null || !Store.listOf(me.get("linkedLogins")).contains(other.get("memberId"))) throw Http.notFound("linked login");
        return other;
    }

    @SuppressWarnings("unchecked")
    private static void link(Map<String, Object> a, Map<String, Object> b) {
        List<Object> list = (List<Object>) a.computeIfAbsent("linkedLogins", k -> new ArrayList<>());
        if (!list.contains(b.get("memberId"))) list.add(b.get("memberId"));
    }

    /** A one-use password token in the Password-Token header, for the web sign-in that follows. */
    private static Http.Resp passwordToken(Store s, Map<String, Object> member) {
        String token = s.newHash(16);
        s.list("passwordTokens").add(m("token", token, "memberId", member == null ? null : member.get("memberId"),
                "expires", Instant.now().plus(Duration.ofMinutes(10)).toString()));
        return new Http.Resp(200, m("message", "Password token issued.")).header("Password-Token", token);
    }

    private static Object authorise(Store s, Req q) {
        String clientId = s(q.f("client_id")), scope = s(q.f("scope")), state = s(q.f("state"));
        if (clientId.isBlank()) throw oauthError("invalid_request: client_id missing");
        if (!"code".equals(q.f("response_type"))) throw oauthError("unsupported_response_type");
        Map<String, Object> member;
        if (q.f("OAuthAuthoriseSubmit") != null) {
            // Web flow: the signed-in web session travels in the fcsid cookie.
            String sid = null;
            for (String c : s(q.header("Cookie")).split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("fcsid")) sid = kv[1];
            }
            Store.Sess sess = sid == null ? null : s.sessions.get(sid);
            if (sess == null || sess.expires.isBefore(Instant.now())) {
                throw new Http.ApiError(401, 401, "Please sign in again.", "no signed-in web session in the fcsid cookie");
            }
            member = sess.member;
            return m("code", issueCode(s, member, clientId, scope), "state", state);
        }
        Map<String, Object> token = s.find("passwordTokens", "token", q.header("password-token"));
        if (token == null || expired(token)) throw new Http.ApiError(401, 401, "Please sign in again.", "unknown or expired password-token");
        s.list("passwordTokens").remove(token);
        member = null;
        for (Map<String, Object> mem : s.list("members")) {
            if (s(mem.get("username")).equalsIgnoreCase(s(q.f("username")))) member = mem;
        }
        if (member == null || (token.get("memberId") != null && !token.get("memberId").equals(member.get("memberId")))) {
            throw oauthError("access_denied: the username does not match the signed-in member");
        }
        String redirect = s(q.f("redirect_uri"));
        if (redirect.isBlank()) throw oauthError("invalid_request: redirect_uri missing");
        String code = issueCode(s, member, clientId, scope);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "state="
                + URLEncoder.encode(state, StandardCharsets.UTF_8) + "&code=" + code;
        return new Http.Resp(302, null).header("Location", location);
    }

    private static String issueCode(Store s, Map<String, Object> member, String clientId, String scope) {
        String code = s.newHash(12);
        s.list("oauthCodes").add(m("code", code, "memberId", member.get("memberId"), "clientId", clientId, "scope", scope,
                "expires", Instant.now().plus(Duration.ofMinutes(5)).toString()));
        return code;
    }

    private static boolean expired(Map<String, Object> grant) {
        return Instant.parse(s(grant.get("expires"))).isBefore(Instant.now());
    }

    private static Http.ApiError oauthError(String detail) {
        return new Http.ApiError(400, 400, "Sign-in could not be completed. Please try again.", detail);
    }

    private static Map<String, Object> invitation(Store s, Req q) {
        Map<String, Object> member = q.member();
        String host = s(q.header("Host"));
        long sent = s.list("invitations").stream().filter(x -> x.get("memberId").equals(member.get("memberId"))).count();
        return m("singUpLink", "http://" + (host.isEmpty() ? "127.0.0.1" : host) + "/join/" + member.get("inviteCode"),
                "invitationLeft", s.account(member).get("invitationLeft"), "invitationsSent", sent,
                "message", String.format(Locale.ENGLISH, "%d invitation(s) sent so far.", sent));
    }
}
