// Join: c30.q_2 is a kotlinx.coroutines channel; trySend_JP2dKIU is trySend, which Java can't name.
package c30

import kotlinx.coroutines.channels.SendChannel

class q_2(private val channel: SendChannel<Any?>) : c0_2 {
    fun trySend_JP2dKIU(element: Any?): Any? = channel.trySend(element)
}
