/*
 * Singleton function reference to AccountsApi.patchExternalAccountProviderConsentStatus, which
 * patchConsent passes to RemoteResponseMapper. The untyped invoke casts the receiver, consent
 * provider, consent request and continuation. The typed invoke then calls the endpoint with them
 * in that order.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;

import strings.StringLookup;

final class PatchExternalAccountConsentRef extends FunctionReferenceImpl implements Function4 {

    public static final PatchExternalAccountConsentRef INSTANCE = new PatchExternalAccountConsentRef();

    PatchExternalAccountConsentRef() {
        // Arity 4: the receiver plus the three descriptor parameters, a String, an
        // AccountExternalProviderConsentRequest and the Continuation.
        super(4, AccountsApi.class, StringLookup.get(2253),
                "patchExternalAccountProviderConsentStatus(Ljava/lang/String;Lno/mivarex/minbank/models/aws/AccountExternalProviderConsentRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object consentProvider, Object consentRequest, Object continuation) {
        return invoke((AccountsApi) api, (String) consentProvider, (AccountExternalProviderConsentRequest) consentRequest, (Continuation) continuation);
    }

    /**
     * Unlike the lambda in the repository, nothing here fills in a default provider;
     * consentProvider is used as given.
     */
    public final Object invoke(AccountsApi api, String consentProvider, AccountExternalProviderConsentRequest consentRequest, Continuation continuation) {
        return api.patchExternalAccountProviderConsentStatus(consentProvider, consentRequest, continuation);
    }
}
