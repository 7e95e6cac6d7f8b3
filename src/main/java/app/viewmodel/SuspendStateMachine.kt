/*
 * Keeps the locals of a suspended CoroutineOwner.syncEvents call in mutable fields and, when the
 * coroutine resumes, passes the result back into syncEvents. The file-level suppression lets it
 * extend the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.viewmodel

import be.evvaria.meridianbet.core.room.model.EventModel
import events.EventRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// Holds the locals of CoroutineOwner.syncEvents while it is suspended.
class SuspendStateMachine(val owner: CoroutineOwner, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var lockState: Ref.IntRef? = null
    var iterator: Iterator<*>? = null
    var firstEvent: EventModel? = null
    var secondEvent: EventModel? = null
    var eventId: Long = 0
    var pageIndex: Int = 0
    var itemCount: Int = 0
    var resumeLabel: Int = 0
    var result: Result<Any?>? = null
    var suspendFlags: Int = 0
    var repository: EventRepository? = null
    var eventList: List<*>? = null
    var selectionList: List<*>? = null
    var resultList: List<*>? = null
    var eventsByKey: HashMap<*, *>? = null
    var selectionsByKey: HashMap<*, *>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of suspendFlags while keeping the lower bits, then passes this object
        // as the continuation, so syncEvents receives the fields saved here.
        suspendFlags = suspendFlags or Integer.MIN_VALUE
        return owner.syncEvents(
            null,
            this
        )
    }
}
