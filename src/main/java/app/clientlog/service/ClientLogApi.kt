/*
 * Retrofit endpoints that POST a ClientLoggerRequest to either the retail or the wealth
 * client-logger path for Android.
 */
package app.clientlog.service

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ClientLogApi {

    @POST("retail/clientlogger/v2/android")
    @EndpointCode(code = "RCLAP")
    @NullableBodyResponse
    suspend fun postMobilebankLog(
        @Body clientLoggerRequest: ClientLoggerRequest,
    ): Response<BaseResponse<Any>>

    /**
     * Unlike the retail call, this one declares a Unit body, so callers get only the HTTP status
     * and headers.
     */
    @POST("wealth/clientlogger/v2/android")
    @EndpointCode(code = "WCLAP")
    @NullableBodyResponse
    suspend fun postSpareLog(
        @Body clientLoggerRequest: ClientLoggerRequest,
    ): Response<Unit>

}
