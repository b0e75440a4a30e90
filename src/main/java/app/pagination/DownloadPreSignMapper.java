/*
 * Converts a response whose data is a ReceiptPreSignResponse into a ReceiptDownloadPreSignDto.
 * ReceiptRepositoryImpl passes its shared INSTANCE to remoteFlow for the pre-signed download URL
 * lookup.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.ReceiptPreSignResponse;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;
import no.mivarex.minbank.models.dto.ReceiptDownloadPreSignDto;

import strings.StringLookup;

/**
 * Maps a pre-signed download response to its DTO.
 */
final class DownloadPreSignMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so every flow that needs this mapping shares the one instance.
     */
    public static final DownloadPreSignMapper INSTANCE = new DownloadPreSignMapper();

    DownloadPreSignMapper() {
        super(1);
    }

    public final ReceiptDownloadPreSignDto invoke(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(9057));
        ReceiptPreSignResponse data = (ReceiptPreSignResponse) response.getData();
        // A response with null data yields null instead of a DTO, so consumers of the flow must
        // handle an empty result.
        return data != null ? AccountTransactionsDtoMapperKt.toReceiptDownloadPreSignDto(data) : null;
    }

    @Override
    public Object invoke(Object response) {
        // Untyped Function1 entry point; an argument that is not a BaseResponse fails at this cast
        // with ClassCastException.
        return invoke((BaseResponse) response);
    }
}
