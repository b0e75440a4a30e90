/*
 * Exposes the TalteZo application operations as Flows: each public method checks its arguments,
 * wraps one suspending TalteZoApi call in a local suspend lambda, and passes that lambda with a
 * response mapper to RemoteResponseMapper.remoteFlow$default. The api field, set once in the
 * constructor, is the only state the methods share, and each lambda reads it through the enclosing
 * instance when it runs. Building the Flow does not call the API; the call runs only when the
 * lambda is invoked. The mapper passed by each method decides which DTO type the response data
 * becomes, and getApplicationStatus is the one method that passes null there.
 */
package app.taltezo;

import kotlinx.coroutines.flow.Flow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest;
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest;
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

/*
 * Each method wraps one suspending API call in a lambda whose label field drives the
 * coroutine state machine (0: start the call, 1: resume with its result).
 */
public final class TalteZoRepositoryImpl implements TalteZoRepository {
    /**
     * Set once in the constructor and never reassigned; every call lambda reads it at run time
     * through TalteZoRepositoryImpl.this.
     */
    private final TalteZoApi api;

    /**
     * The api is supplied by the caller; this class never creates one itself.
     */
    public TalteZoRepositoryImpl(TalteZoApi api) {
        // A null api fails here, at construction, rather than later inside a flow.
        Intrinsics.checkNotNullParameter(api, StringLookup.get(8141));
        this.api = api;
    }

