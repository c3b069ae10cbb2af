/*
 * Part of the stand-in web service (stubs/webapi): the broadcaster's public API (the routes that
 * cruiserapi's CruiserService declares, under /v1/ or any /vN/), its live metadata route
 * (/livemeta/live/{stationId}/{rule}) and the media it links to (audio, images). Answers are
 * JSON:API documents computed from the Store for each request: filters, sorting, paging,
 * include paths and 404 for unknown ids.
 */
package stubs.webapi;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubs.webapi.Req.Reply;
import stubs.webapi.Store.Res;

final class CruiserRoutes {
    private static final int DEFAULT_LIMIT = 20;
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm");

    private final Store store;

    CruiserRoutes(Store store) {
        this.store = store;
    }

    Reply handle(Req r) {
        String p = r.path.replaceFirst("^/v[0-9]+(?=/|$)", "");
        List<String> s = new ArrayList<>(Arrays.asList(p.replaceAll("^/+", "").split("/")));
        if (p.endsWith("/") && !s.isEmpty() && s.get(s.size() - 1).isEmpty()) s.remove(s.size() - 1);
        if (s.isEmpty() || s.get(0).isEmpty()) return Reply.notFound("no route " + r.path);
        String head = s.get(0);
        int n = s.size();
        if ("POST".equals(r.method)) {
            if ("messages".equals(head) && n == 1) return message(r);
            return "latestDiffusions".equals(head) && n == 1 ? latestDiffusions(r, postedFilter(r))
                    : Reply.notFound("no route POST " + r.path);
        }
        switch (head) {
            case "media": return Media.serve(store, s);
            case "services":
                return n == 4 && "embed".equals(s.get(1)) && "image".equals(s.get(2))
                        ? Media.image(store, s.get(3), r.q("preset")) : Reply.notFound(r.path);
            case "livemeta": return n == 4 && "live".equals(s.get(1)) ? live(s.get(2), s.get(3)) : Reply.notFound(r.path);
            case "stations": return stations(r, s);
            case "shows":
                if (n == 1) return list(r, filterIds(r, store.ids("shows"), "shows", "filter[id]"));
                if (n == 2) return item(r, "shows", s.get(1));
                if (n >= 3 && "diffusions".equals(s.get(2))) {
                    if (store.get("shows", s.get(1)) == null) return Reply.notFound("show " + s.get(1));
                    List<Res> d = diffusionsOfShows(List.of(s.get(1)));
                    if (n == 4 && "search".equals(s.get(3))) d = search(d, r.q("value"));
                    else if (n != 3) return Reply.notFound(r.path);
                    return list(r, sort(r, diffusionFilters(r, d), "-startTime"));
                }
                return Reply.notFound(r.path);
            case "diffusions":
                if (n == 2) return item(r, "diffusions", s.get(1));
                return list(r, diffusionFilters(r, r.all("filter[id]").isEmpty() ? store.allDiffusions()
                        : resources("diffusions", r.all("filter[id]"))));
            case "latestDiffusions": return latestDiffusions(r, r.all("filter[show]"));
            case "steps":
                if (n == 2 && "live".equals(s.get(1))) return stepsLive(r);
                if (n == 2 && "now-past-and-future".equals(s.get(1))) return stepsNowPastFuture(r);
                if (n == 2) return item(r, "steps", s.get(1));
                return Reply.notFound(r.path);
            case "articles": case "manifestations": case "highlights": case "events": case "taxonomies": case "tracks":
                return n == 2 ? item(r, head, s.get(1)) : Reply.notFound(r.path);
            case "inter": return n == 2 && "pad".equals(s.get(1)) ? list(r, stationNews("1", List.of("article", "diffusion"))) : Reply.notFound(r.path);
            case "path": return path(r);
            case "matrix": return matrix(r, s);
            case "bleu": return bleu(r, s);
            default:
                if (n == 2 && "articles".equals(s.get(1))) return list(r, sort(r, articlesFiltered(r, null), "-createdTime"));
                return Reply.notFound("no route " + r.path);
        }
    }

