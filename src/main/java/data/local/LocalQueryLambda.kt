package data.local

import app.room.AppDatabase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import repository.SportRepository

/** The on-device database behind an observer. */
class LocalRepository(val localSource: AppDatabase)

class LocalObserver(val repository: LocalRepository)

/**
 * Emits one stored table, and again after each change to it: kind 0 the account menu, 2 the
 * stored events, any other kind the sports (through the sport table's watch).
 */
class LocalQueryLambda(val localSource: AppDatabase, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (kind != 0 && kind != 2) return collector.emitAll(SportRepository(localSource.sportsDao).watch())
        val table = if (kind == 0) "account_navigation_item" else "event"
        collector.emitAll(localSource.invalidationTracker.createFlow(table).map {
            if (kind == 0) localSource.accountNavigationItemDao.getAll() else localSource.eventDao.getRows()
        })
    }
}
