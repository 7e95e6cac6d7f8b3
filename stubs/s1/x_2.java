// Join: relocated Kotlin stdlib and Compose statics under one name the code uses (t: CollectionsKt.toMutableList,
// u: updateChangedFlags, l: mutableStateOf, q: Updater.set).
package s1;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class x_2 {
    public static List t(Collection collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }

    public static int u(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static MutableState<Object> l(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Sets a node property when inserting or when the value differs from the remembered one. */
    public static void q(Object value, Function2 setter, q_2 composer) {
        if (composer.c.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.c.rememberedValue(), value)) {
            composer.c.updateRememberedValue(value);
            composer.c.apply(value, setter);
        }
    }
}