    @Override
    public Flow confirmApplication(String applicationId, TalteZoAppConfirmationRequest talteZoAppConfirmationRequest) {
        // Both arguments are checked before the lambda is built, so a null id or request throws
        // from confirmApplication itself instead of from inside the lambda.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(talteZoAppConfirmationRequest, "talteZoAppConfirmationRequest");
        // The local class captures applicationId and the request, so every invocation posts the
        // same values.
        final class ConfirmApplicationCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Per-instance state; because create makes a new instance for each invocation, one
             * run's state is not carried into the next.
             */
            int label;

            ConfirmApplicationCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                // Bridge from the erased Function1 signature; the argument must be a Continuation
                // or the cast throws ClassCastException.
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // A label other than 0 or 1 means invokeSuspend was reached in a state this
                // machine never sets, and it fails with IllegalStateException.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(12073));
                    }
                    // On resume, result holds the API outcome; throwOnFailure rethrows a failed
                    // result, and otherwise execution falls through to return the response.
                    ResultKt.throwOnFailure(result);
                } else {
                    // On the first entry result is Unit, and the check only guards against being
                    // started with a failure.
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    // The label must change before the call: if the call suspends, the later
                    // resume re-enters invokeSuspend and must land in the label 1 branch instead
                    // of posting a second time.
                    this.label = 1;
                    result = talteZoApi.postTalteZoAppConfirmation(applicationId, talteZoAppConfirmationRequest, this);
                    // Returning the marker tells the caller that this coroutine has suspended; the
                    // value arrives later through resumption.
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new ConfirmApplicationCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation builds a fresh instance bound to the caller's continuation and
                // starts it with Unit, so repeated invocations each begin at label 0 and share no
                // state.
                return ((ConfirmApplicationCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // AppConfirmationMapper converts the BaseResponse into a confirmation DTO; the other
        // arguments are identical in createApplication, getApplication, getLoanOffers,
        // listApplications and updateApplication.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new ConfirmApplicationCall(null), AppConfirmationMapper.INSTANCE, null, 19, (Object) null);
    }

    @Override
    public Flow createApplication(TalteZoCreateAppRequest talteZoCreateAppRequest) {
        // Only the request is checked, since the create call takes no application id.
        Intrinsics.checkNotNullParameter(talteZoCreateAppRequest, "talteZoCreateAppRequest");
        final class CreateApplicationCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CreateApplicationCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(12008));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    this.label = 1;
                    // The lambda itself is passed as the continuation, so the API resumes this
                    // instance when the response arrives.
                    result = talteZoApi.postTalteZoCreateApp(talteZoCreateAppRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new CreateApplicationCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((CreateApplicationCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // CreateAppMapper turns the create response into a TalteZoCreateAppDto.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new CreateApplicationCall(null), CreateAppMapper.INSTANCE, null, 19, (Object) null);
    }

    @Override
    public Flow getApplication(String applicationId) {
        // Fetches through getTalteZoAppStatus, and AppStatusMapper produces the result.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        // Apart from the mapper that is passed afterwards, this lambda does the same as the one in
        // getApplicationStatus: both call getTalteZoAppStatus with applicationId.
        final class GetApplicationCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetApplicationCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(12063));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    this.label = 1;
                    result = talteZoApi.getTalteZoAppStatus(applicationId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new GetApplicationCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetApplicationCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new GetApplicationCall(null), AppStatusMapper.INSTANCE, null, 19, (Object) null);
    }

    /**
     * Calls getTalteZoAppStatus for applicationId, and passes no mapper of its own.
     */
    @Override
    public Flow getApplicationStatus(String applicationId) {
        // Checked here, so a null id throws when the Flow is requested rather than inside the
        // lambda.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        final class GetApplicationStatusCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetApplicationStatusCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(12352));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    this.label = 1;
                    // The same endpoint as getApplication; the two methods differ only in what
                    // they pass to remoteFlow$default.
                    result = talteZoApi.getTalteZoAppStatus(applicationId, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new GetApplicationStatusCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetApplicationStatusCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Unlike every other method here, this passes null in the mapper position and 27 rather
        // than 19 as the integer argument, so what happens to the response data is decided inside
        // remoteFlow$default, not by a mapper from this class.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new GetApplicationStatusCall(null), null, null, 27, (Object) null);
    }

    @Override
    public Flow getLoanOffers() {
        // Takes no arguments, so nothing is checked before the lambda is built.
        final class GetLoanOffersCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetLoanOffersCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(12084));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    this.label = 1;
                    // Fetches from getTalteZoInfo, and InfoMapper converts that response into a
                    // TalteZoInfoDto.
                    result = talteZoApi.getTalteZoInfo(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new GetLoanOffersCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((GetLoanOffersCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new GetLoanOffersCall(null), InfoMapper.INSTANCE, null, 19, (Object) null);
    }

    @Override
    public Flow listApplications() {
        // No argument is captured, so every run of this lambda issues the identical request.
        final class ListApplicationsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            ListApplicationsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(12051));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    this.label = 1;
                    // Returns a BaseResponse holding a list, and AppListMapper converts each
                    // element, keeping order.
                    result = talteZoApi.getTalteZoApps(this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new ListApplicationsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ListApplicationsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new ListApplicationsCall(null), AppListMapper.INSTANCE, null, 19, (Object) null);
    }

    @Override
    public Flow updateApplication(String applicationId, TalteZoAppUpdateRequest talteZoAppUpdateRequest) {
        // Both id and request are required and checked eagerly, as in confirmApplication.
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(talteZoAppUpdateRequest, "talteZoAppUpdateRequest");
        final class UpdateApplicationCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            UpdateApplicationCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(11994));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TalteZoApi talteZoApi = TalteZoRepositoryImpl.this.api;
                    this.label = 1;
                    // Calls updateTalteZoApp with the captured id and request; as with every call
                    // here, it either returns its result at once or suspends and later resumes
                    // into the label 1 branch.
                    result = talteZoApi.updateTalteZoApp(applicationId, talteZoAppUpdateRequest, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new UpdateApplicationCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((UpdateApplicationCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // UpdateAppMapper produces a TalteZoAppUpdateDto, or null when the response carries no
        // data.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new UpdateApplicationCall(null), UpdateAppMapper.INSTANCE, null, 19, (Object) null);
    }
}
