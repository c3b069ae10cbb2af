/*
 * Checks HistoryDatastore over the DiffusionHistory DAO of a file-backed Room database. The
 * database is built fresh for each test and closed after it. Entries are keyed by diffusion id, so
 * storing the same id again overwrites the earlier position, and the derived percentage follows
 * the latest one.
 */
package com.talviren.radio.franceinter.android.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.talviren.radio.franceinter.android.data.access.local.AppDatabase
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Listening history: the datastore over the app's Room database on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryDatastoreTest {

    private lateinit var database: AppDatabase
    private lateinit var datastore: HistoryDatastore

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Room refuses queries on the main thread, where Robolectric runs the test, unless
        // allowMainThreadQueries is set.
        database = Room.databaseBuilder(context, AppDatabase::class.java, "history-test")
            .allowMainThreadQueries()
            .build()
        datastore = HistoryDatastore(database.diffusionHistoryDao())
    }

    @After
    fun tearDown() {
        // Closing releases the database file before the next test builds another database.
        database.close()
    }

    @Test
    fun storedPositionsAreReadBackAndALaterOneReplacesTheEarlier() {
        // Id first, then two millisecond values; the percentage check below shows the first is the
        // duration and the second the position.
        datastore.storeDiffusionHistory(DiffusionHistory("d1", 90_000L, 30_000L))
        datastore.storeDiffusionHistory(DiffusionHistory("d2", 60_000L, 60_000L))
        // The same id again replaces the first entry, so 45 000 of 90 000 ms gives 50 percent.
        datastore.storeDiffusionHistory(DiffusionHistory("d1", 90_000L, 45_000L))

        val d1 = datastore.getDiffusionHistory("d1")!!
        assertEquals(45_000L, d1.currentPosition)
        assertEquals(50, d1.percentageListened)
        // Ids with no stored entry, here d3, are left out of the list rather than returned as
        // empty entries.
        assertEquals(
            setOf("d1", "d2"),
            datastore.getDiffusionHistoryList(listOf("d1", "d2", "d3")).map { it.diffusionId }.toSet()
        )
        assertNull(datastore.getDiffusionHistory("d3"))
    }
}
