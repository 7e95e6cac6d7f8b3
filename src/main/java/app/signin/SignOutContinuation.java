/*
 * Coroutine frame for SignInService.signOut. It keeps the resumed result and a label, and resuming
 * re-enters signOut with this frame.
 */
package app.signin;

import auth.SignInService;

import be.evvaria.meridianbet.core.usecase.model.SignInValue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SignOutContinuation extends ContinuationImpl {
    public SignInValue signInValue;
    public Object result;
    public int label;
    public final SignInService service;

    public SignOutContinuation(SignInService signInService, Continuation continuation) {
        super(continuation);
        this.service = signInService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before re-entering; signOut gets null as its argument and
        // this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.signOut(null, this);
    }
}