    /**
     * The older program's day grid: GET /api/grid[/{stationId}]?full=true&day=ddMMyyyy (station 1
     * when none), as {"stations":[{"id","days":[{"date","programs":[{title, subtitle, start, end,
     * showId, image}]}]}]} with dates written "EEE, dd MMM yyyy HH:mm:ss" (English, local time).
     */
    Reply dayGrid(Req r) {
        String[] s = r.path.replaceAll("^/+|/+$", "").split("/");
        if (s.length < 2 || s.length > 3 || !"api".equals(s[0]) || !"grid".equals(s[1])) return Reply.notFound(r.path);
        String station = s.length == 3 ? s[2] : "1";
        if (!store.hasGrid(station)) return Reply.notFound("station " + station);
        java.time.LocalDate day;
        try {
            day = r.q("day") == null ? java.time.LocalDate.now(store.zone)
                    : java.time.LocalDate.parse(r.q("day"), DateTimeFormatter.ofPattern("ddMMyyyy"));
        } catch (RuntimeException e) {
            return Reply.badRequest("day must be ddMMyyyy");
        }
        DateTimeFormatter f = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss", Locale.US).withZone(store.zone);
        List<Object> programs = new ArrayList<>();
        for (Res step : store.daySteps(station, day, true, false)) {
            Res show = store.get("shows", step.relId("show"));
            Res diff = store.get("diffusions", step.relId("diffusion"));
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("title", show.attr("title"));
            p.put("subtitle", diff == null ? show.attr("standfirst") : diff.attr("title"));
            p.put("start", f.format(java.time.Instant.ofEpochSecond(step.time("startTime"))));
            p.put("end", f.format(java.time.Instant.ofEpochSecond(step.time("endTime"))));
            p.put("showId", show.id);
            p.put("image", show.attr("mainImage"));
            programs.add(p);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("date", f.format(day.atStartOfDay(store.zone)));
        d.put("programs", programs);
        Map<String, Object> st = new LinkedHashMap<>();
        st.put("id", station);
        st.put("days", List.of(d));
        return Reply.json(200, Map.of("stations", List.of(st)));
    }

    // ---- stations/... ----

    private Reply stations(Req r, List<String> s) {
        int n = s.size();
        if (n == 1) return list(r, resources("stations", store.ids("stations")));
        if ("search".equals(s.get(1)) && n == 2) {
            List<Res> out = new ArrayList<>(limit(search(resources("shows", store.ids("shows")), r.q("value")), r.intQ("page[limitShow]", 5)));
            if (r.q("page[limitDiff]") != null) {
                out.addAll(limit(search(aired(), r.q("value")), r.intQ("page[limitDiff]", 5)));
            }
            return doc(r, resultItems(out), out.size(), false);
        }
        String id = s.get(1);
        Res station = store.get("stations", id);
        if (station == null) return Reply.notFound("station " + id);
        if (n == 2) return item(r, "stations", id);
        String sub = s.get(2);
        switch (sub) {
            case "articles":
                if (n == 4) {
                    Res a = store.get("articles", s.get(3));
                    if (a == null || !id.equals(a.relId("station"))) return Reply.notFound("article " + s.get(3));
                    return item(r, "articles", a.id);
                }
                return list(r, sort(r, byStation(resources("articles", store.ids("articles")), id), "-createdTime"));
            case "shows": {
                List<Res> shows = byStation(resources("shows", store.ids("shows")), id);
                if (n == 4 && "search".equals(s.get(3))) return list(r, search(shows, r.q("q")));
                List<String> ids = r.all("filter[id]");
                if (!ids.isEmpty()) shows = keep(shows, x -> ids.contains(x.id));
                String type = r.q("filter[type]");
                if (type != null) shows = keep(shows, x -> type.equals(x.attr("type")) || type.equals(x.attr("kind")));
                String parent = r.q("filter[show]");
                if (parent != null) shows = keep(shows, x -> parent.equals(x.relId("show")));
                if (r.q("filter[manifestations][exists]") != null) {
                    boolean want = Boolean.parseBoolean(r.q("filter[manifestations][exists]"));
                    shows = keep(shows, x -> hasAudio(x.id) == want);
                }
                return list(r, sort(r, shows, "title"));
            }
            case "podcasts":
                return list(r, byStation(resources("podcasts", store.ids("podcasts")), id));
            case "diffusions":
                return list(r, byStation(diffusionFilters(r, store.allDiffusions()), id));
            case "all": {
                String uuid = r.q("uuid");
                if (uuid != null) {
                    Res x = store.any(uuid);
                    return list(r, x == null ? List.of() : List.of(x));
                }
                List<String> models = r.all("models");
                List<Res> l = stationNews(id, models);
                l = diffusionFilters(r, l);
                return list(r, sort(r, l, "-createdTime"));
            }
            case "steps": {
                long from = time(r.q("filter[start-time]"), Store.now() - 86400);
                long to = time(r.q("filter[end-time]"), from + 86400);
                List<Res> l = store.steps(id, from, to, depth(r, 1), depth(r, 2));
                return list(r, sort(r, l, "startTime"));
            }
            case "steps-from-datetime": {
                long t = time(r.q("date-time"), Store.now());
                boolean before = r.q("direction") != null && r.q("direction").toLowerCase(Locale.ROOT).startsWith("b");
                List<Res> l = before ? store.steps(id, t - 2 * 86400, t, depth(r, 1), depth(r, 2))
                        : store.steps(id, t, t + 2 * 86400, depth(r, 1), depth(r, 2));
                if (before) l.sort(Comparator.comparingLong((Res x) -> x.time("startTime")).reversed());
                return list(r, l);
            }
            case "search": {
                List<Res> l = new ArrayList<>(byStation(resources("shows", store.ids("shows")), id));
                l.addAll(byStation(aired(), id));
                l.addAll(byStation(resources("articles", store.ids("articles")), id));
                return list(r, resultItems(search(l, r.q("value"))));
            }
            default:
                return Reply.notFound(r.path);
        }
    }

    /** Diffusions that have started, newest first. */
    private List<Res> aired() {
        long now = Store.now();
        return keep(store.allDiffusions(), d -> d.time("startTime") <= now);
    }

    private boolean depth(Req r, int d) {
        List<String> depths = r.all("filter[depth]");
        return depths.isEmpty() ? d == 1 : depths.contains(String.valueOf(d));
    }

    private boolean hasAudio(String showId) {
        return diffusionsOfShows(List.of(showId)).stream().anyMatch(d -> !d.relIds("manifestations").isEmpty());
    }

    /** A station's articles, diffusions and events, as the models filter asks (all when none). */
    private List<Res> stationNews(String stationId, List<String> models) {
        List<Res> l = new ArrayList<>();
        boolean all = models.isEmpty() || models.stream().noneMatch(m -> m.startsWith("article") || m.startsWith("diffusion") || m.startsWith("event"));
        if (all || models.stream().anyMatch(m -> m.startsWith("article"))) l.addAll(resources("articles", store.ids("articles")));
        if (all || models.stream().anyMatch(m -> m.startsWith("diffusion"))) {
            l.addAll(aired());
        }
        if (all || models.stream().anyMatch(m -> m.startsWith("event"))) l.addAll(resources("events", store.ids("events")));
        l = byStation(l, stationId);
        l.sort(Comparator.comparingLong((Res x) -> x.time("createdTime")).reversed());
        return l;
    }

    // ---- steps ----

    private Reply stepsLive(Req r) {
        List<String> stations = r.all("filter[station]");
        if (stations.isEmpty()) stations = store.ids("stations");
        List<Res> l = new ArrayList<>();
        for (String st : stations) {
            Res step = store.stepAt(st, Store.now());
            if (step != null) l.add(step);
        }
        return doc(r, l, l.size(), false);
    }

    private Reply stepsNowPastFuture(Req r) {
        long t = time(r.q("date-time"), Store.now());
        List<String> stations = r.all("filter[station]");
        if (stations.isEmpty()) stations = store.ids("stations");
        List<Res> l = new ArrayList<>();
        for (String st : stations) {
            Res now = store.stepAt(st, t);
            if (now == null) continue;
            Res prev = store.stepAt(st, now.time("startTime") - 1);
            Res next = store.stepAt(st, now.time("endTime"));
            if (prev != null) l.add(prev);
            l.add(now);
            if (next != null) l.add(next);
        }
        return doc(r, l, l.size(), false);
    }

    /** Live metadata of a station for the current time: the grid slot, or the track on air. */
    private Reply live(String stationId, String rule) {
        Res station = store.get("stations", stationId);
        if (station == null || !rule.equals(station.attr("liveRule"))) {
            return Reply.notFound("no live metadata for " + stationId + "/" + rule);
        }
        long t = Store.now();
        Res now = store.stepAt(stationId, t);
        if (now == null) return Reply.notFound("no grid for " + stationId);
        boolean tracks = !now.relIds("children-steps").isEmpty();
        List<Res> seq = tracks ? store.steps(stationId, t - 3 * 3600, t + 3 * 3600, false, true)
                : store.steps(stationId, t - 86400, t + 86400, true, false);
        int at = 0;
        for (int i = 0; i < seq.size(); i++) {
            if (seq.get(i).time("startTime") <= t && seq.get(i).time("endTime") > t) at = i;
        }
        Res cur = seq.get(at);
        List<Object> prev = new ArrayList<>();
        for (int i = at - 1; i >= Math.max(0, at - 2); i--) prev.add(liveMeta(seq.get(i)));
        List<Object> next = new ArrayList<>();
        for (int i = at + 1; i < Math.min(seq.size(), at + 3); i++) next.add(liveMeta(seq.get(i)));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prev", prev);
        m.put("now", liveMeta(cur));
        m.put("next", next);
        m.put("delayToRefresh", Math.max(5000L, (cur.time("endTime") - t) * 1000));
        return Reply.json(200, m);
    }

    private Map<String, Object> liveMeta(Res step) {
        Res show = store.get("shows", step.relId("show"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (step.relId("track") != null) {
            Res track = store.get("tracks", step.relId("track"));
            m.put("firstLine", track.attr("title"));
            m.put("firstLinePath", null);
            m.put("firstLineUuid", track.id);
            m.put("secondLine", track.attr("mainArtistName"));
            m.put("secondLinePath", null);
            m.put("secondLineUuid", null);
            m.put("secondLineUuids", List.of());
            m.put("cover", ((List<?>) track.attr("images")).get(0));
        } else {
            Res diff = store.get("diffusions", step.relId("diffusion"));
            m.put("firstLine", show.attr("title"));
            m.put("firstLinePath", show.attr("path"));
            m.put("firstLineUuid", show.id);
            m.put("secondLine", diff == null ? show.attr("standfirst") : diff.attr("title"));
            m.put("secondLinePath", diff == null ? null : diff.attr("path"));
            m.put("secondLineUuid", diff == null ? null : diff.id);
            m.put("secondLineUuids", diff == null ? List.of() : List.of(diff.id));
            m.put("cover", show.attr("mainImage"));
        }
        m.put("startTime", step.time("startTime"));
        m.put("endTime", step.time("endTime"));
        m.put("contact", show.attr("connections") == null ? List.of() : show.attr("connections"));
        m.put("showId", show.id);
        return m;
    }

    // ---- diffusions ----

    /** Diffusions of shows, and of the series under them, that have started; newest first. */
    private List<Res> diffusionsOfShows(List<String> showIds) {
        return keep(aired(), d -> (showIds.contains(d.relId("show")) || d.relIds("series").stream().anyMatch(showIds::contains)));
    }

    private List<Res> diffusionFilters(Req r, List<Res> in) {
        List<Res> l = in;
        List<String> ids = r.all("filter[id]");
        if (!ids.isEmpty()) l = keep(l, d -> ids.contains(d.id));
        List<String> shows = new ArrayList<>(r.all("filter[show]"));
        shows.addAll(r.all("filter[show][file]"));
        shows.addAll(r.all("show"));
        if (!shows.isEmpty()) l = keep(l, d -> shows.contains(d.relId("show")) || d.relIds("series").stream().anyMatch(shows::contains));
        for (String key : List.of("filter[manifestations][exists]", "manifestations[exists]",
                "filter[manifestations][streamable]", "manifestations[streamable]")) {
            if (r.q(key) != null) {
                boolean want = Boolean.parseBoolean(r.q(key));
                l = keep(l, d -> !"diffusions".equals(d.type) || d.relIds("manifestations").isEmpty() != want);
            }
        }
        if (r.q("filter[startTime][gt]") != null) {
            long t = time(r.q("filter[startTime][gt]"), 0);
            l = keep(l, d -> d.time("startTime") > t);
        }
        if (r.q("uuid[neq]") != null) l = keep(l, d -> !d.id.equals(r.q("uuid[neq]")));
        if (r.q("themes") != null) l = keep(l, d -> d.relIds("themes").contains(r.q("themes")));
        if (r.q("tags") != null) {
            List<String> tagged = store.highlightTags.getOrDefault(r.q("tags"), List.of());
            l = keep(l, d -> d.relIds("tags").contains(r.q("tags")) || tagged.contains(d.id));
        }
        for (String key : List.of("createdTime[lt]")) {
            if (r.q(key) != null && time(r.q(key), 0) > 0) {
                long t = time(r.q(key), 0);
                l = keep(l, d -> d.time("createdTime") < t);
            }
        }
        for (String key : List.of("manuallyUpdatedTime[lte]", "manual_update[lte]")) {
            if (r.q(key) != null && time(r.q(key), 0) > 0) {
                long t = time(r.q(key), 0);
                l = keep(l, d -> Math.max(d.time("manuallyUpdatedTime"), d.time("createdTime")) <= t);
            }
        }
        List<String> stations = orValues(r, "station");
        if (!stations.isEmpty()) l = keep(l, d -> stations.contains(stationOf(d)));
        List<String> relations = orValues(r, "anyRelation");
        if (!relations.isEmpty()) {
            l = keep(l, d -> d.rels.values().stream().anyMatch(v -> v instanceof List ? ((List<?>) v).stream().anyMatch(relations::contains) : relations.contains(v)));
        }
        return l;
    }

    /** Values of OR-filter keys that name a field, such as filter[or][station] or anyRelation. */
    private static List<String> orValues(Req r, String field) {
        List<String> out = new ArrayList<>();
        for (String key : r.query.keySet()) {
            if (key.equals("filter[station]") || key.equals("stationId")) continue;
            if (key.equals(field) || key.contains("[" + field + "]") || key.startsWith(field + "[")) out.addAll(r.all(key));
        }
        return out;
    }

    private Reply latestDiffusions(Req r, List<String> showIds) {
        if (showIds == null) return Reply.badRequest("filter.show is required");
        long gt = time(r.q("filter[startTime][gt]"), 0);
        boolean needAudio = !"false".equals(r.q("filter[manifestations][exists]"));
        List<Res> out = new ArrayList<>();
        for (String show : showIds) {
            long after = gt;
            diffusionsOfShows(List.of(show)).stream()
                    .filter(d -> d.time("startTime") > after && (!needAudio || !d.relIds("manifestations").isEmpty()))
                    .findFirst().ifPresent(out::add);
        }
        out.sort(Comparator.comparingLong((Res x) -> x.time("startTime")).reversed());
        return list(r, out);
    }

    /** Reads the POSTed LatestDiffusionsByShowsRequest: page, filter.show, filter.startTime.gt, include. */
    @SuppressWarnings("unchecked")
    /**
     * The communication form's message (JSON: program, category, topic, content, broadcast): taken
     * when its recipient, subject and body are present, refused (400) otherwise.
     */
    private static Reply message(Req r) {
        Object body;
        try {
            body = Json.parse(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return Reply.badRequest("message is not JSON");
        }
        if (!(body instanceof Map)) return Reply.badRequest("message is not an object");
        Map<?, ?> m = (Map<?, ?>) body;
        for (String field : List.of("program", "topic", "content")) {
            Object v = m.get(field);
            if (!(v instanceof String) || ((String) v).trim().isEmpty()) return Reply.badRequest("message without " + field);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "sent");
        answer.put("to", m.get("program"));
        return Reply.json(200, answer);
    }

    private static List<String> postedFilter(Req r) {
        Object body;
        try {
            body = Json.parse(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
        if (!(body instanceof Map)) return null;
        Map<String, Object> m = (Map<String, Object>) body;
        Map<String, Object> filter = (Map<String, Object>) m.get("filter");
        Map<String, Object> page = (Map<String, Object>) m.get("page");
        if (page != null) {
            if (page.get("limit") != null) r.query.put("page[limit]", List.of(String.valueOf(page.get("limit"))));
            if (page.get("offset") != null) r.query.put("page[offset]", List.of(String.valueOf(page.get("offset"))));
        }
        if (m.get("include") instanceof List) {
            r.query.put("include", ((List<Object>) m.get("include")).stream().map(String::valueOf).collect(Collectors.toList()));
        }
        if (filter == null || !(filter.get("show") instanceof List)) return null;
        Object st = filter.get("startTime");
        if (st instanceof Map && ((Map<String, Object>) st).get("gt") != null) {
            r.query.put("filter[startTime][gt]", List.of(String.valueOf(((Map<String, Object>) st).get("gt"))));
        }
        return ((List<Object>) filter.get("show")).stream().map(String::valueOf).collect(Collectors.toList());
    }

    // ---- articles, bleu, matrix, path ----

    private List<Res> articlesFiltered(Req r, String region) {
        List<Res> l = resources("articles", store.ids("articles"));
        if (region != null) l = keep(l, a -> region.equals(a.attr("geopointRegion")));
        return diffusionFilters(r, l);
    }

    private Reply bleu(Req r, List<String> s) {
        String sub = s.size() > 1 ? s.get(1) : "";
        String station = r.q("stationId");
        switch (sub) {
            case "articles":
                return list(r, sort(r, articlesFiltered(r, r.q("geopoint.region")), "-createdTime"));
            case "articlesAndDiffusion": {
                List<Res> l = new ArrayList<>(resources("articles", store.ids("articles")));
                l.addAll(aired());
                return list(r, sort(r, diffusionFilters(r, l), "-createdTime"));
            }
            case "expert":
                return list(r, keep(stationNews(station, List.of("article")), a -> !a.relIds("authors").isEmpty()));
            case "locale":
                return list(r, keep(stationNews(station, List.of("article")), a -> a.attr("geopointRegion") != null));
            case "home":
                return list(r, stationNews(station, "true".equals(r.q("event")) ? List.of("article", "diffusion", "event") : List.of("article", "diffusion")));
            case "shows":
                if (s.size() == 4 && "local".equals(s.get(2))) {
                    if (store.get("stations", s.get(3)) == null) return Reply.notFound("station " + s.get(3));
                    return list(r, sort(r, byStation(resources("shows", store.ids("shows")), s.get(3)), "title"));
                }
                return Reply.notFound(r.path);
            default:
                return Reply.notFound(r.path);
        }
    }

    private Reply matrix(Req r, List<String> s) {
        if (s.size() == 3 && "concepts".equals(s.get(1))) {
            Res element = r.q("element_id") == null ? null : store.any(r.q("element_id"));
            String station = element == null ? "1" : stationOf(element);
            String own = element == null ? null : "shows".equals(element.type) ? element.id : element.relId("show");
            return list(r, keep(byStation(resources("shows", store.ids("shows")), station),
                    x -> !x.id.equals(own) && x.relId("show") == null));
        }
        if (s.size() == 2 && "topMediaPlay".equals(s.get(1))) {
            long from = seconds(time(r.q("from"), 0));
            long to = seconds(time(r.q("to"), Store.now()));
            List<Res> l = keep(store.allDiffusions(), d -> !d.relIds("manifestations").isEmpty()
                    && d.time("startTime") >= from && d.time("startTime") <= to);
            if (r.q("station") != null) l = byStation(l, stationId(r.q("station")));
            // The data file's episodes rank as the most played, the grid's own (d-...) after them.
            l.sort(Comparator.comparing((Res d) -> d.id.startsWith("d-")).thenComparingInt(d -> Math.floorMod(d.id.hashCode(), 97)));
            return doc(r, limit(l, r.intQ("limit", 10)), l.size(), false);
        }
        return Reply.notFound(r.path);
    }

    private Reply path(Req r) {
        String value = r.q("value");
        if (value == null) return Reply.badRequest("value is required");
        String p = value.replaceFirst("^[a-z]+://[^/]+", "").replaceAll("^/+|/+$", "");
        for (String type : List.of("diffusions", "articles", "shows", "stations", "events", "taxonomies")) {
            List<Res> l = "diffusions".equals(type) ? store.allDiffusions() : resources(type, store.ids(type));
            for (Res x : l) {
                if (p.equals(x.attr("path"))) {
                    Map<String, Object> res = new LinkedHashMap<>();
                    res.put("type", "paths");
                    res.put("id", x.id);
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("value", p);
                    a.put("type", type);
                    a.put("uuid", x.id);
                    res.put("attributes", a);
                    return Reply.json(200, Map.of("data", List.of(res)));
                }
            }
        }
        return Reply.notFound("no resource at path " + p);
    }

    // ---- helpers ----

    /** Search hits as "resultItems": the model found and a relationship to it (show, diffusion or article). */
    private static List<Res> resultItems(List<Res> hits) {
        List<Res> out = new ArrayList<>();
        for (Res x : hits) {
            String model = x.type.substring(0, x.type.length() - 1);
            Res item = new Res("resultItems", model + "-" + x.id);
            item.attrs.put("model", model);
            item.rels.put(model, x.id);
            out.add(item);
        }
        return out;
    }

    private String stationOf(Res x) {
        if ("stations".equals(x.type)) return x.id;
        if (x.relId("station") != null) return x.relId("station");
        Res show = store.get("shows", x.relId("show"));
        return show == null ? null : show.relId("station");
    }

    /** A station named by its id or its short name (the top played diffusions take the short name). */
    private String stationId(String idOrShortName) {
        for (Res st : resources("stations", store.ids("stations"))) {
            if (idOrShortName.equals(st.attr("shortName"))) return st.id;
        }
        return idOrShortName;
    }

    private List<Res> byStation(List<Res> l, String stationId) {
        return keep(l, x -> stationId == null || stationId.equals(stationOf(x)));
    }

    private List<Res> resources(String type, List<String> ids) {
        List<Res> out = new ArrayList<>();
        for (String id : ids) {
            Res x = store.get(type, id);
            if (x != null) out.add(x);
        }
        return out;
    }

    private List<Res> filterIds(Req r, List<String> all, String type, String key) {
        List<String> ids = r.all(key);
        return resources(type, ids.isEmpty() ? all : ids);
    }

    private static List<Res> keep(List<Res> l, Predicate<Res> p) {
        return l.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    private static List<Res> limit(List<Res> l, int n) {
        return l.subList(0, Math.max(0, Math.min(n, l.size())));
    }

    private static String fold(Object o) {
        return o == null ? "" : Normalizer.normalize(o.toString(), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /** Keeps what has every word of the query in its title, standfirst or name. */
    private static List<Res> search(List<Res> l, String q) {
        if (q == null || q.isBlank()) return new ArrayList<>();
        String[] words = fold(q).trim().split("\\s+");
        return keep(l, x -> {
            String text = fold(x.attr("title")) + " " + fold(x.attr("standfirst")) + " " + fold(x.attr("standFirst")) + " " + fold(x.attr("name"));
            return Arrays.stream(words).allMatch(text::contains);
        });
    }

    private static List<Res> sort(Req r, List<Res> l, String def) {
        String sort = r.q("sort") == null || r.q("sort").isEmpty() ? def : r.q("sort");
        Comparator<Res> c = null;
        for (String key : sort.split(",")) {
            boolean desc = key.startsWith("-");
            String k = desc ? key.substring(1) : key;
            Comparator<Res> one = (a, b) -> {
                Object x = a.attr(k), y = b.attr(k);
                if (x instanceof Number && y instanceof Number) return Long.compare(((Number) x).longValue(), ((Number) y).longValue());
                return fold(x).compareTo(fold(y));
            };
            if (desc) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        List<Res> out = new ArrayList<>(l);
        out.sort(c);
        return out;
    }

    /** Epoch seconds from digits (seconds or milliseconds), the API's yyyy-MM-ddTHH:mm (UTC) or ISO. */
    static long time(String v, long def) {
        if (v == null || v.isEmpty() || "null".equals(v)) return def;
        try {
            if (v.matches("-?[0-9]+")) return seconds(Long.parseLong(v));
            if (v.length() == 16) return LocalDateTime.parse(v, QUERY_DATE).toEpochSecond(ZoneOffset.UTC);
            return java.time.OffsetDateTime.parse(v).toEpochSecond();
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static long seconds(long t) {
        return t > 100_000_000_000L ? t / 1000 : t;
    }

    // ---- JSON:API documents ----

    private Reply item(Req r, String type, String id) {
        Res x = store.get(type, id);
        if (x == null) return Reply.notFound(type + " " + id);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", json(x));
        d.put("included", included(r, List.of(x)));
        d.put("links", Map.of("self", r.path + (r.rawQuery.isEmpty() ? "" : "?" + r.rawQuery)));
        return Reply.json(200, d);
    }

    /** A paged list: page[offset] and page[limit] cut it, links give self, first, prev and next. */
    private Reply list(Req r, List<Res> all) {
        int offset = Math.max(0, r.intQ("page[offset]", 0));
        int limit = r.intQ("page[limit]", DEFAULT_LIMIT);
        if (limit < 0) limit = DEFAULT_LIMIT;
        List<Res> page = all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
        Reply reply = doc(r, page, all.size(), true);
        return reply;
    }

    private Reply doc(Req r, List<Res> page, int total, boolean paged) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("data", page.stream().map(this::json).collect(Collectors.toList()));
        d.put("included", included(r, page));
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("self", link(r, null, null));
        if (paged) {
            int offset = Math.max(0, r.intQ("page[offset]", 0));
            int limit = r.intQ("page[limit]", DEFAULT_LIMIT);
            links.put("first", link(r, 0, limit));
            links.put("prev", offset > 0 ? link(r, Math.max(0, offset - limit), limit) : null);
            links.put("next", limit > 0 && offset + limit < total ? link(r, offset + limit, limit) : null);
        }
        d.put("links", links);
        d.put("meta", Map.of("total", total));
        return Reply.json(200, d);
    }

    /** The request's own path and query, with page[offset] and page[limit] replaced when given. */
    private static String link(Req r, Integer offset, Integer limit) {
        StringBuilder b = new StringBuilder(r.path);
        String sep = "?";
        for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
            if (offset != null && (e.getKey().equals("page[offset]") || e.getKey().equals("page[limit]"))) continue;
            for (String v : e.getValue()) {
                b.append(sep).append(enc(e.getKey())).append('=').append(enc(v));
                sep = "&";
            }
        }
        if (offset != null) b.append(sep).append("page%5Boffset%5D=").append(offset).append("&page%5Blimit%5D=").append(limit);
        return b.toString();
    }

    private static String enc(String s) {
        return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private Map<String, Object> json(Res x) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", x.type);
        m.put("id", x.id);
        m.put("attributes", x.attrs);
        Map<String, Object> rels = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : x.rels.entrySet()) {
            String type = Store.typeOf(e.getKey());
            Object data;
            if (e.getValue() instanceof List) {
                data = ((List<?>) e.getValue()).stream().map(id -> ref(type, (String) id)).collect(Collectors.toList());
            } else {
                data = e.getValue() == null ? null : ref(type, (String) e.getValue());
            }
            Map<String, Object> rel = new LinkedHashMap<>();
            rel.put("data", data);
            rels.put(e.getKey(), rel);
        }
        m.put("relationships", rels);
        return m;
    }

    private static Map<String, Object> ref(String type, String id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("id", id);
        return m;
    }

    /** The resources that the include paths (a.b.c, comma-separated or repeated) reach. */
    private List<Object> included(Req r, List<Res> primary) {
        Set<String> seen = new LinkedHashSet<>();
        for (Res p : primary) seen.add(p.type + "/" + p.id);
        List<Object> out = new ArrayList<>();
        for (String path : r.all("include")) {
            List<Res> level = primary;
            for (String rel : path.split("\\.")) {
                List<Res> next = new ArrayList<>();
                for (Res x : level) {
                    for (String id : x.relIds(rel)) {
                        Res y = store.get(Store.typeOf(rel), id);
                        if (y == null) continue;
                        next.add(y);
                        if (seen.add(y.type + "/" + y.id)) out.add(json(y));
                    }
                }
                level = next;
            }
        }
        return out;
    }
}
