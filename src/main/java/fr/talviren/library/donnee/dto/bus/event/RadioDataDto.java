/*
 * Plain holder for what a radio display needs: programme title, host, edition title, stream URL
 * and image URL. It can be built empty and filled through setters, or filled in one step by the
 * five-argument constructor.
 */
package fr.talviren.library.donnee.dto.bus.event;

public class RadioDataDto {

    private String titreEmission;
    private String animateur;
    private String titreEditionu;
    private String urlRadio;
    private String urlImage;

    public RadioDataDto() {
    }

    public String getTitreEmission() {
        return titreEmission;
    }

    public void setTitreEmission(String titreEmission) {
        this.titreEmission = titreEmission;
    }

    public String getAnimateur() {
        return animateur;
    }

    public void setAnimateur(String animateur) {
        this.animateur = animateur;
    }

    public String getTitreEditionu() {
        return titreEditionu;
    }

    public void setTitreEditionu(String titreEditionu) {
        this.titreEditionu = titreEditionu;
    }

    public String getUrlRadio() {
        return urlRadio;
    }

    public void setUrlRadio(String urlRadio) {
        this.urlRadio = urlRadio;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    /**
     * All five arguments are strings assigned in declared order, so swapping two of them compiles
     * but stores each value in the wrong field; null is accepted for any of them.
     */
    public RadioDataDto(String titreEmission, String animateur, String titreEditionu, String urlRadio, String urlImage) {
        this.titreEmission = titreEmission;
        this.animateur = animateur;
        this.titreEditionu = titreEditionu;
        this.urlRadio = urlRadio;
        this.urlImage = urlImage;
    }
}
