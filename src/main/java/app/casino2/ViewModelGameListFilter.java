/*
 * Computes the visible game list in the same way as GameListFilter, but reads the games from the
 * view model on each invocation instead of a captured list, so every call works on whatever
 * getGames returns at that moment. The counter in limitState times 50 sets how many games from the
 * start are considered. A non-empty provider list keeps only games whose casino provider id is
 * among the selected ids. Both kind values run identical steps.
 */
package app.casino2;

import kotlin.jvm.functions.Function0;
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI;
import be.evvaria.meridianbet.core.modelui.casinotournaments.ProviderUI;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel2.CasinoTournamentsViewModel;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

public final class ViewModelGameListFilter implements Function0 {
    public final int kind;
    public final CasinoTournamentsViewModel gameSource;
    public final MutableState limitState;
    public final List providers;

    public ViewModelGameListFilter(List providers, CasinoTournamentsViewModel gameSource, MutableState limitState, int kind) {
        this.kind = kind;
        this.providers = providers;
        this.gameSource = gameSource;
        this.limitState = limitState;
    }

    // Returns the view model's first limit * 50 games, keeping only those of the selected providers when any are selected.
    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    if (providers.isEmpty()) {
                        // With limit 3 this yields the first 150 games; a limit of 0 yields an
                        // empty list and a negative limit makes take throw.
                        return CollectionsKt.take((Iterable) gameSource.getGames(), ((Number) limitState.getValue()).intValue() * 50);
                    }
                    ArrayList filtered = new ArrayList();
                    // Provider filtering applies to the window already cut, so the result can be
                    // shorter than limit * 50 even when more matching games exist later in the
                    // list.
                    for (Object game : CollectionsKt.take((Iterable) gameSource.getGames(), ((Number) limitState.getValue()).intValue() * 50)) {
                        // Ids are collected afresh for each game, presized to the provider count;
                        // since providers does not change inside the loop, every game is compared
                        // with the same ids.
                        ArrayList providerIds = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) providers, 10));
                        for (ProviderUI provider : (Iterable<ProviderUI>) providers) {
                            providerIds.add(Integer.valueOf(provider.getProviderId()));
                        }
                        // Each game is cast to GameUI here, so a list holding another type throws
                        // only when a provider filter is active.
                        if (providerIds.contains(((GameUI) game).getCasinoProviderId())) {
                            filtered.add(game);
                        }
                    }
                    return filtered;
                }
            default:
                {
                    if (providers.isEmpty()) {
                        return CollectionsKt.take((Iterable) gameSource.getGames(), ((Number) limitState.getValue()).intValue() * 50);
                    }
                    ArrayList filtered = new ArrayList();
                    for (Object game : CollectionsKt.take((Iterable) gameSource.getGames(), ((Number) limitState.getValue()).intValue() * 50)) {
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
