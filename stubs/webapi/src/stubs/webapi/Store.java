/*
 * Part of the stand-in web service (stubs/webapi): the broadcaster API's data, read from the JSON
 * files in stubs/webapi/data and turned into JSON:API resources. Stations, shows, people, themes,
 * podcasts, tracks, highlights, events and articles come from the files; the programme grid
 * (steps), the diffusions it airs and their audio manifestations are computed for any date from
 * grid.json. Dates handed out are epoch seconds.
 */
package stubs.webapi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the service's data and builds resources from it on each lookup; nothing built is cached.
 * The constructor reads every data file, keeping each type's entries by id and in file order, and
 * collecting the image ids they name. get builds steps, diffusions and manifestations from their
 * ids: a step id is station-yyyyMMdd-slot, with -tN for a track step. A diffusion d-stepId exists
 * for a slot that has no diffusion from the file and starts at most a week ahead, and a
 * manifestation m-id exists once its diffusion has ended. File times (hoursAgo, daysAhead,
 * daysAgo) are counted from the present.
 */
final class Store {

    /** One JSON:API resource: relationships hold an id (to-one) or a list of ids (to-many). */
    static final class Res {
        final String type;
        final String id;
        final Map<String, Object> attrs = new LinkedHashMap<>();
        final Map<String, Object> rels = new LinkedHashMap<>();

        Res(String type, String id) {
            this.type = type;
            this.id = id;
        }

        Object attr(String name) {
            return attrs.get(name);
        }

        long time(String name) {
            Object v = attrs.get(name);
            return v instanceof Number ? ((Number) v).longValue() : 0L;
        }

        @SuppressWarnings("unchecked")
        List<String> relIds(String name) {
            Object v = rels.get(name);
            if (v == null) return Collections.emptyList();
            if (v instanceof List) return (List<String>) v;
            return List.of((String) v);
        }

        String relId(String name) {
            Object v = rels.get(name);
            return v instanceof String ? (String) v : null;
        }
    }

