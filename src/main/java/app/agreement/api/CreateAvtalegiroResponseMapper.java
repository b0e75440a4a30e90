/*
 * Unwraps the response data as a CreateAvtalegiroResponse and rejects a response that has no data.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CreateAvtalegiroResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CreateAvtalegiroResponseMapper extends Lambda implements Function1 {
    public static final CreateAvtalegiroResponseMapper INSTANCE = new CreateAvtalegiroResponseMapper();

    CreateAvtalegiroResponseMapper() {
        super(1);
    }

    public final CreateAvtalegiroResponse invoke(BaseResponse baseResponse) {
        // A null response throws here.
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.a(13991));
        Object data = baseResponse.getData();
        // Null data throws IllegalArgumentException instead of returning null.
        if (data == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Data of another type makes this cast throw ClassCastException.
        return (CreateAvtalegiroResponse) data;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
