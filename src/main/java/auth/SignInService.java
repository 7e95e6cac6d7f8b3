/*
 * signIn and signOut are written as continuation state machines, each with a frame type of its
 * own. A call either runs from label 0 or resumes at label 1 with the API's answer in
 * frame.result. signIn maps the SessionUI it gets to its token. signOut returns the API's answer
 * unchanged.
 */
package auth;

import app.signin.SignInContinuation;
import app.signin.SignOutContinuation;

import be.evvaria.meridianbet.core.usecase.model.SignInValue;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Signs in and out at the backend over HTTP; the call resumes through its frame, which passes a
 * refused request's failure on.
 */
public final class SignInService {
    public final SignInApi api;

    public SignInService(SignInApi api) {
        this.api = api;
    }

    /**
     * Returns the session token.
     */
    public Object signIn(SignInValue value, Continuation continuation) {
        SignInContinuation frame;
        // A frame of this type with the sign bit set means this call is being resumed; subtracting
        // the bit restores label 1. Anything else is a new call, so the caller's continuation is
        // wrapped in a new frame.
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
                result = api.signIn(value, frame);
                // If the API call suspends, the marker is returned to the caller. The SessionUI
                // later arrives as frame.result, and case 1 reads its token.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return ((SessionUI) result).getToken();
            case 1:
                // A request that failed, such as a refused sign-in, is stored as a failure result
                // and rethrown here, so the caller gets the exception and no token.
                ResultKt.throwOnFailure(result);
                return ((SessionUI) result).getToken();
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
                // The API's answer, or the suspension marker, is returned unchanged, with no
                // mapping as in signIn.
                return api.signOut(token, frame);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
