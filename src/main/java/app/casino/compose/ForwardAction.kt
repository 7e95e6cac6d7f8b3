/*
 * Wraps an ItemPlacer and an index as a one-argument function object. Invoking it with a k_2 value
 * passes that value and the stored receiver on to p_2.a and returns Unit.
 */
package app.casino.compose

import app.lambdas.ItemPlacer
import app.lambdas.p_2
import n3.k_2
import kotlin.jvm.internal.Lambda

/**
 * Both fields are fixed at construction. Arity 1 in the Lambda base matches the single k_2
 * argument of invoke.
 */
class ForwardAction(
    val receiver: ItemPlacer,
    val index: Int,
) : Lambda<Unit>(1), Function1<k_2, Unit> {

    /**
     * Every branch, including else, calls p_2.a(semantics, receiver). The result is the same for any
     * index.
     */
    override fun invoke(semantics: k_2) {
        when (index) {
            0 -> p_2.a(semantics, receiver)
            1 -> p_2.a(semantics, receiver)
            2 -> p_2.a(semantics, receiver)
            3 -> p_2.a(semantics, receiver)
            4 -> p_2.a(semantics, receiver)
            5 -> p_2.a(semantics, receiver)
            6 -> p_2.a(semantics, receiver)
            7 -> p_2.a(semantics, receiver)
            8 -> p_2.a(semantics, receiver)
            9 -> p_2.a(semantics, receiver)
            10 -> p_2.a(semantics, receiver)
            11 -> p_2.a(semantics, receiver)
            12 -> p_2.a(semantics, receiver)
            13 -> p_2.a(semantics, receiver)
            14 -> p_2.a(semantics, receiver)
            15 -> p_2.a(semantics, receiver)
            16 -> p_2.a(semantics, receiver)
            17 -> p_2.a(semantics, receiver)
            18 -> p_2.a(semantics, receiver)
            19 -> p_2.a(semantics, receiver)
            20 -> p_2.a(semantics, receiver)
            21 -> p_2.a(semantics, receiver)
            22 -> p_2.a(semantics, receiver)
            // Negative indices and those above 23 fall to else, which makes the same call, so no
            // index value throws here.
            23 -> p_2.a(semantics, receiver)
            else -> p_2.a(semantics, receiver)
        }
    }
}
