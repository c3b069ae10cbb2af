package fr.talviren.library.contrainte.factory.domainobject.commun;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton subclass that keeps the application context, never an activity, so it
 * does not pin a short-lived screen.
 */
public final class ContentFactoryImpl_
    extends ContentFactoryImpl
{
    private Context context_;
    private static ContentFactoryImpl_ instance_;

    private ContentFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ContentFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier while this instance is built and restores the caller's
            // notifier afterwards, so nested getInstance_ calls do not see it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The check is not synchronized, so two threads racing on the first call may each
            // build an instance.
            instance_ = new ContentFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
