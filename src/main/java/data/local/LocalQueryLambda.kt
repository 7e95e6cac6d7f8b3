package data.local

import app.room.AppDatabase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/** The on-device database behind an observer. */
class LocalRepository(val localSource: AppDatabase)

class LocalObserver(val repository: LocalRepository)

/**
 * Emits one stored table, and again after each change to it: kind 0 the account menu, 2 the
 * stored events, any other kind the sports.
 */
class LocalQueryLambda(val localSource: AppDatabase, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val table = when (kind) {
            0 -> "account_navigation_item"
            2 -> "events"
            else -> "sport"
        }
        collector.emitAll(localSource.invalidationTracker.createFlow(table).map {
            when (kind) {
                0 -> localSource.accountNavigationItemDao.getAll()
                2 -> localSource.eventInserter.getAll()
                else -> localSource.sportsDao.getItems()
            }
        })
    }
}
