package com.solrimex.backendstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: request/response types, JSON (Moshi on plain maps and
 * lists), form and multipart reading, and the API error the app's error readers understand.
 */
final class Http {
    private Http() {
    }

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    static String toJson(Object value) {
        return JSON.toJson(value);
    }

    /** Parses JSON and turns whole numbers into Long, so ids are written back as 7, not 7.0. */
    static Object parseJson(String text) {
        try {
            return tidy(JSON.fromJson(text));
        } catch (IOException e) {
            throw new ApiError(400, 400, "The request could not be read.", "Malformed JSON: " + e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    private static Object tidy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> out.put(k, tidy(v)));
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<Object>) o) out.add(tidy(v));
            return out;
        }
        if (o instanceof Double d && d == Math.rint(d) && Math.abs(d) < 1e15) return d.longValue();
        return o;
    }

    /** Builds a map from name/value pairs; null values are left out (the app's defaults apply). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** One part of a multipart/form-data body. */
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Splits a multipart body at its boundary; each part keeps its name, file name and bytes. */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw new ApiError(400, 400, "The upload could not be read.", "multipart boundary missing");
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
            String name = null, filename = null, type = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attribute(String line, String attr) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(attr + "=")) return p.substring(attr.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A response with a status, extra headers and a JSON (or plain text) body. */
    static final class Resp {
        final int status;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        Resp header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /**
     * An error answer in the shape the app reads: BaseErrorMessage (userMessage, message,
     * developerMessage, internalCode, errorCode) and the raw "errorCode":403.17 / 403.13 text
     * AutoRetryInterceptor looks for.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final Number errorCode;
        final String userMessage;
        final String developerMessage;
        final int internalCode;

        ApiError(int status, Number errorCode, String userMessage, String developerMessage) {
            this(status, errorCode, userMessage, developerMessage, 0);
        }

        ApiError(int status, Number errorCode, String userMessage, String developerMessage, int internalCode) {
            super(userMessage);
            this.status = status;
            this.errorCode = errorCode;
            this.userMessage = userMessage;
            this.developerMessage = developerMessage;
            this.internalCode = internalCode;
        }

        Map<String, Object> body() {
            return m("userMessage", userMessage, "developerMessage", developerMessage, "errorCode", errorCode,
                    "moreInfo", "", "internalCode", internalCode > 0 ? internalCode : null);
        }
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 404, "The " + what + " could not be found.", what + " not found");
    }

    static ApiError bad(String userMessage) {
        return new ApiError(400, 400, userMessage, userMessage);
    }
}
