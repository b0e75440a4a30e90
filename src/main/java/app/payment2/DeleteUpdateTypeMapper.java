/*
 * Maps any non-null BaseResponse to UpdateType.DELETE without reading its payload, so a completed
 * delete call becomes a fixed result through the shared Function1 INSTANCE.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.UpdateType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DeleteUpdateTypeMapper extends Lambda implements Function1 {
    public static final DeleteUpdateTypeMapper INSTANCE = new DeleteUpdateTypeMapper();

    DeleteUpdateTypeMapper() {
        super(1);
    }

    public final UpdateType toDeleteUpdateType(BaseResponse domesticPaymentConfirmResponse) {
        // The argument is only null-checked: a null throws NullPointerException from Kotlin's
        // Intrinsics, and the message text comes from StringLookup.
        Intrinsics.checkNotNullParameter(domesticPaymentConfirmResponse, StringLookup.a(13794));
        return UpdateType.DELETE;
    }

    @Override
    public Object invoke(Object obj) {
        return toDeleteUpdateType((BaseResponse) obj);
    }
}
