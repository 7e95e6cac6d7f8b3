// Join: kotlinx.coroutines.Deferred under the name the code uses.
package a30

typealias p0_2 = kotlinx.coroutines.Deferred<Any?>
