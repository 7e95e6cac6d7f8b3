/*
 * Keeps PellaDexUI state in a MutableStateFlow wrapped in ReportResultData, next to a shared
 * selections list. publish copies the selections into a fresh list on the given value and emits
 * it. recalculate reads the current total price and calculated item count, then hands them with
 * this store to a RecalculateContinuation started in GlobalScope.
 */
package app.pelladex;

import be.evvaria.meridianbet.core.modelui.PellaDexUI;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import result.ReportResultData;

import sections.RecalculateContinuation;

public final class PellaDexStore {
    /**
     * Starts with a default PellaDexUI wrapped in ReportResultData, so the value check in
     * recalculate passes from the start.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ReportResultData(new PellaDexUI(), 2));
    public final ArrayList selections = new ArrayList();
    public long version = -1;

    public final Object publish(PellaDexUI uiValue, kotlin.coroutines.Continuation continuation) {
        // A new list replaces the value's own selections. Later changes to the store's list
        // therefore don't show in the emitted value, though the selection objects themselves are
        // shared.
        uiValue.setSelections(new ArrayList());
        uiValue.getSelections().addAll(selections);
        state.emit(new ReportResultData(uiValue, 2), continuation);
        return Unit.INSTANCE;
    }

    public final void recalculate() {
        MutableStateFlow stateFlow = state;
        if (stateFlow.getValue() instanceof ReportResultData) {
            PellaDexUI uiValue = (PellaDexUI) ((ReportResultData) stateFlow.getValue()).data;
            // Null data gives a null price and 0 items rather than an exception.
            Double totalPrice = uiValue != null ? Double.valueOf(uiValue.getTotalPrice()) : null;
            PellaDexUI uiValue2 = (PellaDexUI) ((ReportResultData) stateFlow.getValue()).data;
            int calculatedItems = uiValue2 != null ? uiValue2.getCalculatedItems() : 0;
            // launch returns at once, and the work runs later with the price and count read above.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecalculateContinuation(this, totalPrice, calculatedItems, null, 2));
        }
    }
}
