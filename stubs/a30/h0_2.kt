// Join: CoroutineScope under the name the code uses.
package a30

typealias h0_2 = kotlinx.coroutines.CoroutineScope
