/*
 * A coroutine block that publishes a PellaDexUI built from the totals captured at construction,
 * with an empty selection list, through store.publish. create copies every field with a new
 * completion, so each start runs on a fresh instance. invoke creates that instance and runs
 * invokeSuspend. A failed incoming result is rethrown before anything is published.
 */
package sections;

import app.pelladex.PellaDexStore;

import be.evvaria.meridianbet.core.modelui.PellaDexUI;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Background block of PellaDexStore.recalculate (kind 2): publishes a slip with the totals it was
 * given, which takes a new snapshot of the store's selections.
 */
public final class RecalculateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PellaDexStore store;
    public final Double totalPrice;
    public final int calculatedItems;
    public final int kind;

    public RecalculateContinuation(PellaDexStore store, Double totalPrice, int calculatedItems, Continuation continuation, int kind) {
        // Arity 2 matches the Function2 this block implements.
        super(2, continuation);
        this.store = store;
        this.totalPrice = totalPrice;
        this.calculatedItems = calculatedItems;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and only the completion changes.
        return new RecalculateContinuation(store, totalPrice, calculatedItems, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RecalculateContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception carried by a failed result, so nothing is published in that case.
        ResultKt.throwOnFailure(result);
        // A null price (no slip UI) counts as 0.
        return store.publish(new PellaDexUI(totalPrice != null ? totalPrice : 0.0, calculatedItems, new ArrayList<>()), this);
    }
}
