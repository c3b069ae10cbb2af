package fr.talviren.library.service.applicatif.bd.news;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.news.NewsItemUneDtoFactoryImpl_;
import fr.talviren.library.service.metier.news.RetrieveNewsUneSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Lazily created singleton that wires its collaborators from the application context; the fields
 * it fills are declared in the parent class.
 */
public final class RetrieveNewsUneSAImpl_
    extends RetrieveNewsUneSAImpl
{

    private static RetrieveNewsUneSAImpl_ instance_;

    private Context context_;

    private RetrieveNewsUneSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveNewsUneSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance and its dependencies are built, then
            // put back, so nested getInstance_ calls do not see the caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept rather than the caller's context, so the singleton
            // outlives any single activity.
            instance_ = new RetrieveNewsUneSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrieveNewsUneSM = RetrieveNewsUneSMImpl_.getInstance_(context_);
        newsItemUneDtoFactory = NewsItemUneDtoFactoryImpl_.getInstance_(context_);
    }

}
