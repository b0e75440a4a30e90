/*
 * Suspending Retrofit calls for single sign-on: a GET that fetches a SAML token and a PUT with no
 * body, each returning the raw Response wrapper.
 */
package app.sso

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.sso.SsoSamlTokenResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT

interface SsoService {
    @GET("retail/sso/v1/sso-saml-token")
    suspend fun getSsoSamlToken(): Response<BaseResponse<SsoSamlTokenResponse>>

    @PUT("retail/sso/v1/sso-auth-info")
    suspend fun putSsoAuthInfo(): Response<BaseResponse<Any>>
}
