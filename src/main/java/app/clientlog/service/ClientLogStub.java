/*
 * Implements ClientLogApi with no I/O: each method ignores its request and continuation and
 * returns a finished Retrofit Response, never the suspension marker, so the calling coroutine does
 * not suspend.
 */
package app.clientlog.service;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

import strings.StringLookup;

// Answers both log calls locally with a successful response.
public final class ClientLogStub implements ClientLogApi {
    @Override
    public Object postMobilebankLog(ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
        // The mobilebank body is a BaseResponse wrapping a new plain Object and two nulls.
        Response response = Response.success(new BaseResponse(new Object(), null, null));
        Intrinsics.checkNotNullExpressionValue(response, StringLookup.a(9689));
        return response;
    }

    @Override
    public Object postSpareLog(ClientLoggerRequest clientLoggerRequest, Continuation continuation) {
        // The spare response succeeds with a null body.
        Response response = Response.success(null);
        Intrinsics.checkNotNullExpressionValue(response, "success(...)");
        return response;
    }
}
