/*
 * Subclass that fills the three injected services of TalviRenApplication from their singletons and
 * configures the article transformer before the parent onCreate runs.
 */
package fr.talviren.franceinfo.presentation.activities;

import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;
import fr.talviren.library.service.metier.article.ArticleTransformer_;

public final class TalviRenApplication_
    extends TalviRenApplication
{

    private static TalviRenApplication instance_;

    @Override
    public void onCreate() {
        instance_ = this;
        // init_ runs ahead of the A4S process check in super.onCreate, so injection and
        // transformer setup happen in every process.
        init_();
        super.onCreate();
    }

    private void init_() {
        busContext = BusContext_.getInstance_(this);
        articleTransformer = ArticleTransformer_.getInstance_(this);
        configurationService = RetrieveConfigurationSAImpl_.getInstance_(this);
        configureArticleTransformer();
    }

}
