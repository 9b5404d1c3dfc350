/*
 * Builds the whole answer for an operation from its name alone and then trims it to the fields the
 * query document selects; unlike a GraphQL server, this stub never checks the document against a
 * schema, so a selected field the answer lacks comes back as null rather than failing validation.
 */
package com.solrimex.backendstub;

import static com.solrimex.backendstub.BackendStub.Auth.TOKEN;
import static com.solrimex.backendstub.Http.m;
import static com.solrimex.backendstub.Store.d;
import static com.solrimex.backendstub.Store.s;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the app's backend: the GraphQL endpoint (POST /graphql) for the
 * operations Promotion, PodSpecial, LocationPodSpecial, IncidentTaskTypes and IncidentTask. The
 * answer follows the selection set of the query document sent, so it has exactly the fields asked.
 */
final class GraphQlApi {
    private GraphQlApi() {
    }

    /** A selected field: its response key, its name and its own selections. */
    record Field(String key, String name, List<Field> selections) {
    }

    static void register(BackendStub.Routes r, Store s) {
        r.add("POST", "/graphql", TOKEN, q -> {
            Map<String, Object> body = q.json();
            String document = s(body.get("query"));
            String operation = body.get("operationName") != null ? s(body.get("operationName")) : firstOperationName(document);
            Map<String, Object> vars = Store.map(body.get("variables"));
            Map<String, Object> root;
            try {
                root = resolveRoot(s, q, operation, vars);
            } catch (Http.ApiError e) {
                return new Http.Resp(e.status == 401 ? 401 : 200, m("errors", List.of(m("message", e.userMessage,
                        "extensions", m("code", e.developerMessage)))));
            }
            List<Field> selections = new Parser(document).operation(operation);
            return m("data", select(root, selections));
        });
    }

    private static Map<String, Object> resolveRoot(Store s, Req q, String operation, Map<String, Object> vars) {
        switch (operation) {
            case "Promotion": {
                List<Object> promotions = new ArrayList<>();
                for (Map<String, Object> p : s.list("promotions")) {
                    if (Instant.parse(s(p.get("validUntil"))).isAfter(Instant.now())) {
                        promotions.add(m("__typename", "Promotion", "promoIdentifier", p.get("promoIdentifier"),
                                "name", p.get("name"), "description", p.get("description")));
                    }
                }
                return m("promotionQuery", m("__typename", "PromotionQuery", "promotions", promotions));
            }
            case "PodSpecial":
            case "LocationPodSpecial": {
                Map<String, Object> center = Store.map(s.seed.get("defaultCenter"));
                double lat = vars.get("latitude") != null ? d(vars.get("latitude")) : d(center.get("lat"));
                double lon = vars.get("longitude") != null ? d(vars.get("longitude")) : d(center.get("lon"));
                List<Object> specials = new ArrayList<>();
                for (Map<String, Object> special : s.list("podSpecials")) {
                    Map<String, Object> vehicle = s.vehicle(Store.i(special.get("vehicleId"))), pod = s.podOf(vehicle);
                    long walk = Math.round(Store.distanceMetres(lat, lon, d(pod.get("lat")), d(pod.get("lon"))) / 80); // 80 m a minute
                    specials.add(m("__typename", "PodSpecial", "id", s(vehicle.get("id")), "distance", String.valueOf(walk),
                            "vehicle", m("__typename", "Vehicle", "name", vehicle.get("name"),
                                    "pod", m("__typename", "Pod", "city", pod.get("city"), "podAddress", pod.get("address"),
                                            "podSuburb", pod.get("suburb"), "podDiscount", s(special.get("discountPerDay"))))));
                }
                specials.sort((a, b) -> Long.compare(Long.parseLong(s(Store.map(a).get("distance"))), Long.parseLong(s(Store.map(b).get("distance")))));
                return m("podSpecialQuery", m("__typename", "PodSpecialQuery", "podSpecials", specials));
            }
            case "IncidentTaskTypes": {
                String category = vars.get("deviceCategory") == null ? "MOBILE" : s(vars.get("deviceCategory"));
                List<Object> types = new ArrayList<>();
                for (Map<String, Object> t : s.list("incidentTaskTypes")) {
                    if (Store.listOf(t.get("deviceCategories")).contains(category)) {
                        Map<String, Object> copy = new LinkedHashMap<>(t);
                        copy.put("__typename", "IncidentTaskType");
                        copy.put("id", s(t.get("id")));
                        types.add(copy);
                    }
                }
                return m("incidentTaskTypes", types);
            }
            case "IncidentTask": {
                if (q.session == null) throw new Http.ApiError(401, 401, "Please log in to report damage.", "UNAUTHENTICATED");
                Map<String, Object> input = Store.map(vars.get("incidentTask"));
                if (s.find("incidentTaskTypes", "id", input.get("typeId")) == null) {
                    throw new Http.ApiError(400, 400, "Unknown incident type.", "BAD_USER_INPUT");
                }
                Map<String, Object> vehicle = s.find("vehicles", "id", input.get("relatedVehicleId"));
                if (vehicle == null) throw new Http.ApiError(400, 400, "Unknown vehicle.", "BAD_USER_INPUT");
                if (s(input.get("itemSummary")).isBlank()) throw new Http.ApiError(400, 400, "Please describe the damage.", "BAD_USER_INPUT");
                String id = String.valueOf(s.nextId());
                Map<String, Object> task = new LinkedHashMap<>(input);
                task.put("id", id);
                task.put("reportedBy", q.member().get("memberId"));
                task.put("createdAt", Instant.now().toString());
                s.list("incidentTasks").add(task);
                return m("incidentTaskMutation", m("__typename", "IncidentTaskMutation",
                        "createIncidentTask", m("__typename", "IncidentTask", "id", id, "itemSummary", input.get("itemSummary"))));
            }
            default:
                throw new Http.ApiError(400, 400, "Unknown operation " + operation + ".", "GRAPHQL_VALIDATION_FAILED");
        }
    }

