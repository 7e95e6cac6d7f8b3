package scoping;

import app.factory.SingletonComponent;
import app.factory.SingletonSwitch;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Singleton sources: the object for an id is built by SingletonSwitch on the first get() and kept. */
public final class ScopedSources {
    public static Provider<Object> create(SingletonComponent component, int id) {
        javax.inject.Provider<Object> source = DoubleCheck.provider(new SingletonSwitch(component, id));
        return source::get;
    }
}
