/*
 * Links a category to a program by holding both identifiers as strings, plus a numeric id that
 * stays null unless setId is called. Carries no JSON annotations, unlike the response objects
 * beside it.
 */
package fr.talviren.library.donnee.dto.wsresponse.programmes;

/**
 * Objet associant une catégorie à un programme
 *
 */
public class CategoryProgramItemDto {
    private Long id;
    private String categorie;
    private String idProgram;

    public CategoryProgramItemDto() {

    }

    public CategoryProgramItemDto(String categorie, String program) {
        this.categorie = categorie;
        this.idProgram = program;
    }


    public String getCategorie() {
        return categorie;
    }

    public void setCategorie(String categorie) {
        this.categorie = categorie;
    }

    public String getIdProgram() {
        return idProgram;
    }

    public void setIdProgram(String idProgram) {
        this.idProgram = idProgram;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


}
