package stubs.webapi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.webapi.Req.Reply;

/**
 * The older news program's web services, under /app2/ on the API hosts, answered from
 * data/app2.json. Each list is computed from the request: the detail routes keep the requested
 * ids (id=a,b,...) in the order asked, the broadcast list groups the broadcasts of the requested
 * programmes, and a news list by category is that category's list. Answers carry the data
 * file's date as Last-Modified; a request whose If-Modified-Since is not older gets 304.
 *
 *   config             the configuration (categories, live video, events, audio addresses)
 *   programs           {"programs": [programme ids]}
 *   program?id=        {"programs": [programme details]}
 *   broadcasts?id=     {"programs": [{"id": programme, "broadcasts": [broadcast ids]}]}
 *   broadcast?id=      {"broadcasts": [broadcast details]}
 *   articles?id=       {"articles": [article details]}
 *   news/une, news/actualites, news/mostread, news/mostcommented, news/category?id=
 *                      {"news": [{"id", "type": "article" | "broadcast"}]}
 *   videos             {"videos": [videos]}
 *   version.json       the version file (latest and minimum version of the application)
 *   images/{size}/{path}
 *                      a PNG for an image path that the data file names (the code asks image
 *                      prefix + size name + path), 404 for any other path
 *   push/subscribe, push/unsubscribe (POST, the device's parameters as a JSON object)
 *                      a JSON-RPC answer: {"jsonrpc", "id": the push calls so far, "result":
 *                      {"last": the device's previous subscription date in seconds (0 for its
 *                      first), "tags": the tags it now holds}}, or on unsubscribe {"result":
 *                      {"device"}}; "error" {"code", "message", "data": the missing key} when
 *                      appid or device (and on subscribe the token, pns) is missing
 *   panel              (on the tracker hosts) the audience panel hit: {"hits": hits so far}
 *   push/api/url_redirections/{id}
 *                      the push server's redirection (302) to the web address (web_url) of the
 *                      article of that id, 404 for an unknown id
 *   react (POST, {"user": {"name", "email", "twitterName"}, "message": {"subject", "body"}})
 *                      a live reaction: 401 without a token (Authorization: Token token="..."),
 *                      400 naming the first missing field of name, email, subject and body;
 *                      else the reaction taken, numbered, with its fields: {"id", "name", ...}
 */
final class InfoRoutes {
    static final String PREFIX = "/app2/";

    private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.RFC_1123_DATE_TIME;

    private final Map<String, Object> data;
    private final long lastModifiedSeconds;
    /** Subscription date in seconds by push device. */
    private final Map<String, Long> subscribed = new ConcurrentHashMap<>();
    private final AtomicInteger pushCalls = new AtomicInteger();
    private final AtomicInteger panelHits = new AtomicInteger();
    private final List<Map<String, Object>> reactions = new ArrayList<>();

    @SuppressWarnings("unchecked")
    InfoRoutes(Path dataDir) throws IOException {
        Path file = dataDir.resolve("app2.json");
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        lastModifiedSeconds = Files.getLastModifiedTime(file).toMillis() / 1000;
    }

    Reply handle(Req r) {
        if ("POST".equals(r.method) && r.path.startsWith(PREFIX + "push/")) return push(r);
        if ("POST".equals(r.method) && r.path.equals(PREFIX + "react")) return react(r);
        if (!"GET".equals(r.method)) return Reply.notFound(r.method + " " + r.path);
        String since = r.headers.get("if-modified-since");
        if (since != null) {
            try {
                if (ZonedDateTime.parse(since, HTTP_DATE).toEpochSecond() >= lastModifiedSeconds) {
                    return new Reply(304, "text/plain", new byte[0]);
                }
            } catch (RuntimeException e) {
                // an unreadable date asks for the whole answer
            }
        }
        String route = r.path.substring(PREFIX.length()).replaceAll("/+$", "");
        if (route.startsWith("images/")) return image(route.substring("images/".length()));
        if (route.startsWith("push/api/url_redirections/")) return redirection(route.substring("push/api/url_redirections/".length()));
        Object body = answer(route, r);
        if (body == null) return Reply.notFound(r.path);
        return Reply.json(200, body);
    }

    /** The data file's date, for the Last-Modified header. */
    String lastModified() {
        return HTTP_DATE.format(ZonedDateTime.ofInstant(java.time.Instant.ofEpochSecond(lastModifiedSeconds), ZoneOffset.UTC));
    }

