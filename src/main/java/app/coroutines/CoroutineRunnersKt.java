package app.coroutines;

import ge.u_2;
import ge.v;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import ne.h_2;

import sh.c0_2;
import sh.h2_2;
import sh.z2_2;

import ve.p_2;

import we.u0_2;

import xh.d0_2;
import xh.l0_2;

public abstract class CoroutineRunnersKt {
    /**
     * Runs block directly in the caller with probedCompletion; a throw resumes probedCompletion
     * with the failure rather than propagating.
     */
    public static final void startUndispatched(p_2 block, Object receiver, Continuation completion) {
        Continuation probedCompletion = h_2.a(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object oldValue = l0_2.c(context, null);
            try {
                result = ((p_2) u0_2.f(block, 2)).W0(receiver, probedCompletion);
            } finally {
                // Placed in finally so l0_2.a always follows l0_2.c, including when block throws.
                l0_2.a(context, oldValue);
            }
        } catch (Throwable th) {
            probedCompletion.resumeWith(u_2.a(v.a(th)));
            return;
        }
        // A result equal to me.b_2.e() is not delivered here; any other value resumes
        // probedCompletion at once.
        if (result != me.b_2.e()) {
            probedCompletion.resumeWith(u_2.a(result));
        }
    }

    /**
     * A throw from block becomes a c0_2 passed to scope.F0 like a normal result; a c0_2 coming
     * back from F0 is rethrown.
     */
    public static final Object invokeInScope(d0_2 scope, Object receiver, p_2 block) {
        Object result;
        try {
            result = ((p_2) u0_2.f(block, 2)).W0(receiver, scope);
        } catch (Throwable th) {
            result = new c0_2(th, false, 2, null);
        }
        Object state;
        if (result == me.b_2.e()) {
            state = me.b_2.e();
        } else {
            Object completed = scope.F0(result);
            if (completed == h2_2.b) {
                state = me.b_2.e();
            } else {
                if (completed instanceof c0_2) {
                    throw sneakyThrow(((c0_2) completed).a);
                }
                state = h2_2.h(completed);
            }
        }
        return state;
    }

    public static final Object invokeInScopeCancellable(d0_2 scope, Object receiver, p_2 block) {
        Object result;
        try {
            result = ((p_2) u0_2.f(block, 2)).W0(receiver, scope);
        } catch (Throwable th) {
            result = new c0_2(th, false, 2, null);
        }
        if (result == me.b_2.e()) {
            return me.b_2.e();
        }
        Object completed = scope.F0(result);
        if (completed == h2_2.b) {
            return me.b_2.e();
        }
        if (completed instanceof c0_2) {
            Throwable cause = ((c0_2) completed).a;
            // Only a z2_2 raised for this very scope is not rethrown
            if (!(cause instanceof z2_2) || ((z2_2) cause).q != scope) {
                throw sneakyThrow(cause);
            } else if (result instanceof c0_2) {
                throw sneakyThrow(((c0_2) result).a);
            } else {
                return result;
            }
        } else {
            return h2_2.h(completed);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
