/*
 * Coroutine body that launches a LiveDataEmitter job on the owner's viewModelScope with the IO
 * dispatcher and saves the returned Job in the owner's job field. create copies the captured view
 * model, label and delay into a new instance bound to the given continuation.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StartJobLambda extends g00.i implements Function2 {
    public final String label;
    public final LeftMenuViewModel owner;
    public final long delayMs;

    public StartJobLambda(LeftMenuViewModel viewModel, String label, long delayMs, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.label = label;
        this.delayMs = delayMs;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartJobLambda(this.owner, this.label, this.delayMs, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once and always returns kotlin.Unit.INSTANCE, whatever invokeSuspend returns.
        StartJobLambda lambda = (StartJobLambda) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any launch happens.
        kotlin.ResultKt.throwOnFailure(obj);
        Long l = new Long(this.delayMs);
        LeftMenuViewModel viewModel = this.owner;
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // launch returns at once without waiting for the job. Any Job already stored in job is
        // replaced, and nothing here cancels it.
        viewModel.job = kotlinx.coroutines.BuildersKt.launch(
                scope,
                kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LiveDataEmitter(this.label, this.owner, l, (Continuation) null, 7)
        );
        return kotlin.Unit.INSTANCE;
    }
}
