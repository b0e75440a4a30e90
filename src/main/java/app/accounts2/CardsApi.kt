/*
 * Declares the card endpoints as a Retrofit interface. Retrofit generates the implementation, and
 * each suspend method makes one HTTP call on a path relative to the client's base URL. Each method
 * returns the raw Response, so callers check the status and the BaseResponse envelope themselves.
 * The methods share no state and need no call order, and card-scoped calls pass the card id as a
 * URL-encoded path segment.
 */
package app.accounts2

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.EndpointCode
import no.mivarex.common.data.entity.response.NullableBodyResponse
import no.mivarex.minbank.models.aws.CardOrderStatusRequest
import no.mivarex.minbank.models.aws.CardOrderStatusResponse
import no.mivarex.minbank.models.aws.CardReorderRequest
import no.mivarex.minbank.models.aws.CardResponse
import no.mivarex.minbank.models.aws.CardUsageLimitRequest
import no.mivarex.minbank.models.aws.CardUsageLimitResponse
import no.mivarex.minbank.models.aws.CardUsageLimitUpdateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CardsApi {
    /**
     * forceRefresh is always sent, as refresh=true or refresh=false, so the query parameter
     * appears on every call.
     */
    @GET("retail/cards-v2/v5/cards")
    @EndpointCode(code = "CL")
    suspend fun getCards(
        @Query("refresh") forceRefresh: Boolean
    ): Response<BaseResponse<List<CardResponse>>>

    /**
     * The CardReorderRequest is serialized as the request body, and the reply is typed as Any, so
     * no payload shape is assumed.
     */
    @POST("retail/cards-v2/v3/cards/{cardId}/action")
    @EndpointCode(code = "CA")
    @NullableBodyResponse
    suspend fun postCardAction(
        @Path("cardId") cardId: String,
        @Body cardReorderRequest: CardReorderRequest,
    ): Response<BaseResponse<Any>>

    @POST("retail/cards-v2/v1/cards-v2/order-status")
    @EndpointCode(code = "COS")
    suspend fun getCardOrderStatus(@Body cardOrderStatusRequest: CardOrderStatusRequest): Response<BaseResponse<CardOrderStatusResponse>>

    /**
     * This GET and the PUT below share the same usagelimit path. Reading returns a list of limits,
     * while writing sends one CardUsageLimitRequest and returns a single update response.
     */
    @GET("retail/cards-v2/v2/cards/{cardId}/usagelimit")
    @EndpointCode(code = "CUL")
    suspend fun getCardUsageLimit(@Path("cardId") cardId: String): Response<BaseResponse<List<CardUsageLimitResponse>>>

    @EndpointCode(code = "CULU")
    @PUT("retail/cards-v2/v2/cards/{cardId}/usagelimit")
    suspend fun putCardUsageLimit(
        @Path("cardId") cardId: String,
        @Body cardUsageLimitRequest: CardUsageLimitRequest
    ): Response<BaseResponse<CardUsageLimitUpdateResponse>>
}
