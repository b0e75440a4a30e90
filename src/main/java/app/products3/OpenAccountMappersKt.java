/*
 * Converts open-account responses into AccountStatus, and converts an OpenAccountRequestDto into
 * an OpenAccountRequest that carries only the product id.
 */
package app.products3;

import no.mivarex.common.data.entity.response.products.OpenAccountRequest;
import no.mivarex.common.data.entity.response.products.OpenAccountResponse;

import app.consent.AccountStatus;
import app.consent.OpenAccountRequestDto;

public abstract class OpenAccountMappersKt {
    public static final AccountStatus.AccountDto2 toAccountDto(OpenAccountResponse.Account account) {
        return new AccountStatus.AccountDto2(account.getAccountIdentifier(), account.getProviderId(), account.getProviderType());
    }

    public static final AccountStatus toOpenAccountDto(OpenAccountResponse response) {
        OpenAccountResponse.Account account = response.getAccount();
        // A response without an account gives an AccountStatus with a null account that still
        // carries the limit-exceeded flag.
        return new AccountStatus(account != null ? toAccountDto(account) : null, response.getLimitExceeded());
    }

    public static final OpenAccountRequest toOpenAccountRequest(OpenAccountRequestDto request) {
        return new OpenAccountRequest(request.getProductId());
    }
}
