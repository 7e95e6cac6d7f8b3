package injection;

import app.viewmodel2.LiveSportViewModel;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The view-model key map (Dagger's LazyClassKeyMap): a class is looked up under its key, its name in
 * package ul without the "_2" ending; LiveSportViewModel's key is ul.d2.
 */
public final class KeyFlagMap<V> extends AbstractMap<Class<?>, V> {
    public final Map<String, V> map;

    public KeyFlagMap(Map<String, V> map, int kind) {
        this.map = map;
    }

    public static String key(Class<?> type) {
        return type == LiveSportViewModel.class ? "ul.d2" : "ul." + type.getSimpleName().replace("_2", "");
    }

    @Override
    public V get(Object type) {
        return map.get(key((Class<?>) type));
    }

    @Override
    public boolean containsKey(Object type) {
        return map.containsKey(key((Class<?>) type));
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        throw new UnsupportedOperationException("Class-keyed view-model maps are read by key only");
    }
}