    @SuppressWarnings("unchecked")
    private Object answer(String route, Req r) {
        List<Map<String, Object>> programs = (List<Map<String, Object>>) data.get("programs");
        List<Map<String, Object>> broadcasts = (List<Map<String, Object>>) data.get("broadcasts");
        Map<String, Object> news = (Map<String, Object>) data.get("news");
        switch (route) {
            case "config":
                return data.get("config");
            case "programs": {
                List<Object> ids = new ArrayList<>();
                for (Map<String, Object> p : programs) ids.add(String.valueOf(p.get("id")));
                return Map.of("programs", ids);
            }
            case "program":
                return Map.of("programs", byIds(programs, r.all("id")));
            case "broadcasts": {
                List<Object> out = new ArrayList<>();
                for (String programId : r.all("id")) {
                    List<Object> ids = new ArrayList<>();
                    for (Map<String, Object> b : broadcasts) {
                        if (programId.equals(String.valueOf(b.get("program_id")))) ids.add(String.valueOf(b.get("id")));
                    }
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("id", programId);
                    p.put("broadcasts", ids);
                    out.add(p);
                }
                return Map.of("programs", out);
            }
            case "broadcast":
                return Map.of("broadcasts", byIds(broadcasts, r.all("id")));
            case "articles":
                return Map.of("articles", byIds((List<Map<String, Object>>) data.get("articles"), r.all("id")));
            case "news/une":
            case "news/actualites":
            case "news/mostread":
            case "news/mostcommented":
                return Map.of("news", news.get(route.substring("news/".length())));
            case "news/category": {
                Object list = ((Map<String, Object>) news.get("category")).get(r.q("id"));
                return Map.of("news", list == null ? List.of() : list);
            }
            case "videos":
                return Map.of("videos", data.get("videos"));
            case "version.json":
                return data.get("version");
            case "panel":
                return Map.of("hits", panelHits.incrementAndGet());
            default:
                return null;
        }
    }

    /** The push server's JSON-RPC calls, on the device parameters posted. */
    @SuppressWarnings("unchecked")
    private Reply push(Req r) {
        String method = r.path.substring((PREFIX + "push/").length());
        if (!method.equals("subscribe") && !method.equals("unsubscribe")) return Reply.notFound(r.path);
        Object parsed = r.body == null || r.body.length == 0 ? null : Json.parse(new String(r.body, StandardCharsets.UTF_8));
        Map<String, Object> params = parsed instanceof Map ? (Map<String, Object>) parsed : Map.of();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("jsonrpc", "2.0");
        answer.put("id", pushCalls.incrementAndGet());
        for (String key : method.equals("subscribe") ? List.of("appid", "device", "pns") : List.of("appid", "device")) {
            if (!(params.get(key) instanceof String)) {
                answer.put("error", Map.of("code", -32602, "message", "Invalid params", "data", key));
                return Reply.json(200, answer);
            }
        }
        String device = (String) params.get("device");
        Map<String, Object> result = new LinkedHashMap<>();
        if (method.equals("subscribe")) {
            Long previous = subscribed.put(device, System.currentTimeMillis() / 1000);
            result.put("last", previous == null ? 0 : previous);
            result.put("tags", params.get("tags") instanceof List ? params.get("tags") : List.of());
        } else {
            subscribed.remove(device);
            result.put("device", device);
        }
        answer.put("result", result);
        return Reply.json(200, answer);
    }

    /** The article's web address, as the push server redirects to it. */
    @SuppressWarnings("unchecked")
    private Reply redirection(String id) {
        for (Object item : byIds((List<Map<String, Object>>) data.get("articles"), List.of(id))) {
            Object url = ((Map<String, Object>) item).get("web_url");
            if (url instanceof String) return Reply.redirect((String) url);
        }
        return Reply.notFound("article " + id);
    }

    /** A live reaction posted by the program's reaction form. */
    @SuppressWarnings("unchecked")
    private synchronized Reply react(Req r) {
        if (!r.headers.getOrDefault("authorization", "").matches("Token token=\"[^\"]+\"")) {
            return Reply.json(401, Map.of("errors", List.of(Map.of("status", "401", "title", "Unauthorized"))));
        }
        Object parsed = r.body == null || r.body.length == 0 ? null : Json.parse(new String(r.body, StandardCharsets.UTF_8));
        Map<String, Object> posted = parsed instanceof Map ? (Map<String, Object>) parsed : Map.of();
        Map<String, Object> reaction = new LinkedHashMap<>();
        reaction.put("id", reactions.size() + 1);
        for (String part : List.of("user", "message")) {
            if (posted.get(part) instanceof Map) reaction.putAll((Map<String, Object>) posted.get(part));
        }
        for (String key : List.of("name", "email", "subject", "body")) {
            if (!(reaction.get(key) instanceof String) || ((String) reaction.get(key)).isBlank()) return Reply.badRequest("missing " + key);
        }
        reactions.add(reaction);
        return Reply.json(200, reaction);
    }

    /** {size}/{path}: the path must be an image_path or thumbnail_path of the data file. */
    private Reply image(String sizeAndPath) {
        int slash = sizeAndPath.indexOf('/');
        if (slash < 0 || !imagePaths(data).contains(sizeAndPath.substring(slash))) {
            return Reply.notFound("image " + sizeAndPath);
        }
        return Media.png(sizeAndPath.substring(slash), 400, 300);
    }

    @SuppressWarnings("unchecked")
    private static List<String> imagePaths(Object node) {
        List<String> out = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                if (e.getKey().endsWith("_path") && e.getValue() instanceof String) out.add((String) e.getValue());
                else out.addAll(imagePaths(e.getValue()));
            }
        } else if (node instanceof List) {
            for (Object item : (List<Object>) node) out.addAll(imagePaths(item));
        }
        return out;
    }

    private static List<Object> byIds(List<Map<String, Object>> items, List<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            for (Map<String, Object> item : items) {
                if (id.equals(String.valueOf(item.get("id")))) out.add(item);
            }
        }
        return out;
    }
}
