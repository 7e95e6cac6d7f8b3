// Join: kotlinx.coroutines' MutableStateFlow(value) under a shrunk name.
package d30

object z1_2 {
    @JvmStatic
    fun c(value: Any?) = l2_2(value)
}
