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

import unnamed.ViewFinder;
import unnamed.InjectionTarget;
import unnamed.InjectionState;

/**
 * Subclass that supplies the services and views the base fragment expects before its lifecycle
 * code uses them.
 */
public final class InfoArticleFragment_
    extends InfoArticleFragment
    implements ViewFinder, InjectionTarget
{


    private View rootView;

    private final InjectionState injector = new InjectionState();

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous injection state is put back afterwards so nested fragment creation does not
        // mix up view binding.
        InjectionState previousState = InjectionState.replace(injector);
        // Services are set before super.onCreate, so they exist by the time onStart fetches the
        // article.
        injectServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        InjectionState.replace(previousState);
    }

    @Override
    public View findViewById(int id) {
        // Returns null outside the window between onCreateView and onDestroyView.
        return (rootView == null)? null :rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Falls back to the article layout when the base class gives no view.
            rootView = inflater.inflate(R.layout.fragment_info_article, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so lookups made during teardown find no stale views.
        rootView = null;
        super.onDestroyView();
    }

    private void injectServices(Bundle savedInstanceState) {
        InjectionState.registerTarget(this);
        busContext = BusContext_.getInstance_(getActivity());
        retrieveArticleService = RetrieveArticleSAImpl_.getInstance_(getActivity());
        articleTransformer = ArticleTransformer_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding triggers injectViews, which ends by calling setupLayout, so layout setup always
        // follows view lookup.
        injector.bindViews(this);
    }

    @Override
    public void injectViews(ViewFinder vf) {
        separatorView = vf.findViewById(R.id.viewSeparate);
        dateView = (TextView) vf.findViewById(R.id.txtDate);
        imageLayout = (RelativeLayout) vf.findViewById(R.id.layoutImage);
        titleView = (TextView) vf.findViewById(R.id.articleTitle);
        subtitleView = (TextView) vf.findViewById(R.id.txtSubtitle);
        bannerImage = (ImageView) vf.findViewById(R.id.imgBaniere);
        authorView = (TextView) vf.findViewById(R.id.txtAuteur);
        progressBar = (ProgressBar) vf.findViewById(R.id.progressScribbleLive);
        scrollView = (CustomScrollView) vf.findViewById(R.id.scrollPage);
        scribbleContent = (RelativeLayout) vf.findViewById(R.id.scribble_content);
        descriptionWebView = (InfoWebview) vf.findViewById(R.id.articleDescription);
        articleContent = (RelativeLayout) vf.findViewById(R.id.article_content);
        publicityLayout = (RelativeLayout) vf.findViewById(R.id.layout_publicite);
        scribbleWebView = (NavigateurWebView) vf.findViewById(R.id.scribblePage);
        authorMargin = (RelativeLayout) vf.findViewById(R.id.layoutMargeAuteur);
        // Must stay last: setupLayout uses scrollView, articleContent, subtitleView and
        // publicityLayout found above.
        setupLayout();
    }

    /**
     * Always runs the display on the ui thread, even if the caller is not in the ui thread.
     */
    @Override
    public void displayArticle() {
        // Posting also defers the display, so the isStarted check runs at the time the post
        // executes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                InfoArticleFragment_.super.displayArticle();
            }
        });
    }

}
