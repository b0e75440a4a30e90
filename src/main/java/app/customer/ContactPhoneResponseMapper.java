/*
 * Returns a BaseResponse's data as is, uncast and unconverted; the single INSTANCE is the mapper
 * sendContactPhone passes to remoteFlow.
 */
package app.customer;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ContactPhoneResponseMapper extends Lambda implements Function1 {
public static final ContactPhoneResponseMapper INSTANCE;

static {
INSTANCE = new ContactPhoneResponseMapper();
}

ContactPhoneResponseMapper() {
super(1);
}

    /**
     * The response is checked for null, but its data is not, so null data passes straight through.
     */
    public final Object mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(5979));
        return response.getData();
    }

    @Override
    public Object invoke(Object arg) {
        return this.mapResponse(((BaseResponse)arg));
    }
}
