package app.lambdas

import d3.a1_2

/** Places a layout's items in its placement scope. */
fun interface n_2 {
    fun e(scope: a1_2, items: List<Any>)
}

/** Set once a toggle has flipped its state. */
class l_2 {
    @JvmField var g = false
}
