package app.ui.report

import androidx.lifecycle.LiveData
import app.CasinoApplication
import app.ScreenText
import app.TestBackend
import app.viewmodel2.RegionStandardsViewModel
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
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
import viewmodel.MissionTiersViewModel
import viewmodel.MissionsViewModel
import viewmodel.ReferFriendViewModel
import viewmodel.ScreenViewModelFactory

@RunWith(RobolectricTestRunner::class)
class ActionHandlerLoadsTest {
    private val backend = TestBackend.start(
        """{"missions/tiers": [{"type": "GOLD", "name": "Gold", "requiredPoints": 100}],
           "missions/refer-friend": {"referralCode": "ABC"}, "missions/tiers/GOLD/categories": [], "sports/1/regions": [{"id": 5}]}"""
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun viewModelLoadsEmitTheBackendsAnswer() {
        val application = RuntimeEnvironment.getApplication() as CasinoApplication
        val api = application.retrofit.create(ScreensApiService::class.java)
        val factory = ScreenViewModelFactory(api)
        val missions = factory.create(MissionsViewModel::class.java)
            .apply { userPointsPerTier = UserPointsPerTierUI("GOLD"); userMissionsInput.value = Unit }
        val refer = factory.create(ReferFriendViewModel::class.java).apply { missionInput.value = Unit }
        val tiers = factory.create(MissionTiersViewModel::class.java).apply { tiersInput.value = Unit }
        val regions = ActionHandler(
            RegionStandardsViewModel(CommonUseCase(RegionRepository(SportsDataSource(application.sportsService)))),
            12
        )(GetRegionsBySportValue(1))
        @Suppress("UNCHECKED_CAST")
        val outputs = listOf(
            missions.userMissions, refer.mission, tiers.tiers, regions as LiveData<ReportResult>
        )
        outputs.forEach { it.observeForever {} }
        ScreenText.settle { outputs.all { it.value != null } }
        val data = outputs.map { (it.value as ReportResultData).data.toString() }
        assertEquals(
            listOf(
                "[]",
                "GetReferFriendMissionUI(imageUrl=null, description=null, referralCode=ABC, numberOfNewRegistrations=null, numberOfFirstDeposits=null, numberOfEarnedMissionPoints=null)",
                "[MissionsTiersUI(type=GOLD, name=Gold, requiredPoints=100)]", "[{id=5.0}]"
            ), data
        )
    }
}
