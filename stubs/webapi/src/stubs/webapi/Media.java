/*
 * Part of the stand-in web service (stubs/webapi): the media the API links to, made at run time so
 * that no binary is committed. Audio is MPEG-1 Layer III at 128 kbit/s, 44.1 kHz mono, made of
 * silent frames (all-zero side information decodes to silence): 2 s per on-demand manifestation,
 * 10 s per live or timeshift stream. Images are PNGs of one colour taken from the image id, sized
 * by the preset ("400x400" or "400").
 */
package stubs.webapi;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import stubs.webapi.Req.Reply;

/**
 * Builds the audio and images the service hands out. silentMp3 repeats a 417-byte frame that is
 * zero except for its 4-byte header; the frame count is the length rounded up to whole frames.
 * serve answers audio paths only when the Store knows the manifestation id, or the station id with
 * a bitrate of 64 or 128, and gives 404 otherwise. image and png answer with a PNG whose size
 * comes from the preset, clamped to 8..800 pixels a side, and whose hue comes from the hash of the
 * id.
 */
final class Media {
    private static final int FRAME_BYTES = 417;           // 144 * 128000 / 44100, no padding
    private static final double FRAME_SECONDS = 1152 / 44100.0;
    private static final Pattern STREAM = Pattern.compile("([0-9A-Za-z]+)-([0-9]+)\\.mp3");

    private Media() {
    }

    /** Silent MP3 of about the given length. */
    static byte[] silentMp3(double seconds) {
        int frames = (int) Math.ceil(seconds / FRAME_SECONDS);
        byte[] out = new byte[frames * FRAME_BYTES];
        for (int f = 0; f < frames; f++) {
            int o = f * FRAME_BYTES;
            out[o] = (byte) 0xFF;
            out[o + 1] = (byte) 0xFB;   // MPEG-1, Layer III, no CRC
            out[o + 2] = (byte) 0x90;   // 128 kbit/s, 44100 Hz, no padding
            out[o + 3] = (byte) 0xC0;   // mono
        }
        return out;
    }

    /** /media/aod/{manifestationId}.mp3 and /media/{live|timeshift}/{stationId}-{bitrate}.mp3 */
    static Reply serve(Store store, List<String> s) {
        if (s.size() != 3) return Reply.notFound(String.join("/", s));
        String kind = s.get(1), file = s.get(2);
        if ("aod".equals(kind) && file.endsWith(".mp3")) {
            String id = file.substring(0, file.length() - 4);
            if (store.get("manifestations", id) == null) return Reply.notFound("manifestation " + id);
            return new Reply(200, "audio/mpeg", silentMp3(Store.AOD_SECONDS));
        }
        Matcher m = STREAM.matcher(file);
        if (("live".equals(kind) || "timeshift".equals(kind)) && m.matches()
                && store.get("stations", m.group(1)) != null && List.of("64", "128").contains(m.group(2))) {
            return new Reply(200, "audio/mpeg", silentMp3(10));
        }
        return Reply.notFound(String.join("/", s));
    }

    static Reply image(Store store, String id, String preset) {
        if (!store.images.contains(id)) return Reply.notFound("image " + id);
        int w = 400, h = 400;
        if (preset != null) {
            Matcher m = Pattern.compile("([0-9]+)(?:x([0-9]+))?").matcher(preset);
            if (m.find()) {
                w = Integer.parseInt(m.group(1));
                h = m.group(2) == null ? w : Integer.parseInt(m.group(2));
            }
        }
        return png(id, w, h);
    }

    /** A PNG of one colour taken from the seed, at most 800 pixels a side. */
    static Reply png(String seed, int w, int h) {
        String id = seed;
        w = Math.max(8, Math.min(w, 800));
        h = Math.max(8, Math.min(h, 800));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor(Math.floorMod(id.hashCode(), 360) / 360f, 0.55f, 0.75f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }
}
