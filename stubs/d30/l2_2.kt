// Join: d30.l2_2 is kotlinx.coroutines' StateFlowImpl (a MutableStateFlow); q(expect, update) is its updateState,
// where a null expect sets the value unconditionally; o is compareAndSet.
package d30

import kotlinx.coroutines.flow.MutableStateFlow

class l2_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    @Suppress("UNCHECKED_CAST")
    fun q(expect: Any?, update: T): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect as T, update)

    fun o(expect: T, update: T) = compareAndSet(expect, update)
}
