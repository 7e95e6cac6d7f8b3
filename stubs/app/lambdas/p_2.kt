// Stand-in for the Compose semantics call merged as app.lambdas.p_2.a: it records the layout target on the semantics
// receiver (n3.k_2 stand-in).
package app.lambdas

import n3.k_2

object p_2 {
    @JvmStatic
    fun a(receiver: k_2, target: ItemPlacer) {
        receiver.properties["target"] = target
    }
}
