/*
 * Fragment that shows a single article as an upper-cased title on a dark background and a
 * thumbnail image. Each time the fragment starts, it reads an article id from its arguments, asks
 * the article service for matches and keeps the first one in article. displayArticle then reads
 * that field to fill the views. The service, the two views and application must be assigned before
 * onStart; in InfoUneFragment_ this happens in onCreate and onViewChanged.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDto;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fragment "à la une" de la liste où l'on trouve le titre et une image de l'article
 */

public class InfoUneFragment extends android.support.v4.app.Fragment
{

    /**
     * Holds the first result of the last successful loadArticle; displayArticle reads it and does
     * nothing while it is null.
     */
    ArticleDto article;
    protected BusContext busContext;
    protected RetrieveArticleSA retrieveArticleService;

    protected TextView titleView;

    /** Container pour l'image de l'article. */
    protected ImageView imageView;

    /** ID de l'article à charger. */
    private Long articleId;

    /** Application globale. */
    private TalviRenApplication application;

    ///////////////////////////////////////////////
    // Cycle de vie
    ///////////////////////////////////////////////

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        if (args != null)
        {
            // Bundle.getLong returns 0 for a missing key, so arguments without this key load id 0.
            // Because onStart runs on every start, the article is loaded again each time.
            articleId = args.getLong("ID_ARTICLE");
            loadArticle(articleId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    ///////////////////////////////////////////////
    // Initialisations (application)
    ///////////////////////////////////////////////

    void initApplication()
    {
        // Casts the application context, so it throws ClassCastException if the application is not
        // a TalviRenApplication.
        application = (TalviRenApplication) getActivity().getApplicationContext();
    }


    void loadArticle(Long id)
    {
        Map<String, Object> criteria = new HashMap<String, Object>();
        criteria.put("identifiant", id);
        // The result is cast to ArrayList, so any other List type from the service would throw
        // ClassCastException.
        ArrayList<ArticleDto> lArticles = (ArrayList<ArticleDto>) retrieveArticleService.findAllByCriteria(criteria);
        if (lArticles != null)
        {
            // An empty list leaves article unchanged and logs nothing; only a null result is
            // logged.
            if (lArticles.size() > 0)
            {
                // On charge le premier article
                article = lArticles.get(0);
                displayArticle();
            }
        }
        else
        {
            Log.i("INFO_ARTICLE", "Article=null");
        }
    }

    void displayArticle()
    {
        if (article != null)
        {
            if (article.getTitle() != null)
            {
                // Clearing and then calling append makes the TextView hold an editable buffer,
                // which implements Spannable, so the cast below is valid.
                titleView.setText("");
                // For a title "Une", the text becomes "UNE " in the default locale, and the
                // trailing space carries the background one character past the word.
                titleView.append(article.getTitle().toUpperCase() + " ");
                Spannable spannable = (Spannable) titleView.getText();
                BackgroundColorSpan span1 = new BackgroundColorSpan(0xFF272727);
                // The span covers the whole text, from 0 to its length.
                spannable.setSpan(span1, 0, spannable.length(), 0);
            }
            if (article.getImagePath() != null)
            {
                // With a prefix P and an image path "/a.jpg", the URL is
                // "Pthumbnail_large_2x/a.jpg", since the parts are joined with no separator.
                String url = application.getImagePrefix() + "thumbnail_large_2x" + article.getImagePath();
                ImageLoader.getInstance().displayImage(url, imageView);
            }
        }
    }

}
