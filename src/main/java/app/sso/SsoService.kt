package app.sso

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.sso.SsoSamlTokenResponse
import xx.z
import zx.f_2
import zx.p_2

interface SsoService {
    /**
     * Neither call takes arguments; each request is fully set by its path.
     */
    @f_2("retail/sso/v1/sso-saml-token")
    suspend fun getSsoSamlToken(): z<BaseResponse<SsoSamlTokenResponse>>

    @p_2("retail/sso/v1/sso-auth-info")
    suspend fun putSsoAuthInfo(): z<BaseResponse<Any>>
}
