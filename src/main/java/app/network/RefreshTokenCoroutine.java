/*
 * Coroutine state machine. invoke creates a fresh copy bound to the given continuation and starts
 * it with Unit. invokeSuspend calls identityLib.refresh, and if refresh suspends, the coroutine
 * machinery calls invokeSuspend again with label 1 and the refresh outcome. The final value is
 * either the refresh's ControllerResult or, on failure, the exception after it is logged.
 * RefreshInterceptor runs this under runBlocking and ignores that value.
 */
package app.network;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import log.Logger;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.ciam.authenticationlib.identity.core.ciam.RefreshAccessTokenController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.CoroutineScope;

import strings.StringLookup;

/**
 * Coroutine body for the token refresh that RefreshInterceptor runs. It calls identityLib.refresh and
 * resumes if that suspends.
 */
final class RefreshTokenCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Kept per instance across calls to invokeSuspend. create makes each run a new instance, so
     * every run starts at 0.
     */
    int label;
    final IdentityLib identityLib;

    /**
     * The 2 passed to super is the arity: scope and continuation. RefreshInterceptor passes a null
     * continuation for the template instance, and create copies it with a real one.
     */
    RefreshTokenCoroutine(IdentityLib identityLib, Continuation continuation) {
        super(2, continuation);
        this.identityLib = identityLib;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Casts both arguments, so anything that is not a CoroutineScope and a Continuation throws
        // ClassCastException.
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation create(@Nullable Object value, @NotNull Continuation continuation) {
        // Only identityLib is copied. The copy's label starts at 0, so it begins at the refresh
        // call.
        return new RefreshTokenCoroutine(identityLib, continuation);
    }

    // A failed refresh is logged and handed back as the result instead of being thrown
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // label 0 is the first entry and label 1 is the resume after identityLib.refresh suspended. Any
        // other label throws IllegalStateException.
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows if the run was started with a failure result, before any refresh. This
                // line sits outside the try, so that failure is not logged.
                ResultKt.throwOnFailure(result);

                try {
                    // Set before calling refresh so that a resume after suspension takes the
                    // case-1 branch.
                    this.label = 1;
                    // refresh receives this object as its continuation, so if it suspends, the
                    // outcome later comes back through invokeSuspend on this same object.
                    result = identityLib.refresh(this);
                    if (result == suspended) {
                        // Returning the marker tells the caller the coroutine has suspended. The
                        // refresh outcome arrives later as result.
                        return suspended;
                    }
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text null, so the log call
                    // always gets a string.
                    Logger.INSTANCE.error(e, String.valueOf(e.getMessage()));
                    return e;
                }
                break;
            case 1:
                try {
                    // A refresh that failed after suspending arrives as a failure result.
                    // throwOnFailure rethrows it so it is logged and returned, just like a failure
                    // thrown directly in case 0.
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    Logger.INSTANCE.error(e, String.valueOf(e.getMessage()));
                    return e;
                }
                break;
            default:
                throw new IllegalStateException(StringLookup.a(4930));
        }

        try {
            // If refresh produced another type, the cast throws ClassCastException, which is
            // caught, logged and returned as well.
            return (RefreshAccessTokenController.ControllerResult) result;
        } catch (Exception e) {
            Logger.INSTANCE.error(e, String.valueOf(e.getMessage()));
            return e;
        }
    }

    @Nullable
    public final Object invoke(@NotNull CoroutineScope scope, @NotNull Continuation continuation) {
        // Starts a fresh copy with Unit as the initial result, so the throwOnFailure check in case
        // 0 passes.
        return ((RefreshTokenCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
