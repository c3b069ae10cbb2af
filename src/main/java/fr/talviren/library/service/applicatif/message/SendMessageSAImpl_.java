/*
 * Provides one lazily created SendMessageSAImpl per process, built against the application context
 * and reused by every later caller.
 */
package fr.talviren.library.service.applicatif.message;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SendMessageSAImpl_
    extends SendMessageSAImpl
{

    private Context context_;
    private static SendMessageSAImpl_ instance_;

    private SendMessageSAImpl_(Context context) {
        context_ = context;
    }

    public static SendMessageSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the view-change notifier while the instance is built and puts the caller's
            // notifier back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SendMessageSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
