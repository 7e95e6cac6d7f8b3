// Join: CoroutineScope under its shrunk name.
package a30

typealias h0_2 = kotlinx.coroutines.CoroutineScope
