/*
 * Singleton function reference to AccountsApi.logoutExternalAccountProvider, used by the
 * repository method of the same name. The untyped invoke casts its arguments and forwards to the
 * typed one.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class LogoutExternalAccountProviderRef extends FunctionReferenceImpl implements Function3 {
    public static final LogoutExternalAccountProviderRef INSTANCE = new LogoutExternalAccountProviderRef();

    /**
     * Arity 3 is the receiver, the providerId String and the Continuation.
     */
    LogoutExternalAccountProviderRef() {
        super(3, AccountsApi.class, StringLookup.get(2273),
                "logoutExternalAccountProvider(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object providerId, Object continuation) {
        // An argument of the wrong type fails its cast with ClassCastException before any request
        // is made.
        return invoke((AccountsApi) api, (String) providerId, (Continuation) continuation);
    }

    public final Object invoke(AccountsApi api, String providerId, Continuation continuation) {
        return api.logoutExternalAccountProvider(providerId, continuation);
    }
}
