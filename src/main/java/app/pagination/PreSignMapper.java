/*
 * Turns a whole BaseResponse into a ReceiptPreSignDto for the pre-signed upload URL lookup made by
 * ReceiptRepositoryImpl.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;
import no.mivarex.minbank.models.dto.ReceiptPreSignDto;

import strings.StringLookup;

/**
 * Maps a pre-signed upload response to its DTO.
 */
final class PreSignMapper extends Lambda implements Function1 {
    public static final PreSignMapper INSTANCE = new PreSignMapper();

    PreSignMapper() {
        super(1);
    }

    public final ReceiptPreSignDto invoke(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(9096));
        // Unlike the other DTO mappers, this hands over the full response rather than its data and
        // has no null-data branch of its own, so an empty response becomes whatever
        // toReceiptPreSignDto makes of it.
        return AccountTransactionsDtoMapperKt.toReceiptPreSignDto(response);
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse) response);
    }
}
