/*
 * Sends the device's messaging token to the registry api as the coroutine body that
 * NotificationRegistrar.registerFcmToken launches. The first step gathers the api, the application
 * id, the token and the stored identity's uuid through the registrar's accessors, then posts a
 * RegistryRequest. The second step only checks the post's outcome. Both steps log under the same
 * tag.
 */
package messaging;

import app.accounts2.DeviceRegistrationApi;

import log.Logger;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.ciam.RegistryRequest;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

// Registers the FCM token with the backend; failures are only logged
final class SendFcmTokenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the post and 1 once it has been issued; selects which switch branch runs.
     */
    int label;
    final NotificationRegistrar notificationRegistrar;
    final String token;

    /**
     * The token is sent in the request. create copies the registrar and token into a fresh
     * instance for each run.
     */
    SendFcmTokenTask(NotificationRegistrar notificationRegistrar, String token, Continuation continuation) {
        super(2, continuation);
        this.notificationRegistrar = notificationRegistrar;
        this.token = token;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    DeviceRegistrationApi ciamAPI = NotificationRegistrar.getCiamApi(notificationRegistrar);
                    // Any null along this chain throws inside the try, so the error is logged and
                    // no request is sent.
                    String appId = NotificationRegistrar.getMobilebankConfig(notificationRegistrar).getNavigator().getFcmRegistryApplication().getApplicationId();
                    String token = this.token;
                    // A null token throws here and is logged by the catch below, so nothing is
                    // posted for it.
                    Intrinsics.checkNotNullExpressionValue(token, "$token");
                    String identity = NotificationRegistrar.getIdentityLib(notificationRegistrar).getStoredIdentity().getUuid();
                    RegistryRequest registryRequest = new RegistryRequest("GCM", appId, token, identity);
                    // Set before posting so that a suspended post resumes in case 1 and is not
                    // sent twice.
                    this.label = 1;
                    if (ciamAPI.postFcmTokenRegistry(registryRequest, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                catch (Exception ex) {
                    Logger.INSTANCE.e(ex, "sendFirebaseCloudMessagingToken");
                }
                // Reached when the post finished without suspending, or when building or posting
                // threw.
                return Unit.INSTANCE;
            case 1:
                try {
                    // Rethrows a failure delivered on resumption so the catch can log it; a
                    // success value is dropped.
                    ResultKt.throwOnFailure(obj);
                }
                catch (Exception ex) {
                    Logger.INSTANCE.e(ex, "sendFirebaseCloudMessagingToken");
                }
                return Unit.INSTANCE;
        }
        // Labels other than 0 and 1 are invalid.
        String message = StringLookup.a(3182);
        throw new IllegalStateException(message);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendFcmTokenTask(notificationRegistrar, token, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        // Each invocation runs on a copy made by create, so that copy's label starts at 0 on every
        // run.
        return ((SendFcmTokenTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
