// Join: Guava's ImmutableMap.Builder as the generated key map uses it, over Dagger's MapBuilder.
package collect;

import common.FrozenMap;

public final class MapBuilder {
    private final dagger.internal.MapBuilder<String, Boolean> builder;

    public MapBuilder(int expectedSize) {
        builder = dagger.internal.MapBuilder.newMapBuilder(expectedSize);
    }

    public MapBuilder put(String key, Boolean value) {
        builder.put(key, value);
        return this;
    }

    public FrozenMap build() {
        return new FrozenMap(builder.build());
    }
}
