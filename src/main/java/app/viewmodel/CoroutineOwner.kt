/*
 * syncEvents is a suspend function written in continuation-passing form. It keeps its locals in a
 * SuspendStateMachine frame, and resumeLabel records where to continue: 0 loads the sport's
 * events, 1 loads the live refresh, and after that the two lists are merged. A step that suspends
 * returns COROUTINE_SUSPENDED, and the frame calls back in with the result, which continues from
 * the stored label.
 */
package app.viewmodel

import events.EventRepository
import result.ReportResultData
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class CoroutineOwner(val repository: EventRepository) {

    /**
     * The events of the sport (a Long), each replaced by its refreshed live details where the
     * live refresh has an event with the same id. Suspends through SuspendStateMachine.
     */
    fun syncEvents(sportId: Any?, continuation: Continuation<Any?>): Any? {
        // A set sign bit in suspendFlags marks a resume of an existing frame, and the bit is
        // cleared before the frame is reused.
        val frame = if (continuation is SuspendStateMachine && continuation.suspendFlags and Int.MIN_VALUE != 0) {
            continuation.apply { suspendFlags -= Int.MIN_VALUE }
        } else {
            SuspendStateMachine(this, continuation)
        }
        // This is the result of the step just resumed; getOrThrow rethrows its failure here.
        var value = frame.result?.getOrThrow()
        if (frame.resumeLabel == 0) {
            frame.eventId = sportId as Long
            frame.repository = repository
            frame.resumeLabel = 1
            value = suspend { repository.loadEvents(frame.eventId) }.startCoroutineUninterceptedOrReturn(frame)
            if (value === COROUTINE_SUSPENDED) return value
        }
        if (frame.resumeLabel == 1) {
            frame.eventList = (value as ReportResultData).data as List<*>
            frame.resumeLabel = 2
            value = suspend { repository.refreshEvents() }.startCoroutineUninterceptedOrReturn(frame)
            if (value === COROUTINE_SUSPENDED) return value
        }
        frame.selectionList = (value as ReportResultData).data as List<*>
        val byKey = LinkedHashMap<Any?, Any?>()
        // The LinkedHashMap keeps first-list order, and replacing a value keeps its position. For
        // example, events [1, 2] and refresh [2', 3] give [1, 2'], and 3 is dropped because its id
        // is not among the events.
        frame.eventList!!.forEach { byKey[(it as Map<*, *>)["id"]] = it }
        frame.selectionList!!.forEach { if ((it as Map<*, *>)["id"] in byKey) byKey[it["id"]] = it }
        frame.eventsByKey = byKey
        frame.resultList = byKey.values.toList()
        return ReportResultData(frame.resultList, 2)
    }
}
