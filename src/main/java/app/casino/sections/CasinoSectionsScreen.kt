/*
 * Draws a casino page's body in Compose, either as a grid of filtered games or as a list of
 * sections. On each composition it rebuilds SectionCache entries from the list view model's
 * sections. It also derives provider ids from the pages view model and stores them in isLoading,
 * and a change to that list starts loadFilteredGames, while a pageId change starts loadSections.
 * When both the provider ids and the main view model's report list are non-empty, a title, divider
 * and grid are shown. Otherwise each section gets a CasinoSection with its own keyed view model,
 * but only if the sections belong to pageId.
 */
package app.casino.sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import be.evvaria.meridianbet.casino.CasinoActivity
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import app.common.toArrayList
import app.components.ShowMoreButton
import app.filter.SectionFilter
import app.navigation.ProviderClickHandler
import result.ReportResultData
import app.sectioncache.SectionCache
import app.sectioncache.SectionCacheEntry
import app.sectionconfig.SectionFlags
import app.sectionconfig.SectionIdMap
import app.sectionconfig.SectionLayoutMap
import app.sectionmodel.SectionItem
import app.theme.CasinoTextStyles
import app.casino.theme.LocalCasinoColors
import app.translation.Translator
import app.viewmodel2.CasinoMainViewModel
import app.viewmodel2.CasinoPagesViewModel
import app.viewmodel2.ListViewModel
import java.util.Locale

@Composable
fun SectionsContent(
    filterState: SectionFilter,
    pageId: Int,
    providerIds: List<Int>,
    onProviderClick: ProviderClickHandler,
    listViewModel: ListViewModel,
    activity: CasinoActivity,
    pagesViewModel: CasinoPagesViewModel = hiltViewModel(),
    mainViewModel: CasinoMainViewModel = hiltViewModel()
) {
    // collectAsState turns the providers stream into Compose state, and reading its value below
    // ties recomposition to new emissions.
    val providers = pagesViewModel.providers.collectAsState()

    val sections: List<CasinoSectionsUI> = listViewModel.sections.value

    // Rebuild the cached section sizes for this page
    if (pageId != -999999999) {
        // Each entry's size is the layout factor times the per-section factor; for example,
        // factors 2 and 3 give size 6 and layoutSize 2.
        val newList = sections.map {
            SectionCacheEntry().apply {
                sectionId = it.sectionId
                size = SectionLayoutMap.get(it.casinoPageSectionLayoutType) * SectionIdMap.get(it.sectionId)
                layoutSize = SectionLayoutMap.get(it.casinoPageSectionLayoutType)
            }
        }.toMutableList()

        val first = newList.getOrNull(0)
        // The cache is replaced when the list is empty or its first id differs from the sentinel,
        // so an empty sections list leaves an empty entry list for this pageId.
        if (first == null || first.sectionId != -999999999) {
            SectionCache.entries.clear()
            SectionCache.pageId = pageId
            SectionCache.entries = newList.toMutableList()
        }
    }

    // isLoading holds provider ids rather than a flag, and it is remembered so it survives
    // recompositions and can key the effect below.
    val isLoading = remember { mutableStateOf<List<Int>>(emptyList()) }
    val reportResultState = mainViewModel.reportResult.collectAsState()

    // This list is rebuilt on every composition and stays empty unless reportResult currently
    // holds a ReportResultData; null data adds nothing.
    val clickableReports = mutableListOf<Any?>().apply {
        if (reportResultState.value?.result is ReportResultData) {
            val resultList = (reportResultState.value?.result as ReportResultData).data as List<Any?>?
            addAll(resultList ?: emptyList())
        }
    }

    // Any result other than ReportResultData, or null data, yields an empty id list.
    val providersList = if (providers.value?.result is ReportResultData) {
        ((providers.value?.result as ReportResultData).data as List<CasinoProviderUI>?)
            ?.map { it.providerId } ?: emptyList()
    } else emptyList()

    // mutableStateOf compares values structurally, so writing an equal list here does not change
    // the key or restart the effect below.
    isLoading.value = providersList

    LaunchedEffect(isLoading.value) {
        // This runs on first composition and again whenever the id list changes, and each restart
        // cancels the previous run.
        mainViewModel.loadFilteredGames(pageId, isLoading.value)
    }

    // The lambda is recreated only when pageId changes, so a change to providerIds alone does not
    // reload sections.
    val pageKey = remember(pageId) { { pageId } }
    LaunchedEffect(pageKey) {
        listViewModel.loadSections(pageId, providerIds)
    }

    // The grid shows only when provider ids exist and reports have items; otherwise the section
    // list is drawn.
    if (isLoading.value.isNotEmpty() && clickableReports.isNotEmpty()) {
        Text(
            text = Translator.translate(R.string.casino_filtered_games, activity).uppercase(Locale.ROOT),
            modifier = Modifier.padding(start = 12.dp, top = 35.dp),
            style = CasinoTextStyles.sectionTitle
        )
        Divider(
            modifier = Modifier.padding(top = 7.dp, bottom = 15.dp),
            color = LocalCasinoColors.current.divider,
            thickness = 1.dp
        )
        com.bumptech.glide.GameGrids.GameGrid(toArrayList(clickableReports)) { onProviderClick.onClick(it) }
        // A missing flag counts as false, so the show-more button appears only when the flag is
        // explicitly true.
        if (SectionFlags.values[88888888] ?: false) {
            Spacer(Modifier.height(40.dp))
            ShowMoreButton(Modifier) {
                mainViewModel.loadMoreFilteredGames(pageId, isLoading.value)
            }
        }
    } else {
        // dynamicBigId is the last DYNAMIC_BIG section's id, or -1 when there is none, and every
        // CasinoSection receives it.
        val dynamicBigId = sections
            .lastOrNull { it.casinoPageSectionLayoutType == "DYNAMIC_BIG" }
            ?.sectionId ?: -1

        // Sections are drawn only when the first one belongs to the current page, so another
        // page's leftover list renders nothing.
        if (sections.isNotEmpty() && sections[0].pageId == pageId) {
            sections.forEachIndexed { index, sectionUI ->
                val sectionViewModel: CasinoMainViewModel = viewModel(key = sectionUI.sectionId.toString())
                CasinoSection(
                    SectionItem(
                        sectionId = sections[index].sectionId,
                        sectionName = sections[index].sectionName,
                        layoutType = sections[index].casinoPageSectionLayoutType,
                        pageId = sections[index].pageId,
                        sectionType = sections[index].casinoPageSectionType
                    ),
                    index,
                    pageId,
                    filterState,
                    dynamicBigId,
                    sectionViewModel,
                    listViewModel,
                    listViewModel,
                    activity = activity
                )
            }
        }
    }
}
