package account;

import app.signin.AccountContinuation;

import backend.SignInServer;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the signed-in account (its user name) from the sign-in server on the IO dispatcher; the
 * call resumes through its frame.
 */
public final class AccountService {
    public final SignInServer server;

    public AccountService(SignInServer server) {
        this.server = server;
    }

    public Object loadAccount(String token, Continuation continuation) {
        AccountContinuation frame;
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
                return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> server.account(token), frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
