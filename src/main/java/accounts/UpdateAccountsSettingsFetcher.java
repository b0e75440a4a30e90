/*
 * Suspend lambda that submits an AccountsSettingsRequest through
 * AccountsApi.updateAccountsSettings and returns the API's result. updateAccountsSettings on the
 * repository pairs it with UpdateAccountsSettingsFunction in getResponse2. create gives a new
 * instance the stored repository, the request reference and the caller's continuation, and invoke
 * starts it. The state machine has two valid labels: 0 sends the request, and 1 receives the
 * resumed result.
 */
package accounts;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.aws.AccountsSettingsRequest;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class UpdateAccountsSettingsFetcher extends SuspendLambda implements Function1<Object, Object> {
    int label;
    final AccountsRepositoryImpl repository;
    /**
     * The reference passed to the repository method; copies made by create share it.
     */
    final AccountsSettingsRequest request;

    UpdateAccountsSettingsFetcher(AccountsRepositoryImpl accountsRepositoryImpl, AccountsSettingsRequest request, Continuation continuation) {
        super(1, continuation);
        this.repository = accountsRepositoryImpl;
        this.request = request;
    }

    public final Continuation create(Continuation continuation) {
        return new UpdateAccountsSettingsFetcher(this.repository, this.request, continuation);
    }

    @Override
    public Object invoke(Object completion) {
        return invokeCoroutine((Continuation) completion);
    }

    public final Object invokeCoroutine(Continuation continuation) {
        return ((UpdateAccountsSettingsFetcher) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // On first entry a failed start result is rethrown, so no request is sent.
            ResultKt.throwOnFailure(result);
            // The API instance is taken from the repository's provider at run time.
            AccountsApi accountsApi = (AccountsApi) AccountsRepositoryImpl.access$getApiServices$p(this.repository).getApiUncached(AccountsApi.class);
            AccountsSettingsRequest settingsRequest = this.request;
            // Label 1 is set before sending, so a resumed run returns the response instead of
            // submitting the settings again.
            this.label = 1;
            result = accountsApi.updateAccountsSettings(settingsRequest, this);
            // If the call suspended, the marker is returned and this method is entered again later
            // with the result.
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            // On resumption a failure from the API call is rethrown; success falls through to the
            // return.
            ResultKt.throwOnFailure(result);
        } else {
            // Thrown for any label the machine never sets.
            throw new IllegalStateException(StringLookup.lookup(3010));
        }
        return result;
    }
}
