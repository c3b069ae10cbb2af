/*
 * Supplies one shared, fully wired instance of the program detail write service. The first
 * getInstance_ call builds it from the application context and fills the inherited factory and
 * service fields. Every later call returns that same object.
 */
package fr.talviren.library.service.applicatif.program;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramDetailFactoryImpl_;
import fr.talviren.library.service.metier.program.CreateDeleteUpdateProgramDetailSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateProgramDetailSAImpl_
    extends CreateDeleteUpdateProgramDetailSAImpl
{

    private Context context_;

    private CreateDeleteUpdateProgramDetailSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * The context argument is used only on the first call; later calls ignore it and return the
     * cached instance.
     */
    public static CreateDeleteUpdateProgramDetailSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context rather than the caller's context means the shared
            // instance does not hold on to an activity or other short-lived context.
            instance_ = new CreateDeleteUpdateProgramDetailSAImpl_(context.getApplicationContext());
            ((CreateDeleteUpdateProgramDetailSAImpl_) instance_).init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static CreateDeleteUpdateProgramDetailSAImpl_ instance_;

    private void init_() {
        // Each collaborator is obtained through its own getInstance_ with the same application
        // context.
        programDetailFactory = ProgramDetailFactoryImpl_.getInstance_(context_);
        createDeleteUpdateProgramDetailSM = CreateDeleteUpdateProgramDetailSMImpl_.getInstance_(context_);
    }

}
