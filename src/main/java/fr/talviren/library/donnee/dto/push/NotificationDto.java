/*
 * Holds one push notification as read from its JSON payload, whose short keys u, d and rid map to
 * fields of the same names.
 */
package fr.talviren.library.donnee.dto.push;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A push notification: its text, its target (u: "self..." for a screen of the program, else an address), the
 * flash date (d), the redirection id (rid) and its sound.
 */
public class NotificationDto {

    @JsonProperty("content")
    private String content;

    @JsonProperty("u")
    private String u;

    /**
     * The flash date is kept as text; nothing here parses it.
     */
    @JsonProperty("d")
    private String d;

    /**
     * A primitive int, so a payload without rid leaves it at 0, and 0 cannot be told apart from a
     * missing id.
     */
    @JsonProperty("rid")
    private int rid;

    @JsonProperty("sound")
    private String sound;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getU() {
        return u;
    }

    public void setU(String u) {
        this.u = u;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
