/*
 * Declares the remote account calls as Kotlin suspend functions seen from Java. Each takes a
 * Continuation as its last argument and returns Object, which is either the finished BaseResponse
 * or the coroutine-suspended marker when the call will resume later. The repository's fetch
 * lambdas pass themselves as that Continuation.
 */
package accounts;

import java.util.List;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountCloseMessageResponse;
import no.mivarex.minbank.models.aws.AccountsDetailsResponse;
import no.mivarex.minbank.models.aws.AccountsResponse;
import no.mivarex.minbank.models.aws.AccountsSettingsRequest;
import no.mivarex.minbank.models.aws.SetAccountAliasRequest;

public interface AccountRemoteService {

    /**
     * forceRefresh arrives unchanged from the repository's getAccounts.
     */
    Object fetchAccounts(boolean forceRefresh, Continuation<? super BaseResponse<List<AccountsResponse>>> continuation);

    Object fetchAccountDetails(String accountNumber, Continuation<? super BaseResponse<AccountsDetailsResponse>> continuation);

    Object getInternalAccountCloseMessage(String accountIdentifier, Continuation<? super BaseResponse<AccountCloseMessageResponse>> continuation);

    Object updateAccountsSettings(AccountsSettingsRequest accountsSettingsRequest, Continuation<? super BaseResponse<Object>> continuation);

    Object setAccountAlias(SetAccountAliasRequest setAccountAliasRequest, Continuation<? super BaseResponse<Object>> continuation);
}
