package account

import api.SportsService
import api.load
import app.network.api.GameApiClient
import app.room.AppDatabase
import be.evvaria.meridianbet.core.room.model.AccountNavigationItemModel
import be.evvaria.meridianbet.core.room.model.BonusModel
import be.evvaria.meridianbet.core.room.model.InitialConfigurationModel
import com.google.gson.Gson
import repository.dataOrNull
import result.ReportResultData

/**
 * The account's tables: the account menu, the bonuses and the initial configuration are fetched from the backend and
 * stored through their DAOs; the profile screen shows them from the tables.
 */
class AccountStore(private val database: AppDatabase, private val service: SportsService, private val client: GameApiClient) {
    suspend fun refresh() {
        convert(service.load("account/navigation").dataOrNull(), Array<AccountNavigationItemModel>::class.java)
            ?.let { database.accountNavigationItemDao.insert(it.toList()) }
        convert((client.fetchBonuses() as? ReportResultData)?.data, Array<BonusModel>::class.java)?.let { database.bonusDao.insert(it.toList()) }
        convert(service.load("settings/initial").dataOrNull(), InitialConfigurationModel::class.java)?.let { database.initialConfigurationDao.insert(it) }
    }

    private fun <T> convert(data: Any?, type: Class<T>): T? = data?.let { Gson().run { fromJson(toJsonTree(it), type) } }
}
