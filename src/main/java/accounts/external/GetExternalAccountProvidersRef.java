/*
 * Singleton function reference to AccountsApi.getExternalAccountProviders, used by fetchProviders.
 * invoke casts the receiver, the status String and the Continuation before calling the endpoint.
 */
package accounts.external;

import app.accounts2.AccountsApi;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class GetExternalAccountProvidersRef extends FunctionReferenceImpl implements Function3 {
    public static final GetExternalAccountProvidersRef INSTANCE = new GetExternalAccountProvidersRef();

    /**
     * Arity 3 adds the AccountsApi receiver to the two parameters in the descriptor.
     */
    GetExternalAccountProvidersRef() {
        super(3, AccountsApi.class, StringLookup.get(2209),
                "getExternalAccountProviders(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object status, Object continuation) {
        // A null status passes both casts and reaches the endpoint as null.
        return invoke((AccountsApi) api, (String) status, (Continuation) continuation);
    }

    public final Object invoke(AccountsApi api, String status, Continuation continuation) {
        return api.getExternalAccountProviders(status, continuation);
    }
}
