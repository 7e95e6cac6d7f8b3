// Join: kotlinx.coroutines' MutableStateFlow (d30.l2_2) under the name CallbackHub uses.
package app.flow

typealias l2_2 = d30.l2_2<Any?>