    /** Keeps just the selected fields (by alias), recursing into objects and lists. */
    private static Object select(Object value, List<Field> selections) {
        if (selections.isEmpty() || value == null) return value;
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            for (Object item : list) out.add(select(item, selections));
            return out;
        }
        Map<String, Object> source = Store.map(value), out = new LinkedHashMap<>();
        for (Field f : selections) out.put(f.key(), select(source.get(f.name()), f.selections()));
        return out;
    }

    private static String firstOperationName(String document) {
        Matcher m = Pattern.compile("\\b(?:query|mutation)\\s+(\\w+)").matcher(document);
        return m.find() ? m.group(1) : "";
    }

    /** Just enough of a GraphQL reader for operation selection sets, fragments and inline fragments. */
    private static final class Parser {
        private final List<String> tokens = new ArrayList<>();
        private int pos;

        Parser(String doc) {
            Matcher m = Pattern.compile("#[^\\n]*|\"(?:\\\\.|[^\"\\\\])*\"|\\.\\.\\.|[{}():@!=\\[\\]$]|[\\w.-]+").matcher(doc);
            while (m.find()) if (!m.group().startsWith("#")) tokens.add(m.group());
        }

        List<Field> operation(String name) {
            for (int i = 0; i + 1 < tokens.size(); i++) {
                String t = tokens.get(i);
                if ((t.equals("query") || t.equals("mutation")) && tokens.get(i + 1).equals(name)) {
                    pos = i + 2;
                    while (pos < tokens.size() && !tokens.get(pos).equals("{")) {
                        if (tokens.get(pos).equals("(")) skipBalanced("(", ")");
                        else pos++;
                    }
                    return selectionSet();
                }
            }
            throw new Http.ApiError(400, 400, "The query document has no operation " + name + ".", "GRAPHQL_PARSE_FAILED");
        }

        private List<Field> selectionSet() {
            List<Field> out = new ArrayList<>();
            pos++; // {
            while (pos < tokens.size() && !tokens.get(pos).equals("}")) {
                String t = tokens.get(pos++);
                if (t.equals("...")) {
                    if (tokens.get(pos).equals("on")) {
                        pos += 2;
                        skipDirectives();
                        // The type condition after "on" is skipped, so an inline fragment's fields
                        // are always merged in, whereas GraphQL applies them only when the
                        // object's type matches the condition.
                        out.addAll(selectionSet());
                    } else {
                        String fragment = tokens.get(pos++);
                        skipDirectives();
                        int back = pos;
                        out.addAll(fragment(fragment));
                        pos = back;
                    }
                    continue;
                }
                String key = t, name = t;
                if (pos < tokens.size() && tokens.get(pos).equals(":")) {
                    name = tokens.get(pos + 1);
                    pos += 2;
                }
                if (pos < tokens.size() && tokens.get(pos).equals("(")) skipBalanced("(", ")");
                skipDirectives();
                List<Field> children = pos < tokens.size() && tokens.get(pos).equals("{") ? selectionSet() : List.of();
                out.add(new Field(key, name, children));
            }
            pos++; // }
            return out;
        }

        private List<Field> fragment(String name) {
            for (int i = 0; i + 1 < tokens.size(); i++) {
                if (tokens.get(i).equals("fragment") && tokens.get(i + 1).equals(name)) {
                    // The fragment's type condition is skipped here as well, so a spread
                    // fragment's fields are always merged whatever the object's type, unlike in
                    // GraphQL.
                    pos = i + 4; // fragment Name on Type
                    skipDirectives();
                    return selectionSet();
                }
            }
            return List.of();
        }

        private void skipDirectives() {
            while (pos < tokens.size() && tokens.get(pos).equals("@")) {
                pos += 2;
                if (pos < tokens.size() && tokens.get(pos).equals("(")) skipBalanced("(", ")");
            }
        }

        private void skipBalanced(String open, String close) {
            int depth = 0;
            do {
                if (tokens.get(pos).equals(open)) depth++;
                else if (tokens.get(pos).equals(close)) depth--;
                pos++;
            } while (depth > 0 && pos < tokens.size());
        }
    }
}
