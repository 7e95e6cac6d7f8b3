/*
 * Per-activity view-model component that turns the activity's key map into a map of view-model
 * providers. getHiltViewModelMap builds one ProviderComponent over the root component. For each
 * key from HomeActivityComponent.createFeatureFlags it adds a ProviderSwitch carrying that key's
 * position, so the index is what tells one switch from another. No assisted view models are
 * offered, and the component keeps nothing beyond its two parent references.
 */
package app.factory;

import androidx.lifecycle.ViewModel;

import injection.KeyFlagMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponent implements account.ViewModelBindings, authentication.ViewModelBindings,
        authentication.ViewModelModule, authentication.ViewModelEntryPoint, authentication.ViewModelInjector,
        authentication.ViewModelKeys, banners.ViewModelBindings, betslip.ViewModelBindings, bonus.ViewModelBindings,
        bonus.ViewModelModule, bonus.ViewModelEntryPoint, bonus.ViewModelInjector, bonus.ViewModelKeys,
        bonus.ViewModelFactories, bonus.ViewModelDependencies, cashout.ViewModelBindings, cashout.ViewModelModule,
        cashout.ViewModelEntryPoint, cashout.ViewModelInjector, cashout.ViewModelKeys, chat.ViewModelBindings,
        chat.ViewModelModule, contact.ViewModelBindings, deposit.ViewModelBindings, events.ViewModelBindings,
        events.ViewModelModule, events.ViewModelEntryPoint, favorites.ViewModelBindings, favorites.ViewModelModule,
        games.ViewModelBindings, games.ViewModelModule, games.ViewModelEntryPoint, games.ViewModelInjector,
        games.ViewModelKeys, history.ViewModelBindings, history.ViewModelModule, home.ViewModelBindings,
        home.ViewModelModule, home.ViewModelEntryPoint, home.ViewModelInjector, jackpot.ViewModelBindings,
        jackpot.ViewModelModule, language.ViewModelBindings, language.ViewModelModule, live.ViewModelBindings,
        live.ViewModelModule, lotto.ViewModelBindings, missions.ViewModelBindings, messages.ViewModelBindings,
        news.ViewModelBindings, news.ViewModelModule, news.ViewModelEntryPoint, notifications.ViewModelBindings,
        notifications.ViewModelModule, notifications.ViewModelEntryPoint, offers.ViewModelBindings,
        payments.ViewModelBindings, profile.ViewModelBindings, promotions.ViewModelBindings,
        promotions.ViewModelModule, promotions.ViewModelEntryPoint, promotions.ViewModelInjector,
        promotions.ViewModelKeys, quickbet.ViewModelBindings, racing.ViewModelBindings,
        registration.ViewModelBindings, registration.ViewModelModule, results.ViewModelBindings,
        search.ViewModelBindings, search.ViewModelModule, search.ViewModelEntryPoint, search.ViewModelInjector,
        settings.ViewModelBindings, splash.ViewModelBindings, sports.ViewModelBindings, statistics.ViewModelBindings,
        statistics.ViewModelModule, statistics.ViewModelEntryPoint, statistics.ViewModelInjector,
        statistics.ViewModelKeys, statistics.ViewModelFactories, statistics.ViewModelDependencies,
        app.ui.report.ViewModelBindings, app.ui.report.ViewModelModule, app.ui.report.ViewModelEntryPoint,
        app.ui.report.ViewModelInjector, app.ui.report.ViewModelKeys, app.ui.report.ViewModelFactories,
        app.ui.report.ViewModelDependencies, app.ui.report.ViewModelContributions, app.ui.report.ViewModelInstaller,
        app.ui.report.ViewModelProvisions, stream.ViewModelBindings, support.ViewModelBindings,
        support.ViewModelModule, tickets.ViewModelBindings, tournaments.ViewModelBindings,
        transactions.ViewModelBindings, transactions.ViewModelModule, transactions.ViewModelEntryPoint,
        verification.ViewModelBindings, virtuals.ViewModelBindings, wallet.ViewModelBindings,
        widgets.ViewModelBindings, widgets.ViewModelModule, withdrawal.ViewModelBindings, limits.ViewModelBindings,
        leagues.ViewModelBindings, leagues.ViewModelModule, leagues.ViewModelEntryPoint, lucky.ViewModelBindings,
        markets.ViewModelBindings, odds.ViewModelBindings, pools.ViewModelBindings, referral.ViewModelBindings,
        rewards.ViewModelBindings, scores.ViewModelBindings, scores.ViewModelModule,
        viewmodelfactory.ViewModelFactoryAccess, generated.GeneratedMarker {
    // getHiltViewModelMap calls createFeatureFlags on this field for the keys, so it must be
    // non-null whenever that method runs.
    public final HomeActivityComponent activityComponent;
    public final SingletonComponent singletonComponent;

    // Both parents are stored without checks. getHiltViewModelMap dereferences activityComponent
    // on every call and passes singletonComponent to each switch.
    public ViewModelComponent(SingletonComponent singletonComponent, HomeActivityComponent homeActivityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = homeActivityComponent;
    }

    /**
     * One ProviderSwitch per key of the activity's key map, built with the key's index, over a new
     * ProviderComponent; HiltViewModelFactory looks a view-model class up here.
     */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // One ProviderComponent is made per call and shared by every switch in this map; a second
        // call builds another one.
        ProviderComponent provider = new ProviderComponent(singletonComponent);
        Map<String, Object> switches = new LinkedHashMap<>();
        // switches.size() is read before the put, so it equals the number of keys already added.
        // The first key gets 0, the second gets 1, and the 43rd of the 43 distinct keys gets 42.
        // Each key is cast to String, so a non-String key would throw ClassCastException here.
        for (Object key : activityComponent.createFeatureFlags().map.keySet()) {
            switches.put((String) key, new ProviderSwitch(singletonComponent, provider, switches.size()));
        }
        // The result is new on every call and is wrapped like createFeatureFlags' result, in a
        // KeyFlagMap with 0 as its second argument. Switches are therefore never reused between
        // lookups.
        return new KeyFlagMap(switches, 0);
    }

    /** No view model here takes assisted arguments. */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap is immutable, so callers cannot add entries to the returned map.
        return Collections.emptyMap();
    }
}
