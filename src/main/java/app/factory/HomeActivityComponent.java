/*
 * Activity-level component that supplies the view-model key map and builds ViewModelComponents
 * tied to the root SingletonComponent and to itself. createFeatureFlags builds a map of 43
 * distinct string keys, each mapped to true. getViewModelKeys returns that map, and
 * ViewModelComponent.getHiltViewModelMap walks its key set to number its providers. The builder
 * from getViewModelComponentBuilder does not keep the handle or lifecycle it is given; it only
 * passes the two components to each ViewModelComponent it builds.
 */
package app.factory;

import androidx.lifecycle.SavedStateHandle;

import be.evvaria.meridianbet.ui.HomeActivity;
import be.evvaria.meridianbet.ui.HomeActivity_GeneratedInjector;

import collect.MapBuilder;

import common.Checks;
import common.FrozenMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import injection.KeyFlagMap;

import java.util.Map;

public final class HomeActivityComponent implements app.casino.modal.ActivityInjector, app.casino.modal.ActivityEntryPoint,
        browser.ActivityInjector, tickets.ActivityInjector, HomeActivity_GeneratedInjector,
        viewmodelfactory.ActivityFactoryAccess, viewmodelfactory.ActivityKeyAccess,
        componentaccess.ActivityBuilderSource, generated.GeneratedMarker {
    public final ActivityComponent activityComponent;
    /**
     * This self-reference lets the anonymous builder below pass this component as component,
     * instead of writing HomeActivityComponent.this.
     */
    public final HomeActivityComponent component = this;
    public final SingletonComponent singletonComponent;

    public HomeActivityComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds a new map on every call. The expected size given to checkNonNegative and MapBuilder
     * is 43, equal to the 43 puts below, so adding or removing a key without changing both 43s
     * makes the size and the entry count differ.
     */
    public final KeyFlagMap createFeatureFlags() {
        Checks.checkNonNegative(43, "expectedSize");
        MapBuilder builder = new MapBuilder(43);
        Boolean bool = Boolean.TRUE;
        builder.put("ul.f", bool);
        builder.put("ul.h", bool);
        builder.put("ul.k", bool);
        builder.put("ul.m", bool);
        builder.put("ul.b0", bool);
        builder.put("ul.f0", bool);
        builder.put("ul.i0", bool);
        builder.put("ul.p0", bool);
        builder.put("ul.s0", bool);
        builder.put("ul.v0", bool);
        builder.put("ul.y0", bool);
        builder.put("ul.b1", bool);
        builder.put("ul.c1", bool);
        builder.put("ul.e1", bool);
        builder.put("ul.h1", bool);
        builder.put("ul.d2", bool);
        builder.put("ul.f2", bool);
        builder.put("ul.h2", bool);
        builder.put("ul.r2", bool);
        builder.put("ul.b3", bool);
        builder.put("ul.h3", bool);
        builder.put("ul.u3", bool);
        builder.put("ul.x3", bool);
        builder.put("ul.f4", bool);
        builder.put("ul.y4", bool);
        builder.put("ul.h5", bool);
        builder.put("ul.o5", bool);
        builder.put("ul.q5", bool);
        builder.put("ul.s5", bool);
        builder.put("ul.w5", bool);
        builder.put("ul.f6", bool);
        builder.put("ul.m6", bool);
        builder.put("ul.o6", bool);
        builder.put("ul.p6", bool);
        builder.put("ul.w6", bool);
        builder.put("ul.y6", bool);
        builder.put("ul.d7", bool);
        builder.put("ul.z7", bool);
        builder.put("ul.b8", bool);
        builder.put("ul.c8", bool);
        builder.put("ul.v8", bool);
        builder.put("ul.x8", bool);
        builder.put("ul.s9", bool);
        // ViewModelComponent gives each key an index equal to its place in this map's key
        // iteration. That order therefore decides which ProviderSwitch index each key gets.
        FrozenMap map = builder.build();
        return new KeyFlagMap(map, 0);
    }

    @Override
    public final void injectHomeActivity(HomeActivity homeActivity) {
    }

    /** The view-model classes HiltViewModelFactory builds through this graph rather than the activity's default factory. */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Returns a freshly built map on each call, because createFeatureFlags keeps nothing
        // between calls.
        return createFeatureFlags();
    }

    /** Builds the view-model component the keyed view models come from. */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder. savedStateHandle and viewModelLifecycle just return the
        // builder for chaining, and build uses neither value.
        return new ViewModelComponentBuilder() {
            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ViewModelComponent build() {
                // Each build call makes a new ViewModelComponent, so two of them share only what
                // the root component and this activity component hold.
                return new ViewModelComponent(singletonComponent, component);
            }
        };
    }
}
