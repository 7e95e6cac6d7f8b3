/*
 * Coroutine frame for AccountService.loadAccount. It keeps the resumed result and a label, and
 * resuming re-enters loadAccount with this frame.
 */
package app.signin;

import account.AccountService;

import be.evvaria.meridianbet.core.usecase.model.SignInValue;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class AccountContinuation extends ContinuationImpl {
    public SignInValue signInValue;
    public Object result;
    public int label;
    public final AccountService service;

    public AccountContinuation(AccountService accountService, Continuation continuation) {
        super(continuation);
        this.service = accountService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before re-entering; loadAccount gets null as its argument and
        // this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.service.loadAccount(null, this);
    }
}
