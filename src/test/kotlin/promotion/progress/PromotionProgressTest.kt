package promotion.progress

import app.TestBackend
import app.room.AppDatabase
import app.viewmodel2.sportsService
import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import progress.PromotionProgressStore
import result.ReportResultData
import sync.PromotionProgressSync

@RunWith(RobolectricTestRunner::class)
class PromotionProgressTest {
    private val server = TestBackend.start(
        """{"promotions": [{"id": 1}], "promotions/1": {"id": 1, "progress": 40}, "promotions/progress": [{"id": 4}, {"id": 5}],
            "promotions/progress/4": {}, "promotions/progress/5": {}}"""
    )
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication(), "promotions.db")

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun framesResumeUpdateSyncAndLoadThroughStoreAndRepository() = runBlocking {
        val repository = PromotionRepository(sportsService())
        assertEquals(listOf(mapOf("id" to 1.0)), (repository.loadPromotions() as ReportResultData).data)
        assertEquals(mapOf("id" to 1.0, "progress" to 40.0), (repository.loadPromotion(1) as ReportResultData).data)

        val stored = (PromotionProgressStore(sportsService(), db.casinoPromotionProgressDao).updateProgress() as ReportResultData).data
        assertEquals(listOf(CasinoPromotionProgressModel(4), CasinoPromotionProgressModel(5)), stored)
        val ids = db.openHelper.readableDatabase.query("SELECT id FROM casino_promotion_progress ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
        }
        assertEquals(listOf(4L, 5L), ids)

        assertEquals(2, PromotionProgressSync(sportsService()).syncProgress(stored as List<*>))
        assertEquals(listOf("POST /promotions/progress/4", "POST /promotions/progress/5"), server.requests.filter { it.startsWith("POST") })
    }
}
