/*
 * Holds one shared ConfigurationFactoryImpl: the first getInstance_ call builds it with the
 * application context and runs an empty init_, and every later call returns that same object.
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfigurationFactoryImpl_
    extends ConfigurationFactoryImpl
{
    private Context context_;
    private static ConfigurationFactoryImpl_ instance_;

    private ConfigurationFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ConfigurationFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while building and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the first caller's application context is stored; contexts passed on later
            // calls are not used.
            instance_ = new ConfigurationFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
