/*
 * Declares Retrofit endpoints for unsecured loans: general info, and applications that are
 * created, listed, updated, checked for status and confirmed. Per-application calls take an
 * applicationId path segment, so they act on an application the caller already knows. None of the
 * methods carries an EndpointCode. Each returns a Response around BaseResponse, so HTTP errors
 * come back as values to be checked rather than being thrown.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationResponse
import no.mivarex.minbank.models.aws.TalteZoAppResponse
import no.mivarex.minbank.models.aws.TalteZoAppStatusResponse
import no.mivarex.minbank.models.aws.TalteZoAppUpdateRequest
import no.mivarex.minbank.models.aws.TalteZoAppUpdateResponse
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest
import no.mivarex.minbank.models.aws.TalteZoCreateAppResponse
import no.mivarex.minbank.models.aws.TalteZoInfoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface TalteZoApi {

    @GET("retail/accounts/v1/loans/unsecured/info")
    suspend fun getTalteZoInfo(): Response<BaseResponse<TalteZoInfoResponse>>

    @POST("retail/accounts/v1/loans/unsecured/applications")
    suspend fun postTalteZoCreateApp(@Body talteZoCreateAppRequest: TalteZoCreateAppRequest): Response<BaseResponse<TalteZoCreateAppResponse>>

    /**
     * This PATCH sends TalteZoAppUpdateRequest for one applicationId, which Retrofit
     * URL-encodes into the path.
     */
    @PATCH("retail/accounts/v1/loans/unsecured/applications/{applicationId}")
    suspend fun updateTalteZoApp(
        @Path("applicationId") applicationId: String,
        @Body talteZoAppUpdateRequest: TalteZoAppUpdateRequest
    ): Response<BaseResponse<TalteZoAppUpdateResponse>>

    /**
     * Status is a read-only GET on the application's status sub-path, with applicationId
     * URL-encoded into the path.
     */
    @GET("retail/accounts/v1/loans/unsecured/applications/{applicationId}/status")
    suspend fun getTalteZoAppStatus(@Path("applicationId") applicationId: String): Response<BaseResponse<TalteZoAppStatusResponse>>

    /**
     * Confirmation needs both the applicationId in the path and a TalteZoAppConfirmationRequest
     * body, and posts to the confirmation sub-path.
     */
    @POST("retail/accounts/v1/loans/unsecured/applications/{applicationId}/confirmation")
    suspend fun postTalteZoAppConfirmation(
        @Path("applicationId") applicationId: String,
        @Body talteZoAppConfirmationRequest: TalteZoAppConfirmationRequest
    ): Response<BaseResponse<TalteZoAppConfirmationResponse>>

    /**
     * This uses the same path as postTalteZoCreateApp, but GET lists applications instead
     * of creating one.
     */
    @GET("retail/accounts/v1/loans/unsecured/applications")
    suspend fun getTalteZoApps(): Response<BaseResponse<List<TalteZoAppResponse>>>
}
