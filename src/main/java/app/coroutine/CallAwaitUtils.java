/*
 * Bridges a Retrofit call into a Kotlin coroutine. await enqueues the call, then registers a
 * handler that cancels the call if the coroutine is cancelled. It returns either the suspension
 * marker or a result that a callback has already delivered. The callbacks map each outcome to an
 * ApiResult: a 2xx response with a body becomes Success, a non-2xx response becomes HttpError, and
 * a transport failure or missing body becomes NetworkError.
 */
package app.coroutine;

import kotlin.Unit;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import okhttp3.Response;

import kotlinx.coroutines.CancellableContinuation;

import kotlinx.coroutines.CancellableContinuationImpl;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Callback;

import retrofit2.HttpException;

public abstract class CallAwaitUtils {
    /**
     * Public entry that only forwards to cancelCallOnCancellation.
     */
    public static final void attachCancellation(retrofit2.Call apiCall, CancellableContinuation cancellableContinuation) {
        cancelCallOnCancellation(apiCall, cancellableContinuation);
    }

    /**
     * Continuation-passing form of a suspend call. $completion is the caller's continuation, and
     * the return value is either the suspension marker or the ApiResult.
     */
    public static final Object await(retrofit2.Call apiCall, Continuation $completion) {
        // Wrapping the intercepted continuation makes the callback's resume go through the
        // caller's dispatcher instead of running on the callback thread.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted($completion), 1);
        CancellableContinuation cont = cancellableContinuation;
        apiCall.enqueue(new Callback() {
            @Override
            public void onResponse(retrofit2.Call call, retrofit2.Response response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                Continuation continuation = cont;
                Object resultValue;
                try {
                    Result.Companion companion = Result.Companion;
                    ApiResult apiResult;
                    // In the successful branch a null body gives NetworkError wrapping a
                    // NullPointerException, never a Success with a null body.
                    if (response.isSuccessful()) {
                        Object body = response.body();
                        if (body == null) {
                            NullPointerException e = new NullPointerException("Response body is null");
                            apiResult = new ApiResult.NetworkError(e);
                        } else {
                            Response raw = response.raw();
                            Intrinsics.checkExpressionValueIsNotNull(raw, "response.raw()");
                            apiResult = new ApiResult.Success(body, raw);
                        }
                    } else {
                        // The HttpException is built from the response, so its status travels
                        // together with the raw response.
                        HttpException httpError = new HttpException(response);
                        Response raw = response.raw();
                        Intrinsics.checkExpressionValueIsNotNull(raw, "response.raw()");
                        apiResult = new ApiResult.HttpError(httpError, raw);
                    }
                    resultValue = (apiResult);
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    resultValue = (ResultKt.createFailure(th));
                }
                continuation.resumeWith(resultValue);
            }

            @Override
            public void onFailure(retrofit2.Call call, Throwable t) {
                Intrinsics.checkParameterIsNotNull(call, StringLookup.get(7934));
                Intrinsics.checkParameterIsNotNull(t, "t");
                // A failure that arrives after cancellation, such as one caused by the handler's
                // apiCall.cancel(), is dropped instead of resumed.
                if (cont.isCancelled()) {
                    return;
                }
                cont.resumeWith((new ApiResult.NetworkError(t)));
            }
        });
        // Registered after enqueue so that cancelling the coroutine cancels the call in flight.
        attachCancellation(apiCall, cancellableContinuation);
        // getResult returns the marker while no callback has resumed. If one already has, it
        // returns that value, or throws the failure.
        Object result = cancellableContinuation.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }
        return result;
    }

    // Cancels the underlying call once the coroutine is cancelled
    private static final void cancelCallOnCancellation(retrofit2.Call apiCall, CancellableContinuation cancellableContinuation) {
        final class CancelCallHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            CancelCallHandler() {
                super(1);
            }

            public final void cancelCall(Throwable cause) {
                try {
                    // Exceptions from cancel are swallowed so the cancellation handler itself
                    // never throws.
                    apiCall.cancel();
                } catch (Throwable ignored) {
                }
            }

            @Override
            public Object invoke(Object cause) {
                cancelCall((Throwable) cause);
                return Unit.INSTANCE;
            }
        }
        cancellableContinuation.invokeOnCancellation(new CancelCallHandler());
    }
}
