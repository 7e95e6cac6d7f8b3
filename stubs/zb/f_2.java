// Join: kotlin.collections.EmptyList under its shrunk name.
package zb;

import java.util.List;

public final class f_2 {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();
}
