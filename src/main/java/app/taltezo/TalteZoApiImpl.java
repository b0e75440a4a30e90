/*
 * Implements TalteZoApi by routing each of its six operations to a service of type
 * app.accounts2.TalteZoApi, built on demand by the injected ApiProvider. Each method pairs its
 * local block with the function reference from this package that names the same service method. It
 * hands both, plus the caller's continuation, to RemoteResponseMapper.instance.getResponse2 and
 * returns that call's result unchanged. Any appId or request body is captured from the method's
 * parameters and read only when the block first runs. The provider field is the only shared state,
 * and no results are kept between calls.
 */
package app.taltezo;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest;
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest;
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest;

import api.ApiProvider;


import app.remote.response.RemoteResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Each method wraps one endpoint in a suspend block. The block gets a TalteZoService from
 * the client and calls the endpoint once. The block is handed to RemoteResponseMapper.getResponse2
 * together with a function reference to the same service method.
 */
public final class TalteZoApiImpl implements TalteZoApi {
    /**
     * Set once in the constructor and read at the start of every block, so create is called again
     * for each request.
     */
    private final ApiProvider client;

    public TalteZoApiImpl(ApiProvider client) {
        // Rejects a null provider at construction with Kotlin's parameter null-check exception, so
        // the blocks never see a null client.
        Intrinsics.checkNotNullParameter(client, StringLookup.get(8181));
        this.client = client;
    }

    // Accessor used by the suspend blocks below.
    public static final ApiProvider getClient(TalteZoApiImpl repository) {
        // Returns the stored provider as is; a null repository argument throws
        // NullPointerException here.
        return repository.client;
    }

    @Override
    public Object getTalteZoInfo(Continuation continuation) {
        // Suspend block that calls the service once and returns its result.
        final class InfoRequest extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Step counter for the two-state machine: 0 before the service call, 1 after it; any
             * other value is rejected below.
             */
            int label;

            InfoRequest(Continuation completion) {
                // Arity 1 matches Function1. The completion is the continuation resumed when the
                // block finishes; the instance built by getTalteZoInfo has null and serves only as
                // a template for create.
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                // Bridge from the erased Function1 signature; a non-Continuation argument throws
                // ClassCastException here.
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Marker compared with the service result to tell a suspended call from one that
                // finished at once.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Only 0 and 1 are ever assigned, so any other label means the block was
                        // resumed in an impossible state.
                        throw new IllegalStateException(StringLookup.get(4142));
                    }
                    // Resumed after the service call: a failed result is rethrown as its
                    // exception, otherwise the delivered value falls through and is returned.
                    ResultKt.throwOnFailure(result);
                } else {
                    // First run: the input is Unit from invoke, but a failure passed in is still
                    // rethrown before any service is created.
                    ResultKt.throwOnFailure(result);
                    // The service is obtained from the provider on each first run and is not
                    // stored on the block.
                    app.accounts2.TalteZoApi service = TalteZoApiImpl.getClient(TalteZoApiImpl.this).create(app.accounts2.TalteZoApi.class);
                    // The label is set before the call, so that if the service suspends, the later
                    // resume takes the label 1 branch instead of calling the endpoint a second
                    // time.
                    this.label = 1;
                    result = service.getTalteZoInfo(this);
                    // On suspension the marker goes back up the chain and the real value arrives
                    // later through invokeSuspend with label 1. A direct result skips that and is
                    // returned at once.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                // Builds a new block bound to the given completion, so each run starts at label 0
                // and never reuses the template's state.
                return new InfoRequest(completion);
            }

