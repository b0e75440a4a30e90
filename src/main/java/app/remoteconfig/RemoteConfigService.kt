package app.remoteconfig

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import xx.z
import zx.f_2

/**
 * Remote config service to manage app configurable settings
 */
interface RemoteConfigService {
    //Get remote config for guest user (not logged in)
    @f_2("retail/configs/v3/configs/guest")
    @EndpointCode(code = "ACGG")
    suspend fun getRemoteConfigGuest(): z<BaseResponse<ConfigResponse>>

    //Get remote config for authenticated user (logged in)
    @f_2("retail/configs/v2/configs")
    @EndpointCode(code = "ACG")
    suspend fun getRemoteConfigAuthenticated(): z<BaseResponse<ConfigResponse>>
}
