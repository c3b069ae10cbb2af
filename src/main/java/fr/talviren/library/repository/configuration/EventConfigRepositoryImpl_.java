package fr.talviren.library.repository.configuration;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Creates the EventConfig repository once, on demand, and keeps it in a static field. init_ copies
 * the application context into the parent's context field and then calls initialize. The DAO is
 * therefore bound before the instance is handed out.
 */
public final class EventConfigRepositoryImpl_
    extends EventConfigRepositoryImpl
{

    private Context context_;

    private EventConfigRepositoryImpl_(Context context) {
        context_ = context;
    }

    public static EventConfigRepositoryImpl_ getInstance_(Context context) {
        // A null field means no instance yet; otherwise the stored one is returned and the Context
        // argument is not used.
        if (instance_ == null) {
            // état d'injection suspendu pendant la création, puis restauré
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context lets the instance outlive the component that asked
            // for it.
            instance_ = new EventConfigRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static EventConfigRepositoryImpl_ instance_;

    private void init_() {
        // This order matters: initialize passes the inherited context to initDatabase.
        context = context_;
        initialize();
    }

}
