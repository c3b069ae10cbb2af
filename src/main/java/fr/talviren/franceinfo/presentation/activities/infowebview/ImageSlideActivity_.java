/*
 * Makes ImageSlideActivity get its views and services through the AndroidAnnotations notifier
 * flow. onCreate registers this instance as a view-change listener, obtains the content service
 * and drops the window title. Each setContentView call then fires the notifier, and onViewChanged
 * binds the pager and calls loadContents. rebuildSlides is moved onto the main looper, and
 * loadMediaById runs on BackgroundExecutor, so the parent's versions run on those threads whoever
 * calls them.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.service.applicatif.bd.media.RetrieveContentSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.view.OnViewChangedListener;
import unnamed.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.BackgroundExecutor;

public final class ImageSlideActivity_
    extends ImageSlideActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The instance of the notifier.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Handler on the main looper that rebuildSlides uses to pass work to the UI thread from any
     * calling thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this instance's notifier the current one while injecting, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the listener is registered and contentService is
        // set before the parent's onCreate runs. requestWindowFeature is also called before
        // setContentView, as Android requires.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored, but it still fires this instance's own
        // notifier field. That triggers onViewChanged, which binds the pager and loads the
        // contents.
        setContentView(R.layout.activity_image_slide);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.contentService = RetrieveContentSAImpl_.getInstance_(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each setContentView variant reports to the notifier, so views are bound through
        // onViewChanged whichever overload is used.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5, a first press of the back key (repeat count 0) is turned into
        // onBackPressed. The event is still passed on to the parent afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The pager must be set before loadContents runs. This happens on every setContentView
        // call, whichever overload is used.
        this.viewPager = ((ViewPager)(hasViews.internalFindViewById(R.id.pager) ));
        loadContents();
    }

    public void rebuildSlides() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The parent rebuild is queued on the main thread, so this method returns before
                // the slides are rebuilt.
                ImageSlideActivity_.super.rebuildSlides();
            }
        });
    }

    public void loadMediaById(final Long mediaId) {
        BackgroundExecutor.Task task;
        // Runs the load off the calling thread through BackgroundExecutor; the empty id and zero delay are
        // passed as they stand.
        task = new BackgroundExecutor.Task("", 0, "") {

            @Override()
            public void execute() {
                try {
                    ImageSlideActivity_.super.loadMediaById(mediaId);
                } catch (Throwable throwable) {
                    // Any throwable from the parent load goes to the default uncaught-exception
                    // handler, so it is not lost inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
                }
            }
        };
        BackgroundExecutor.execute(task);
    }

}
