/*
 * Part of the stand-in web service (stubs/webapi): the listener-engagement backend that rfengage's
 * VoxmService calls on api.voxm.live (diffusion spaces, segments, votes, recorded testimonies) and
 * the upload target it hands out (a PUT to storage.googleapis.com). Spaces and segments come from
 * data/voxm.json with dates computed from now; votes and uploads are kept in memory.
 */
package stubs.webapi;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.webapi.Req.Reply;

/**
 * Imitates the engagement backend from data/voxm.json. Segment dates are recomputed around the
 * current time on every call, and votes, upload slots and confirmations live only in this object's
 * memory, so a restart forgets them.
 */
final class VoxmRoutes {
    static final String UPLOAD_HOST = "storage.googleapis.com";

    private final Store store;
    /** segment id -> device id -> chosen choice ids */
    final Map<Integer, Map<String, List<String>>> votes = new ConcurrentHashMap<>();
    /** data id -> uploaded bytes (null until the PUT arrives) */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final List<Map<String, Object>> confirmations = new CopyOnWriteArrayList<>();

    VoxmRoutes(Store store) {
        this.store = store;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) store.voxm().get(key);
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.systemDefault());

    /**
     * A segment with its dates: open since yesterday for daysLong days (ended when negative); its
     * payload names its day on air, in this machine's time zone as the device's day is: the
     * request's day while open, else its last day.
     */
    private Map<String, Object> segment(Map<String, Object> raw) {
        Map<String, Object> m = new LinkedHashMap<>(raw);
        long days = ((Number) m.remove("daysLong")).longValue();
        Instant start = Instant.now().truncatedTo(ChronoUnit.HOURS).minus(1, ChronoUnit.DAYS);
        Instant end = days < 0 ? start.plus(days, ChronoUnit.DAYS) : start.plus(days + 1, ChronoUnit.DAYS);
        if (days < 0) start = end.minus(1, ChronoUnit.DAYS);
        m.put("start_date", DATE.format(start));
        m.put("end_date", DATE.format(end));
        m.put("payload", "{\"diffusion_date\": \"" + DAY.format(days < 0 ? start : Instant.now()) + "\"}");
        return m;
    }

    private List<Map<String, Object>> segments() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : list("segments")) out.add(segment(s));
        return out;
    }

    private static boolean active(Map<String, Object> seg) {
        Instant now = Instant.now();
        return "ready".equals(seg.get("status")) && Instant.parse((String) seg.get("start_date")).isBefore(now)
                && Instant.parse((String) seg.get("end_date")).isAfter(now);
    }

    private static int num(Object o) {
        return ((Number) o).intValue();
    }

    private Map<String, Object> findSegment(String id) {
        for (Map<String, Object> s : segments()) {
            if (String.valueOf(s.get("id")).equals(id)) return s;
        }
        return null;
    }

    Reply handle(Req r) {
        if (r.host.startsWith(UPLOAD_HOST)) return upload(r);
        String key = r.headers.get("api-key");
        if (key == null || key.isEmpty()) return Reply.json(401, Map.of("detail", "api-key header required"));
        String[] s = r.path.replaceAll("^/+|/+$", "").split("/");
        if (s.length < 3 || !"api".equals(s[0])) return Reply.notFound(r.path);
        String route = s[1] + "/" + s[2] + (s.length > 4 ? "/*/" + s[4] : "");
        switch (r.method + " " + route) {
            case "GET 1/diffusion_spaces/*/active_segment": {
                for (Map<String, Object> seg : segments()) {
                    if (String.valueOf(seg.get("diffusion_space_id")).equals(s[3]) && active(seg)) return Reply.json(200, seg);
                }
                return Reply.notFound("no active segment in space " + s[3]);
            }
            case "GET 1/diffusion_spaces/*/active_segments": {
                List<String> ids = List.of(s[3].split(","));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> seg : segments()) {
                    if (ids.contains(String.valueOf(seg.get("diffusion_space_id"))) && active(seg)) out.add(seg);
                }
                return Reply.json(200, out);
            }
            case "GET 1/show_segments": {
                if (s.length != 4) return Reply.notFound(r.path);
                Map<String, Object> seg = findSegment(s[3]);
                return seg == null ? Reply.notFound("segment " + s[3]) : Reply.json(200, seg);
            }
            case "GET 1/show_segments/*/vote-results":
                return voteResults(s[3]);
            case "GET 2/diffusion_spaces":
                return Reply.json(200, list("diffusionSpaces"));
            case "GET 2/show_segments": {
                // The api-key names a diffusion space (its uuid): its segments only.
                String status = r.q("status");
                List<Object> spaces = new ArrayList<>();
                for (Map<String, Object> sp : list("diffusionSpaces")) if (key.equals(sp.get("uuid"))) spaces.add(sp.get("id"));
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> seg : segments()) {
                    if ((status == null || status.isEmpty() || status.equals(seg.get("status"))) && spaces.contains(seg.get("diffusion_space_id"))) l.add(seg);
                }
                int per = Math.max(1, r.intQ("per_page", 10)), page = Math.max(1, r.intQ("page", 1));
                int from = Math.min(l.size(), (page - 1) * per);
                return Reply.json(200, l.subList(from, Math.min(l.size(), from + per)));
            }
            case "POST 1/upload": {
                String dataId = UUID.randomUUID().toString();
                uploads.put(dataId, new byte[0]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("url", "https://" + UPLOAD_HOST + "/voxm-uploads/" + dataId + ".wav");
                m.put("data_id", dataId);
                return Reply.json(200, m);
            }
            case "POST 1/interactions":
                return vote(r);
            case "PUT 1/interactions":
                return confirm(r);
            default:
                return Reply.notFound(r.method + " " + r.path);
        }
    }

    private Reply voteResults(String segmentId) {
        Map<String, Object> seg = findSegment(segmentId);
        if (seg == null) return Reply.notFound("segment " + segmentId);
        Map<String, List<String>> byDevice = votes.getOrDefault(num(seg.get("id")), Map.of());
        int total = byDevice.values().stream().mapToInt(List::size).sum();
        List<Object> out = new ArrayList<>();
        int index = 0;
        for (Object o : (List<?>) seg.get("choices")) {
            Map<?, ?> c = (Map<?, ?>) o;
            String cid = String.valueOf(c.get("id"));
            int count = (int) byDevice.values().stream().flatMap(List::stream).filter(cid::equals).count();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.get("id"));
            m.put("label", c.get("label"));
            m.put("index", index++);
            m.put("count", count);
            m.put("percentage", total == 0 ? 0 : Math.round(100f * count / total));
            out.add(m);
        }
        return Reply.json(200, out);
    }

    /** A vote (VoxmSegmentChoice): one per device and segment, a second one is refused. */
    @SuppressWarnings("unchecked")
    private Reply vote(Req r) {
        Map<String, Object> body;
        try {
            body = (Map<String, Object>) Json.parse(new String(r.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return Reply.badRequest("JSON body expected");
        }
        Object segId = body.get("segment");
        Object device = body.get("device_id");
        Object content = body.get("content");
        if (!(segId instanceof Number) || device == null || !(content instanceof Map)) return Reply.badRequest("segment, device_id and content are required");
        Map<String, Object> seg = findSegment(String.valueOf(segId));
        if (seg == null) return Reply.notFound("segment " + segId);
        if (!active(seg)) return Reply.badRequest("segment is closed");
        List<String> choices = new ArrayList<>();
        Object ids = ((Map<String, Object>) content).get("choice_ids");
        if (ids instanceof List) ((List<Object>) ids).forEach(x -> choices.add(String.valueOf(x)));
        Map<String, List<String>> byDevice = votes.computeIfAbsent(num(segId), k -> new ConcurrentHashMap<>());
        if (byDevice.putIfAbsent(String.valueOf(device), choices) != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("message", "already_participated");
            m.put("already_participated", true);
            return Reply.json(400, m);
        }
        return Reply.json(201, Map.of("task_id", UUID.randomUUID().toString()));
    }

    /** Confirms an uploaded testimony: the data id must have been handed out and its file put. */
    private Reply confirm(Req r) {
        String dataId = r.q("data_id");
        byte[] file = dataId == null ? null : uploads.get(dataId);
        if (file == null) return Reply.notFound("upload " + dataId);
        if (file.length == 0) return Reply.badRequest("file not uploaded");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", confirmations.size() + 1);
        m.put("segment", r.q("segment") == null ? null : Integer.valueOf(r.q("segment")));
        m.put("show_id", r.q("show_id") == null || !r.q("show_id").matches("[0-9]+") ? null : Integer.valueOf(r.q("show_id")));
        m.put("program_id", r.q("program_id") == null ? null : Integer.valueOf(r.q("program_id")));
        m.put("channel_id", r.q("channel_id") == null ? null : Integer.valueOf(r.q("channel_id")));
        m.put("author_id", r.q("author_app_user_id"));
        // The listener's details travel as JSON in this header (see VoxmApi).
        m.put("extra_user_information", r.headers.get("extra-user-information"));
        m.put("content", "https://" + UPLOAD_HOST + "/voxm-uploads/" + dataId + "." + (r.q("extension") == null ? "webm" : r.q("extension")));
        m.put("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
        m.put("is_permanent", false);
        m.put("read", false);
        confirmations.add(m);
        return Reply.json(201, m);
    }

    /** PUT https://storage.googleapis.com/voxm-uploads/{dataId}.wav with the recording. */
    private Reply upload(Req r) {
        // Only PUTs whose name is a data id handed out by POST 1/upload are accepted, with any
        // extension, and the body is stored in memory. Every other storage.googleapis.com request
        // gets 404, whereas Cloud Storage serves any bucket and object the caller may reach.
        String name = r.path.replaceFirst("^/voxm-uploads/", "").replaceFirst("\\.[a-z0-9]+$", "");
        if (!"PUT".equals(r.method) || !uploads.containsKey(name)) return Reply.notFound(r.method + " " + r.path);
        uploads.put(name, r.body);
        return new Reply(200, "text/plain", new byte[0]);
    }
}
