/*
 * Singleton function reference to AccountsApi.postExternalAccountProviderAuth, used by postAuth.
 * The untyped invoke casts its three arguments, and the typed invoke calls the endpoint.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest;

import strings.StringLookup;

final class PostExternalAccountAuthRef extends FunctionReferenceImpl implements Function3 {
    public static final PostExternalAccountAuthRef INSTANCE = new PostExternalAccountAuthRef();

    PostExternalAccountAuthRef() {
        // Arity 3 counts the receiver, the AccountExternalProviderAuthRequest and the Continuation
        // named in the descriptor.
        super(3, AccountsApi.class, StringLookup.get(2144),
                "postExternalAccountProviderAuth(Lno/mivarex/minbank/models/aws/AccountExternalProviderAuthRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object authRequest, Object continuation) {
        // A null request survives the cast and is passed to the endpoint unchanged.
        return invoke((AccountsApi) api, (AccountExternalProviderAuthRequest) authRequest, (Continuation) continuation);
    }

    public final Object invoke(AccountsApi api, AccountExternalProviderAuthRequest authRequest, Continuation continuation) {
        return api.postExternalAccountProviderAuth(authRequest, continuation);
    }
}
