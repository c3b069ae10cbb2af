/*
 * Lazily builds one process-wide instance of the synchronisation application service and fills the
 * dependency fields it inherits. The first getInstance_ call stores the application context and
 * publishes the instance in a static field. It then runs init_, which asks each collaborator's own
 * generated getInstance_ for its instance using that same context. Later calls skip all of this
 * and return the stored object. The view-change notifier is swapped out around construction, so
 * the wiring runs with no notifier installed.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.article.ArticleDetailFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.article.CategoryArticleFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.commun.ContentFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.commun.MediaFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.configuration.CategoryFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.configuration.ConfigurationFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.configuration.EventConfigFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemActualiteFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemByCategoryFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostCommentedFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemMostReadFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.news.NewsItemUneFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.programmes.CategoryProgramFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.programmes.PodcastInfoFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramDetailFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.programmes.ProgramFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.video.VideoFactoryImpl_;
import fr.talviren.library.contrainte.factory.domainobject.video.VideoLiveFactoryImpl_;
import fr.talviren.library.contrainte.factory.dto.media.MediaDtoFactoryImpl_;
import fr.talviren.library.repository.article.ArticleRepositoryImpl_;
import fr.talviren.library.repository.article.CategoryArtcileRepositoryImpl_;
import fr.talviren.library.repository.broadcast.BroadcastIdRepositoryImpl_;
import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;
import fr.talviren.library.repository.configuration.CategoryRepositoryImpl_;
import fr.talviren.library.repository.configuration.ConfigurationRepositoryImpl_;
import fr.talviren.library.repository.configuration.EventConfigRepositoryImpl_;
import fr.talviren.library.repository.media.ContentRepositoryImpl_;
import fr.talviren.library.repository.media.MediaRepositoryImpl_;
import fr.talviren.library.repository.news.NewsItemActualiteRepositoryImpl_;
import fr.talviren.library.repository.news.NewsItemByCategoryRepositoryImpl_;
import fr.talviren.library.repository.news.NewsItemMostCommentedRepositoryImpl_;
import fr.talviren.library.repository.news.NewsItemMostReadRepositoryImpl_;
import fr.talviren.library.repository.news.NewsItemUneRepositoryImpl_;
import fr.talviren.library.repository.programmes.CategoryProgramRepositoryImpl_;
import fr.talviren.library.repository.programmes.PodcastInfoRepositoryImpl_;
import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl_;
import fr.talviren.library.repository.programmes.ProgramRepositoryImpl_;
import fr.talviren.library.repository.video.VideoLiveRepositoryImpl_;
import fr.talviren.library.repository.video.VideoRepositoryImpl_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveCategoryArticleSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastIdSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastIdSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.media.RetrieveMediaSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsMostCommentedSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.CreateDeleteUpdateNewsUneSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsActualiteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsUneSAImpl_;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoLiveSAImpl_;
import fr.talviren.library.service.applicatif.bd.video.RetrieveVideoSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.CreateDeleteUpdateProgramSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramSAImpl_;
import fr.talviren.library.service.businessdelegate.fluxdonnees.RecupererFluxDonneesBDLImpl_;
import fr.talviren.library.service.metier.article.RetrieveArticleSMImpl_;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastSMImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySMImpl_;
import fr.talviren.library.service.metier.configuration.RetrieveConfigurationSMImpl_;
import fr.talviren.library.service.metier.media.RetrieveMediaSMImpl_;
import fr.talviren.library.service.metier.news.AdministrerFluxDonneesNewsSMImpl_;
import fr.talviren.library.service.metier.program.AdministrerFluxDonneesSMImpl_;
import fr.talviren.library.service.metier.program.RetrieveCategoryProgramSMImpl_;
import fr.talviren.library.service.metier.program.RetrievePodcastInfoSMImpl_;
import fr.talviren.library.service.metier.program.RetrieveProgramDetailSMImpl_;
import fr.talviren.library.service.metier.video.RetrieveVideoLiveSMImpl_;
import fr.talviren.library.service.metier.video.RetrieveVideoSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SynchroniserFluxDonneesSAImpl_
    extends SynchroniserFluxDonneesSAImpl
{

    /**
     * Application context captured at first construction. It is the only context passed to the
     * dependency lookups in init_, and it lives as long as the process, which matches the lifetime
     * of the static instance.
     */
    private Context context_;

    /**
     * Private, so getInstance_ is the only way to create the object; the context it receives is
     * already the application context.
     */
    private SynchroniserFluxDonneesSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * Returns the shared instance, creating and wiring it on the first call only. The context
     * argument matters only on that first call: if an activity calls first and a service calls
     * later, both get the same object, built from the activity's application context, and the
     * service's context is ignored.
     */
    public static SynchroniserFluxDonneesSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while this graph is built and restored afterwards, so
            // nested getInstance_ calls do not see the caller's notifier. If init_ throws, the old
            // notifier is never restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context instead of the caller's keeps the static instance
            // from holding an activity or service past its lifetime. The instance is assigned
            // before init_ runs, so a collaborator whose own wiring calls back into this
            // getInstance_ gets this object, still partly wired, instead of starting a second
            // construction.
            instance_ = new SynchroniserFluxDonneesSAImpl_(context.getApplicationContext());
            // Until this returns, fields not yet reached keep their default null values, which
            // matters to anything handed the instance through the re-entrant path above.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        // After the first completed call this is the fully wired singleton; while init_ is still
        // running it can be the object under construction.
        return instance_;
    }

    /**
     * Null until the first getInstance_ call. Nothing here clears it once set, so the instance
     * lasts for the whole process.
     */
    private static SynchroniserFluxDonneesSAImpl_ instance_;

    /**
     * Resolves every collaborator the same way: it calls that class's generated getInstance_ with
     * context_ and stores the result in a field declared by SynchroniserFluxDonneesSAImpl. Nothing
     * in this method reads those fields, so the order of the lines only fixes the order in which
     * the getInstance_ calls run.
     */
    private void init_() {
        // Each field receives an instance of the generated underscore subclass, not the plain Impl
        // class. Repositories, factories and services are listed interleaved rather than grouped.
        // Adding a dependency means declaring the field in SynchroniserFluxDonneesSAImpl and
        // adding one line of this same form.
        retrieveVideoliveSM = RetrieveVideoLiveSMImpl_.getInstance_(context_);
        categoryRepository = CategoryRepositoryImpl_.getInstance_(context_);
        categoryFactory = CategoryFactoryImpl_.getInstance_(context_);
        createDeleteUpdateBroadcastIdSA = CreateDeleteUpdateBroadcastIdSAImpl_.getInstance_(context_);
        eventConfigRepository = EventConfigRepositoryImpl_.getInstance_(context_);
        retrievePodcastInfoSM = RetrievePodcastInfoSMImpl_.getInstance_(context_);
        videoRepository = VideoRepositoryImpl_.getInstance_(context_);
        programFactory = ProgramFactoryImpl_.getInstance_(context_);
        broadcastRepository = BroadcastRepositoryImpl_.getInstance_(context_);
        retrieveBroadcastSM = RetrieveBroadcastSMImpl_.getInstance_(context_);
        // The field names keep the Impl suffix, but like every other field here they receive the
        // generated ProgramDetailRepositoryImpl_ and ProgramRepositoryImpl_ instances.
        programDetailRepositoryImpl = ProgramDetailRepositoryImpl_.getInstance_(context_);
        newsItemMostReadRepository = NewsItemMostReadRepositoryImpl_.getInstance_(context_);
        categoryProgramFactory = CategoryProgramFactoryImpl_.getInstance_(context_);
        programRepositoryImpl = ProgramRepositoryImpl_.getInstance_(context_);
        eventConfigFactory = EventConfigFactoryImpl_.getInstance_(context_);
        contentFactory = ContentFactoryImpl_.getInstance_(context_);
        configurationFactory = ConfigurationFactoryImpl_.getInstance_(context_);
        broadcastIdRepository = BroadcastIdRepositoryImpl_.getInstance_(context_);
        createDeleteUpdateNewsByCategorySA = CreateDeleteUpdateNewsByCategorySAImpl_.getInstance_(context_);
        mediaDtoFactory = MediaDtoFactoryImpl_.getInstance_(context_);
        retrieveConfigurationSM = RetrieveConfigurationSMImpl_.getInstance_(context_);
        newsItemUneFactory = NewsItemUneFactoryImpl_.getInstance_(context_);
        contentRepository = ContentRepositoryImpl_.getInstance_(context_);
        retrieveCategoryProgramSM = RetrieveCategoryProgramSMImpl_.getInstance_(context_);
        retrieveArticleSA = RetrieveArticleSAImpl_.getInstance_(context_);
        configurationRepository = ConfigurationRepositoryImpl_.getInstance_(context_);
        retrieveProgramDetailSM = RetrieveProgramDetailSMImpl_.getInstance_(context_);
        retrieveNewsByCategorySA = RetrieveNewsByCategorySAImpl_.getInstance_(context_);
        createDeleteUpdateNewsMostReadSA = CreateDeleteUpdateNewsMostReadSAImpl_.getInstance_(context_);
        podcastInfoRepository = PodcastInfoRepositoryImpl_.getInstance_(context_);
        podcastInfoFactory = PodcastInfoFactoryImpl_.getInstance_(context_);
        retrieveNewsActualiteSA = RetrieveNewsActualiteSAImpl_.getInstance_(context_);
        categoryProgramRepository = CategoryProgramRepositoryImpl_.getInstance_(context_);
        // Uses the same factory method as the retrieveCategorySA line further down, so both fields
        // receive whatever RetrieveCategorySAImpl_.getInstance_ returns for context_.
        retrieveCategorySAImpl = RetrieveCategorySAImpl_.getInstance_(context_);
        newsItemMostReadFactory = NewsItemMostReadFactoryImpl_.getInstance_(context_);
        videoLiveFactory = VideoLiveFactoryImpl_.getInstance_(context_);
        retrieveVideoSA = RetrieveVideoSAImpl_.getInstance_(context_);
        newsItemMostCommentedFactory = NewsItemMostCommentedFactoryImpl_.getInstance_(context_);
        newsItemActualiteFactory = NewsItemActualiteFactoryImpl_.getInstance_(context_);
        programDetailFactory = ProgramDetailFactoryImpl_.getInstance_(context_);
        newsItemUneRepository = NewsItemUneRepositoryImpl_.getInstance_(context_);
        retrieveNewsMostCommentedSA = RetrieveNewsMostCommentedSAImpl_.getInstance_(context_);
        newsItemByCategoryFactory = NewsItemByCategoryFactoryImpl_.getInstance_(context_);
        retrieveCategorySM = RetrieveCategorySMImpl_.getInstance_(context_);
        broadcastIdFactory = BroadcastIdFactoryImpl_.getInstance_(context_);
        recupererFluxDonneesBDL = RecupererFluxDonneesBDLImpl_.getInstance_(context_);
        createDeleteUpdateProgramSA = CreateDeleteUpdateProgramSAImpl_.getInstance_(context_);
        createDeleteUpdateNewsUneSA = CreateDeleteUpdateNewsUneSAImpl_.getInstance_(context_);
        // Second lookup through RetrieveCategorySAImpl_.getInstance_, stored under the other field
        // name; if that method keeps a singleton as this class does, both fields hold one object.
        retrieveCategorySA = RetrieveCategorySAImpl_.getInstance_(context_);
        articleRepository = ArticleRepositoryImpl_.getInstance_(context_);
        retrieveProgramDetailSA = RetrieveProgramDetailSAImpl_.getInstance_(context_);
        retrieveConfigurationSA = RetrieveConfigurationSAImpl_.getInstance_(context_);
        broadcastDetailFactory = BroadcastDetailFactoryImpl_.getInstance_(context_);
        newsItemByCategoryRepository = NewsItemByCategoryRepositoryImpl_.getInstance_(context_);
        retrieveNewsUneSA = RetrieveNewsUneSAImpl_.getInstance_(context_);
        videoFactory = VideoFactoryImpl_.getInstance_(context_);
        retrieveVideoSM = RetrieveVideoSMImpl_.getInstance_(context_);
        retrieveVideoLiveSA = RetrieveVideoLiveSAImpl_.getInstance_(context_);
        retrieveBroadcastIdSA = RetrieveBroadcastIdSAImpl_.getInstance_(context_);
        retrieveArticleSM = RetrieveArticleSMImpl_.getInstance_(context_);
        retrieveNewsMostReadSA = RetrieveNewsMostReadSAImpl_.getInstance_(context_);
        administrerFluxDonneesSM = AdministrerFluxDonneesSMImpl_.getInstance_(context_);
        categoryArtcileRepository = CategoryArtcileRepositoryImpl_.getInstance_(context_);
        retrieveProgramSA = RetrieveProgramSAImpl_.getInstance_(context_);
        mediaRepository = MediaRepositoryImpl_.getInstance_(context_);
        retrieveMediaSM = RetrieveMediaSMImpl_.getInstance_(context_);
        mediaFactory = MediaFactoryImpl_.getInstance_(context_);
        retrieveMediaSA = RetrieveMediaSAImpl_.getInstance_(context_);
        articleDetailFactory = ArticleDetailFactoryImpl_.getInstance_(context_);
        createDeleteUpdateNewsActualiteSA = CreateDeleteUpdateNewsActualiteSAImpl_.getInstance_(context_);
        administrerFluxDonneesNewsSM = AdministrerFluxDonneesNewsSMImpl_.getInstance_(context_);
        createDeleteUpdateProgramDetailSA = CreateDeleteUpdateProgramDetailSAImpl_.getInstance_(context_);
        categoryArticleFactory = CategoryArticleFactoryImpl_.getInstance_(context_);
        newsItemActualiteRepository = NewsItemActualiteRepositoryImpl_.getInstance_(context_);
        retrieveBroadcastSA = RetrieveBroadcastSAImpl_.getInstance_(context_);
        newsItemMostCommentedRepository = NewsItemMostCommentedRepositoryImpl_.getInstance_(context_);
        createDeleteUpdateNewsMostCommentedSA = CreateDeleteUpdateNewsMostCommentedSAImpl_.getInstance_(context_);
        retrieveCategoryArticleSA = RetrieveCategoryArticleSAImpl_.getInstance_(context_);
        // Last assignment. Once init_ returns, getInstance_ restores the previous notifier, so
        // every dependency above was created while no notifier was installed.
        videoLiveRepository = VideoLiveRepositoryImpl_.getInstance_(context_);
    }

}
