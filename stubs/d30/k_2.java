// Join: kotlinx.coroutines.flow.FlowCollector under the name the code uses.
package d30;

public interface k_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
