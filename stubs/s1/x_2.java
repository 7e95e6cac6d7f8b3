// Join: relocated Kotlin stdlib and Compose statics under one shrunk name (t: CollectionsKt.toMutableList).
package s1;

import java.util.Collection;
import java.util.List;

public final class x_2 {
    public static List t(Collection collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
