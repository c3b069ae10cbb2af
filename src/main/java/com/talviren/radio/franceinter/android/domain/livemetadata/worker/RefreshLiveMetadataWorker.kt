/*
 * Schedules a one-shot background job that, when WorkManager runs it, posts a
 * RefreshMetadataCallEvent on the app-wide EventBus; the metadata refresh itself is done by
 * whoever subscribes to that event. Manager is the entry point: it enqueues the job under one
 * unique name with REPLACE, checks by tag whether the job is pending or running, and cancels by
 * tag. RequestBuilder builds each request with that tag, the caller's delay and a
 * connected-network requirement.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.worker

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.talviren.radio.franceinter.android.domain.livemetadata.event.RefreshMetadataCallEvent

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

class RefreshLiveMetadataWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * WorkManager builds this worker itself, so the EventBus comes from the singleton Hilt graph
     * via an entry point rather than through constructor injection.
     */
    private fun getEntryPointInterface(context: Context) = EntryPoints.get(
        context.applicationContext,
        RefreshLiveMetadataWorkerComponents::class.java,
    )

    override suspend fun doWork(): Result {
        getEntryPointInterface(applicationContext).getEventBus().post(
            RefreshMetadataCallEvent(),
        )
        // Success is returned as soon as the event is posted, whether or not any subscriber
        // handles it.
        return Result.success()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RefreshLiveMetadataWorkerComponents {
        fun getEventBus(): EventBus
    }

    class Manager(
        private val workManager: WorkManager,
        private val requestBuilder: RequestBuilder = RequestBuilder,
    ) {

        /**
         * Because of REPLACE, enqueue(5000) followed by enqueue(1000) leaves only the second
         * request, so the delay restarts on every call.
         */
        fun enqueue(delayInMillis: Long) {
            workManager.enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                requestBuilder.build(WORK_TAG, delayInMillis),
            )
        }

        /**
         * The get() call blocks the calling thread until WorkManager answers. An empty list gives
         * false, and states such as SUCCEEDED, BLOCKED or CANCELLED count as not running.
         */
        fun isRunning(): Boolean {
            var isRunning = false
            // Only the state of the last work with the tag is taken into account
            for (workInfo in workManager.getWorkInfosByTag(WORK_TAG).get()) {
                val state = workInfo.state
                isRunning = state == WorkInfo.State.RUNNING ||
                    state == WorkInfo.State.ENQUEUED
            }
            return isRunning
        }

        /**
         * This also cancels the unique-name work, because build() adds WORK_TAG to every request.
         */
        fun stop() {
            workManager.cancelAllWorkByTag(WORK_TAG)
        }

        companion object {
            private const val WORK_TAG = "work_tag_refresh_live_metadata"
            private const val UNIQUE_WORK_NAME = "unique_work_name_refresh_live_metadata"
        }
    }

    object RequestBuilder {

        private val CONSTRAINT_REQUIRED_NETWORK_TYPE = NetworkType.CONNECTED

        /**
         * Built once and shared by every request this object creates.
         */
        private val constraints: Constraints =
            Constraints.Builder().setRequiredNetworkType(CONSTRAINT_REQUIRED_NETWORK_TYPE).build()

        fun build(tag: String, delayInMillis: Long): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(RefreshLiveMetadataWorker::class.java)
                .setInitialDelay(delayInMillis, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(tag)
                .build()
        }
    }
}
