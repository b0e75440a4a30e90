/*
 * Singleton function reference to AccountsApi.getExternalAccountProviderConsent, which
 * fetchConsentAsync passes to RemoteResponseMapper. The untyped invoke casts its three arguments,
 * and the typed one calls the endpoint.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetExternalAccountConsentRef extends FunctionReferenceImpl implements Function3 {
    public static final GetExternalAccountConsentRef INSTANCE = new GetExternalAccountConsentRef();

    /**
     * Arity 3 counts the receiver, the consent provider String and the Continuation.
     */
    GetExternalAccountConsentRef() {
        super(3, AccountsApi.class, StringLookup.get(2239),
                "getExternalAccountProviderConsent(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object consentProvider, Object continuation) {
        return invoke((AccountsApi) api, (String) consentProvider, (Continuation) continuation);
    }

    /**
     * consentProvider is used as given; no default is filled in here.
     */
    public final Object invoke(AccountsApi api, String consentProvider, Continuation continuation) {
        return api.getExternalAccountProviderConsent(consentProvider, continuation);
    }
}
