/*
 * Runs one full content synchronisation. Remote fetches go to a five-thread pool, and every
 * database write goes to a one-thread pool, so writes run one at a time in submission order. Fetch
 * tasks submit follow-up tasks (inserts, and detail fetches in batches of ids), and every future
 * is appended to a shared wait list that sync drains until it is empty. Each task carries a phase
 * through a thread-local that its child tasks inherit, and a per-phase counter posts a bus event
 * when the last task of a phase ends. Every posted event also carries a percentage derived from
 * the wait list size.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.util.Log;

import fr.talviren.library.commun.EnumUrlArticle;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationInProgress.InProgress;
import fr.talviren.library.donnee.constante.synchronisation.SynchronisationStat;
import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.SynchroServiceEventDto;
import fr.talviren.library.donnee.dto.wsresponse.article.ArticleDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.article.NewsItemListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.broadcasts.BroadcastListDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramDetailListDto;
import fr.talviren.library.donnee.dto.wsresponse.programmes.ProgramListDto;
import fr.talviren.library.donnee.dto.wsresponse.video.VideoListDto;
import fr.talviren.library.service.applicatif.bd.commun.CleanupManager;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSA;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import de.greenrobot.event.EventBus;

public class SynchronisationManager {
	private static final String TAG = "SynchronisationManager";

	protected RetrieveConfigurationSA retrieveConfigurationSA;

	protected SynchroniserFluxDonneesSAImpl synchroniserFluxDonneesSA;

	protected CleanupManager cleanupManager;

	protected BusContext busContext;

	private SynchroConfiguration mConfiguration;
	/**
	 * Largest number of ids sent in one detail or broadcast request; splitList cuts id lists into
	 * batches of this size.
	 */
	private int MAX_IDS = 30;
	/**
	 * Fetch tasks run on up to five threads at once.
	 */
	private ExecutorService mNetworkExecutor = createPool(5);
	/**
	 * A single thread, so database writes never overlap and run in the order they were submitted.
	 */
	private ExecutorService mDbExecutor = createPool(1);
	/**
	 * Futures of every submitted task, in submission order. It is a Vector because pool threads
	 * append while the thread running sync removes from the front. Its size also drives the
	 * progress percentage.
	 */
	private Vector<Future<?>> mWaitList = new Vector<Future<?>>(50);
	/**
	 * Phase of the task the current pool thread is running; UNKNOWN on threads that have run no
	 * task, such as the one calling sync.
	 */
	private ProgressThreadLocal mThreadState = new ProgressThreadLocal();
	/**
	 * Number of unfinished tasks per phase, guarded by synchronizing on the map itself; UNKNOWN
	 * never gets an entry.
	 */
	private EnumMap<InProgress, Integer> mNameTable = new EnumMap<InProgress, Integer>(SynchronisationInProgress.InProgress.class);

	/**
	 * Threads are low priority and all share one name.
	 */
	private static ExecutorService createPool(int size) {
		return Executors.newFixedThreadPool(size, new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				Thread t = new Thread(runnable);
				t.setName("SynchronisationManager");
				t.setPriority(Thread.MIN_PRIORITY);
				return t;
			}
		});
	}

	/**
	 * Tasks whose body threw; any non-zero count turns the final state into ERROR.
	 */
	private volatile int mErrorCount;
	/**
	 * Largest wait list size seen in this run; it is reset at the start of sync.
	 */
	private volatile int mMaxWait;
	/**
	 * Highest percentage already reported, so progress never goes backwards within a run.
	 */
	private int mLastRatio;

	/**
	 * Blocks the calling thread until all tasks end. The top-level tasks are only submitted here
	 * and then run concurrently; the call order only sets their order in the network queue.
	 * Cleanup is submitted after the first wait, so it starts only once every fetch and insert,
	 * including those added along the way, is done.
	 */
	public void sync(final SynchroConfiguration configuration) {
		mConfiguration = configuration;
		Date startDate = new Date();
		Log.d(TAG, "START !!! ");
		mMaxWait = 0;
		mErrorCount = 0;
		mLastRatio = 0;
		postSynchronisationProgress(SynchronisationStat.State.STARTED, null);
		retreiveConfiguration();
		retrievePrograms();
		retreiveVideos();
		retreiveNewsUne();
		retreiveNewsActu();
		retreiveNewsMostRead();
		retreiveNewsMostCommented();
		try {
			waitForAllTasks();
			cleanupDatabase();
			waitForAllTasks();
			postSynchronisationProgress(mErrorCount == 0 ? SynchronisationStat.State.SUCCESS : SynchronisationStat.State.ERROR, null);
		} catch (Exception e) {
			mWaitList.clear();
			postSynchronisationProgress(SynchronisationStat.State.ERROR, null);
			Log.e(TAG, e.toString());
		}
		Date endDate = new Date();
		Log.d(TAG, "FINSIH !!! :  " + ((endDate.getTime() - startDate.getTime()) / 1000));
	}

	/**
	 * Takes the head and removes it only after get returns, so the size counts tasks not yet
	 * awaited. A task queues its children before it finishes, so an empty list means no task is
	 * left that could add more.
	 */
	private void waitForAllTasks() throws ExecutionException, InterruptedException {
		while (mWaitList.size() > 0) {
			Future<?> future = mWaitList.get(0);
			future.get();
			mWaitList.remove(0);
		}
	}

	private void retreiveConfiguration() {
		execInNetwork(SynchronisationInProgress.InProgress.END_CONFIGURATION, new PRunnable() {
			@Override
			public void run() throws Exception {
				ConfigTalviRenDto configuration = synchroniserFluxDonneesSA.getConfiguration(mConfiguration.getConfig());
				// The insert is only queued on the db thread; the category fetches below do not
				// wait for it.
				if (configuration != null) {
					insertConfig(configuration);
				}
				// Without a fresh configuration, the categories already stored locally are used,
				// so each category's news list is still fetched.
				if (configuration != null) {
					retreiveNewsCategories(configuration.getCategories());
				} else {
					List<CategoryDto> categories = retrieveConfigurationSA.listerRubrique();
					retreiveNewsCategories(categories);
				}
			}
		});
	}

	private void retreiveVideos() {
		execInNetwork(SynchronisationInProgress.InProgress.END_VIDEO, new PRunnable() {
			@Override
			public void run() throws Exception {
				VideoListDto videos = synchroniserFluxDonneesSA.getVideos(mConfiguration.getVideo());
				if (videos != null) {
					insertVideos(videos);
				}
			}
		});
	}

	private void insertVideos(final VideoListDto videoListDto) {

		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertVideos");
				synchroniserFluxDonneesSA.insertVideos(videoListDto);
			}
		});
	}

	/**
	 * One network task per category. A null list throws inside the enclosing task, which is then
	 * counted as an error.
	 */
	private void retreiveNewsCategories(List<CategoryDto> categoryDtos) {
		for (CategoryDto categoryDto : categoryDtos) {
			retreiveNewsCategory(categoryDto.getIdentifiant());
		}
	}

	private void retreiveNewsCategory(final String categoryId) {
		// Gets its own phase instead of inheriting END_CONFIGURATION, so category news and their
		// batches are counted under END_NEWS_BY_CATEGORY.
		execInNetwork(SynchronisationInProgress.InProgress.END_NEWS_BY_CATEGORY, new PRunnable() {
			@Override
			public void run() throws Exception {
				NewsItemListDto newsItemListDto = synchroniserFluxDonneesSA.getNewsIdForCategory(mConfiguration.getNewsListByCategory(), categoryId);
				if (newsItemListDto != null) {
					insertNewsCategory(newsItemListDto, categoryId);
					retreiveArticles(newsItemListDto, EnumUrlArticle.NEWS_LIST_BY_CATEGORY);
				}
			}
		});
	}

	/**
	 * Broadcast ids and article ids are requested in batches of MAX_IDS; for example, 65 article
	 * ids become requests of 30, 30 and 5. These tasks inherit the caller's phase.
	 */
	private void retreiveArticles(NewsItemListDto newsItemListDto, EnumUrlArticle typeCategory) {
		for (List<String> ids : splitList(newsItemListDto.getBroadcastIds(), MAX_IDS)) {
			retreiveBroadcastDetails(ids);
		}
		for (List<String> ids : splitList(newsItemListDto.getArticlesIds(), MAX_IDS)) {
			retreiveArticleDetails(ids, typeCategory);
		}
	}

	/**
	 * Uses the phase of the calling pool thread; when called from another thread, the task is not
	 * counted in any phase.
	 */
	public void retreiveArticleDetails(final List<String> ids, final EnumUrlArticle category) {
		execInNetwork(new PRunnable() {
			@Override
			public void run() throws Exception {
				ArticleDetailListDto articleDetailListDto = synchroniserFluxDonneesSA.getArticleDetails(mConfiguration.getArticleDetail(), ids);
				if (articleDetailListDto != null) {
					insertArticleDetails(articleDetailListDto, category);
				}
			}
		});
	}

	private void insertArticleDetails(final ArticleDetailListDto articleDetailListDto, final EnumUrlArticle category) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertArticleDetails");
				synchroniserFluxDonneesSA.insertArticleDetails(articleDetailListDto, category);
			}
		});
	}

	private void insertNewsCategory(final NewsItemListDto newsItemListDto, final String categoryId) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertNewsCategory");
				synchroniserFluxDonneesSA.insertNewsByCategory(newsItemListDto, categoryId);
			}
		});
	}

	private void retreiveNewsUne() {
		// Shares END_NEWS_ACTUALITE with retreiveNewsActu, so that phase is announced only after
		// both lists and all their follow-up tasks finish.
		execInNetwork(SynchronisationInProgress.InProgress.END_NEWS_ACTUALITE, new PRunnable() {
			@Override
			public void run() throws Exception {
				NewsItemListDto newsItemListDto = synchroniserFluxDonneesSA.getNewsNewsUneIds(mConfiguration.getNewsListUne());
				if (newsItemListDto != null) {
					insertNewsUne(newsItemListDto);
					retreiveArticles(newsItemListDto, EnumUrlArticle.NEWS_LIST_UNE);
				}
			}
		});
	}

	private void insertNewsUne(final NewsItemListDto newsItemListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertNewsUne");
				synchroniserFluxDonneesSA.insertNewUne(newsItemListDto);
			}
		});
	}

	private void retreiveNewsActu() {
		execInNetwork(SynchronisationInProgress.InProgress.END_NEWS_ACTUALITE, new PRunnable() {
			@Override
			public void run() throws Exception {
				NewsItemListDto newsItemListDto = synchroniserFluxDonneesSA.getNewsActualiteIds(mConfiguration.getNewsListActualites());
				if (newsItemListDto != null) {
					insertNewsActu(newsItemListDto);
					retreiveArticles(newsItemListDto, EnumUrlArticle.NEWS_LIST_ACTUALITES);
				}
			}
		});
	}

	private void insertNewsActu(final NewsItemListDto newsItemListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertNewsActu");
				synchroniserFluxDonneesSA.insertNewsActualites(newsItemListDto);
			}
		});
	}

	private void retreiveNewsMostCommented() {
		execInNetwork(SynchronisationInProgress.InProgress.END_NEWS_MOST_COMMENTED, new PRunnable() {
			@Override
			public void run() throws Exception {
				NewsItemListDto newsItemListDto = synchroniserFluxDonneesSA.getNewsNewsMostCommentedIds(mConfiguration.getNewsMostCommented());
				if (newsItemListDto != null) {
					insertNewsMostCommented(newsItemListDto);
					retreiveArticles(newsItemListDto, EnumUrlArticle.NEWS_MOST_COMMENTED);
				}
			}
		});
	}

	private void insertNewsMostCommented(final NewsItemListDto newsItemListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertNewsMostCommented");
				synchroniserFluxDonneesSA.insertNewsMostCommented(newsItemListDto);
			}
		});
	}

	private void retreiveNewsMostRead() {
		execInNetwork(SynchronisationInProgress.InProgress.END_NEWS_MOST_READ, new PRunnable() {
			@Override
			public void run() throws Exception {
				NewsItemListDto newsItemListDto = synchroniserFluxDonneesSA.getNewsNewsMostReadIds(mConfiguration.getNewsMostRead());
				if (newsItemListDto != null) {
					insertNewsMostRead(newsItemListDto);
					retreiveArticles(newsItemListDto, EnumUrlArticle.NEWS_MOST_READ);
				}
			}
		});
	}

	private void insertNewsMostRead(final NewsItemListDto newsItemListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertNewsMostRead");
				synchroniserFluxDonneesSA.insertNewsMostRead(newsItemListDto);
			}
		});
	}

	private void insertConfig(final ConfigTalviRenDto config) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertConfig");
				synchroniserFluxDonneesSA.insertConfiguration(config);
			}
		});
	}

	private void retrievePrograms() {
		execInNetwork(SynchronisationInProgress.InProgress.END_PROGRAMME, new PRunnable() {
			@Override
			public void run() throws Exception {
				ProgramListDto programList = synchroniserFluxDonneesSA.getPrograms(mConfiguration.getProgramList());
				// A missing list or id list ends the phase with nothing queued.
				if (programList == null || programList.getListIdentifiant() == null) {
					return;
				}
				insertPrograms(programList);
				// Each batch of program ids yields one details request and one broadcast request.
				for (List<String> ids : splitList(programList.getListIdentifiant(), MAX_IDS)) {
					retreiveProgramDetails(ids);
					retreiveBroadcasts(ids);
				}
			}
		});
	}

	private void insertPrograms(final ProgramListDto programListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertPrograms");
				synchroniserFluxDonneesSA.insertPrograms(programListDto);
			}
		});
	}

	private void retreiveProgramDetails(final List<String> programIds) {
		// Inherits END_PROGRAMME from the retrievePrograms task that submits it.
		execInNetwork(new PRunnable() {
			@Override
			public void run() throws Exception {
				// Posts a PROGRAMME event at the start of each batch, separate from the phase-end
				// event.
				postSynchronisationProgress(SynchronisationStat.State.IN_PROGRESS, SynchronisationInProgress.InProgress.PROGRAMME);
				ProgramDetailListDto programDetailListDto = synchroniserFluxDonneesSA.getProgramDetails(mConfiguration.getProgramDetail(), programIds);
				if (programDetailListDto != null) {
					insertProgramDetail(programDetailListDto);
				}
			}
		});
	}

	private void insertProgramDetail(final ProgramDetailListDto programDetailListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertProgramDetail");
				synchroniserFluxDonneesSA.insertProgramDetails(programDetailListDto);
			}
		});
	}

	private void retreiveBroadcasts(final List<String> programIds) {
		// Has its own phase, so broadcast lists and their detail batches are tracked apart from
		// program details.
		execInNetwork(SynchronisationInProgress.InProgress.END_BROADCAST, new PRunnable() {
			@Override
			public void run() throws Exception {
				postSynchronisationProgress(SynchronisationStat.State.IN_PROGRESS, SynchronisationInProgress.InProgress.BROADCAST);
				BroadcastListDto broadcastListDto = synchroniserFluxDonneesSA.getBroadcasts(mConfiguration.getBroadcastList(), programIds);
				if (broadcastListDto != null) {
					insertBroadcasts(broadcastListDto);
					for (List<String> ids : splitList(broadcastListDto.getBroadcastIds(), MAX_IDS)) {
						retreiveBroadcastDetails(ids);
					}
				}
			}
		});
	}

	private void insertBroadcasts(final BroadcastListDto broadcastListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertBroadcasts");
				synchroniserFluxDonneesSA.insertBroadcasts(broadcastListDto);
			}
		});
	}

	private void retreiveBroadcastDetails(final List<String> broadcastIds) {
		execInNetwork(new PRunnable() {
			@Override
			public void run() throws Exception {
				BroadcastDetailListDto broadcastDetailListDto = synchroniserFluxDonneesSA.getBroadcastDetails(mConfiguration.getBroadcastDetail(), broadcastIds);
				if (broadcastDetailListDto != null) {
					insertBroadcastDetail(broadcastDetailListDto);
				}
			}
		});
	}

	private void insertBroadcastDetail(final BroadcastDetailListDto broadcastDetailListDto) {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				Log.d(TAG, "insertBroadcastDetail");
				synchroniserFluxDonneesSA.insertBroadcastDetails(broadcastDetailListDto);
			}
		});
	}

	/**
	 * Called from the sync thread, so it runs as UNKNOWN and is not counted in any phase; sync
	 * waits for it through the wait list.
	 */
	private void cleanupDatabase() {
		execInDb(new PRunnable() {
			@Override
			public void run() throws Exception {
				cleanupManager.cleanupDatabase();
			}
		});
	}

	/**
	 * Cuts the list into consecutive chunks of count items, the last one possibly shorter; an
	 * empty list gives no chunks. With count 30 and 65 items, chunks close after indexes 29 and
	 * 59, and the 5 left form the last chunk.
	 */
	private static List<List<String>> splitList(List<String> list, int count) {
		List<List<String>> result = new ArrayList<List<String>>();
		List<String> subList = new ArrayList<String>();

		int length = list.size();
		for (int i = 0; i < length; i++) {
			subList.add(list.get(i));
			if ((i + 1) % count == 0) {
				result.add(subList);
				subList = new ArrayList<String>();
			}
		}
		if (subList.size() > 0) {
			result.add(subList);
		}
		return result;
	}

	/**
	 * Joins ids into comma-separated strings of count ids each, trimming the trailing comma; for
	 * ids a, b, c and count 2 the result is "a,b" and "c".
	 */
	private static List<String> regroupIds(List<String> list, int count) {
		List<String> result = new ArrayList<String>();
		StringBuilder builder = new StringBuilder();
		int length = list.size();
		for (int i = 0; i < length; i++) {
			builder.append(list.get(i));
			builder.append(',');
			if ((i + 1) % count == 0) {
				builder.setLength(builder.length() - 1);
				result.add(builder.toString());
				builder.setLength(0);
			}
		}
		if (builder.length() > 0) {
			builder.setLength(builder.length() - 1);
			result.add(builder.toString());
		}
		return result;
	}

	/**
	 * The phase is counted on the submitting thread before submission, so a parent's count cannot
	 * reach zero while a child it queued is still pending. The wrapper catches and counts
	 * exceptions so one failed task never stops the others, and always decrements the phase
	 * counter in finally.
	 */
	private void execInPool(ExecutorService pool, InProgress inProgress, final PRunnable runnable) {
		final InProgress threadProgress = addProgressCount(inProgress);
		Future<?> future = pool.submit(new Runnable() {
			@Override
			public void run() {
				try {
					// Set on every run because pool threads are reused across phases; child tasks
					// submitted by the runnable read this value.
					mThreadState.set(threadProgress);
					runnable.run();
					postSynchronisationProgress(SynchronisationStat.State.IN_PROGRESS, null);
				} catch (Exception e) {
					Log.e(TAG, e.toString());
					mErrorCount++;
				} finally {
					checkProgressCount();
				}
			}
		});
		mWaitList.add(future);
	}

	private void execInNetwork(SynchronisationInProgress.InProgress inProgress, final PRunnable runnable) {
		execInPool(mNetworkExecutor, inProgress, runnable);
	}

	private void execInNetwork(final PRunnable runnable) {
		execInPool(mNetworkExecutor, InProgress.UNKNOWN, runnable);
	}

	private void execInDb(final PRunnable runnable) {
		execInPool(mDbExecutor, InProgress.UNKNOWN, runnable);
	}

	/**
	 * An UNKNOWN request takes the submitting thread's phase; if that is also UNKNOWN, nothing is
	 * counted. Returns the phase the task will run under.
	 */
	private SynchronisationInProgress.InProgress addProgressCount(SynchronisationInProgress.InProgress inProgress) {
		if (inProgress == InProgress.UNKNOWN) {
			inProgress = mThreadState.get();
		}
		if (inProgress != InProgress.UNKNOWN) {
			synchronized (mNameTable) {
				Integer count = mNameTable.get(inProgress);
				if (count == null) {
					mNameTable.put(inProgress, 1);
				} else {
					mNameTable.put(inProgress, ++count);
				}
			}
		}
		return inProgress;
	}

	/**
	 * Reads the phase set by the task that just ran on this thread; UNKNOWN has no entry and
	 * returns early. When a count drops to zero, one event naming the finished phase is posted
	 * outside the lock.
	 */
	private void checkProgressCount() {
		InProgress inProgress = mThreadState.get();
		if (inProgress != null) {
			boolean notify = false;
			synchronized (mNameTable) {
				Integer count = mNameTable.get(inProgress);
				if (count == null) {
					return;
				}
				count--;
				if (count <= 0) {
					notify = true;
				}
				mNameTable.put(inProgress, count);
			}
			/*
			 * Notify only when a phase is done
			 */
			if (notify) {
				Log.d(TAG, "progress : " + inProgress.toString());
				postSynchronisationProgress(SynchronisationStat.State.IN_PROGRESS, inProgress);
			}
		}
	}

	/**
	 * Called from both the sync thread and pool threads; the progress value is filled in under
	 * setProgress's lock before posting.
	 */
	private void postSynchronisationProgress(SynchronisationStat.State state, SynchronisationInProgress.InProgress synchronisationInProgress) {
		EventBus bus = busContext.getSynchronisationBus();
		SynchroServiceEventDto synchroServiceEventDto = new SynchroServiceEventDto();
		synchroServiceEventDto.setSynchronisationStat(state);
		synchroServiceEventDto.setSynchroInProgress(synchronisationInProgress);
		setProgress(synchroServiceEventDto);
		bus.post(synchroServiceEventDto);
	}

	/**
	 * Reports the percentage of the peak wait list size that has been awaited. With a peak of 40
	 * futures and 10 still listed, (40 - 10) * 100 / 40 = 75. The value only rises within a run,
	 * even when new tasks grow the list again.
	 */
	private synchronized void setProgress(SynchroServiceEventDto dto) {
		final int waittingCount = mWaitList.size();
		mMaxWait = Math.max(waittingCount, mMaxWait);
		final int progress = mMaxWait - waittingCount;
		final int ratio = (mMaxWait == 0) ? 0 : ((progress * 100) / mMaxWait);
		if (ratio > mLastRatio) {
			mLastRatio = ratio;
		}
		dto.setProgressValue(mLastRatio);
		dto.setMaxValue(100);
	}

	/**
	 * Task body that may throw checked exceptions; execInPool catches them.
	 */
	interface PRunnable {
		void run() throws Exception;
	}

	/**
	 * Each thread starts at UNKNOWN, so tasks submitted from a thread that runs no task are not
	 * counted in a phase unless they are given one.
	 */
	static class ProgressThreadLocal extends ThreadLocal<InProgress> {
		private ProgressThreadLocal() {
		}

		@Override
		protected InProgress initialValue() {
			return InProgress.UNKNOWN;
		}
	}
}
