package com.solrimex.backendstub;

import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Part of the stand-in for the app's backend: one request with its path values and caller. */
final class Req {
    final String method;
    final String path;
    final Map<String, String> params;
    final Map<String, List<String>> query;
    final Headers headers;
    final byte[] body;
    Store.Token token;
    Store.Sess session;
    private Map<String, List<String>> form;
    private List<Http.Part> parts;

    Req(String method, String path, Map<String, String> params, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = Http.parseUrlEncoded(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    String p(String name) {
        return params.get(name);
    }

    int pInt(String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            throw Http.notFound(name);
        }
    }

    String q(String name) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
    }

    List<String> qAll(String name) {
        return query.getOrDefault(name, List.of());
    }

    Integer qInt(String name) {
        String v = q(name);
        return v == null ? null : Store.i(v);
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    Map<String, Object> json() {
        if (body.length == 0) return new java.util.LinkedHashMap<>();
        Object parsed = Http.parseJson(text());
        if (!(parsed instanceof Map)) throw Http.bad("The request body must be a JSON object.");
        return Store.map(parsed);
    }

    /** A form field of a url-encoded body, or a text part of a multipart body. */
    String f(String name) {
        String type = Store.s(header("Content-Type"));
        if (type.startsWith("multipart/")) {
            for (Http.Part part : parts()) if (name.equals(part.name()) && part.filename() == null) return part.text();
            return null;
        }
        if (form == null) form = Http.parseUrlEncoded(text());
        List<String> v = form.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    List<Http.Part> parts() {
        if (parts == null) parts = Http.parseMultipart(body, header("Content-Type"));
        return parts;
    }

    /** The member behind the session; only called on routes that require a session. */
    Map<String, Object> member() {
        return session.member;
    }
}
