/*
 * Subclass that wires the fragment up: onCreate first binds the bus context, article service and
 * XSLT transformer, onCreateView inflates the article layout, and onViewCreated triggers the view
 * lookup, which ends in setupLayout. displayArticle is overridden to post the base display onto
 * the main thread, so the background lookup in the parent can call it directly.
 */
package fr.talviren.franceinfo.presentation.activities.actualite;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.franceinfo.presentation.activities.infowebview.InfoWebview;
import fr.talviren.franceinfo.presentation.activities.utils.view.CustomScrollView;
import fr.talviren.franceinfo.presentation.activities.utils.view.NavigateurWebView;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.article.RetrieveArticleSAImpl_;
import fr.talviren.library.service.metier.article.ArticleTransformer_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoArticleFragment_
    extends InfoArticleFragment
    implements HasViews, OnViewChangedListener
{


    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, view lookups return
     * null.
     */
    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper so posted displays run on the UI thread whatever thread posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back afterwards so nested fragment creation does not
        // mix up view binding.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate while this fragment's notifier is current, so the listener
        // registered in init_ goes to this fragment's notifier and the services exist before any
        // lifecycle code uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (rootView == null)? null :rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies no view of its own here, so the article layout is inflated
        // without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_info_article, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each collaborator is obtained from its generated getInstance_ with the host activity as
        // context.
        busContext = BusContext_.getInstance_(getActivity());
        retrieveArticleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
        articleTransformer = ArticleTransformer_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding triggers onViewChanged, which ends by calling setupLayout, so layout setup always
        // follows view lookup.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by its layout id; setupLayout runs last because it reads several
        // of these fields.
        separatorView = hasViews.internalFindViewById(R.id.viewSeparate);
        dateView = hasViews.internalFindViewById(R.id.txtDate);
        imageLayout = hasViews.internalFindViewById(R.id.layoutImage);
        titleView = hasViews.internalFindViewById(R.id.articleTitle);
        subtitleView = hasViews.internalFindViewById(R.id.txtSubtitle);
        bannerImage = hasViews.internalFindViewById(R.id.imgBaniere);
        authorView = hasViews.internalFindViewById(R.id.txtAuteur);
        progressBar = hasViews.internalFindViewById(R.id.progressScribbleLive);
        scrollView = hasViews.internalFindViewById(R.id.scrollPage);
        scribbleContent = hasViews.internalFindViewById(R.id.scribble_content);
        descriptionWebView = hasViews.internalFindViewById(R.id.articleDescription);
        articleContent = hasViews.internalFindViewById(R.id.article_content);
        publicityLayout = hasViews.internalFindViewById(R.id.layout_publicite);
        scribbleWebView = hasViews.internalFindViewById(R.id.scribblePage);
        authorMargin = hasViews.internalFindViewById(R.id.layoutMargeAuteur);
        setupLayout();
    }

    /**
     * Always runs the display on the ui thread, even if the caller is not in the ui thread.
     */
    @Override
    public void displayArticle() {
        // Always posts, even on the main thread, so the display runs after the current message;
        // the isStarted check in the base method is done at that later time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                InfoArticleFragment_.super.displayArticle();
            }
        });
    }

}
