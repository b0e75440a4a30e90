/*
 * Turns each repository call into a Flow. Each method builds a local suspend action that, when
 * run, reads the stored QuasaLioApi and makes one call with the captured arguments. It then passes
 * that action to RemoteResponseMapper.remoteFlow, always with true and null as the first two
 * arguments. The info and result calls also pass a data extractor, while the upload passes null in
 * that place.
 */
package belbemex;

import kotlinx.coroutines.flow.Flow;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest;
import no.mivarex.minbank.models.aws.QuasaLioResultRequest;
import okhttp3.RequestBody;
import app.remote.response.RemoteResponseMapper;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes each QuasaLioApi call as a Flow built by RemoteResponseMapper.remoteFlow.
 */
public final class QuasaLioRepositoryImpl implements QuasaLioRepository {

    /**
     * Set once in the constructor; the actions read it through getService each time they run.
     */
    private final QuasaLioApi service;

    public QuasaLioRepositoryImpl(QuasaLioApi quasaLioApi) {
        // A null api is rejected before it is stored, so service is never null afterwards.
        Intrinsics.checkNotNullParameter(quasaLioApi, StringLookup.get(6829));
        this.service = quasaLioApi;
    }

    /**
     * Static accessor through which the local action classes reach the private field of their
     * enclosing instance.
     */
    public static final QuasaLioApi getService(QuasaLioRepositoryImpl repository) {
        return repository.service;
    }

    @Override
    public Flow submitQuasaLioInfo(final QuasaLioInfoRequest quasaLioResultRequest) {
        // Checked when the method is called, so a null request fails before any action or Flow is
        // built.
        Intrinsics.checkNotNullParameter(quasaLioResultRequest, "quasaLioResultRequest");
        // One-shot state machine around service.postQuasaLioInfo: label 0 sends the request,
        // and label 1 resumes with the result.
        final class PostQuasaLioInfoAction extends SuspendLambda implements Function1<Object, Object> {
            /**
             * 0 before the service call and 1 after it; a fresh instance made by create starts at
             * 0.
             */
            int label;

            PostQuasaLioInfoAction(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Marker that a suspend call returns when it has not finished yet.
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    // Rethrows obj if it is a failed Result; on the first run obj is Unit, so the
                    // check passes.
                    ResultKt.throwOnFailure(obj);
                    QuasaLioApi service = getService(QuasaLioRepositoryImpl.this);
                    // The label moves to 1 before the call because this action is the continuation
                    // handed to the service. If the call suspends, resuming reenters
                    // invokeSuspend, which must then go to the branch that takes the result.
                    this.label = 1;
                    obj = service.postQuasaLioInfo(quasaLioResultRequest, this);
                    // The call suspended, so the marker is returned upward, and the service result
                    // later arrives as obj in a second invokeSuspend with label 1.
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    // Any label other than 0 or 1 means the action was resumed after it had
                    // already finished.
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(1832));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                // Returns either the immediate service result or the resumed one. A call that
                // completes at once returns here on the first run, with label already set to 1.
                return obj;
            }

            /**
             * Builds a new instance with its own label of 0; the captured request is the same for
             * every copy.
             */
            public final Continuation create(Continuation continuation) {
                return new PostQuasaLioInfoAction(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Running the action as a Function1 starts a new copy with Unit, so the instance
                // passed to remoteFlow never advances its own label.
                return ((PostQuasaLioInfoAction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // QuasaLioInfoExtractor picks QuasaLioInfoResponse data out of the response.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new PostQuasaLioInfoAction(null), QuasaLioInfoExtractor.INSTANCE, null);
    }

    @Override
    public Flow uploadQuasaLioFile(final String url, final RequestBody requestBody, final Map headers) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(requestBody, "file");
        // All three inputs are checked before the action is built; an empty header map is allowed.
        Intrinsics.checkNotNullParameter(headers, "headers");
        // Same pattern as the info action; url, file and headers pass to putQuasaLioFile
        // unchanged.
        final class PutQuasaLioFileAction extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PutQuasaLioFileAction(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    // At label 0 the service is read at run time, and url, body and headers go to
                    // putQuasaLioFile in that order.
                    ResultKt.throwOnFailure(obj);
                    QuasaLioApi service = getService(QuasaLioRepositoryImpl.this);
                    this.label = 1;
                    obj = service.putQuasaLioFile(url, requestBody, headers, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    if (i != 1) {
                        // Reached only if the action is resumed after it has returned.
                        throw new IllegalStateException(StringLookup.get(1599));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PutQuasaLioFileAction(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PutQuasaLioFileAction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // The fourth argument is null here, where the two post calls pass an extractor.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new PutQuasaLioFileAction(null), null, null);
    }

    @Override
    public Flow submitQuasaLioResult(final QuasaLioResultRequest quasaLioResultRequest) {
        // Same early null check as the info call.
        Intrinsics.checkNotNullParameter(quasaLioResultRequest, "quasaLioResultRequest");
        final class PostQuasaLioResultAction extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PostQuasaLioResultAction(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i == 0) {
                    ResultKt.throwOnFailure(obj);
                    QuasaLioApi service = getService(QuasaLioRepositoryImpl.this);
                    this.label = 1;
                    // If this call suspends, the answer comes back as obj when invokeSuspend is
                    // called again with label 1.
                    obj = service.postQuasaLioResult(quasaLioResultRequest, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    if (i != 1) {
                        // Guards against resuming an action that has already completed.
                        throw new IllegalStateException(StringLookup.get(1815));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PostQuasaLioResultAction(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PostQuasaLioResultAction) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // The result call is mapped by QuasaLioPredictionsExtractor to
        // QuasaLioPredictionsResponse data, not to a result type.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new PostQuasaLioResultAction(null), QuasaLioPredictionsExtractor.INSTANCE, null);
    }
}
