package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;

import strings.StringLookup;

/**
 * Reference to the consent status patch. Arity 4 counts the receiver, the String, the request and
 * the continuation. The descriptor names the request's full class path, so moving or renaming that
 * class means updating this string.
 */
final class PatchExternalAccountConsentRef extends FunctionReferenceImpl implements Function4 {

    public static final PatchExternalAccountConsentRef INSTANCE = new PatchExternalAccountConsentRef();

    PatchExternalAccountConsentRef() {
        super(4, AccountsApi.class, StringLookup.get(2253),
                "patchExternalAccountProviderConsentStatus(Ljava/lang/String;Lno/mivarex/minbank/models/aws/AccountExternalProviderConsentRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // An argument of the wrong type throws ClassCastException here, before the API is called.
        return invoke((AccountsApi) p1, (String) p2, (AccountExternalProviderConsentRequest) p3, (Continuation) p4);
    }

    public final Object invoke(AccountsApi p1, String p2, AccountExternalProviderConsentRequest p3, Continuation p4) {
        return p1.patchExternalAccountProviderConsentStatus(p2, p3, p4);
    }
}
