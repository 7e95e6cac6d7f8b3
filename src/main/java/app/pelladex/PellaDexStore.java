package app.pelladex;

import be.evvaria.meridianbet.core.modelui.PellaDexUI;

import java.util.ArrayList;

import app.casino.coroutines.l0_2;
import app.casino.coroutines.l1_2;

import d00.Unit;

import app.flow.l2_2;
import app.flow.z1_2;

import result.ReportResultData;

import sections.RecalculateContinuation;

public final class PellaDexStore {
    /**
     * Starts with a default PellaDexUI wrapped in ReportResultData, so the value check in
     * recalculate passes from the start.
     */
    public final l2_2 state = z1_2.c(new ReportResultData(new PellaDexUI(0.0, 0, null, 7, null), 2));
    public final ArrayList selections = new ArrayList();
    public long version = -1;

    public final Unit publish(PellaDexUI uiValue, g00.c_2 continuation) {
        // Each publish gives the UI a new list filled from selections. Later adds or removes on
        // selections leave the emitted list unchanged.
        uiValue.setSelections(new ArrayList());
        uiValue.getSelections().addAll(selections);
        // The emit result is not used. The method always returns Unit.
        Object emit = state.emit(new ReportResultData(uiValue, 2), continuation);
        f00.a_2 coroutineSingletons = f00.a_2.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }

    public final void recalculate() {
        l2_2 stateFlow = state;
        // Nothing is recalculated unless the state holds ReportResultData.
        if (stateFlow.getValue() instanceof ReportResultData) {
            PellaDexUI uiValue = (PellaDexUI) ((ReportResultData) stateFlow.getValue()).ui;
            // A null ui gives a null price and 0 items.
            Double totalPrice = uiValue != null ? Double.valueOf(uiValue.getTotalPrice()) : null;
            PellaDexUI uiValue2 = (PellaDexUI) ((ReportResultData) stateFlow.getValue()).ui;
            int calculatedItems = uiValue2 != null ? uiValue2.getCalculatedItems() : 0;
            l0_2.t(l1_2.d, null, null, new RecalculateContinuation(this, totalPrice, calculatedItems, null, 2), 3);
        }
    }
}
