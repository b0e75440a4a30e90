/*
 * Converts a receipt polling response into a ReceiptUploadStatusDto, combining the response data
 * with the envelope's polling info.
 */
package app.pagination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.ReceiptPollingResponse;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;
import no.mivarex.minbank.models.dto.ReceiptUploadStatusDto;

import strings.StringLookup;

/**
 * Maps a receipt polling response to the upload status DTO.
 */
final class UploadStatusMapper extends Lambda implements Function1 {
    public static final UploadStatusMapper INSTANCE = new UploadStatusMapper();

    UploadStatusMapper() {
        super(1);
    }

    public final ReceiptUploadStatusDto invoke(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.lookup(9105));
        // The data must be a ReceiptPollingResponse; another data type fails at this cast.
        ReceiptPollingResponse data = (ReceiptPollingResponse) response.getData();
        // Only this mapper passes envelope metadata into the conversion, as the polling info goes
        // into the DTO along with the data; with null data the result is null and the polling info
        // is dropped.
        return data != null ? AccountTransactionsDtoMapperKt.toReceiptUploadStatusDto(data, response.getPollingInfo()) : null;
    }

    @Override
    public Object invoke(Object response) {
        return invoke((BaseResponse) response);
    }
}
