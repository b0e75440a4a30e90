/*
 * Returns the TransferResponseV4 payload of a BaseResponse, exposed as a stateless Function1
 * through the shared INSTANCE.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.TransferResponseV4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class TransferResultMapper extends Lambda implements Function1 {
    public static final TransferResultMapper INSTANCE = new TransferResultMapper();

    TransferResultMapper() {
        super(1);
    }

    public final TransferResponseV4 toTransferResponse(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(7741));
        // There is no null check on the payload here, so a missing payload is returned as null. A
        // payload of another type fails the cast with ClassCastException.
        return (TransferResponseV4) baseResponse.getData();
    }

    @Override
    public Object invoke(Object obj) {
        return toTransferResponse((BaseResponse) obj);
    }
}
