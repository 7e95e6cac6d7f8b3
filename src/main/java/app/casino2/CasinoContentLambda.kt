/*
 * Builds a scrollable search screen as a composable lambda that receives padding, a composer and
 * change bits. It nests an outer box, a gradient column, a search row (filter field, cancel label,
 * close button) and a scrolling results column holding the game grid, an optional show-more button
 * and a bottom spacer. It closes these four nodes in reverse order. The text in searchQuery picks
 * the list: items when it is empty, favorites otherwise. Callbacks from listener, onClear and
 * onItemClick are remembered and rebuilt only when their source changes, while the show-more
 * callback is remembered once.
 */
@file:OptIn(InternalComposeApi::class)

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

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import n1.a0_2
import n1.i5_2

import n2.s_2

import s1.q_2
import s1.x_2

import y0.c1_2
import y0.s0_2

/**
 * invoke casts field values without checks: searchQuery must hold a String, items and favorites
 * must hold Lists, and showLoader must hold a Boolean.
 */
class CasinoContentLambda(
    val sizes: ScrollState,
    val textStyle: TextStyle,
    val listener: TournamentsViewModel,
    val onClear: () -> Any?,
    val searchQuery: MutableState<Any?>,
    val onItemClick: GameClickHandler,
    val items: State<Any?>,
    val favorites: State<Any?>,
    val showLoader: MutableState<Any?>,
    val onRetry: MutableState<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped and are cast to PaddingValues, the composer type and Int; a
     * wrong type throws ClassCastException.
     */
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val padding = paddingArg as PaddingValues
        val composer = composerArg as q_2
        var changed = changedArg as Int
        // Padding is compared with changed rather than changedInstance, and only when the caller gave no bits for it.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.c.changed(padding)) 4 else 2)
        }
        // 0x13 keeps bit 0, bit 1 (padding unchanged) and bit 4. With changed = 16 and equal
        // padding, the value is 18 and the second argument is false.
        if (composer.N(changed and 1, (changed and 0x13) != 18)) {
            // Outer box filling the padded content area.
            val fillMaxSize = Modifier.fillMaxSize()
            val boxModifier = fillMaxSize.padding(padding)
            val boxMeasurePolicy = y0.m_2.e(Alignment.TopStart, false)
            val boxHash = composer.c.compoundKeyHash.hashCode()
            val boxLocals = composer.c.currentCompositionLocalMap
            val boxMaterialized = g2.a_2.c(boxModifier, composer)
            // Every node follows the same order. Hash and locals are read before startReusableNode(), then a
            // node is created while inserting or reused otherwise. Measure policy, locals, key hash
            // and modifier are then set in that order.
            val constructor = f3.i.b
            composer.c.startReusableNode()
            if (composer.c.inserting) {
                composer.c.createNode(constructor)
            } else {
                composer.c.useNode()
            }
            val setMeasurePolicy = f3.i.e
            x_2.q(boxMeasurePolicy, setMeasurePolicy, composer)
            val setLocals = f3.i.d
            x_2.q(boxLocals, setLocals, composer)
            val setCompositeKeyHash = f3.i.f
            // The key hash is written only on insert or when it differs from the remembered value,
            // so unchanged nodes keep theirs.
            if (composer.c.inserting || composer.c.rememberedValue() != boxHash) {
                unnamed.b_2.z(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            val setModifier = f3.i.c
            x_2.q(boxMaterialized, setModifier, composer)

            // Column with a horizontal gradient background.
            val modifier = Modifier
            val columnModifier = g2.a_2.a(modifier, c1_2(3, 0)).padding(
                bottom = 20.dp
            ).then(fillMaxSize)
            val colorsLocal = LocalCasinoColors
            // The stops run from gradientStart at 0 to gradientEnd at 0.25 and stay at gradientEnd
            // up to 1, so three quarters of the span is one colour. Offset.Infinite ends the
            // gradient at the far corner of the drawn area.
            val startStop = Pair(0.0f, (composer.c.consume(colorsLocal) as CasinoColors).gradientStart)
            val middleStop = Pair(0.25f, (composer.c.consume(colorsLocal) as CasinoColors).gradientEnd)
            val endStop = Pair(1.0f, (composer.c.consume(colorsLocal) as CasinoColors).gradientEnd)
            val backgroundModifier = columnModifier.background(
                Brush.linearGradient(startStop, middleStop, endStop, start = Offset.Zero, end = Offset.Infinite)
            )
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.CenterHorizontally
            val columnMeasurePolicy = y0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnHash = composer.c.compoundKeyHash.hashCode()
            val columnLocals = composer.c.currentCompositionLocalMap
            val columnMaterialized = g2.a_2.c(backgroundModifier, composer)
            composer.c.startReusableNode()
            if (composer.c.inserting) {
                composer.c.createNode(constructor)
            } else {
                composer.c.useNode()
            }
            x_2.q(columnMeasurePolicy, setMeasurePolicy, composer)
            x_2.q(columnLocals, setLocals, composer)
            if (composer.c.inserting || composer.c.rememberedValue() != columnHash) {
                unnamed.b_2.z(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            x_2.q(columnMaterialized, setModifier, composer)

            // Search row: field, cancel label and close button.
            val horizontalPadding = 10f
            val verticalPadding = 16f
            // Both paddings are reused below: 10 dp around the cancel label and 16 dp as the
            // spacer above the show-more button.
            val rowModifier = modifier.padding(horizontalPadding.dp, verticalPadding.dp)
            val rowMeasurePolicy = y0.q0_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
            val rowHash = composer.c.compoundKeyHash.hashCode()
            val rowLocals = composer.c.currentCompositionLocalMap
            val rowMaterialized = g2.a_2.c(rowModifier, composer)
            composer.c.startReusableNode()
            if (composer.c.inserting) {
                composer.c.createNode(constructor)
            } else {
                composer.c.useNode()
            }
            x_2.q(rowMeasurePolicy, setMeasurePolicy, composer)
            x_2.q(rowLocals, setLocals, composer)
            if (composer.c.inserting || composer.c.rememberedValue() != rowHash) {
                unnamed.b_2.z(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            x_2.q(rowMaterialized, setModifier, composer)
            val fieldModifier = s0_2.a(s0_2.a, modifier)
            val queryState = searchQuery
            val query = queryState.value as String
            val viewModel = listener
            // Each of the three listener callbacks pairs a changedInstance check with the next
            // remembered slot, so reordering them would mix up the stored callbacks. All three are
            // rebuilt when listener is a different instance.
            val queryChangeListenerChanged = composer.c.changedInstance(viewModel)
            var onQueryChange = composer.c.rememberedValue()
            val emptyValue = Composer.Empty
            if (queryChangeListenerChanged || onQueryChange === emptyValue) {
                onQueryChange = SearchQueryHandler(viewModel, queryState, 1)
                composer.c.updateRememberedValue(onQueryChange)
            }
            val onQueryChangeFunction = onQueryChange as Function1<Any?, Any?>
            val searchListenerChanged = composer.c.changedInstance(viewModel)
            var onSearch = composer.c.rememberedValue()
            if (searchListenerChanged || onSearch === emptyValue) {
                onSearch = TournamentsSearchAction(viewModel, 2)
                composer.c.updateRememberedValue(onSearch)
            }
            val onSearchFunction = onSearch as Function1<Any?, Any?>
            FilterComposables.FilterPanel(fieldModifier, query, false, textStyle, onQueryChangeFunction, onSearchFunction, composer, 3072, 4)
            val cancelModifier = modifier.padding(horizontal = horizontalPadding.dp)
            val cancelListenerChanged = composer.c.changedInstance(viewModel)
            var onCancel = composer.c.rememberedValue()
            if (cancelListenerChanged || onCancel === emptyValue) {
                onCancel = ClearBooleanStateAction(viewModel, 0)
                composer.c.updateRememberedValue(onCancel)
            }
            // The click lambda calls the ClearBooleanStateAction remembered on this pass.
            val clickableCancelModifier = cancelModifier.clickable { (onCancel as () -> Any?)() }
            i5_2.b(
                Translations.get("label_cancel"), clickableCancelModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, labelTextStyle, composer, 0, 1572864, 65532
            )
            val buttonShape = RoundedCornerShape(4)
            val buttonColors = a0_2.a((composer.c.consume(colorsLocal) as CasinoColors).buttonBackground, s_2.e, composer, 48, 12)
            val buttonModifier = modifier.height(48.dp).width(90.dp)
            val noPadding = 0f
            val contentPadding = PaddingValues(noPadding.dp, noPadding.dp, noPadding.dp, noPadding.dp)
            val onClose = onClear
            // onClear is compared with changed, so a new but equal callback does not rebuild
            // onCloseClick.
            val closeChanged = composer.c.changed(onClose)
            var onCloseClick = composer.c.rememberedValue()
            if (closeChanged || onCloseClick === emptyValue) {
                onCloseClick = CallbackAction(onClose, 11)
                composer.c.updateRememberedValue(onCloseClick)
            }
            n1.r0_2.a(
                onCloseClick as () -> Any?, buttonModifier, false, null, buttonShape, null, buttonColors, contentPadding,
                closeButtonContent, composer, 905969712, 92
            )
            // This closes the row node. Each endNode() must match an earlier startReusableNode() in reverse order,
            // or later nodes attach to the wrong parent.
            composer.c.endNode()

            // Scrollable results column.
            val scrollModifier = modifier.verticalScroll(sizes)
            // The results column reuses the outer column's Top arrangement and centred alignment,
            // and it scrolls with the sizes ScrollState.
            val listMeasurePolicy = y0.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val listHash = composer.c.compoundKeyHash.hashCode()
            val listLocals = composer.c.currentCompositionLocalMap
            val listMaterialized = g2.a_2.c(scrollModifier, composer)
            composer.c.startReusableNode()
            if (composer.c.inserting) {
                composer.c.createNode(constructor)
            } else {
                composer.c.useNode()
            }
            x_2.q(listMeasurePolicy, setMeasurePolicy, composer)
            x_2.q(listLocals, setLocals, composer)
            if (composer.c.inserting || composer.c.rememberedValue() != listHash) {
                unnamed.b_2.z(listHash, composer, listHash, setCompositeKeyHash)
            }
            x_2.q(listMaterialized, setModifier, composer)
            val itemsState = items
            val noItems = (itemsState.value as List<*>).isEmpty()
            val resultsState = favorites
            // A 50 dp spacer replaces the grid only when both lists are empty. With items empty,
            // favorites non-empty and no query, the grid still runs with an empty copy of items.
            if (noItems && (resultsState.value as List<*>).isEmpty()) {
                composer.c.startReplaceGroup(1262782687)
                y0.c_2.b(modifier.height(50.dp), composer)
                composer.c.endReplaceGroup()
            } else {
                composer.c.startReplaceGroup(1262894349)
                // Without a query the full list is shown, otherwise the search results.
                val list = if ((queryState.value as String).length == 0) {
                    // A new ArrayList is made on every pass, so GameGrid always receives a fresh
                    // copy rather than the list held in the state.
                    ArrayList(itemsState.value as List<*>)
                } else {
                    ArrayList(resultsState.value as List<*>)
                }
                val clickHandler = onItemClick
                val clickHandlerChanged = composer.c.changed(clickHandler)
                var onGameClick = composer.c.rememberedValue()
                if (clickHandlerChanged || onGameClick === emptyValue) {
                    onGameClick = GameClickAction(clickHandler, 5)
                    composer.c.updateRememberedValue(onGameClick)
                }
                // onGameClick wraps onItemClick and is rebuilt when the handler changes under changed.
                com.bumptech.glide.GameGrids.GameGrid(list, onGameClick as Function1<Any?, Any?>, composer, 6)
                composer.c.endReplaceGroup()
            }
            // The show-more callback has no change check, so it keeps the onRetry captured on the
            // first pass. CounterAction is built with 4 and onRetry.
            if (showLoader.value as Boolean) {
                composer.c.startReplaceGroup(1263581278)
                y0.c_2.b(modifier.height(verticalPadding.dp), composer)
                var onShowMore = composer.c.rememberedValue()
                if (onShowMore === emptyValue) {
                    onShowMore = CounterAction(4, onRetry)
                    composer.c.updateRememberedValue(onShowMore)
                }
                ShowMoreButton(modifier, onShowMore as () -> Any?, composer, 54)
            } else {
                composer.c.startReplaceGroup(1254934200)
            }
            composer.c.endReplaceGroup()
            // An 80 dp spacer always ends the results column, after the grid or the button.
            y0.c_2.b(modifier.height(80.dp), composer)
            // These three calls close the results column, the gradient column and the outer box,
            // in that order.
            composer.c.endNode()
            composer.c.endNode()
            composer.c.endNode()
        } else {
            composer.c.skipToGroupEnd()
        }
        return Unit
    }
}
