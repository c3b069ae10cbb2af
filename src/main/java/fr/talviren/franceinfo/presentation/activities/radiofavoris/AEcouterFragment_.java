package fr.talviren.franceinfo.presentation.activities.radiofavoris;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.ScrollViewWithListener;

import fr.talviren.franceinfo.presentation.R;
import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDto;
import fr.talviren.library.service.applicatif.bd.broadcast.CreateDeleteUpdateBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.broadcast.RetrieveBroadcastSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetreiveNewsCompleteSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsByCategorySAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsConfigurationSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostCommentedSAImpl_;
import fr.talviren.library.service.applicatif.bd.news.RetrieveNewsMostReadSAImpl_;
import fr.talviren.library.service.applicatif.program.RetrieveProgramDetailSAImpl_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.BackgroundExecutor;

/**
 * Adds view and service injection to AEcouterFragment and moves loading onto BackgroundExecutor, while row
 * rebuilding is posted back to the main thread.
 */
public final class AEcouterFragment_ extends AEcouterFragment
  implements HasViews, OnViewChangedListener
{

  private View rootView;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this fragment's notifier so that registration in init_ lands on it. The
    // previous notifier is restored afterwards, so nested creations do not mix.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView and after onDestroyView.
    return (rootView == null)? null:rootView.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      // The base class inflates nothing of its own, so the fragment layout is inflated here.
      rootView = inflater.inflate(R.layout.fragment_aecouter, container, false);
    }
    return rootView;
  }

  @Override
  public void onDestroyView() {
    // Drops the reference so that findViewById returns null after the view has been destroyed.
    rootView = null;
    super.onDestroyView();
  }

  /**
   * The services must be in place before super.onCreate and before onStart, which uses busContext
   * and broadcastService.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.broadcastUpdateService = CreateDeleteUpdateBroadcastSAImpl_.getInstance_(getActivity());
    this.programDetailService = RetrieveProgramDetailSAImpl_.getInstance_(getActivity());
    this.broadcastService = RetrieveBroadcastSAImpl_.getInstance_(getActivity());
    this.busContext = BusContext_.getInstance_(getActivity());
    this.mostCommentedNewsService = RetrieveNewsMostCommentedSAImpl_.getInstance_(getActivity());
    this.newsByCategoryService = RetrieveNewsByCategorySAImpl_.getInstance_(getActivity());
    this.mostReadNewsService = RetrieveNewsMostReadSAImpl_.getInstance_(getActivity());
    this.newsCompleteService = RetreiveNewsCompleteSAImpl_.getInstance_(getActivity());
    this.newsConfigurationService = RetrieveNewsConfigurationSAImpl_.getInstance_(getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which binds the views and then calls initState.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    listContainer = hasViews.internalFindViewById(R.id.listAecouter);
    scrollView = hasViews.internalFindViewById(R.id.scrollViewWithListener);
    contentLayout = hasViews.internalFindViewById(R.id.layout_content);
    // initState must follow view binding, because it needs the activity and the refresh code needs
    // listContainer.
    initState();
  }

  @Override
  public void refreshBroadcastViews() {
    // The load methods run on BackgroundExecutor, off the main thread. Rebuilding is posted to the main
    // looper, 700 ms later, so the view changes happen on the UI thread.
    mainHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          AEcouterFragment_.super.refreshBroadcastViews();
        }
      }, 700L);
  }

  @Override
  public void loadMostCommentedBroadcasts() {
    // Runs on BackgroundExecutor. Anything thrown is forwarded to the default uncaught handler, so it is
    // not silently lost.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        @Override
        public void execute() {
          try {
            AEcouterFragment_.super.loadMostCommentedBroadcasts();
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
  }

  @Override
  public void loadMostReadBroadcasts() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        @Override
        public void execute() {
          try {
            AEcouterFragment_.super.loadMostReadBroadcasts();
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
  }

  @Override
  public void playAudio(final String tag, final String Titre, final String duree, final boolean isLiveStream) {
    // The analytics call is sent from BackgroundExecutor, not from the click handler's thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        @Override
        public void execute() {
          try {
            AEcouterFragment_.super.playAudio(tag, Titre, duree, isLiveStream);
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
  }

  @Override
  public void updatePlayState(final BroadcastDto broadcastToPlay) {
    // The database update runs on BackgroundExecutor, so the caller does not wait for it.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        @Override
        public void execute() {
          try {
            AEcouterFragment_.super.updatePlayState(broadcastToPlay);
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
  }

  @Override
  public void loadCategoryBroadcasts() {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        @Override
        public void execute() {
          try {
            AEcouterFragment_.super.loadCategoryBroadcasts();
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
  }

  @Override
  public void resetPlayingBroadcast() {
    // Persisting the reset runs on BackgroundExecutor, while its refresh still ends up posted to the main
    // thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        @Override
        public void execute() {
          try {
            AEcouterFragment_.super.resetPlayingBroadcast();
          } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }
      });
  }

}