            public final Object invoke(Continuation completion) {
                // Starts that fresh block with Unit as the initial result, which drives the label
                // 0 branch.
                return ((InfoRequest) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Pairs the unstarted block with InfoCall, which names the same getTalteZoInfo method, and
        // returns getResponse2's result directly.
        return RemoteResponseMapper.instance.getResponse2(InfoCall.INSTANCE, new InfoRequest(null), continuation);
    }

    @Override
    public Object postTalteZoAppConfirmation(String appId, TalteZoAppConfirmationRequest request, Continuation continuation) {
        // Suspend block that calls the service once and returns its result.
        final class ConfirmationRequest extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Same 0-then-1 step counter as the other blocks, local to this confirmation request.
             */
            int label;

            ConfirmationRequest(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Unreachable unless the label was set to something other than 0 or 1.
                        throw new IllegalStateException(StringLookup.get(4117));
                    }
                    // Resumed path: rethrows a delivered failure, else returns the confirmation
                    // result.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // A new service instance is fetched from the provider for this run.
                    app.accounts2.TalteZoApi service = TalteZoApiImpl.getClient(TalteZoApiImpl.this).create(app.accounts2.TalteZoApi.class);
                    String id = appId;
                    // appId and request come from the enclosing method's parameters; they are read
                    // only on the first run and passed on without checks.
                    TalteZoAppConfirmationRequest body = request;
                    // Advanced before the call, so a suspended confirmation resumes past it rather
                    // than posting again.
                    this.label = 1;
                    result = service.postTalteZoAppConfirmation(id, body, this);
                    // Either passes the suspension marker upward or returns the immediate result.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                // A fresh copy bound to the completion, so concurrent runs do not share a label.
                return new ConfirmationRequest(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((ConfirmationRequest) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // AppConfirmationCall names the same postTalteZoAppConfirmation method that the block
        // calls with appId and request.
        return RemoteResponseMapper.instance.getResponse2(AppConfirmationCall.INSTANCE, new ConfirmationRequest(null), continuation);
    }

    @Override
    public Object postTalteZoCreateApp(TalteZoCreateAppRequest appRequest, Continuation continuation) {
        // Suspend block that calls the service once and returns its result.
        final class CreateRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CreateRequest(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Guards against a label outside 0 and 1 when resuming.
                        throw new IllegalStateException(StringLookup.get(4198));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    // A failure handed to the first run is rethrown before any request body is
                    // sent.
                    ResultKt.throwOnFailure(result);
                    app.accounts2.TalteZoApi service = TalteZoApiImpl.getClient(TalteZoApiImpl.this).create(app.accounts2.TalteZoApi.class);
                    // Only the request body is captured, because this endpoint takes no appId.
                    TalteZoCreateAppRequest body = appRequest;
                    // Marking step 1 first stops a resumed coroutine from creating the app twice.
                    this.label = 1;
                    // The service receives this block as its continuation, so its result comes
                    // back into invokeSuspend.
                    result = service.postTalteZoCreateApp(body, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                // Each create yields an independent block that starts at label 0.
                return new CreateRequest(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((CreateRequest) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // CreateAppCall references postTalteZoCreateApp, the same method the block invokes.
        return RemoteResponseMapper.instance.getResponse2(CreateAppCall.INSTANCE, new CreateRequest(null), continuation);
    }

    @Override
    public Object getTalteZoApps(Continuation continuation) {
        // Suspend block that calls the service once and returns its result.
        final class AppsRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            AppsRequest(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Reached only if the label is neither 0 nor 1.
                        throw new IllegalStateException(StringLookup.get(4520));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // This endpoint needs no captured arguments; only the provider is read.
                    app.accounts2.TalteZoApi service = TalteZoApiImpl.getClient(TalteZoApiImpl.this).create(app.accounts2.TalteZoApi.class);
                    // Set before the call so a resumed list request is not sent again.
                    this.label = 1;
                    // Returns the list result directly, or the marker while the call is suspended.
                    result = service.getTalteZoApps(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                return new AppsRequest(completion);
            }

            public final Object invoke(Continuation completion) {
                // Unit starts the new instance on its label 0 branch.
                return ((AppsRequest) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // AppsCall references getTalteZoApps, matching the call in the block.
        return RemoteResponseMapper.instance.getResponse2(AppsCall.INSTANCE, new AppsRequest(null), continuation);
    }

    @Override
    public Object updateTalteZoApp(String appId, TalteZoAppUpdateRequest request, Continuation continuation) {
        // Suspend block that calls the service once and returns its result.
        final class UpdateRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            UpdateRequest(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Thrown if resumed with a label other than 0 or 1.
                        throw new IllegalStateException(StringLookup.get(4164));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    // A failure passed in on the first run is rethrown before the update is sent.
                    ResultKt.throwOnFailure(result);
                    app.accounts2.TalteZoApi service = TalteZoApiImpl.getClient(TalteZoApiImpl.this).create(app.accounts2.TalteZoApi.class);
                    String id = appId;
                    // appId and the update body come from updateTalteZoApp's parameters and are
                    // passed through unchecked.
                    TalteZoAppUpdateRequest body = request;
                    // Marked before the call so resumption does not repeat the update.
                    this.label = 1;
                    // The result comes straight back, or the suspension marker does if the service
                    // suspends.
                    result = service.updateTalteZoApp(id, body, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                // Bound to the given completion, with its own label.
                return new UpdateRequest(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((UpdateRequest) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // AppUpdateCall references updateTalteZoApp with the same appId and body order used by the
        // block.
        return RemoteResponseMapper.instance.getResponse2(AppUpdateCall.INSTANCE, new UpdateRequest(null), continuation);
    }

    @Override
    public Object getTalteZoAppStatus(String appId, Continuation continuation) {
        // Suspend block that calls the service once and returns its result.
        final class StatusRequest extends SuspendLambda implements Function1<Object, Object> {
            int label;

            StatusRequest(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        // Fires only for a label outside the two states used here.
                        throw new IllegalStateException(StringLookup.get(4525));
                    }
                    // After resumption a failed status lookup is rethrown; a success value is
                    // returned.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    app.accounts2.TalteZoApi service = TalteZoApiImpl.getClient(TalteZoApiImpl.this).create(app.accounts2.TalteZoApi.class);
                    // Only appId is captured; the status endpoint takes no body.
                    String id = appId;
                    // Advanced first, so a resumed status call does not query again.
                    this.label = 1;
                    // The service is called with this block as its continuation.
                    result = service.getTalteZoAppStatus(id, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation completion) {
                // A fresh block per run keeps each call's label separate.
                return new StatusRequest(completion);
            }

            public final Object invoke(Continuation completion) {
                // Starts the new block with Unit, which takes the first-run branch.
                return ((StatusRequest) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // AppStatusCall references getTalteZoAppStatus, and getResponse2's result is returned
        // directly.
        return RemoteResponseMapper.instance.getResponse2(AppStatusCall.INSTANCE, new StatusRequest(null), continuation);
    }
}
