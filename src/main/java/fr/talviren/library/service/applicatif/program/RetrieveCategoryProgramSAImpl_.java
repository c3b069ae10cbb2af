package fr.talviren.library.service.applicatif.program;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.programmes.CategoryProgramDtoFactoryImpl_;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSMImpl_;

import unnamed.InjectionState;

public final class RetrieveCategoryProgramSAImpl_
    extends RetrieveCategoryProgramSAImpl
{

    private Context context_;

    private RetrieveCategoryProgramSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * Singleton on the application context, built without locking.
     */
    public static RetrieveCategoryProgramSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // clear the current injection state while the singleton is built, then restore it
            InjectionState previousStateInjection = InjectionState.setCurrent(null);
            instance_ = new RetrieveCategoryProgramSAImpl_(context.getApplicationContext());
            ((RetrieveCategoryProgramSAImpl_) instance_).init_();
            InjectionState.setCurrent(previousStateInjection);
        }
        return instance_;
    }

    private static RetrieveCategoryProgramSAImpl_ instance_;

    private void init_() {
        categoryProgramDtoFactory = CategoryProgramDtoFactoryImpl_.getInstance_(context_);
        retrieveCategoryProgramSM = RetrieveCategoryProgramSMImpl_.getInstance_(context_);
    }

}
