package auth;

import app.signin.SignInContinuation;
import app.signin.SignOutContinuation;

import backend.SignInServer;

import be.evvaria.meridianbet.core.usecase.model.SignInValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Signs in and out on the sign-in server. Each request runs on the IO dispatcher; the call
 * resumes through its frame.
 */
public final class SignInService {
    public final SignInServer server;

    public SignInService(SignInServer server) {
        this.server = server;
    }

    /**
     * Returns the session token.
     */
    public Object signIn(SignInValue value, Continuation continuation) {
        SignInContinuation frame;
        if (continuation instanceof SignInContinuation && (((SignInContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SignInContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SignInContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.signInValue = value;
                frame.label = 1;
                return BuildersKt.withContext(Dispatchers.getIO(),
                        (scope, c) -> server.signIn(value.getUsername(), value.getPassword()), frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public Object signOut(String token, Continuation continuation) {
        SignOutContinuation frame;
        if (continuation instanceof SignOutContinuation && (((SignOutContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SignOutContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SignOutContinuation(this, continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.label = 1;
                return BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
                    server.signOut(token);
                    return Unit.INSTANCE;
                }, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
