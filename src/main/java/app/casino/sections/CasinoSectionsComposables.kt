/*
 * Renders one casino section: a header and a row of games, with background, header and row chosen
 * by section type and loading state. Provider results from pagesViewModel are mapped to provider
 * ids, and those ids key an effect that reloads the section through mainViewModel. Other effects
 * fire loads keyed on sectionIndex, on section.id and on whether providers have loaded, so each
 * load reruns only when its key changes. The processing flag becomes true once the first effect's
 * loadProviders call has returned, and it decides whether the header is hidden for a section
 * without games.
 */
package app.casino.sections

import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.callbacks.CasinoCallbacks
import app.coroutines.ScopeHolder
import app.loading.gameLoadingStates
import app.model.SectionUI
import app.placeholders.loadingGamesPlaceholder
import result.ReportResultData
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.CasinoProvidersViewModel
import app.viewmodel2.ListViewModel

import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI

import kotlinx.coroutines.launch

@Composable
fun CasinoSection(
    section: SectionUI,
    pageIndex: Int,
    sectionIndex: Int,
    callbacks: CasinoCallbacks,
    selectedSectionId: Int,
    mainViewModel: CasinoMainViewModel,
    listViewModel: ListViewModel,
    scope: ScopeHolder,
    pagesViewModel: CasinoPagesViewModel = hiltViewModel(),
    providersViewModel: CasinoProvidersViewModel = hiltViewModel(),
    activity: CasinoActivity,
){
    // Remembered across recompositions; while false the header is always shown, whatever the game
    // data holds.
    val processing = remember {
        mutableStateOf(false)
    }

    // Used only to work out providersLoaded.
    val providersList by providersViewModel.listState.collectAsState()

    Log.d("PROVIDERS",pagesViewModel.toString())

    val providers = remember { mutableStateOf<List<Int>>(listOf()) }

    val sectionData by pagesViewModel.providersState.collectAsState()

    // Read again on every recomposition rather than remembered, so it follows mainViewModel's
    // current games for this page.
    val providersData = mainViewModel.getSectionGames(pageIndex)

    // A null result, a result that is not ReportResultData, or null data all give an empty list,
    // so providersKey falls back to the section id.
    providers.value = (sectionData?.result as? ReportResultData)?.data?.let { data ->
        (data as List<CasinoProviderUI>).map { provider -> provider.providerId } } ?: listOf()

    // True while section.id is listed in mainViewModel.fresh; the row then shows
    // loadingGamesPlaceholder instead of real games.
    val loadingSection = mainViewModel.fresh.value.contains(section.id)

    Log.d("LOADING","SECTION LOADING ${section.id} - $loadingSection")

    LaunchedEffect(sectionIndex){
        pagesViewModel.loadProviders(mainViewModel, sectionIndex)
        processing.value = true
    }

    // Reloads the section whenever the provider ids change; falls back to the section id while none are known
    val providersKey = if (providers.value.isEmpty()) section.id.toString() else providers.value.toString()

    // Turns true once listState holds ReportResultData with non-null data; that change reruns the
    // loadSectionData effect.
    val providersLoaded = (providersList?.result as? ReportResultData)?.data != null

    LaunchedEffect(providersKey){
        mainViewModel.loadSection(pageIndex, sectionIndex, section)
    }

    // Keyed on Unit, so the launch happens once per entry into composition; the job runs in
    // scope.scope, and the empty onDispose leaves it alone.
    DisposableEffect(Unit){
        scope.scope.launch {
            mainViewModel.getProvidersForSection(pagesViewModel)
        }
        onDispose { }
    }

    LaunchedEffect(section.id, providersLoaded){
        listViewModel.loadSectionData(section, mainViewModel, sectionIndex)
    }

    Spacer(modifier = Modifier.height(10.dp))

    Column(modifier = Modifier.padding(top = 10.dp)
        .background(if(section.type == CasinoSectionsUI.RECOMMENDER_UNSEEN) Brush.verticalGradient(0.5f to Color(android.graphics.Color.parseColor("#531540")),1f to Color(android.graphics.Color.parseColor("#030A0E"))) else Brush.verticalGradient(0.5f to DarkerBlue,1f to DarkerBlue))){

        // For example, with loading finished, processing true and no games, no header is drawn;
        // while loading or before processing, the header is drawn.
        if(section.type != CasinoSectionsUI.RECOMMENDER_UNSEEN) {
            if (!loadingSection && processing.value) {
                if (providersData.isNotEmpty()) {
                    SectionProviders(
                        section = section,
                        title = section.title
                    )
                }
            } else {
                SectionProviders(
                    section = section,
                    title = section.title
                )
            }
        }else{
            CasinoSectionTitle(
                title = section.title,
                titleMetaData = R.string.recommended_games_subtitle.getString(activity)
            )
        }

        // The row is shown only when games exist or the section is still loading.
        if(providersData.isNotEmpty() || loadingSection) {
            SectionData(
                onFavoriteClick = {
                    mainViewModel.toggleFavoriteGame(it, section, pageIndex, sectionIndex)
                },
                onHeaderTitleClick = {
                    callbacks.onSectionGamesClick(section)
                },
                section = section,
                isGameLoading = gameLoadingStates[section.id] ?: false,
                isRecommenderOnly = section.type == CasinoSectionsUI.RECOMMENDER_UNSEEN,
                data = if (loadingSection) loadingGamesPlaceholder else providersData,
                isSelected = selectedSectionId == section.id
            )
        }
    }
}
