/*
 * Produces the list of games to show from a captured game list, a page counter held in a
 * MutableState and a provider selection, each time it is invoked with no arguments. The counter
 * times 50 sizes a window of games taken from the start of the list. A non-empty provider list
 * then narrows that window to games whose casino provider id matches a selected provider. Both
 * kind values run identical steps, so kind does not change the result.
 */
package app.casino2;

import kotlin.jvm.functions.Function0;
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI;
import be.evvaria.meridianbet.core.modelui.casinotournaments.ProviderUI;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

public final class GameListFilter implements Function0 {
    public final int kind;
    public final MutableState limitState;
    public final List providers;
    public final List games;

    public GameListFilter(List providers, List games, MutableState limitState, int kind) {
        this.kind = kind;
        this.providers = providers;
        this.games = games;
        this.limitState = limitState;
    }

    // Returns the first limit * 50 games, keeping only those of the selected providers when any are selected.
    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    if (providers.isEmpty()) {
                        // With limit 2 and 130 games this returns the first 100; a list shorter
                        // than the window is returned whole, a limit of 0 gives an empty list, and
                        // a negative limit makes take throw.
                        return CollectionsKt.take((Iterable) this.games, ((Number) limitState.getValue()).intValue() * 50);
                    }
                    ArrayList filtered = new ArrayList();
                    // Filtering happens after the window is cut, so with limit 1 and only 10
                    // matching games among the first 50, just 10 come back even if more matches
                    // lie further down the list.
                    for (Object game : CollectionsKt.take((Iterable) this.games, ((Number) limitState.getValue()).intValue() * 50)) {
                        // The provider id list is rebuilt for each game, presized to the provider
                        // count; since providers does not change in the loop, every game is
                        // checked against the same ids.
                        ArrayList providerIds = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) providers, 10));
                        for (ProviderUI provider : (Iterable<ProviderUI>) providers) {
                            providerIds.add(Integer.valueOf(provider.getProviderId()));
                        }
                        if (providerIds.contains(((GameUI) game).getCasinoProviderId())) {
                            filtered.add(game);
                        }
                    }
                    return filtered;
                }
            default:
                {
                    if (providers.isEmpty()) {
                        return CollectionsKt.take((Iterable) this.games, ((Number) limitState.getValue()).intValue() * 50);
                    }
                    ArrayList filtered = new ArrayList();
                    for (Object game : CollectionsKt.take((Iterable) this.games, ((Number) limitState.getValue()).intValue() * 50)) {
                        ArrayList providerIds = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) providers, 10));
                        for (ProviderUI provider : (Iterable<ProviderUI>) providers) {
                            providerIds.add(Integer.valueOf(provider.getProviderId()));
                        }
                        if (providerIds.contains(((GameUI) game).getCasinoProviderId())) {
                            filtered.add(game);
                        }
                    }
                    return filtered;
                }
        }
    }
}
