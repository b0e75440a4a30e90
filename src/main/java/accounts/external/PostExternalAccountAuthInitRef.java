/*
 * Singleton function reference to AccountsApi.postExternalAccountProviderAuthInit, passed to
 * RemoteResponseMapper by the repository method of the same name. invoke casts the receiver, init
 * request and continuation, then calls the endpoint.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest;

import strings.StringLookup;

final class PostExternalAccountAuthInitRef extends FunctionReferenceImpl implements Function3 {
    public static final PostExternalAccountAuthInitRef INSTANCE = new PostExternalAccountAuthInitRef();

    PostExternalAccountAuthInitRef() {
        // Arity 3: the receiver, the AccountExternalProviderInitAuthRequest and the Continuation,
        // the last two as written in the descriptor.
        super(3, AccountsApi.class, StringLookup.get(2139),
                "postExternalAccountProviderAuthInit(Lno/mivarex/minbank/models/aws/AccountExternalProviderInitAuthRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                0);
    }

    @Override
    public Object invoke(Object api, Object initAuthRequest, Object continuation) {
        // The request object is cast, not copied, so the endpoint receives the caller's instance.
        return invoke((AccountsApi) api, (AccountExternalProviderInitAuthRequest) initAuthRequest, (Continuation) continuation);
    }

    public final Object invoke(AccountsApi api, AccountExternalProviderInitAuthRequest initAuthRequest, Continuation continuation) {
        return api.postExternalAccountProviderAuthInit(initAuthRequest, continuation);
    }
}
