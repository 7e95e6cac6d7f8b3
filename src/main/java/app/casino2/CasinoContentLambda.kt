package app.casino2

import app.casino.CounterAction
import app.casino.common.CallbackAction
import app.casino.common.ShowMoreButton
import app.casino.events.TournamentsSearchAction
import app.casino.gamelist.GameClickHandler
import app.casino.games.GameClickAction
import app.casino.sections.TournamentsViewModel
import app.casino.theme.CasinoColors
import app.casino.theme.LocalCasinoColors
import app.casino.theme.labelTextStyle
import app.translations.Translations

import com.google.android.gms.internal.measurement.f4_2

import d00.c0_2

import n1.a0_2
import n1.i5_2

import n2.s_2

import s1.o2_2
import s1.q_2
import s1.x_2
import s1.z0_2

import t0.m1_2

import y0.c1_2
import y0.l0_2
import y0.m0_2
import y0.s0_2

class CasinoContentLambda(
    val sizes: m1_2,
    val textStyle: l2.o_2,
    val listener: TournamentsViewModel,
    val onClear: l00.a_2,
    val searchQuery: z0_2,
    val onItemClick: GameClickHandler,
    val items: o2_2,
    val favorites: o2_2,
    val showLoader: z0_2,
    val onRetry: z0_2,
) : l00.o_2 {

    /**
     * p1 is the padding, p2 the composer and p3 the changed bits.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as l0_2
        val composer = p2 as q_2
        var changed = p3 as Int
        // Padding is compared with f rather than h, and only when the caller gave no bits for it.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.f(padding)) 4 else 2)
        }
        // The second argument is false only when changed and 0x13 equals 18, that is 2+16.
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            // Outer box filling the padded content area.
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val boxModifier = androidx.compose.foundation.layout.b_2.e(fillMaxSize, padding)
            val boxMeasurePolicy = y0.m_2.e(g2.c_2.a, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = g2.a_2.c(boxModifier, composer)
            // Every node follows the same order. Hash and locals are read before a0(), then a node
            // is created while inserting (S) or reused otherwise. Measure policy, locals, key hash
            // and modifier are then set in that order.
            val constructor = f3.i.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = f3.i.e
            x_2.q(boxMeasurePolicy, setMeasurePolicy, composer)
            val setLocals = f3.i.d
            x_2.q(boxLocals, setLocals, composer)
            val setCompositeKeyHash = f3.i.f
            // The key hash is written only on insert or when the stored value differs, so an
            // unchanged node is not rewritten.
            if (composer.S || !kotlin.jvm.internal.t_2.b(composer.K(), boxHash)) {
                unnamed.b_2.z(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            val setModifier = f3.i.c
            x_2.q(boxMaterialized, setModifier, composer)

            // Column with a horizontal gradient background.
            val modifier = g2.m_2.d
            val columnModifier = androidx.compose.foundation.layout.b_2.j(
                g2.a_2.a(modifier, c1_2(3, 0)), 0.0f, 0.0f, 0.0f, 20f, 7
            ).then(fillMaxSize)
            val colorsLocal = LocalCasinoColors
            // The stops are 0, 0.25 and 1. The gradient reaches gradientEnd a quarter of the way
            // across and holds it to the end.
            val startStop = d00.l_2(0.0f, (composer.j(colorsLocal) as CasinoColors).gradientStart)
            val middleStop = d00.l_2(0.25f, (composer.j(colorsLocal) as CasinoColors).gradientEnd)
            val endStop = d00.l_2(1.0f, (composer.j(colorsLocal) as CasinoColors).gradientEnd)
            val backgroundModifier = androidx.compose.foundation.a_2.a(
                columnModifier,
                k7.q_2.z(arrayOf(startStop, middleStop, endStop), 0L, 9187343241974906880L),
                null,
                6
            )
            val verticalArrangement = y0.i.b
            val horizontalAlignment = g2.c_2.m
            val columnMeasurePolicy = y0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = g2.a_2.c(backgroundModifier, composer)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            x_2.q(columnMeasurePolicy, setMeasurePolicy, composer)
            x_2.q(columnLocals, setLocals, composer)
            if (composer.S || !kotlin.jvm.internal.t_2.b(composer.K(), columnHash)) {
                unnamed.b_2.z(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            x_2.q(columnMaterialized, setModifier, composer)

            // Search row: field, cancel label and close button.
            val horizontalPadding = 10f
            val verticalPadding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.g(modifier, horizontalPadding, verticalPadding)
            val rowMeasurePolicy = y0.q0_2.a(y0.i.a, g2.c_2.k, composer, 48)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = g2.a_2.c(rowModifier, composer)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            x_2.q(rowMeasurePolicy, setMeasurePolicy, composer)
            x_2.q(rowLocals, setLocals, composer)
            if (composer.S || !kotlin.jvm.internal.t_2.b(composer.K(), rowHash)) {
                unnamed.b_2.z(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            x_2.q(rowMaterialized, setModifier, composer)
            val fieldModifier = s0_2.a(s0_2.a, modifier)
            val queryState = searchQuery
            val query = queryState.value as String
            val viewModel = listener
            val queryChangeListenerChanged = composer.h(viewModel)
            var onQueryChange = composer.K()
            val emptyValue = s1.l_2.a
            // Each callback has its own slot and is rebuilt only when the listener instance
            // changes.
            if (queryChangeListenerChanged || onQueryChange === emptyValue) {
                onQueryChange = SearchQueryHandler(viewModel, queryState, 1)
                composer.h0(onQueryChange)
            }
            val onQueryChangeFunction = onQueryChange as Function1<Any?, Any?>
            val searchListenerChanged = composer.h(viewModel)
            var onSearch = composer.K()
            if (searchListenerChanged || onSearch === emptyValue) {
                onSearch = TournamentsSearchAction(viewModel, 2)
                composer.h0(onSearch)
            }
            val onSearchFunction = onSearch as Function1<Any?, Any?>
            FilterComposables.FilterPanel(fieldModifier, query, false, textStyle, onQueryChangeFunction, onSearchFunction, composer, 3072, 4)
            val cancelModifier = androidx.compose.foundation.layout.b_2.h(modifier, horizontalPadding, 0.0f, 2)
            val cancelListenerChanged = composer.h(viewModel)
            var onCancel = composer.K()
            if (cancelListenerChanged || onCancel === emptyValue) {
                onCancel = ClearBooleanStateAction(viewModel, 0)
                composer.h0(onCancel)
            }
            // Tapping the cancel label runs CancelSearchAction on the same listener the search
            // field uses.
            val clickableCancelModifier = androidx.compose.foundation.a_2.e(cancelModifier, false, null, onCancel as l00.a_2, 7)
            i5_2.b(
                Translations.get("label_cancel"), clickableCancelModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, labelTextStyle, composer, 0, 1572864, 65532
            )
            val buttonShape = f1.c_2.a(4)
            val buttonColors = a0_2.a((composer.j(colorsLocal) as CasinoColors).buttonBackground, s_2.e, composer, 48, 12)
            val buttonModifier = androidx.compose.foundation.layout.c_2.j(
                androidx.compose.foundation.layout.c_2.d(modifier, 48f), 90f
            )
            val noPadding = 0f
            val contentPadding = m0_2(noPadding, noPadding, noPadding, noPadding)
            val onClose = onClear
            // onClear is compared with f, so a new but equal callback does not rebuild
            // onCloseClick.
            val closeChanged = composer.f(onClose)
            var onCloseClick = composer.K()
            if (closeChanged || onCloseClick === emptyValue) {
                onCloseClick = CallbackAction(onClose, 11)
                composer.h0(onCloseClick)
            }
            n1.r0_2.a(
                onCloseClick as l00.a_2, buttonModifier, false, null, buttonShape, null, buttonColors, contentPadding,
                closeButtonContent, composer, 905969712, 92
            )
            // This closes the row node. Each p(true) must match an earlier a0() in reverse order,
            // or later nodes attach to the wrong parent.
            composer.p(true)

            // Scrollable results column.
            val scrollModifier = f4_2.E(modifier, sizes)
            val listMeasurePolicy = y0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val listHash = composer.T.hashCode()
            val listLocals = composer.l()
            val listMaterialized = g2.a_2.c(scrollModifier, composer)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            x_2.q(listMeasurePolicy, setMeasurePolicy, composer)
            x_2.q(listLocals, setLocals, composer)
            if (composer.S || !kotlin.jvm.internal.t_2.b(composer.K(), listHash)) {
                unnamed.b_2.z(listHash, composer, listHash, setCompositeKeyHash)
            }
            x_2.q(listMaterialized, setModifier, composer)
            val itemsState = items
            val noItems = (itemsState.value as List<*>).isEmpty()
            val resultsState = favorites
            // A 50f spacer takes the list's place only when both lists are empty. If either has
            // items, the list branch runs.
            if (noItems && (resultsState.value as List<*>).isEmpty()) {
                composer.W(1262782687)
                y0.c_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 50f), composer)
                composer.p(false)
            } else {
                composer.W(1262894349)
                // Without a query the full list is shown, otherwise the search results.
                val list = if ((queryState.value as String).length == 0) {
                    a.a_2.E(itemsState.value as List<*>)
                } else {
                    a.a_2.E(resultsState.value as List<*>)
                }
                val clickHandler = onItemClick
                val clickHandlerChanged = composer.f(clickHandler)
                var onGameClick = composer.K()
                if (clickHandlerChanged || onGameClick === emptyValue) {
                    onGameClick = GameClickAction(clickHandler, 5)
                    composer.h0(onGameClick)
                }
                // onGameClick wraps onItemClick and is rebuilt when the handler changes under f.
                com.bumptech.glide.GameGrids.GameGrid(list, onGameClick as Function1<Any?, Any?>, composer, 6)
                composer.p(false)
            }
            // The show-more button appears only while showLoader is true, with a verticalPadding
            // spacer above it.
            if (showLoader.value as Boolean) {
                composer.W(1263581278)
                y0.c_2.b(androidx.compose.foundation.layout.c_2.d(modifier, verticalPadding), composer)
                var onShowMore = composer.K()
                if (onShowMore === emptyValue) {
                    onShowMore = CounterAction(4, onRetry)
                    composer.h0(onShowMore)
                }
                ShowMoreButton(modifier, onShowMore as l00.a_2, composer, 54)
            } else {
                composer.W(1254934200)
            }
            composer.p(false)
            // An 80f spacer always ends the results column.
            y0.c_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 80f), composer)
            // These close the results column, the gradient column and the outer box, in reverse
            // order of opening.
            composer.p(true)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        return c0_2.a
    }
}
