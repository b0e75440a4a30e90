/*
 * Passes a BaseResponse's data through unchanged, with no cast or conversion; the shared INSTANCE
 * is what sendContactEmail gives to remoteFlow.
 */
package app.customer;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ContactEmailResponseMapper extends Lambda implements Function1 {
public static final ContactEmailResponseMapper INSTANCE;

static {
INSTANCE = new ContactEmailResponseMapper();
}

ContactEmailResponseMapper() {
super(1);
}

    /**
     * Only the response itself must be non-null; null data is returned as null.
     */
    public final Object mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(5969));
        return response.getData();
    }

    @Override
    public Object invoke(Object arg) {
        return this.mapResponse(((BaseResponse)arg));
    }
}
