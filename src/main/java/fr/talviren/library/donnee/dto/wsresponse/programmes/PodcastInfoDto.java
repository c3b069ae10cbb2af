/*
 * Holds a program's podcast URLs as received from the web services, one per platform variant, each
 * bound by @JsonProperty to its JSON key; ProgramDetailDto carries one under its "podcast" key.
 */
package fr.talviren.library.donnee.dto.wsresponse.programmes;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet contenant les podcast venant des WebServices
 *
 */
public class PodcastInfoDto {

    @JsonProperty("android_gen")
    private String androidGenUrl;
    @JsonProperty("android_rf")
    private String androidRfUrl;
    /**
     * Has no JSON annotation, so through its accessors it is bound under the name
     * identifiant_programme; it is a Long, unlike the URL fields.
     */
    private Long identifiant_programme;
    @JsonProperty("ios_apple")
    private String iosAppleUrl;
    @JsonProperty("ios_rf")
    private String iosRfUrl;


    public Long getIdentifiant_programme() {
        return identifiant_programme;
    }


    public void setIdentifiant_programme(Long identifiant_programme) {
        this.identifiant_programme = identifiant_programme;
    }

    public String getIosRfUrl() {
        return iosRfUrl;
    }


    public void setIosRfUrl(String iosRfUrl) {
        this.iosRfUrl = iosRfUrl;
    }


    public String getIosAppleUrl() {
        return iosAppleUrl;
    }


    public void setIosAppleUrl(String iosAppleUrl) {
        this.iosAppleUrl = iosAppleUrl;
    }


    public String getAndroidRfUrl() {
        return androidRfUrl;
    }


    public void setAndroidRfUrl(String androidRfUrl) {
        this.androidRfUrl = androidRfUrl;
    }


    public String getAndroidGenUrl() {
        return androidGenUrl;
    }


    public void setAndroidGenUrl(String androidGenUrl) {
        this.androidGenUrl = androidGenUrl;
    }


}
