// Join: kotlinx.coroutines' MutableStateFlow(value) under the name the code uses.
package d30

object z1_2 {
    @JvmStatic
    fun c(value: Any?) = l2_2(value)
}
