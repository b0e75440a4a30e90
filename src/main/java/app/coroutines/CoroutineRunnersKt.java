/*
 * Runs a suspending block with a receiver and a continuation in three ways. startUndispatched
 * calls the block at once on the current thread, with the completion's thread-context elements
 * installed. It hands a non-suspended result or a throw straight to the completion. invokeInScope
 * and invokeInScopeCancellable run the block against a ScopeCoroutine and pass its result through
 * makeCompletingOnce. They turn the scope's final state into a return value, the suspension marker
 * or a rethrown exception. The cancellable variant does not rethrow a timeout that belongs to that
 * same scope.
 */
package app.coroutines;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.TimeoutCancellationException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public abstract class CoroutineRunnersKt {
    public static final void startUndispatched(Function2 block, Object receiver, Continuation completion) {
        // The probed wrapper, not completion itself, is what block receives and what gets resumed
        // below.
        Continuation probedCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // With a null count, updateThreadContext installs the context's thread-local elements
            // and returns the previous value that restoreThreadContext needs to undo the change.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                // TypeIntrinsics checks that block really takes two arguments before the cast;
                // block then runs synchronously until it returns or first suspends.
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probedCompletion);
            } finally {
                // Placed in finally so the restore always follows the update, including when block throws.
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable th) {
            // A throw from block or from the context update goes to the completion as a failed
            // Result and does not reach the caller.
            probedCompletion.resumeWith((ResultKt.createFailure(th)));
            return;
        }
        // A result equal to COROUTINE_SUSPENDED is not delivered here; any other value resumes
        // probedCompletion at once.
        if (result != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            probedCompletion.resumeWith((result));
        }
    }

    /**
     * A throw from block becomes a CompletedExceptionally passed to scope.makeCompletingOnce like a normal result; a CompletedExceptionally coming
     * back from makeCompletingOnce is rethrown.
     */
    public static final Object invokeInScope(ScopeCoroutine scope, Object receiver, Function2 block) {
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
        } catch (Throwable th) {
            result = new CompletedExceptionally(th, false);
        }
        Object state;
        // If block suspended, nothing is completed yet and the suspension marker goes back to the
        // caller.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            state = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            // makeCompletingOnce moves the scope toward completion with result;
            // COMPLETING_WAITING_CHILDREN means children are still active, so the caller also sees
            // a suspension.
            Object completed = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (completed == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                state = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            } else {
                if (completed instanceof CompletedExceptionally) {
                    throw sneakyThrow(((CompletedExceptionally) completed).cause);
                }
                // unboxState unwraps the scope's final state into the plain value returned to the
                // caller.
                state = JobSupportKt.unboxState(completed);
            }
        }
        return state;
    }

    /**
     * Same flow as invokeInScope, differing only in how a timeout that ended this scope is
     * handled.
     */
    public static final Object invokeInScopeCancellable(ScopeCoroutine scope, Object receiver, Function2 block) {
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, scope);
        } catch (Throwable th) {
            result = new CompletedExceptionally(th, false);
        }
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object completed = scope.makeCompletingOnce$kotlinx_coroutines_core(result);
        if (completed == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        if (completed instanceof CompletedExceptionally) {
            Throwable cause = ((CompletedExceptionally) completed).cause;
            // Only a timeout raised for this very scope is not rethrown
            if (!(cause instanceof TimeoutCancellationException) || ((TimeoutCancellationException) cause).coroutine != scope) {
                throw sneakyThrow(cause);
            } else if (result instanceof CompletedExceptionally) {
                throw sneakyThrow(((CompletedExceptionally) result).cause);
            } else {
                // Otherwise block's own value is returned even though the scope ended by timeout.
                return result;
            }
        } else {
            return JobSupportKt.unboxState(completed);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so the unchecked cast lets the original
        // throwable escape unchanged; the return type only allows callers to write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
