/*
 * Keeps one LastModifiedManager per process. The first getInstance_ call builds it from the
 * application context, copies that context into mContext, then runs the parent's init. Later calls
 * return the cached instance and ignore their argument.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LastModifiedManager_
    extends LastModifiedManager
{

    private Context context_;
    private static LastModifiedManager_ instance_;

    private LastModifiedManager_(Context context) {
        context_ = context;
    }

    public static LastModifiedManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view-change notifier is cleared while the instance is built and put back
            // afterwards, so the caller's notifier is as it was once construction ends.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LastModifiedManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mContext = context_;
        init();
    }

}
