// Join: kotlinx.coroutines.flow.Flow under the name the code uses; a plain FlowCollector is adapted to k_2.
package d30;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface j_2 extends Flow<Object> {
    Object collect(k_2 collector, Continuation continuation);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return collect(collector instanceof k_2 ? (k_2) collector : collector::emit, continuation);
    }
}
