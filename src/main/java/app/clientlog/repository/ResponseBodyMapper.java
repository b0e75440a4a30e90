/*
 * Result mapper for LogRepository.mobilebankLog: it rejects a null BaseResponse with Kotlin's
 * null-parameter exception, then returns that response's getData value.
 */
package app.clientlog.repository;

import no.mivarex.common.data.entity.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class ResponseBodyMapper extends Lambda implements Function1 {
    public static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    ResponseBodyMapper() {
        super(1);
    }

    public final Object map(BaseResponse it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.a(12533));
        return it.getData();
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object it) {
        // Any argument that is not a BaseResponse fails this cast with ClassCastException.
        return map((BaseResponse) it);
    }
}
