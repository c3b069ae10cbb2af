/*
 * Supplies one shared, fully wired instance of the program detail retrieval service. The first
 * getInstance_ call creates it with the application context and fills every inherited
 * collaborator: DTO factories, business services, the repository and the podcast service. Later
 * calls return the same object.
 */
package fr.talviren.library.service.applicatif.program;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.programmes.CategoryProgramDtoFactoryImpl_;
import fr.talviren.library.contrainte.factory.dto.programmes.PodcastInfoDtoFactoryImpl_;
import fr.talviren.library.contrainte.factory.dto.programmes.ProgramDetailDtoFactoryImpl_;
import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl_;
import fr.talviren.library.service.applicatif.bd.podcast.RetrievePodcastSAImpl_;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSMImpl_;
import fr.talviren.library.service.metier.program.RetrieveProgramDetailSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveProgramDetailSAImpl_
    extends RetrieveProgramDetailSAImpl
{

    private Context context_;

    private RetrieveProgramDetailSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * The context argument matters only when the instance is first built; after that it is
     * ignored.
     */
    public static RetrieveProgramDetailSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // clear the current notifier while the singleton is built, then restore it
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so the instance does not retain whichever
            // component called it first.
            instance_ = new RetrieveProgramDetailSAImpl_(context.getApplicationContext());
            ((RetrieveProgramDetailSAImpl_) instance_).init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static RetrieveProgramDetailSAImpl_ instance_;

    /**
     * All seven inherited collaborator fields are assigned here, each from its own getInstance_
     * with the same application context, so every retrieval method finds its dependencies set.
     */
    private void init_() {
        categoryProgramDtoFactory = CategoryProgramDtoFactoryImpl_.getInstance_(context_);
        retrieveProgramDetailSM = RetrieveProgramDetailSMImpl_.getInstance_(context_);
        programDetailDtoFactory = ProgramDetailDtoFactoryImpl_.getInstance_(context_);
        podcastInfoDtoFactory = PodcastInfoDtoFactoryImpl_.getInstance_(context_);
        programDetailRepository = ProgramDetailRepositoryImpl_.getInstance_(context_);
        retrieveCategoryProgramSM = RetrieveCategoryProgramSMImpl_.getInstance_(context_);
        retrievePodcastSA = RetrievePodcastSAImpl_.getInstance_(context_);
    }

}
