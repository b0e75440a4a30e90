/*
 * Converts a BaseResponse whose data holds an OpenAccountResponse into an AccountStatus, packaged
 * as a singleton one-argument Kotlin function. invoke casts its argument and delegates;
 * ProductRepositoryImpl.postOpenAccount hands INSTANCE to fetch.
 */
package app.products2;

import app.consent.AccountStatus;
import app.products3.OpenAccountMappersKt;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.products.OpenAccountResponse;
import strings.StringLookup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenAccountMapper extends Lambda implements Function1 {
    public static final OpenAccountMapper INSTANCE = new OpenAccountMapper();

    OpenAccountMapper() {
        super(1);
    }

    public final AccountStatus toOpenAccountDto(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, StringLookup.lookup(12586));
        // The cast assumes the payload is an OpenAccountResponse, so any other data type throws
        // ClassCastException here; absent data falls through to return null.
        OpenAccountResponse openAccountResponse = (OpenAccountResponse) baseResponse.getData();
        if (openAccountResponse != null) {
            return OpenAccountMappersKt.toOpenAccountDto(openAccountResponse);
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toOpenAccountDto((BaseResponse) obj);
    }
}
