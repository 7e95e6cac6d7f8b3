// Join: s1.w_2 is Compose's ControlledComposition; y records a state read, z a state write.
package s1;

import androidx.compose.runtime.ControlledComposition;

public interface w_2 extends ControlledComposition {
    default void y(Object value) {
        recordReadOf(value);
    }

    default void z(Object value) {
        recordWriteOf(value);
    }
}
