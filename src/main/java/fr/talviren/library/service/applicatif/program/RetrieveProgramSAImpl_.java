/*
 * Supplies one shared instance of the program retrieval service. The first getInstance_ call
 * creates it with the application context and assigns the inherited DTO factory and business
 * service. Later calls return the cached object.
 */
package fr.talviren.library.service.applicatif.program;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.programmes.ProgramDtoFactoryImpl_;
import fr.talviren.library.service.metier.program.RetrieveProgramSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveProgramSAImpl_
    extends RetrieveProgramSAImpl
{

    private Context context_;

    private RetrieveProgramSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * Once the instance exists, the context passed here is ignored.
     */
    public static RetrieveProgramSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveProgramSAImpl_(context.getApplicationContext());
            ((RetrieveProgramSAImpl_) instance_).init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static RetrieveProgramSAImpl_ instance_;

    private void init_() {
        // Both collaborators come from their own getInstance_ with the stored application context.
        programDtoFactory = ProgramDtoFactoryImpl_.getInstance_(context_);
        retrieveProgramSM = RetrieveProgramSMImpl_.getInstance_(context_);
    }

}
