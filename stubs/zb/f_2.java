// Join: kotlin.collections.EmptyList under the name the code uses.
package zb;

import java.util.List;

public final class f_2 {
    public static final List d = kotlin.collections.CollectionsKt.emptyList();
}
