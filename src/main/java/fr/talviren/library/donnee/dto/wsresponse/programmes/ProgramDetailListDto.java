/*
 * Wraps the program details from the "programs" JSON key and selects those tagged with a given
 * category.
 */
package fr.talviren.library.donnee.dto.wsresponse.programmes;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProgramDetailListDto {
    @JsonProperty("programs")
    private ArrayList<ProgramDetailDto> listProgramDetailDtos;

    public ArrayList<ProgramDetailDto> getListProgramDetailDtos() {
        return listProgramDetailDtos;
    }

    public void setListProgramDetailDtos(ArrayList<ProgramDetailDto> listProgramDetailDtos) {
        this.listProgramDetailDtos = listProgramDetailDtos;
    }

    /**
     * Returns a new list, never null, in the original order: empty when idCategorie or the program
     * list is null, and programs with a null category list are skipped. A program is kept when one
     * of its category strings equals idCategorie; programs with ["1","2"] and ["3"] filtered by
     * "2" yield only the first.
     */
    public List<ProgramDetailDto> filterByCategoryId(String idCategorie) {
        ArrayList<ProgramDetailDto> list = new ArrayList<ProgramDetailDto>();
        if (idCategorie != null && this.getListProgramDetailDtos() != null) {
            for (ProgramDetailDto program : this.getListProgramDetailDtos()) {
                List<String> categorieList = program.getCategories();
                if (categorieList != null) {
                    if (categorieList.indexOf(idCategorie) != -1) {
                        list.add(program);
                    }
                }
            }

        }
        return list;
    }


}
