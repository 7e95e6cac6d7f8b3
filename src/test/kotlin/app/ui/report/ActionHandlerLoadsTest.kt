/*
 * Runs two loads against a TestBackend and checks what each emits. One is the refer-friend mission
 * from a view model made by ScreenViewModelFactory; the other is the LiveData returned by
 * ActionHandler case 12 for a RegionStandardsViewModel. Both are observed until they hold a value,
 * and then their ReportResultData payloads are compared as strings.
 */
package app.ui.report

import androidx.lifecycle.LiveData
import app.CasinoApplication
import app.ScreenText
import app.TestBackend
import app.viewmodel2.RegionStandardsViewModel
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.RegionRepository
import repository.SportsDataSource
import result.ReportResult
import result.ReportResultData
import service.ScreensApiService
import usecase.common.CommonUseCase
import viewmodel.ReferFriendViewModel
import viewmodel.ScreenViewModelFactory

@RunWith(RobolectricTestRunner::class)
class ActionHandlerLoadsTest {
    /**
     * Keyed by the paths these two loads request.
     */
    private val backend = TestBackend.start(
        """{"missions/refer-friend": {"referralCode": "ABC"}, "sports/1/regions": [{"id": 5}]}"""
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun viewModelLoadsEmitTheBackendsAnswer() {
        val application = RuntimeEnvironment.getApplication() as CasinoApplication
        val api = application.retrofit.create(ScreensApiService::class.java)
        val factory = ScreenViewModelFactory(api)
        // Setting missionInput starts the mission load; the value carried is only Unit.
        val refer = factory.create(ReferFriendViewModel::class.java).apply { missionInput.value = Unit }
        // ActionHandler is built from the view model and case 12 and invoked with the request
        // value; its result is used as the regions LiveData.
        val regions = ActionHandler(
            RegionStandardsViewModel(CommonUseCase(RegionRepository(SportsDataSource(application.sportsService)))),
            12
        )(GetRegionsBySportValue(1))
        @Suppress("UNCHECKED_CAST")
        val outputs = listOf(
            refer.mission, regions as LiveData<ReportResult>
        )
        // LiveData only delivers to active observers, so each output gets an empty
        // forever-observer before the test waits on it.
        outputs.forEach { it.observeForever {} }
        ScreenText.settle { outputs.all { it.value != null } }
        // The region arrives as an untyped map, so its id 5 prints as 5.0.
        val data = outputs.map { (it.value as ReportResultData).data.toString() }
        assertEquals(
            listOf(
                "GetReferFriendMissionUI(imageUrl=null, description=null, referralCode=ABC, numberOfNewRegistrations=null, numberOfFirstDeposits=null, numberOfEarnedMissionPoints=null)",
                "[{id=5.0}]"
            ), data
        )
    }
}
