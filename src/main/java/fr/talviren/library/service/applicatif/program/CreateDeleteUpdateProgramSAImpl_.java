/*
 * Supplies one shared, fully wired instance of the program write service. The first getInstance_
 * call creates it with the application context and assigns the inherited service and factory
 * fields. Later calls return the cached object.
 */
package fr.talviren.library.service.applicatif.program;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramFactoryImpl_;
import fr.talviren.library.service.metier.program.CreateDeleteUpdateProgramSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateProgramSAImpl_
    extends CreateDeleteUpdateProgramSAImpl
{

    private Context context_;

    private CreateDeleteUpdateProgramSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call's context matters; once the instance exists, the argument is ignored.
     */
    public static CreateDeleteUpdateProgramSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CreateDeleteUpdateProgramSAImpl_(context.getApplicationContext());
            ((CreateDeleteUpdateProgramSAImpl_) instance_).init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CreateDeleteUpdateProgramSAImpl_ instance_;

    private void init_() {
        // Both inherited fields are filled from their own getInstance_ calls with the stored
        // application context.
        createDeleteUpdateProgramSM = CreateDeleteUpdateProgramSMImpl_.getInstance_(context_);
        programFactory = ProgramFactoryImpl_.getInstance_(context_);
    }

}
