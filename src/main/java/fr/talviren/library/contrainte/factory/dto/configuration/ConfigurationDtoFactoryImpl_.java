/*
 * Gives out one lazily created ConfigurationDtoFactoryImpl_ per process, kept in a static field
 * and bound to the application context. Its init_ runs once, right after construction, and has
 * nothing to wire here.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigurationDtoFactoryImpl_
    extends ConfigurationDtoFactoryImpl
{

    private Context context_;
    /**
     * Once set, every later getInstance_ call returns this same object and ignores its context
     * argument.
     */
    private static ConfigurationDtoFactoryImpl_ instance_;

    private ConfigurationDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ConfigurationDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the long-lived singleton does not hold on
            // to the caller's own context.
            instance_ = new ConfigurationDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
