package app.coroutine;

import ge.h0_2;

import ge.u_2;

import ge.v;

import kotlin.coroutines.Continuation;

import ne.h_2;

import okhttp3.Response;

import sh.o_2;

import sh.p_2;

import strings.StringLookup;

import ve.l_2;

import we.s_2;

import xx.d_2;

import xx.j_2;

import xx.z;

public abstract class CallAwaitUtils {
    public static final void attachCancellation(xx.b_2 apiCall, o_2 cancellableContinuation) {
        cancelCallOnCancellation(apiCall, cancellableContinuation);
    }

    /**
     * Suspends until apiCall reports back, then resumes with an ApiResult of Success, HttpError or
     * NetworkError. A transport failure arrives as NetworkError, not as a thrown exception.
     */
    public static final Object await(xx.b_2 apiCall, Continuation $completion) {
        p_2 cancellableContinuation = new p_2(me.b_2.c($completion), 1);
        o_2 cont = cancellableContinuation;
        apiCall.x(new d_2() {
            @Override
            public void b(xx.b_2 call, z response) {
                s_2.j(response, "response");
                Continuation continuation = cont;
                Object resultValue;
                try {
                    u_2.a_2 companion = u_2.q;
                    ApiResult apiResult;
                    // In the f() branch a null body gives NetworkError wrapping a
                    // NullPointerException, never a Success with a null body.
                    if (response.f()) {
                        Object body = response.a();
                        if (body == null) {
                            NullPointerException e = new NullPointerException("Response body is null");
                            apiResult = new ApiResult.NetworkError(e);
                        } else {
                            Response raw = response.h();
                            s_2.e(raw, "response.raw()");
                            apiResult = new ApiResult.Success(body, raw);
                        }
                    } else {
                        j_2 httpError = new j_2(response);
                        Response raw = response.h();
                        s_2.e(raw, "response.raw()");
                        apiResult = new ApiResult.HttpError(httpError, raw);
                    }
                    resultValue = u_2.a(apiResult);
                } catch (Throwable th) {
                    u_2.a_2 companion2 = u_2.q;
                    resultValue = u_2.a(v.a(th));
                }
                continuation.resumeWith(resultValue);
            }

            @Override
            public void a(xx.b_2 call, Throwable t) {
                s_2.j(call, StringLookup.get(7934));
                s_2.j(t, "t");
                // A continuation that is already cancelled is not resumed from here.
                if (cont.isCancelled()) {
                    return;
                }
                cont.resumeWith(u_2.a(new ApiResult.NetworkError(t)));
            }
        });
        // Registered after the callback is handed to the call, so cancelling the coroutine also
        // cancels the call.
        attachCancellation(apiCall, cancellableContinuation);
        Object result = cancellableContinuation.y();
        if (result == me.b_2.e()) {
            h_2.c($completion);
        }
        return result;
    }

    // Cancels the underlying call once the coroutine is cancelled
    private static final void cancelCallOnCancellation(xx.b_2 apiCall, o_2 cancellableContinuation) {
        final class CancelCallHandler extends we.u_2 implements l_2 {
            CancelCallHandler() {
                super(1);
            }

            public final void cancelCall(Throwable cause) {
                // Errors from cancel are swallowed so they cannot escape the cancellation handler.
                try {
                    apiCall.cancel();
                } catch (Throwable ignored) {
                }
            }

            @Override
            public Object b0(Object cause) {
                cancelCall((Throwable) cause);
                return h0_2.a;
            }
        }
        cancellableContinuation.L(new CancelCallHandler());
    }
}
