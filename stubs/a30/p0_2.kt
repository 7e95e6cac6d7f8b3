// Join: kotlinx.coroutines.Deferred under its shrunk name.
package a30

typealias p0_2 = kotlinx.coroutines.Deferred<Any?>
