/*
 * Starts background work around push messaging and activation: fetching the Firebase messaging
 * token and registering it, refreshing through SsoService, and requesting the subscription
 * trigger. Each public entry point launches a coroutine on GlobalScope with the injected IO
 * dispatcher and returns at once. The Job is discarded, so callers can neither await nor cancel
 * the work. The static get methods expose the private fields to the local block classes and to
 * SendFcmTokenTask, which builds the registration request from the registry api, the payments
 * entry point and the identity library. The three entry points need no particular call order.
 */
package messaging;

import app.accounts2.DeviceRegistrationApi;
import app.payments.entry.PaymentsEntryPoint;
import app.subscription4.SubscriptionTriggerProvider;

import com.google.firebase.messaging.FirebaseMessaging;

import log.Logger;

import kotlin.ResultKt;
import kotlin.Unit;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;

import saml.SsoService;

import preload.PreloadService;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class NotificationRegistrar implements PreloadService {
    private final SsoService activationRepository;
    private final SubscriptionTriggerProvider subscriptionService;
    private final DeviceRegistrationApi ciamApi;
    private final IdentityLib identityLib;
    private final CoroutineDispatcher dispatcherIo;
    private final PaymentsEntryPoint mobilebankConfig;

    public NotificationRegistrar(SsoService ssoService, SubscriptionTriggerProvider subscriptionTriggerProvider, DeviceRegistrationApi deviceRegistrationApi, IdentityLib identityLib, CoroutineDispatcher ioDispatcher, PaymentsEntryPoint paymentsEntryPoint) {
        // Every dependency is checked for null up front; the literal labels match the field names
        // rather than the parameter names.
        Intrinsics.checkNotNullParameter(ssoService, StringLookup.a(7988));
        Intrinsics.checkNotNullParameter(subscriptionTriggerProvider, "subscriptionService");
        Intrinsics.checkNotNullParameter(deviceRegistrationApi, "ciamApi");
        Intrinsics.checkNotNullParameter(identityLib, "identityLib");
        Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcherIo");
        Intrinsics.checkNotNullParameter(paymentsEntryPoint, "mobilebankConfig");
        this.activationRepository = ssoService;
        this.subscriptionService = subscriptionTriggerProvider;
        this.ciamApi = deviceRegistrationApi;
        this.identityLib = identityLib;
        this.dispatcherIo = ioDispatcher;
        this.mobilebankConfig = paymentsEntryPoint;
    }

    /**
     * Asks Firebase for the current token asynchronously and returns before it arrives; only a
     * success listener is registered, and it forwards the token to TokenCallback.
     */
    public final void registerFcmToken() {
        Task task = FirebaseMessaging.getInstance().getToken();
        final class TokenCallback extends Lambda implements Function1 {
            TokenCallback() {
                super(1);
            }

            /**
             * Starts SendFcmTokenTask on the IO dispatcher with the received token; the callback
             * itself returns without waiting for registration.
             */
            public final void invoke(String token) {
                Logger.INSTANCE.d(StringLookup.a(4028) + token);
                BuildersKt.launch(GlobalScope.INSTANCE, NotificationRegistrar.getDispatcherIo(NotificationRegistrar.this), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendFcmTokenTask(NotificationRegistrar.this, token, null));
            }

            @Override
            public Object invoke(Object obj) {
                // Bridge for the Function1 interface: the token arrives as Object and is cast to
                // String, and the result is always Unit.
                invoke((String) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 callback = new TokenCallback();
        // The listener goes through invokeCallback, which null-checks the callback before calling
        // it.
        task.addOnSuccessListener(result -> {
            NotificationRegistrar.invokeCallback(callback, result);
        });
    }

    /**
     * Launches SsoService.refresh in the background; its result is dropped, because the block
     * returns Unit either way.
     */
    public final void refreshActivationStatus() {
        final class RefreshBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            RefreshBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((CoroutineScope) obj, (Continuation) obj2);
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((RefreshBlock) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new RefreshBlock(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        SsoService ssoService = NotificationRegistrar.getActivationRepository(NotificationRegistrar.this);
                        // Set before the call so that a suspended refresh resumes in case 1 rather
                        // than calling refresh again.
                        this.label = 1;
                        obj = ssoService.refresh(this);
                        // A refresh that finishes without suspending ends the block here with
                        // Unit, and its return value is not kept.
                        return obj == coroutineSuspended ? coroutineSuspended : Unit.INSTANCE;
                    case 1:
                        // On resumption a failed refresh is rethrown, which ends the launched
                        // coroutine with that exception.
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                }
                // Only labels 0 and 1 are valid.
                throw new IllegalStateException(StringLookup.a(4037));
            }
        }

        // Fire-and-forget on GlobalScope, so the block is not tied to any lifecycle scope.
        BuildersKt.launch(GlobalScope.INSTANCE, dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshBlock(null));
    }

    /**
     * Launches getSubscriptionTrigger in the background with the same one-step pattern as
     * refreshActivationStatus; the trigger result is discarded.
     */
    public final void triggerSubscription() {
        final class TriggerBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            TriggerBlock(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return invoke((CoroutineScope) obj, (Continuation) obj2);
            }

            public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
                return ((TriggerBlock) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new TriggerBlock(continuation);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        SubscriptionTriggerProvider subscriptionTrigger = NotificationRegistrar.getSubscriptionService(NotificationRegistrar.this);
                        // Set before the call so that resumption enters case 1 instead of
                        // requesting the trigger again.
                        this.label = 1;
                        obj = subscriptionTrigger.getSubscriptionTrigger(this);
                        return obj == coroutineSuspended ? coroutineSuspended : Unit.INSTANCE;
                    case 1:
                        // A failure delivered on resumption is rethrown here and ends the
                        // coroutine.
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                }
                throw new IllegalStateException(StringLookup.a(3993));
            }
        }

        // The Job is not kept, so overlapping calls each start their own request.
        BuildersKt.launch(GlobalScope.INSTANCE, dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new TriggerBlock(null));
    }

    /**
     * Static accessors that give SendFcmTokenTask and the local block classes read access to the
     * private fields.
     */
    public static final DeviceRegistrationApi getCiamApi(NotificationRegistrar registrar) {
        return registrar.ciamApi;
    }

    public static final CoroutineDispatcher getDispatcherIo(NotificationRegistrar registrar) {
        return registrar.dispatcherIo;
    }

    public static final IdentityLib getIdentityLib(NotificationRegistrar registrar) {
        return registrar.identityLib;
    }

    public static final PaymentsEntryPoint getMobilebankConfig(NotificationRegistrar registrar) {
        return registrar.mobilebankConfig;
    }

    public static final SsoService getActivationRepository(NotificationRegistrar registrar) {
        return registrar.activationRepository;
    }

    public static final SubscriptionTriggerProvider getSubscriptionService(NotificationRegistrar registrar) {
        return registrar.subscriptionService;
    }

    /**
     * Null-checks the callback, then passes the task result through untyped; the cast to String
     * happens in TokenCallback.
     */
    private static final void invokeCallback(Function1 callback, Object result) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }
}
