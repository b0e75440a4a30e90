/*
 * Declares the subscription calls, split over two services. Provider listing and the trigger sit
 * under retail/accounts, while listing, settings, details, opt-in, opt-out and hiding sit under
 * retail/subscriptions. Opting in and opting out use POST and DELETE on the same collection path
 * with no body. Their BaseResponse payload type is Any?, so callers go by the HTTP status.
 */
package app.accounts2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.SubscriptionDetailResponseV2
import no.mivarex.minbank.models.aws.SubscriptionHideRequest
import no.mivarex.minbank.models.aws.SubscriptionHideResponse
import no.mivarex.minbank.models.aws.SubscriptionProvidersResponse
import no.mivarex.minbank.models.aws.SubscriptionResponseV2
import no.mivarex.minbank.models.aws.SubscriptionStatusResponse

interface SubscriptionApi {

    @GET("retail/accounts/v1/accounts/subscriptions/providers")
    @EndpointCode(code = "SPL")
    suspend fun getSubscriptionProviders(): Response<BaseResponse<List<SubscriptionProvidersResponse>>>

    /**
     * The payload type List<SubscriptionResponseV2>? is nullable, so callers must handle a payload
     * list that is absent, not just one that is empty.
     */
    @GET("retail/subscriptions/v1/subscriptions")
    @EndpointCode(code = "SUBO")
    suspend fun getSubscriptions(): Response<BaseResponse<List<SubscriptionResponseV2>?>>

    @GET("retail/subscriptions/v1/subscriptions/setting")
    @EndpointCode(code = "SUBS")
    suspend fun getSubscriptionStatus(): Response<BaseResponse<SubscriptionStatusResponse?>>

    /**
     * The subscriptionId is an Int here but a String in patchHideSubscription. Both are written
     * into the path, so 42 gives .../subscriptions/42?accountIdentifier=...
     */
    @GET("retail/subscriptions/v1/subscriptions/{subscriptionId}")
    @EndpointCode(code = "SUBD")
    suspend fun getSubscriptionsDetails(
        @Path("subscriptionId") subscriptionId: Int,
        @Query("accountIdentifier") accountIdentifier: String
    ): Response<BaseResponse<SubscriptionDetailResponseV2>>

    @GET("retail/accounts/v1/accounts/subscriptions/trigger")
    @EndpointCode(code = "SUBTG")
    suspend fun getSubscriptionTrigger(): Response<BaseResponse<Any?>>

    @POST("retail/subscriptions/v1/subscriptions")
    @NullableBodyResponse
    @EndpointCode(code = "SUBOI")
    suspend fun optInSubscriptions(): Response<BaseResponse<Any?>>

    @DELETE("retail/subscriptions/v1/subscriptions")
    @NullableBodyResponse
    @EndpointCode(code = "SUBOO")
    suspend fun optOutSubscriptions(): Response<BaseResponse<Any?>>

    /**
     * Needs the subscription id in the path, the accountIdentifier query parameter and a
     * SubscriptionHideRequest body sent with the PATCH.
     */
    @PATCH("retail/subscriptions/v1/subscriptions/{subscriptionId}/hide")
    @EndpointCode(code = "SUBH")
    suspend fun patchHideSubscription(
        @Path("subscriptionId") subscriptionId: String,
        @Query("accountIdentifier") accountIdentifier: String,
        @Body subscriptionHideRequest: SubscriptionHideRequest,
    ): Response<BaseResponse<SubscriptionHideResponse>>
}
