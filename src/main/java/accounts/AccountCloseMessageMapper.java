/*
 * Converts a close-message response into its DTO. The single shared INSTANCE is handed to the
 * account repository as the mapping function for the close-message flow. Each call unwraps the
 * response payload and converts it, giving null when no payload came back.
 */
package accounts;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountCloseMessageResponse;
import no.mivarex.minbank.models.dto.AccountCloseMessageDto;
import no.mivarex.minbank.models.dto.AccountCloseMessageDtoKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class AccountCloseMessageMapper extends Lambda<AccountCloseMessageDto> implements Function1<BaseResponse<AccountCloseMessageResponse>, AccountCloseMessageDto> {
    public static final AccountCloseMessageMapper INSTANCE;

    /**
     * Reads the payload with getData and converts only a non-null one, so a response without data
     * maps to null rather than a DTO; callers must accept a missing close message.
     */
    public final AccountCloseMessageDto toAccountCloseMessage(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(10902));
        AccountCloseMessageResponse messageBody = (AccountCloseMessageResponse) response.getData();
        return messageBody != null ? AccountCloseMessageDtoKt.toAccountCloseMessageDto(messageBody) : null;
    }

    /**
     * Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument, the
     * response.
     */
    AccountCloseMessageMapper() {
        super(1);
    }

    static {
        INSTANCE = new AccountCloseMessageMapper();
    }

    @Override
    public AccountCloseMessageDto invoke(BaseResponse<AccountCloseMessageResponse> baseResponse) {
        return toAccountCloseMessage(baseResponse);
    }
}
