package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Implementation of a PullToRefreshListView. (An android listview which allows
 * to scroll on top of the list to trigger a new data loading).
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Not null-checked before use; the poll task and the idle handler call it, so it must be set
	 * before a pull can start.
	 */
	private PullToRefreshListener pullListener;
	
	/**
	 * States are compared both with == and equals, which only agree while every assignment uses
	 * these same string literals.
	 */
	private String pullState = "PULL_STOP";
	
	private int pullStartPosition = 0;
	private int pullOffset = 0;
	private int pullDistance = 0;
	private boolean isRefreshing = false;
	private int scrollDelta = 0;
	private boolean pullLocked = false;
	
	private int tickCount = 0;
	private Handler handler = new Handler();
	/**
	 * Reposts itself every second until removed, so every path that ends a pull must call
	 * removeCallbacks.
	 */
	private Runnable pollTask = new Runnable() {
	    public void run() {
	    	tickCount++;
			// The pull starts on the first tick if the list is still at its top
			if(tickCount == 1 && pullState == "PULL_INIT") {				
				if(isAtTop()) {
					pullState = "PULL_START";
					isRefreshing = true;
					pullListener.onPullStart();
				}
			}
		    handler.postDelayed(this, 1000);
	    }
	};
	
	/**
	 * Interface defining call-back methods to call on a PullToRefreshListener.
	 */
	public interface PullToRefreshListener {
		public void onPullStart();

		public void onPullEnd();
	}

	/**
	 * Constructor to instantiate an empty java Object with an Android Context.
	 * 
	 * @param context
	 *            The context in which the listview is running.
	 */
	public PullToRefreshListView(Context context) {
		super(context);
		initListeners(context);
	}

	/**
	 * Constructor to instantiate the listview within the Android layout system.
	 * 
	 * @param context
	 *            The context in which the listview is running.
	 * @param attrs
	 *            The xml attributes file to init the listview.
	 */
	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners(context);
	}

	public PullToRefreshListener getPullToRefreshInterface() {
		return pullListener;
	}

	public void setPullToRefreshInterface(PullToRefreshListener pullListener) {
		this.pullListener = pullListener;
	}

	/**
	 * Constructor to instantiate the listview within the Android layout system.
	 * 
	 * @param context
	 *            The context in which the listview is running.
	 * @param attrs
	 *            The xml attributes file to init the listview.
	 * @param defStyle
	 *            The default style attribute.
	 */
	public PullToRefreshListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initListeners(context);
	}

	/**
	 * Registers this view as its own scroll, click and long click listener.
	 */
	private void initListeners(Context context) {
	    setOnScrollListener(this);
	    setOnItemClickListener(this);
	    setOnItemLongClickListener(this);
	}

	/**
	 * Scrolls the list to item 1 once the view is attached to the window.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Position 1 rather than 0, so the list opens one item down and item 0 is off screen until
		// the user scrolls up.
		setSelection(1);
	}

	/** 
	 * When a new adapter is provided, make sure to scroll the list to item 1.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		setSelection(1);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int currentY = (int) ev.getY();
	    return super.onTouchEvent(ev);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch(scrollState) {
		// A fling cancels any pull without calling onPullEnd, even if onPullStart was already
		// called.
		case OnScrollListener.SCROLL_STATE_FLING:
			handler.removeCallbacks(pollTask);
			pullState = "PULL_STOP";
			isRefreshing = false;
			tickCount = 0;
			break;
            
         case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			tickCount = 0;
			// A pull is only armed when the first child is flush with the top edge; scrolling from
			// further down never starts one.
			if(isAtTop()) {
				pullStartPosition = getFirstVisiblePosition();
				pullState = "PULL_INIT";
				handler.postDelayed(pollTask, 250L);
			}
            break;
            
         	case OnScrollListener.SCROLL_STATE_IDLE:
         	// onPullEnd fires only if the pull started and the list is still at its top when
         	// scrolling stops.
         	if(pullState.equals("PULL_START") && isAtTop()) {
				pullListener.onPullEnd();
				tickCount = 0;
				handler.removeCallbacks(pollTask);
			}
			// Reset on every idle so the next touch scroll starts from a clean state.
			pullState = "PULL_STOP";
			isRefreshing = false;
			tickCount = 0;
			handler.removeCallbacks(pollTask);
         	break;
		}
	}
	
	public boolean isAtTop() {
		// Zero children counts as not at top, so an empty list never arms a pull.
		return (getChildCount() > 0 &&
                    getChildAt(0).getTop() == 0 &&
                    getFirstVisiblePosition() == 0);
	}
	
	public int getNumberOfVisibleItem() {
		int firstVisbile = this.getFirstVisiblePosition();
		int lastVisible = this.getLastVisiblePosition();
		// With no visible rows both positions are -1, which gives 1, not 0.
		return lastVisible-firstVisbile+1;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("PULL TEST", "Item Long Click= " + position);
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.i("PULL TEST", "Item Click= " + position);
	}
}
