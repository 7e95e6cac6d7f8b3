// Join: kotlinx.coroutines.flow.FlowCollector under its shrunk name.
package d30;

public interface k_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
