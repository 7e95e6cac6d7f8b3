// Join: kotlinx.coroutines' SharedFlow, whose collect never returns, under the name the code uses.
package app.viewmodel2

typealias AwaitingHost = kotlinx.coroutines.flow.SharedFlow<Any?>
