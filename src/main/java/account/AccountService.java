/*
 * Loads an account for a token through the sign-in API as a resumable state machine. A frame keeps
 * the step label and the resumed result, so the call can return early while the API call is
 * pending and be entered again when it resumes.
 */
package account;

import app.signin.AccountContinuation;

import auth.SignInApi;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Loads the account of a session from the backend over HTTP; the call resumes through its frame.
 */
public final class AccountService {
    public final SignInApi api;

    public AccountService(SignInApi api) {
        this.api = api;
    }

    public Object loadAccount(String token, Continuation continuation) {
        AccountContinuation frame;
        // A frame whose label has its sign bit set is being resumed, so the bit is cleared and the
        // frame reused; any other continuation is wrapped in a new frame.
        if (continuation instanceof AccountContinuation && (((AccountContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AccountContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AccountContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                return api.account(token, frame);
            case 1:
                // On resumption the result is the API answer, or the failure it carries is thrown
                // here.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
