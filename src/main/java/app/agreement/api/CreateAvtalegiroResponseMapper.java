package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CreateAvtalegiroResponse;

import ve.Function1;

import we.Intrinsics;
import we.Lambda;

import strings.StringLookup;

/**
 * Strict mapper: it fails instead of substituting a default.
 */
final class CreateAvtalegiroResponseMapper extends Lambda implements Function1 {
    public static final CreateAvtalegiroResponseMapper INSTANCE = new CreateAvtalegiroResponseMapper();

    CreateAvtalegiroResponseMapper() {
        super(1);
    }

    public final CreateAvtalegiroResponse invoke(BaseResponse baseResponse) {
        Intrinsics.i(baseResponse, StringLookup.a(13991));
        Object data = baseResponse.getData();
        // Null data throws IllegalArgumentException. Data of another type fails on the cast below
        // with ClassCastException.
        if (data == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return (CreateAvtalegiroResponse) data;
    }

    @Override
    public Object b0(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
