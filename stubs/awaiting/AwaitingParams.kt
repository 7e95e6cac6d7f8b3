// Join: the collector handed to a SharedFlow's collect, under the name the code uses.
package awaiting

typealias AwaitingParams = kotlinx.coroutines.flow.FlowCollector<Any?>
