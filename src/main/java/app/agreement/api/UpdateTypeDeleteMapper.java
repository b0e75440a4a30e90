/*
 * Maps any non-null response to UpdateType.DELETE, ignoring its contents.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.UpdateType;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class UpdateTypeDeleteMapper extends Lambda implements Function1 {
    public static final UpdateTypeDeleteMapper INSTANCE = new UpdateTypeDeleteMapper();

    UpdateTypeDeleteMapper() {
        super(1);
    }

    public final UpdateType invoke(BaseResponse it) {
        // The response must still be non-null; a null one throws here.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(12554));
        // Constant result; the data is never read.
        return UpdateType.DELETE;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
