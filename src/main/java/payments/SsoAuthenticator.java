/*
 * Turns an SSO token check into a cold flow of AuthState values that runs on the injected
 * dispatcher. Each collection emits Loading and then asks SsoService for a SAML token. It then
 * emits either Success, carrying true and the mobile URL built from the caller's parameters, or
 * Failure, asking for re-authentication. The suspend body resumes in steps, and its label field
 * records which emit or fetch it is waiting on.
 */
package payments;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import saml.SsoService;
import status.AuthState;
import strings.StringLookup;

public final class SsoAuthenticator {
    private final CoroutineDispatcher dispatcher;
    private final SsoService ssoService;

    public SsoAuthenticator(CoroutineDispatcher dispatcher, SsoService ssoService) {
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(9746));
        Intrinsics.checkNotNullParameter(ssoService, "ssoService");
        this.dispatcher = dispatcher;
        this.ssoService = ssoService;
    }

    /**
     * Static accessor that lets the nested lambda read the private ssoService field.
     */
    public static final SsoService access$getSsoService$p(SsoAuthenticator ssoAuthenticator) {
        return ssoAuthenticator.ssoService;
    }

    public final Flow authenticate(final String parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Emits loading, then success or failure depending on the current SSO session.
        final class AuthenticateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            /**
             * Holds the FlowCollector across suspension points and is cleared before the final
             * emit, when it is no longer needed.
             */
            private Object L$0;

            AuthenticateLambda(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((FlowCollector) obj, (Continuation) obj2);
            }

            /**
             * Makes a fresh lambda for each collection, with the collector stored in L$0, so
             * separate collectors never share label state.
             */
            @Override
            public final Continuation create(Object value, Continuation continuation) {
                AuthenticateLambda lambda = new AuthenticateLambda(continuation);
                lambda.L$0 = value;
                return lambda;
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label values: 0 starts, 1 resumes after Loading, 2 resumes after the token
                // fetch, and 3 or 4 resume after the final emit; any other value throws
                // IllegalStateException.
                int i = this.label;
                FlowCollector flowCollector;
                resumed: {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3 && i != 4) {
                                    throw new IllegalStateException(StringLookup.get(3836));
                                }
                                ResultKt.throwOnFailure(obj);
                                return Unit.INSTANCE;
                            }
                            flowCollector = (FlowCollector) this.L$0;
                            ResultKt.throwOnFailure(obj);
                            // Resumed with the token result in obj, so the fetch is skipped and
                            // control goes straight to the result check.
                            break resumed;
                        }
                        flowCollector = (FlowCollector) this.L$0;
                        ResultKt.throwOnFailure(obj);
                    } else {
                        ResultKt.throwOnFailure(obj);
                        flowCollector = (FlowCollector) this.L$0;
                        AuthState.Loading loading = new AuthState.Loading();
                        this.L$0 = flowCollector;
                        this.label = 1;
                        // If emit suspends, the body returns here and later resumes with label 1,
                        // then falls through to the token fetch.
                        if (flowCollector.emit(loading, this) == suspended) {
                            return suspended;
                        }
                    }
                    SsoService ssoService = SsoAuthenticator.access$getSsoService$p(SsoAuthenticator.this);
                    this.L$0 = flowCollector;
                    this.label = 2;
                    // Label 2 makes a suspended fetch resume in the branch above with its Boolean
                    // result.
                    obj = ssoService.fetchSamlToken(this);
                    if (obj == suspended) {
                        return suspended;
                    }
                }
                // Unboxes the fetch result; true means a token was obtained.
                boolean tokenFetched = (Boolean) obj;
                if (tokenFetched) {
                    // Success pairs a boxed true with the mobile URL for the caller's parameters.
                    AuthState.Success success = new AuthState.Success(new Pair(Boxing.boxBoolean(true), SsoAuthenticator.access$getSsoService$p(SsoAuthenticator.this).getMobileUrl(parameters)));
                    this.L$0 = null;
                    this.label = 3;
                    if (flowCollector.emit(success, this) == suspended) {
                        return suspended;
                    }
                } else if (!tokenFetched) {
                    // On false, the collector receives Failure with a Throwable telling the user
                    // to re-authenticate.
                    AuthState.Failure failure = new AuthState.Failure(new Throwable("User needs to re-authenticate."));
                    this.L$0 = null;
                    this.label = 4;
                    if (flowCollector.emit(failure, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
                return ((AuthenticateLambda) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // flowOn moves the whole body, token fetch included, onto the injected dispatcher. The
        // lambda passed here has no continuation and serves only as the template that create
        // copies.
        return FlowKt.flowOn(FlowKt.flow(new AuthenticateLambda(null)), this.dispatcher);
    }
}
