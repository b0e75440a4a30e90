/*
 * Builds a NotificationRegistrar from reflection proxies, runs the token task's coroutine body
 * directly, and captures each RegistryRequest sent to the device registration API. Exactly one
 * request must go out, carrying the push token as appDeviceId and the identity's UUID as
 * customerUuid. The identity proxy returns "uuid-1" only for getUuid and "Ola" for every other
 * method. If any other string getter were used as the customer id, the request would carry "Ola"
 * and the test would fail.
 */
package messaging;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import org.junit.Test;

import app.accounts2.DeviceRegistrationApi;
import app.auth.config.FirebaseConfig;
import app.payments.entry.PaymentsEntryPoint;
import app.subscription4.SubscriptionTriggerProvider;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib;
import no.mivarex.ciam.authenticationlib.identity.core.identity.StoredIdentity;
import no.mivarex.minbank.dnbconfig.data.FcmRegistryApplication;
import no.mivarex.minbank.models.ciam.RegistryRequest;
import saml.SsoService;

/** Registering the device's push token with the bank's device registry after log in. */
public class SendFcmTokenTaskTest {

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, BiFunction<Method, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer.apply(method, args));
    }

    /** The registry's customerUuid is the UUID of the stored identity's ID token, not the stored first name. */
    @Test
    public void registersTheTokenUnderTheCustomersUuid() throws Exception {
        List<RegistryRequest> sent = new ArrayList<>();
        StoredIdentity identity = fake(StoredIdentity.class, (method, args) -> method.getName().equals("getUuid") ? "uuid-1" : "Ola");
        IdentityLib identityLib = fake(IdentityLib.class, (method, args) -> identity);
        // Every method of this proxy returns the same FirebaseConfig, whatever is asked of it.
        PaymentsEntryPoint config = fake(PaymentsEntryPoint.class, (method, args) -> new FirebaseConfig(0, new FcmRegistryApplication("app-1")));
        DeviceRegistrationApi api = fake(DeviceRegistrationApi.class, (method, args) -> {
            sent.add((RegistryRequest) args[0]);
            return Unit.INSTANCE;
        });
        // SsoService and SubscriptionTriggerProvider get null answers, so the test expects the
        // task never to call them.
        NotificationRegistrar registrar = new NotificationRegistrar(fake(SsoService.class, null), fake(SubscriptionTriggerProvider.class, null),
                api, identityLib, Dispatchers.getIO(), config);

        // invokeSuspend runs the task's body on this thread with no coroutine started, and the
        // null completion means nothing is resumed afterwards.
        new SendFcmTokenTask(registrar, "token-1", null).invokeSuspend(Unit.INSTANCE);

        assertEquals(1, sent.size());
        assertEquals("token-1", sent.get(0).getAppDeviceId());
        assertEquals("uuid-1", sent.get(0).getCustomerUuid());
    }
}
