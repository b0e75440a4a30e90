package app.remoteconfig

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import retrofit2.Response
import retrofit2.http.GET

/**
 * Remote config service to manage app configurable settings
 */
interface RemoteConfigService {
    //Get remote config for guest user (not logged in)
    @GET("retail/configs/v3/configs/guest")
    @EndpointCode(code = "ACGG")
    suspend fun getRemoteConfigGuest(): Response<BaseResponse<ConfigResponse>>

    //Get remote config for authenticated user (logged in)
    @GET("retail/configs/v2/configs")
    @EndpointCode(code = "ACG")
    suspend fun getRemoteConfigAuthenticated(): Response<BaseResponse<ConfigResponse>>
}
