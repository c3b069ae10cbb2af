package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedPart;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.twitter.sdk.android.tweetui.TweetView;

import java.lang.ref.WeakReference;

/**
 * View Formatter for Twitter Type
 */
public class TwitterPartFormatter {

    /**
     * Generate twitter body article
     *
     * @param parent   parent view
     * @param inflater parent inflater
     * @return the view to add to parent
     */
    public static View configureTwitterPartBody(final MarkdownEmbedPart markdownEmbedPart, final ViewGroup parent, final LayoutInflater inflater) {
        final FrameLayout frameLayout = (FrameLayout) inflater.inflate(R.layout.embed_twitter, parent, false);
        // The task holds the container only weakly, so a closed screen can still be garbage
        // collected while the tweet loads.
        new LoadTweetTask(frameLayout).execute(markdownEmbedPart);
        return frameLayout;
    }



    private static void populateContainer(final ViewGroup twitterContainer, Tweet tweet) {
        // A null container means the weak reference was cleared.
        if (twitterContainer == null) {
            //user is no longer in this screen -> do nothing
            return;
        }

        if (tweet == null) {
            //no tweet to display
            return;
        }
        //HTML View must be call on main thread
        TweetView view = new TweetView(twitterContainer.getContext(), tweet, R.style.TransparentTweetStyle);
        twitterContainer.addView(view);
    }

    /**
     * AsyncTask which can load a Tweet object given a Tweet id.
     */
    static class LoadTweetTask extends AsyncTask<MarkdownEmbedPart, Void, Void> {
        private WeakReference<ViewGroup> containerRef;

        LoadTweetTask(ViewGroup container) {
            containerRef = new WeakReference<>(container);
        }

        @Override
        protected Void doInBackground(MarkdownEmbedPart... params) {

            ViewGroup twitterContainer = containerRef.get();
            if (twitterContainer == null) {
                //user is no longer in this screen -> do nothing
                return null;
            }

            if (params == null || params.length == 0) {
                //nothing to load
                return null;
            }

            MarkdownEmbedPart partToDisplay = params[0];
            // The content must be a numeric tweet id; anything else throws NumberFormatException
            // on the background thread.
            final long id = Long.valueOf(partToDisplay.getContent());

            TweetUtils.loadTweet(id, new Callback() {
                @Override
                public void success(Result result) {
                    // The result is posted to the main looper because TweetView has to be built on
                    // the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            populateContainer(containerRef.get(), (Tweet) result.data);
                        }
                    });

                }

                @Override
                public void failure(TwitterException e) {
                    Log.d("TwitterKit", "Load Tweet failure", e);
                    // No container work is done here, since a null tweet makes populateContainer
                    // return at once.
                    populateContainer(containerRef.get(), null);
                }
            });

            return null;
        }
    }
}
