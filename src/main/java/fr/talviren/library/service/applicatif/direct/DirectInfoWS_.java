package fr.talviren.library.service.applicatif.direct;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Lazy, process-wide singleton built on the application context; the check is not synchronized.
 */
public final class DirectInfoWS_
    extends DirectInfoWS
{

    private Context context_;
    private static DirectInfoWS_ instance_;

    private DirectInfoWS_(Context context) {
        context_ = context;
    }

    public static DirectInfoWS_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared while building and then restored to the previous one.
            InjectionState previousInjectionState_ = InjectionState.replace(null);
            instance_ = new DirectInfoWS_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(previousInjectionState_);
        }
        return instance_;
    }

    private void init_() {
    }

}
