package fr.talviren.library.service.applicatif.bd.video;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.video.VideoLiveDtoFactoryImpl_;
import fr.talviren.library.service.metier.video.RetrieveVideoLiveSMImpl_;

import unnamed.InjectionState;

/**
 * Lazily created singleton that wires the DTO factory and the business service from the
 * application context.
 */
public final class RetrieveVideoLiveSAImpl_
    extends RetrieveVideoLiveSAImpl
{

    private static RetrieveVideoLiveSAImpl_ instance_;

    private Context context_;

    private RetrieveVideoLiveSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveVideoLiveSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Injection state is cleared while dependencies are built and put back afterwards, so
            // the outer caller's state survives.
            InjectionState previous = InjectionState.replace(null);
            instance_ = new RetrieveVideoLiveSAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(previous);
        }
        return instance_;
    }

    private void init_() {
        videoLiveDtoFactory = VideoLiveDtoFactoryImpl_.getInstance_(context_);
        retrieveVideoLiveSM = RetrieveVideoLiveSMImpl_.getInstance_(context_);
    }

}
