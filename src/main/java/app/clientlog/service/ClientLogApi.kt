package app.clientlog.service

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.common.data.entity.response.clientlogger.ClientLoggerRequest
import xx.z
import zx.a_2
import zx.o_2

interface ClientLogApi {

    @o_2("retail/clientlogger/v2/android")
    @EndpointCode(code = "RCLAP")
    @NullableBodyResponse
    suspend fun postMobilebankLog(
        @a_2 clientLoggerRequest: ClientLoggerRequest,
    ): z<BaseResponse<Any>>

    /**
     * Same request body as the retail logger, but the response is read as Unit rather than wrapped
     * in a BaseResponse.
     */
    @o_2("wealth/clientlogger/v2/android")
    @EndpointCode(code = "WCLAP")
    @NullableBodyResponse
    suspend fun postSpareLog(
        @a_2 clientLoggerRequest: ClientLoggerRequest,
    ): z<Unit>

}
