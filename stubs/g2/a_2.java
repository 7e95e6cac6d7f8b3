// Join: ComposedModifier statics under the names the code uses (a: composed, c: materializeModifier).
package g2;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import s1.q_2;

public final class a_2 {
    public static Modifier a(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), factory);
    }

    public static Modifier c(Modifier modifier, q_2 composer) {
        return ComposedModifierKt.materializeModifier(composer.c, modifier);
    }
}
