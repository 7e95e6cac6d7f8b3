/*
 * Keeps the bet builder's selection requests in a local list. save copies that list into the
 * store, and the refresher prices the same list through the bet-slip repository and publishes the
 * priced slip to the store. Removing a selection edits the list, saves it and reprices it, in that
 * order.
 */
package app.viewmodel2

import app.pelladex.PellaDexStore
import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest
import be.evvaria.meridianbet.core.usecase.model.RemoveFromCurrentPellaDexValue
import repository.BetSlipRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The bet builder's chosen selections; save hands them to the store's slip. */
class PellaDexLocalSource(private val store: PellaDexStore) {
    val requests = mutableListOf<PellaDexRequest>()

    fun save() {
        // Clearing first makes the store hold exactly the current requests instead of appending to
        // them. An empty list leaves the store's selections empty.
        store.selections.clear()
        store.selections.addAll(requests)
    }
}

class PellaDexRepository(val localSource: PellaDexLocalSource)

/** Prices the saved selections at the backend and publishes the slip to the store. */
class PellaDexRefresher(private val betSlip: BetSlipRepository, private val pellaDex: PellaDexRepository, private val store: PellaDexStore) {
    suspend fun calculate() {
        store.publish(betSlip.calculatePellaDex(pellaDex.localSource.requests))
    }

    /**
     * Runs calculate on the given continuation and returns either the suspension marker or Unit.
     */
    fun refresh(continuation: Continuation<Any?>): Any? = suspend { calculate() }.startCoroutineUninterceptedOrReturn(continuation)
}

class AddToPellaDex(val repository: PellaDexRepository, val refresher: PellaDexRefresher)

class RemoveFromPellaDex(private val repository: PellaDexRepository, private val refresher: PellaDexRefresher) {
    fun remove(value: RemoveFromCurrentPellaDexValue, continuation: Continuation<Any?>): Any? = suspend {
        // Every request with this id is removed. If none match, the list is unchanged but is still
        // saved and repriced.
        repository.localSource.requests.removeAll { it.id == value.id }
        repository.localSource.save()
        refresher.calculate()
    }.startCoroutineUninterceptedOrReturn(continuation)
}
