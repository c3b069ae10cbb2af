/*
 * Part of the stand-in web service (stubs/webapi): one parsed request (method, host, path, query
 * parameters with repeated keys kept, body) and the reply the routes give for it.
 */
package stubs.webapi;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one request. The constructor splits the raw query on '&' and '=', URL-decodes keys and
 * values, and keeps repeated keys in order. A pair with no '=' gets an empty value. q returns the
 * last value of a key. all splits every value on commas and drops empty parts. intQ falls back to
 * the default when the value is missing, empty or not an integer. Reply carries the status, type
 * and body; its factories build JSON bodies, a 302 with a location, and 404 or 400 errors in an
 * errors array.
 */
final class Req {
    final String method;
    final String host;
    final String path;
    final String rawQuery;
    final Map<String, List<String>> query = new LinkedHashMap<>();
    final byte[] body;
    /** Request headers, names in lower case. */
    final Map<String, String> headers;

    Req(String method, String host, String path, String rawQuery, byte[] body, Map<String, String> headers) {
        this.headers = headers;
        this.method = method;
        this.host = host;
        this.path = path;
        this.rawQuery = rawQuery == null ? "" : rawQuery;
        this.body = body;
        for (String pair : this.rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    String q(String key) {
        List<String> l = query.get(key);
        return l == null || l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** All values of a key, comma-separated values split. */
    List<String> all(String key) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(key, List.of())) {
            for (String part : v.split(",")) {
                if (!part.isEmpty()) out.add(part);
            }
        }
        return out;
    }

    int intQ(String key, int def) {
        String v = q(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A reply: status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        /** The Location header of a redirection, or null. */
        String location;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String url) {
            Reply reply = new Reply(302, "text/plain", new byte[0]);
            reply.location = url;
            return reply;
        }

        static Reply notFound(String what) {
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("status", "404");
            err.put("title", "Not Found");
            err.put("detail", what);
            return json(404, Map.of("errors", List.of(err)));
        }

        static Reply badRequest(String what) {
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("status", "400");
            err.put("title", "Bad Request");
            err.put("detail", what);
            return json(400, Map.of("errors", List.of(err)));
        }
    }
}
