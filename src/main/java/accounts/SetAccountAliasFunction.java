/*
 * Singleton function reference to AccountsApi.setAccountAlias, handed to getResponse2 together
 * with SetAccountAliasFetcher. Arity 3 counts the receiver, the request and the continuation; the
 * descriptor names the request type by its full class path.
 */
package accounts;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.SetAccountAliasRequest;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class SetAccountAliasFunction extends FunctionReferenceImpl implements Function3 {
    public static final SetAccountAliasFunction INSTANCE = new SetAccountAliasFunction();

    SetAccountAliasFunction() {
        super(3, AccountsApi.class, StringLookup.lookup(2989), "setAccountAlias(Lno/mivarex/minbank/models/aws/SetAccountAliasRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object argument, Object continuation) {
        // Casts the untyped arguments in the order receiver, request, continuation; a wrong type
        // throws ClassCastException before the API is reached.
        return callSetAccountAlias((AccountsApi) api, (SetAccountAliasRequest) argument, (Continuation) continuation);
    }

    public final Object callSetAccountAlias(AccountsApi accountsApi, SetAccountAliasRequest setAccountAliasRequest, Continuation continuation) {
        return accountsApi.setAccountAlias(setAccountAliasRequest, continuation);
    }
}