    /** Seconds of audio in each served file (see Media); manifestations announce this length. */
    static final int AOD_SECONDS = 40;

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter HUMAN_DAY = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.FRENCH);

    private final Map<String, Map<String, Map<String, Object>>> raw = new HashMap<>();
    private final Map<String, List<String>> order = new HashMap<>();
    private final Map<String, List<List<String>>> grid = new LinkedHashMap<>();
    private final List<String> trackStations = new ArrayList<>();
    private final int trackStepMinutes;
    final ZoneId zone;
    final Map<String, Object> voxm;
    final Map<String, List<String>> highlightTags = new HashMap<>();
    private final String mediaBase;
    /** Image ids that resources name (mainImage, images); the image service serves these. */
    final java.util.Set<String> images = new java.util.HashSet<>();

    @SuppressWarnings("unchecked")
    Store(Path dataDir, String mediaBase) throws IOException {
        this.mediaBase = mediaBase;
        load("stations", read(dataDir, "stations.json"));
        load("shows", read(dataDir, "shows.json"));
        load("diffusions", read(dataDir, "diffusions.json"));
        load("articles", read(dataDir, "articles.json"));
        Map<String, Object> misc = (Map<String, Object>) read(dataDir, "misc.json");
        for (String type : List.of("personalities", "taxonomies", "podcasts", "tracks", "highlights",
                "highlightElements", "events")) {
            load(type, misc.get(type));
        }
        ((Map<String, Object>) misc.get("highlightTags")).forEach((k, v) -> highlightTags.put(k, (List<String>) v));
        Map<String, Object> g = (Map<String, Object>) read(dataDir, "grid.json");
        zone = ZoneId.of((String) g.get("timezone"));
        ((Map<String, Object>) g.get("stations")).forEach((k, v) -> grid.put(k, (List<List<String>>) v));
        trackStations.addAll((List<String>) g.get("trackStations"));
        trackStepMinutes = ((Number) g.get("trackStepMinutes")).intValue();
        voxm = (Map<String, Object>) read(dataDir, "voxm.json");
    }

    private static Object read(Path dir, String name) throws IOException {
        return Json.parse(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private void load(String type, Object list) {
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        List<String> ids = new ArrayList<>();
        for (Object o : (List<Object>) list) {
            Map<String, Object> m = (Map<String, Object>) o;
            byId.put((String) m.get("id"), m);
            Object a = m.get("attributes");
            if (a instanceof Map) {
                Object main = ((Map<String, Object>) a).get("mainImage");
                if (main instanceof String) images.add((String) main);
                Object more = ((Map<String, Object>) a).get("images");
                if (more instanceof List) ((List<Object>) more).forEach(x -> images.add(String.valueOf(x)));
            }
            ids.add((String) m.get("id"));
        }
        raw.put(type, byId);
        order.put(type, ids);
    }

    List<String> ids(String type) {
        return order.getOrDefault(type, Collections.emptyList());
    }

    Map<String, Object> voxm() {
        return voxm;
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    /** The type a relationship name points at. */
    static String typeOf(String rel) {
        switch (rel) {
            case "show": case "shows": case "series": case "serie": return "shows";
            case "station": case "parentStation": case "childStations": return "stations";
            case "producers": case "authors": case "guests": case "staffs": return "personalities";
            case "themes": case "tags": case "subthemes": case "taxonomy": return "taxonomies";
            case "podcast": return "podcasts";
            case "manifestations": return "manifestations";
            case "diffusion": case "diffusions": return "diffusions";
            case "steps": case "children-steps": case "parent-step": return "steps";
            case "track": return "tracks";
            case "highlightElements": return "highlightElements";
            case "highlight": return "highlights";
            case "article": return "articles";
            default: return rel;
        }
    }

    /** Any resource by type and id, or null when there is none. */
    Res get(String type, String id) {
        if (id == null) return null;
        switch (type) {
            case "diffusions": return diffusion(id);
            case "manifestations": return manifestation(id);
            case "steps": return step(id);
            default:
                Map<String, Object> m = raw.getOrDefault(type, Collections.emptyMap()).get(id);
                return m == null ? null : fromRaw(type, m);
        }
    }

    /** Looks an id up in every type (the API's uuid filter and path lookup). */
    Res any(String id) {
        for (String t : List.of("diffusions", "articles", "shows", "stations", "events", "steps",
                "manifestations", "taxonomies", "personalities", "highlights", "tracks", "podcasts")) {
            Res r = get(t, id);
            if (r != null) return r;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Res fromRaw(String type, Map<String, Object> m) {
        Res r = new Res(type, (String) m.get("id"));
        Object a = m.get("attributes");
        if (a != null) r.attrs.putAll((Map<String, Object>) a);
        Object rl = m.get("relationships");
        if (rl != null) r.rels.putAll((Map<String, Object>) rl);
        switch (type) {
            case "stations":
                r.attrs.put("streams", streams(r.id));
                r.attrs.put("visuals", visuals(r.attr("mainImage")));
                break;
            case "shows":
                r.attrs.put("visuals", visuals(r.attr("mainImage")));
                break;
            case "tracks": {
                List<Object> artists = new ArrayList<>();
                for (Object name : (List<?>) r.attrs.getOrDefault("artists", List.of())) artists.add(Map.of("name", name));
                r.attrs.put("artists", artists);
                List<Object> pictures = new ArrayList<>();
                for (Object id : (List<?>) r.attrs.getOrDefault("images", List.of())) {
                    pictures.add(Map.of("url", mediaBase + "v1/services/embed/image/" + id));
                }
                r.attrs.put("images", pictures);
                break;
            }
            case "podcasts":
                if (r.attr("imageUrl") != null) r.attrs.put("images", List.of(Map.of("url", r.attr("imageUrl"))));
                break;
            case "articles": {
                long t = now() - ((Number) m.get("hoursAgo")).longValue() * 3600;
                t -= t % 60;
                r.attrs.put("createdTime", t);
                r.attrs.put("manuallyUpdatedTime", t);
                r.attrs.put("visuals", visuals(r.attr("mainImage")));
                break;
            }
            case "events": {
                long t = LocalDate.now(zone).plusDays(((Number) m.get("daysAhead")).longValue())
                        .atTime(20, 0).atZone(zone).toEpochSecond();
                r.attrs.put("startTime", t);
                r.attrs.put("endTime", t + 7200);
                break;
            }
            default:
        }
        return r;
    }

    private List<Object> streams(String stationId) {
        List<Object> l = new ArrayList<>();
        for (String type : List.of("live", "timeshift")) {
            for (int bitrate : new int[] {64, 128}) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("url", mediaBase + "media/" + type + "/" + stationId + "-" + bitrate + ".mp3");
                s.put("format", "mp3");
                s.put("type", type);
                s.put("bitrate", bitrate);
                l.add(s);
            }
        }
        return l;
    }

    private static List<Object> visuals(Object image) {
        if (image == null) return Collections.emptyList();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("name", "banner");
        v.put("visualUuid", image);
        return List.of(v);
    }

    // ---- programme grid ----

    /** One slot of a day's grid: [start, end, showId], the end "24:00" meaning midnight. */
    private long[] slotTimes(LocalDate day, List<String> slot) {
        long start = day.atTime(LocalTime.parse(slot.get(0))).atZone(zone).toEpochSecond();
        long end = "24:00".equals(slot.get(1)) ? day.plusDays(1).atStartOfDay(zone).toEpochSecond()
                : day.atTime(LocalTime.parse(slot.get(1))).atZone(zone).toEpochSecond();
        return new long[] {start, end};
    }

    boolean hasGrid(String stationId) {
        return grid.containsKey(stationId);
    }

    /** The depth-1 steps (and with depth 2 the track steps) of a station for one local day. */
    List<Res> daySteps(String stationId, LocalDate day, boolean depth1, boolean depth2) {
        List<Res> out = new ArrayList<>();
        List<List<String>> slots = grid.get(stationId);
        if (slots == null) return out;
        for (int i = 0; i < slots.size(); i++) {
            String id = stationId + "-" + DAY.format(day) + "-" + i;
            if (depth1) out.add(step(id));
            if (depth2) {
                Res parent = step(id);
                for (String c : parent.relIds("children-steps")) out.add(step(c));
            }
        }
        return out;
    }

    /** Steps of a station overlapping [from, to), oldest first. */
    List<Res> steps(String stationId, long from, long to, boolean depth1, boolean depth2) {
        List<Res> out = new ArrayList<>();
        LocalDate d = Instant.ofEpochSecond(from).atZone(zone).toLocalDate().minusDays(1);
        LocalDate last = Instant.ofEpochSecond(to).atZone(zone).toLocalDate();
        for (; !d.isAfter(last); d = d.plusDays(1)) {
            for (Res s : daySteps(stationId, d, depth1, depth2)) {
                if (s.time("endTime") > from && s.time("startTime") < to) out.add(s);
            }
        }
        return out;
    }

    /** The depth-1 step on air at a time, or null for a station with no grid. */
    Res stepAt(String stationId, long t) {
        List<Res> l = steps(stationId, t, t + 1, true, false);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Step ids: station-yyyyMMdd-slot for grid steps, plus -tN for the N-th track step within. */
    private Res step(String id) {
        String[] p = id.split("-");
        if (p.length < 3 || p.length > 4) return null;
        List<List<String>> slots = grid.get(p[0]);
        LocalDate day;
        int idx;
        try {
            day = LocalDate.parse(p[1], DAY);
            idx = Integer.parseInt(p[2]);
        } catch (RuntimeException e) {
            return null;
        }
        if (slots == null || idx < 0 || idx >= slots.size()) return null;
        long[] t = slotTimes(day, slots.get(idx));
        String showId = slots.get(idx).get(2);
        Res show = get("shows", showId);
        String base = p[0] + "-" + p[1] + "-" + p[2];
        boolean tracks = trackStations.contains(p[0]);
        int count = tracks ? (int) ((t[1] - t[0]) / (trackStepMinutes * 60L)) : 0;
        if (p.length == 3) {
            Res r = new Res("steps", id);
            r.attrs.put("title", show.attr("title"));
            r.attrs.put("startTime", t[0]);
            r.attrs.put("endTime", t[1]);
            r.attrs.put("depth", 1);
            r.attrs.put("embedType", "expression");
            r.attrs.put("imageId", show.attr("mainImage"));
            r.rels.put("station", p[0]);
            r.rels.put("show", showId);
            r.rels.put("diffusion", airedFromFile(showId, t[0], t[1]) != null ? airedFromFile(showId, t[0], t[1]) : "d-" + id);
            List<String> children = new ArrayList<>();
            for (int k = 0; k < count; k++) children.add(base + "-t" + k);
            r.rels.put("children-steps", children);
            return r;
        }
        if (!p[3].startsWith("t")) return null;
        int k;
        try {
            k = Integer.parseInt(p[3].substring(1));
        } catch (NumberFormatException e) {
            return null;
        }
        if (k < 0 || k >= count) return null;
        List<String> trackIds = ids("tracks");
        String trackId = trackIds.get(Math.floorMod(Math.floorMod(day.hashCode(), 7) + idx + k, trackIds.size()));
        Res track = get("tracks", trackId);
        Res r = new Res("steps", id);
        long start = t[0] + (long) k * trackStepMinutes * 60;
        r.attrs.put("title", track.attr("title"));
        r.attrs.put("startTime", start);
        r.attrs.put("endTime", Math.min(start + trackStepMinutes * 60L, t[1]));
        r.attrs.put("depth", 2);
        r.attrs.put("embedType", "song");
        r.rels.put("station", p[0]);
        r.rels.put("parent-step", base);
        r.rels.put("show", showId);
        r.rels.put("track", trackId);
        return r;
    }

    // ---- diffusions and manifestations ----

    /** The diffusions.json diffusion of a show that falls within a grid slot, if any. */
    private String airedFromFile(String showId, long start, long end) {
        for (String id : ids("diffusions")) {
            Res d = diffusion(id);
            if (showId.equals(d.relId("show")) && d.time("startTime") >= start && d.time("startTime") < end) return id;
        }
        return null;
    }

    /** Diffusions: those of diffusions.json, or d-<stepId> for the one a grid step airs. */
    private Res diffusion(String id) {
        Map<String, Object> m = raw.get("diffusions").get(id);
        if (m != null) {
            Res r = fromRaw("diffusions", m);
            LocalDate day = LocalDate.now(zone).minusDays(((Number) m.get("daysAgo")).longValue());
            long start = day.atTime(LocalTime.parse((String) m.get("start"))).atZone(zone).toEpochSecond();
            long end = day.atTime(LocalTime.parse((String) m.get("end"))).atZone(zone).toEpochSecond();
            return timed(r, start, end);
        }
        if (!id.startsWith("d-")) return null;
        Res step = step(id.substring(2));
        if (step == null || step.time("startTime") > now() + 7 * 86400L || !id.equals(step.relId("diffusion"))) return null;
        Res show = get("shows", step.relId("show"));
        LocalDate day = Instant.ofEpochSecond(step.time("startTime")).atZone(zone).toLocalDate();
        Res r = new Res("diffusions", id);
        r.attrs.put("title", show.attr("title") + " du " + HUMAN_DAY.format(day));
        r.attrs.put("shortTitle", show.attr("shortTitle"));
        r.attrs.put("standfirst", show.attr("standfirst"));
        r.attrs.put("type", "natif");
        r.attrs.put("magnetothequeId", "MAG-" + id.substring(2).toUpperCase(Locale.ROOT));
        r.attrs.put("path", show.attr("path") + "/" + day);
        r.attrs.put("mainImage", show.attr("mainImage"));
        r.attrs.put("businessReference", show.attr("businessReference"));
        r.attrs.put("isMea", false);
        r.attrs.put("bodyMarkdown", "Émission du " + HUMAN_DAY.format(day) + ".");
        r.rels.put("show", show.id);
        r.rels.put("station", step.relId("station"));
        for (String rel : List.of("producers", "themes")) {
            if (show.rels.containsKey(rel)) r.rels.put(rel, show.rels.get(rel));
        }
        r.rels.put("steps", List.of(step.id));
        return timed(r, step.time("startTime"), step.time("endTime"));
    }

    /** Adds times, visuals and the manifestation (audio) a diffusion has once it has ended. */
    private Res timed(Res r, long start, long end) {
        r.attrs.put("startTime", start);
        r.attrs.put("endTime", end);
        r.attrs.put("createdTime", start);
        r.attrs.put("visuals", visuals(r.attr("mainImage")));
        r.rels.put("manifestations", end <= now() ? List.of("m-" + r.id) : List.of());
        return r;
    }

    private Res manifestation(String id) {
        if (!id.startsWith("m-")) return null;
        Res d = diffusion(id.substring(2));
        if (d == null || d.relIds("manifestations").isEmpty()) return null;
        Res r = new Res("manifestations", id);
        r.attrs.put("url", mediaBase + "media/aod/" + id + ".mp3");
        r.attrs.put("type", "complet");
        r.attrs.put("mediaType", "mp3");
        r.attrs.put("principal", true);
        r.attrs.put("isPrincipal", true);
        r.attrs.put("isDeleted", false);
        r.attrs.put("isStreamable", true);
        r.attrs.put("isDownloadable", true);
        r.attrs.put("isMainPodcast", true);
        r.attrs.put("duration", AOD_SECONDS);
        r.attrs.put("date", d.time("endTime"));
        r.attrs.put("magnetothequeId", d.attr("magnetothequeId"));
        r.rels.put("diffusion", d.id);
        return r;
    }

    /**
     * Every diffusion known for the last week up to a week ahead: the file's ones and those of
     * each grid slot, newest first.
     */
    List<Res> allDiffusions() {
        List<Res> out = new ArrayList<>();
        for (String id : ids("diffusions")) out.add(diffusion(id));
        LocalDate today = LocalDate.now(zone);
        for (String station : grid.keySet()) {
            for (LocalDate d = today.minusDays(7); !d.isAfter(today.plusDays(1)); d = d.plusDays(1)) {
                for (Res s : daySteps(station, d, true, false)) {
                    Res diff = s.relId("diffusion").startsWith("d-") ? diffusion("d-" + s.id) : null;
                    if (diff != null) out.add(diff);
                }
            }
        }
        out.sort((a, b) -> Long.compare(b.time("startTime"), a.time("startTime")));
        return out;
    }

    static String humanDay(long epochSecond, ZoneId zone) {
        return HUMAN_DAY.format(ZonedDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), zone));
    }
}
