/*
 * Extracts the CustomerSearchResponse carried in a BaseResponse's data, without converting it, for
 * searchCustomers' remoteFlow call.
 */
package app.customer;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.CustomerSearchResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class CustomerSearchResponseMapper extends Lambda implements Function1 {
public static final CustomerSearchResponseMapper INSTANCE;

static {
INSTANCE = new CustomerSearchResponseMapper();
}

CustomerSearchResponseMapper() {
super(1);
}

    /**
     * Casting null data is allowed and returns null, while any other data type throws
     * ClassCastException. The non-null check applies only to the response.
     */
    public final CustomerSearchResponse mapResponse(BaseResponse response) {
        Intrinsics.checkNotNullParameter(response, StringLookup.get(5984));
        return (CustomerSearchResponse)response.getData();
    }

    @Override
    public Object invoke(Object arg) {
        return this.mapResponse(((BaseResponse)arg));
    }
}
