/*
 * Implements QuasaLioApi by reaching the remote service through an ApiProvider. Each method packs
 * one call into a local suspend job, which, when it runs, fetches app.accounts2.QuasaLioApi with
 * getApiUncached and calls the matching method with the captured arguments. The job, the matching
 * function reference and the caller's continuation go to RemoteResponseMapper.getResponse2, and
 * its return value is passed back unchanged. QuasaLioRepositoryImpl can use this class, since it
 * holds any QuasaLioApi.
 */
package belbemex;

import api.ApiProvider;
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
 * Adapts app.accounts2.QuasaLioApi to QuasaLioApi. Each method wraps one service call in a job and
 * hands it, with a matching method reference, to RemoteResponseMapper.getResponse2.
 */
public final class RemoteQuasaLioApi implements QuasaLioApi {

    /**
     * Source of the remote service; it is queried inside each job, not in the constructor.
     */
    private final ApiProvider serviceFactory;

    public RemoteQuasaLioApi(ApiProvider apiProvider) {
        // A null provider is refused here, so the jobs can read the field without checks.
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.get(6748));
        this.serviceFactory = apiProvider;
    }

    /**
     * Static accessor that the local job classes use to read the private provider.
     */
    public static final ApiProvider getServiceFactory(RemoteQuasaLioApi remoteQuasaLioApi) {
        return remoteQuasaLioApi.serviceFactory;
    }

    @Override
    public Object postQuasaLioInfo(final QuasaLioInfoRequest quasaLioInfoRequest, Continuation continuation) {
        final class PostQuasaLioInfoJob extends SuspendLambda implements Function1<Object, Object> {
            /**
             * 0 until the service call is made, then 1.
             */
            int label;

            PostQuasaLioInfoJob(Continuation continuation) {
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
                    // The service is obtained each time a job copy reaches label 0, so each run
                    // asks the provider again; this adapter never stores a service.
                    app.accounts2.QuasaLioApi quasaLioService = (app.accounts2.QuasaLioApi) getServiceFactory(RemoteQuasaLioApi.this).getApiUncached(app.accounts2.QuasaLioApi.class);
                    // Set before the call, because this job is the continuation for the call and a
                    // suspended call must resume into the label-1 branch.
                    this.label = 1;
                    obj = quasaLioService.postQuasaLioInfo(quasaLioInfoRequest, this);
                    // The suspension marker goes back to whoever called invokeSuspend, and the
                    // response comes in later as obj.
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    // Reached only if the job is resumed again after it has returned its result.
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(10293));
                    }
                    // A failed call arrives as a failed Result and is rethrown here.
                    ResultKt.throwOnFailure(obj);
                }
                // Returns the raw service response, before getResponse2 does anything with it.
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PostQuasaLioInfoJob(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each run starts from a fresh copy at label 0, which leaves the job given to
                // getResponse2 unchanged.
                return ((PostQuasaLioInfoJob) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // The job is built with a null continuation, but runs go through invoke, which makes a
        // copy bound to the continuation it is given.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostQuasaLioInfoRef.INSTANCE, new PostQuasaLioInfoJob(null), continuation);
    }

    @Override
    public Object postQuasaLioResult(final QuasaLioResultRequest quasaLioResultRequest, Continuation continuation) {
        final class PostQuasaLioResultJob extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PostQuasaLioResultJob(Continuation continuation) {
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
                    app.accounts2.QuasaLioApi quasaLioService = (app.accounts2.QuasaLioApi) getServiceFactory(RemoteQuasaLioApi.this).getApiUncached(app.accounts2.QuasaLioApi.class);
                    this.label = 1;
                    // The label was set to 1 just before this call, so a suspended call resumes
                    // into the result branch.
                    obj = quasaLioService.postQuasaLioResult(quasaLioResultRequest, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(10337));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PostQuasaLioResultJob(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PostQuasaLioResultJob) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Pairs the job with the reference for the same service method, postQuasaLioResult.
        return RemoteResponseMapper.INSTANCE.getResponse2(PostQuasaLioResultRef.INSTANCE, new PostQuasaLioResultJob(null), continuation);
    }

    @Override
    public Object putQuasaLioFile(final String url, final RequestBody requestBody, final Map headers, Continuation continuation) {
        final class PutQuasaLioFileJob extends SuspendLambda implements Function1<Object, Object> {
            int label;

            PutQuasaLioFileJob(Continuation continuation) {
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
                    app.accounts2.QuasaLioApi quasaLioService = (app.accounts2.QuasaLioApi) getServiceFactory(RemoteQuasaLioApi.this).getApiUncached(app.accounts2.QuasaLioApi.class);
                    this.label = 1;
                    // The four arguments follow the order of the putQuasaLioFile signature
                    // recorded in PutQuasaLioFileRef.
                    obj = quasaLioService.putQuasaLioFile(url, requestBody, headers, this);
                    if (obj == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(10323));
                    }
                    ResultKt.throwOnFailure(obj);
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PutQuasaLioFileJob(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((PutQuasaLioFileJob) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Same hand-off as the two post methods, using the file reference and the upload job.
        return RemoteResponseMapper.INSTANCE.getResponse2(PutQuasaLioFileRef.INSTANCE, new PutQuasaLioFileJob(null), continuation);
    }
}
