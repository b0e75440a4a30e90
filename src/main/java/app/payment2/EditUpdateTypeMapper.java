/*
 * Maps any non-null BaseResponse to UpdateType.EDIT without reading its payload, exposed as a
 * stateless Function1 through the shared INSTANCE.
 */
package app.payment2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.UpdateType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class EditUpdateTypeMapper extends Lambda implements Function1 {
    public static final EditUpdateTypeMapper INSTANCE = new EditUpdateTypeMapper();

    EditUpdateTypeMapper() {
        super(1);
    }

    public final UpdateType toEditUpdateType(BaseResponse domesticPaymentConfirmResponse) {
        // A null argument throws NullPointerException here, before EDIT is returned; nothing else
        // about the response is checked.
        Intrinsics.checkNotNullParameter(domesticPaymentConfirmResponse, StringLookup.a(13678));
        return UpdateType.EDIT;
    }

    @Override
    public Object invoke(Object obj) {
        return toEditUpdateType((BaseResponse) obj);
    }
}
