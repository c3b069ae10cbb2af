/*
 * Supplies one shared instance of the category retrieval service. The first getInstance_ call
 * creates it with the application context and wires the inherited DTO factory and business
 * service. Every later call returns that same object.
 */
package fr.talviren.library.service.applicatif.program;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.programmes.CategoryProgramDtoFactoryImpl_;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveCategoryProgramSAImpl_
    extends RetrieveCategoryProgramSAImpl
{

    private Context context_;

    private RetrieveCategoryProgramSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static RetrieveCategoryProgramSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveCategoryProgramSAImpl_(context.getApplicationContext());
            ((RetrieveCategoryProgramSAImpl_) instance_).init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static RetrieveCategoryProgramSAImpl_ instance_;

    private void init_() {
        // Both collaborators come from their own getInstance_ with the stored application context.
        categoryProgramDtoFactory = CategoryProgramDtoFactoryImpl_.getInstance_(context_);
        retrieveCategoryProgramSM = RetrieveCategoryProgramSMImpl_.getInstance_(context_);
    }

}
