/*
 * Checks that RetrieveProgramDetailSAImpl gives null for a programme identifier that has only a
 * category row in the database and no detail row: categories alone do not make a detail.
 */
package fr.talviren.library.service.applicatif.program;

import static org.junit.Assert.assertNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.repository.programmes.CategoryProgramRepositoryImpl_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A programme's detail read back from the program's database, with its podcast and categories.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrieveProgramDetailSAImplTest {

    @Test
    public void aProgrammeWithCategoriesButNoDetailGivesNoDetail() {
        Context context = ApplicationProvider.getApplicationContext();
        CategoryProgram category = new CategoryProgram();
        // The programme identifier is a string, and the same string is used for the lookup below.
        category.setIdProgram("8001");
        category.setCategorie("culture");
        CategoryProgramRepositoryImpl_.getInstance_(context).insert(category);

        assertNull(RetrieveProgramDetailSAImpl_.getInstance_(context).findByProgramIdentifier("8001"));
    }
}
