/*
 * Builds an in-memory Room database and saves eleven phrases, then repeats one of them. The whole
 * history is read once through the DAO's stream, checking order, repeats and the length cap in a
 * single assertion.
 */
package app.storage.search

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import cz.ixlatia.storage.room.RoomStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history keeps each phrase once, newest first, and only the ten latest. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryDaoTest {

    @Test
    fun savingMovesARepeatedPhraseToTheTopAndKeepsTen() {
        // Room rejects queries on the main thread unless this is allowed, and the DAO is called
        // here on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RoomStorage::class.java)
            .allowMainThreadQueries().build()
        try {
            val dao = db.searchDao()
            for (i in 1..11) {
                dao.saveSearchPhrase("phrase $i")
                // The pause keeps successive saves apart in time, so the newest-first order has no
                // ties.
                Thread.sleep(2)
            }
            // Trace: after eleven saves, phrase 1 is the oldest and falls out of the ten. Saving
            // phrase 5 again moves it to the top, leaving 11 down to 6, then 4, 3 and 2.
            dao.saveSearchPhrase("phrase 5")

            // blockingFirst waits for the stream's first emission only, which is the current list.
            val phrases = dao.getAll().blockingFirst().map { it.searchPhrase }
            assertEquals(listOf("phrase 5", "phrase 11", "phrase 10", "phrase 9", "phrase 8", "phrase 7",
                "phrase 6", "phrase 4", "phrase 3", "phrase 2"), phrases)
        } finally {
            db.close()
        }
    }
}
