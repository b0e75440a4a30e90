/*
 * Declares the Retrofit contract for the consent service: two suspend POST calls that send a
 * request body, and one suspend GET for the dashboard. Each returns the Retrofit Response wrapping
 * a BaseResponse, so callers can inspect HTTP status and the parsed body separately. Each method
 * also carries an EndpointCode tag.
 */
package app.consent2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.consent.ConsentReservationDashboardResponse
import no.mivarex.common.data.entity.response.consent.ConsentReservationUpdateResponse
import no.mivarex.common.data.entity.response.consent.ConsentUpdateRequest
import no.mivarex.common.data.entity.response.consent.ReservationUpdateRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import strings.StringLookup

interface ConsentApi {
    @POST("platform/consent/v1/consents")
    @EndpointCode(code = "CRUC")
    suspend fun updateConsent(@Body consentUpdateRequest: ConsentUpdateRequest): Response<BaseResponse<ConsentReservationUpdateResponse>>

    @POST("platform/consent/v1/reservations")
    @EndpointCode(code = "CRD")
    suspend fun updateReservation(@Body reservationUpdateRequest: ReservationUpdateRequest): Response<BaseResponse<ConsentReservationUpdateResponse>>

    /**
     * The default textFormat is evaluated through StringLookup on each call that omits it, and
     * overriding implementations inherit this default.
     */
    @GET("platform/consent/v1/dashboard")
    @EndpointCode(code = "CRD")
    suspend fun getDashboard(@Query("textFormat") textFormat: String = StringLookup.get(3867)): Response<BaseResponse<ConsentReservationDashboardResponse>>
}
