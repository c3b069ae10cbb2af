/*
 * Keeps the cached vendor list and purposes fresh by running a VendorManager and a PurposeManager
 * side by side and saving their results through CacheManager. Two flags record which side has
 * answered; the OnUpdateListener hears onSuccess only after both have, and then a Timer schedules
 * the next refresh six hours out. A vendor list failure is reported at once and retried after one
 * minute. Each reschedule replaces the previous Timer, and stopTimer cancels the pending one.
 */
package com.lanrovo.cmp.vendorlist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrovo.cmp.purpose.PurposeManager;
import com.lanrovo.cmp.purpose.PurposeManagerListener;
import com.lanrovo.cmp.utils.CacheManager;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VendorNetworkingManager {

    /**
     * 21,600,000 ms = 6 h × 60 min × 60 s × 1000 ms.
     */
    private static final long REFRESH_DELAY = 21600000; // 6 hour
    /**
     * Refresh delay on failure (1 minute).
     */
    private static final long FAILURE_REFRESH_DELAY = 60000; // 1 minute

    private final CacheManager mCacheManager;
    private long mLastUpdateDate;
    private VendorManager mVendorManager;
    private PurposeManager mPurposeManager;
    private OnUpdateListener mUpdateListener;
    private Timer mTimer;

    private boolean mBusy;
    private boolean mPurposeUpdateFlag;
    private boolean mVendorUpdateFlag;

    public VendorNetworkingManager(CacheManager cacheManager, OnUpdateListener listener, Locale locale, int vendorID, int configID) {
        mCacheManager = cacheManager;
        // Read once here from the cache; startRefresh measures the refresh interval from this
        // value.
        mLastUpdateDate = mCacheManager.getLastUpdateDate();
        setupNetworking(listener, locale, vendorID, configID);
    }

    private void setupNetworking(OnUpdateListener listener, Locale locale, int vendorID, int configID) {
        mVendorManager = new VendorManager(getVendorListener(), locale, vendorID);
        mPurposeManager = new PurposeManager(getPurposeListener(), configID);
        mUpdateListener = listener;
    }

    /**
     * Initiate and schedule a new refresh.
     */
    public void startRefresh(boolean force) {
        long now = System.currentTimeMillis();
        long delta = now - mLastUpdateDate;

        // Unforced calls inside the interval only wait out the remainder: an update 2 hours ago
        // gives a delay of 14,400,000 ms, which is 4 hours.
        if (delta < REFRESH_DELAY && !force) {
            rescheduleUpdate(REFRESH_DELAY - delta);
        } else if (!mBusy) {
            mVendorManager.getVendorList();
            mPurposeManager.refresh();
        }
    }

    /**
     * Stop the refresh timer.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private PurposeManagerListener getPurposeListener() {
        return new PurposeManagerListener() {
            @Override
            public void onPurposesSuccess(@NonNull String newPurposesJSON) {
                mPurposeUpdateFlag = true;
                mCacheManager.savePurpose(newPurposesJSON);
                notifySuccess();
            }

            @Override
            public void onPurposesFail(@NonNull Exception e) {
                // A purpose failure still counts as that side finishing, so a vendor success alone
                // can complete the refresh.
                mPurposeUpdateFlag = true;
                notifySuccess();
            }
        };
    }

    private VendorListManagerListener getVendorListener() {
        return new VendorListManagerListener() {
            @Override
            public void onVendorListUpdateSuccess(@NonNull String newVendorListJSON, @Nullable String newLocalizedVendorListJSON) {
                mVendorUpdateFlag = true;
                mCacheManager.saveVendorList(newVendorListJSON);
                mCacheManager.saveLocalizedVendorList(newLocalizedVendorListJSON);
                notifySuccess();
            }

            @Override
            public void onVendorListUpdateFail(@NonNull Exception e) {
                mVendorUpdateFlag = true;
                notifyFailure(e);
            }
        };
    }

    private void notifySuccess() {
        mBusy = false;

        // Only the second of the two callbacks passes this check; clearing both flags readies them
        // for the next refresh.
        if (mPurposeUpdateFlag && mVendorUpdateFlag) {

            mPurposeUpdateFlag = false;
            mVendorUpdateFlag = false;


            if (mUpdateListener != null) {
                mUpdateListener.onSuccess();
            }


            rescheduleUpdate(REFRESH_DELAY);
        }
    }

    private void notifyFailure(Exception e) {
        // Both flags are cleared so the retry starts with no side marked as finished.
        mPurposeUpdateFlag = false;

        mVendorUpdateFlag = false;

        mBusy = false;

        if (mUpdateListener != null) {
            mUpdateListener.onFailure(e);
        }

        rescheduleUpdate(FAILURE_REFRESH_DELAY);
    }

    private void rescheduleUpdate(long delay) {
        // Cancelling first keeps at most one pending refresh; the task calls startRefresh(false)
        // on the Timer's own thread.
        if (mTimer != null) {
            mTimer.cancel();
        }

        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startRefresh(false);
            }
        }, delay);
    }

    public interface OnUpdateListener {
        void onSuccess();

        void onFailure(Exception e);
    }


}
