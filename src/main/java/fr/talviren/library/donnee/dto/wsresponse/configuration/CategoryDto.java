/*
 * Holds one category received from the web services, with its identifier and label bound to the
 * "id" and "label" JSON keys; idBase carries no JSON annotation and is only filled through
 * setIdBase.
 */
package fr.talviren.library.donnee.dto.wsresponse.configuration;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Objet contenant les catégories venant des WebServices
 *
 */
public class CategoryDto {

	private Long idBase;
	@JsonProperty("id")
	private String identifiant;
	@JsonProperty("label")
	private String label;

	public Long getIdBase() {
		return idBase;
	}

	public void setIdBase(Long idBase) {
		this.idBase = idBase;
	}

	public String getIdentifiant() {
		return identifiant;
	}

	public void setIdentifiant(String identifiant) {
		this.identifiant = identifiant;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
