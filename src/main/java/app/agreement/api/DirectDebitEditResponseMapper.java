/*
 * Unwraps the response data as a DirectDebitEditResponse and throws IllegalArgumentException when
 * data is missing.
 */
package app.agreement.api;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.DirectDebitEditResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class DirectDebitEditResponseMapper extends Lambda implements Function1 {
    public static final DirectDebitEditResponseMapper INSTANCE = new DirectDebitEditResponseMapper();

    DirectDebitEditResponseMapper() {
        super(1);
    }

    public final DirectDebitEditResponse invoke(BaseResponse it) {
        // A null response throws here.
        Intrinsics.checkNotNullParameter(it, StringLookup.a(12502));
        Object data = it.getData();
        if (data == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The cast throws ClassCastException if the data has another type; the value is returned
        // without conversion.
        return (DirectDebitEditResponse) data;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((BaseResponse) obj);
    }
}
