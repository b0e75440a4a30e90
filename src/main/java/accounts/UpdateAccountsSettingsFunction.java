/*
 * Singleton function reference to AccountsApi.updateAccountsSettings, passed to getResponse2 with
 * UpdateAccountsSettingsFetcher. Arity 3 is the receiver, the settings request and the
 * continuation, and the descriptor gives the request's full class path.
 */
package accounts;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.AccountsSettingsRequest;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class UpdateAccountsSettingsFunction extends FunctionReferenceImpl implements Function3 {
    public static final UpdateAccountsSettingsFunction INSTANCE = new UpdateAccountsSettingsFunction();

    UpdateAccountsSettingsFunction() {
        super(3, AccountsApi.class, StringLookup.lookup(3029), "updateAccountsSettings(Lno/mivarex/minbank/models/aws/AccountsSettingsRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object api, Object argument, Object continuation) {
        // Untyped arguments are cast in order; an argument of the wrong type throws
        // ClassCastException before the API call.
        return callUpdateAccountsSettings((AccountsApi) api, (AccountsSettingsRequest) argument, (Continuation) continuation);
    }

    public final Object callUpdateAccountsSettings(AccountsApi accountsApi, AccountsSettingsRequest accountsSettingsRequest, Continuation continuation) {
        return accountsApi.updateAccountsSettings(accountsSettingsRequest, continuation);
    }
}
