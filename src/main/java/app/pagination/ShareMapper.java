/*
 * Reduces a transaction share response to a TransactionShareDto that holds only the response's
 * URL.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TransactionShareResponse;
import no.mivarex.minbank.models.dto.TransactionShareDto;

import strings.StringLookup;

/**
 * Maps a transaction share response to its DTO.
 */
final class ShareMapper extends Lambda implements Function1 {
    public static final ShareMapper INSTANCE = new ShareMapper();

    ShareMapper() {
        super(1);
    }

    public final TransactionShareDto invoke(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(8976));
        // The data is cast to TransactionShareResponse; a response carrying any other data type
        // fails here with ClassCastException.
        TransactionShareResponse data = (TransactionShareResponse) response.getData();
        // Null data gives a null result instead of a DTO with a null URL, so consumers must handle
        // an empty share.
        return data != null ? new TransactionShareDto(data.getUrl()) : null;
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse) response);
    }
}
