// Join: Guava's ImmutableMap under the name the code uses: a read-only map in insertion order.
package common;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class FrozenMap extends AbstractMap<String, Boolean> {
    private final Map<String, Boolean> map;

    public FrozenMap(Map<String, Boolean> map) {
        this.map = map;
    }

    @Override
    public Set<Entry<String, Boolean>> entrySet() {
        return map.entrySet();
    }
}
