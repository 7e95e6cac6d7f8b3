package repository

import api.SportsService
import api.load
import app.altano.DispatchingSuspendLambda
import app.room.BankConfigurationDao
import app.room.ConverterHolder
import app.room.MissionPointsDao
import app.room.MyAccountDao
import app.room.NotificationDao
import app.room.PaymentCountDao
import app.room.RegisterConfigurationInserter
import app.room.SportsDao
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import be.evvaria.meridianbet.core.room.model.BankConfigurationModel
import be.evvaria.meridianbet.core.room.model.MissionPointsModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import resources.ResourceStates
import result.ReportResultData
import kotlin.coroutines.Continuation

/**
 * A table watch (kind 4 or 9-16 of the suspend bag, which reads the repository's dao): a loading result, then the
 * table's rows as data each time the table changes; a failure ends it with an error (or fallback) result.
 */
@Suppress("UNCHECKED_CAST")
fun watchTable(kind: Int, repository: Any): Flow<Any?> = flow(DispatchingSuspendLambda(kind, repository, null) as suspend FlowCollector<Any?>.() -> Unit)

class MyAccountRepository(val dao: MyAccountDao) {
    fun watch() = watchTable(9, this)
}

/** [dao] is the app.room.BankConfigurationDao. */
class BankConfigurationRepository(val dao: Any?) {
    fun watch() = watchTable(10, this)

    /** Stores the backend's bank configurations, each through the DAO's insert; a failed fetch stores nothing. */
    suspend fun refresh(service: SportsService) {
        val answer = service.load("payments/bank-configuration") as? ReportResultData ?: return
        Gson().run { fromJson(toJsonTree(answer.data), Array<BankConfigurationModel>::class.java) }.forEach { (dao as BankConfigurationDao).insert(it) }
    }
}

class MissionPointsRepository(val dao: MissionPointsDao) {
    /** Keeps the player's points on the device (DaoWriteAction 23); [watch] then gives them again. */
    suspend fun store(points: UserPointsPerTierUI) = dao.insert(MissionPointsModel(points.id))

    /** Whether the watch's answer holds the row of [points]. */
    fun holds(answer: Any?, points: UserPointsPerTierUI) = ((answer as? ReportResultData)?.data as? List<*>)?.contains(MissionPointsModel(points.id)) == true

    fun watch() = watchTable(11, this)
}

class NotificationRepository(val dao: NotificationDao) {
    fun watch() = watchTable(12, this)
}

class PaymentCountRepository(val dao: PaymentCountDao) {
    fun watch() = watchTable(13, this)
}

class RegistrationConfigurationRepository(val dao: RegisterConfigurationInserter) {
    fun watch() = watchTable(14, this)
}

class SportRepository(val dao: SportsDao) {
    fun watch() = watchTable(15, this)
}

class VirtualGamesRepository(val dao: ConverterHolder) {
    fun watch() = watchTable(16, this)
}

/** Emits each list of rows of the source as data. */
class TableFlowBlock(val source: Flow<Any?>, completion: Continuation<*>?, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = source.collect { collector.emit(ResourceStates.of(2, it, null)) }
}

typealias SecondaryFlowBlock = TableFlowBlock

/** Emits the failure to the watch's collector as an error. */
class FlowErrorBlock(val downstream: FlowCollector<Any?>, completion: Continuation<*>?, val kind: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = downstream.emit(ResourceStates.of(3, null, error))
}

/** Emits empty data to the watch's collector in place of the failure. */
class FlowFallbackBlock(val downstream: FlowCollector<Any?>, completion: Continuation<*>?, val kind: Int) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = downstream.emit(ResourceStates.of(2, emptyList<Any>(), null))
}
