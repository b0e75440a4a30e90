/*
 * Answers card requests from bundled assets and debug settings: order status, usage limits (read
 * and update), the card list and card actions. Every method follows the same path: it reads an
 * asset by request code and parses it into the response model (card actions skip this step),
 * merges the registry's debug data with the stored preferences, and picks the entry whose
 * apiEndpoint equals a fixed key. It then hands that entry, the parsed body and the shared error
 * response to buildResponse. The merge is redone on every call, so the latest preferences and
 * registry state apply.
 */
package app.accounts2

import android.content.SharedPreferences
import app.config2.ConfigProvider
import app.flow.screens.ApiRequestCodes
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.CardOrderStatusRequest
import no.mivarex.minbank.models.aws.CardOrderStatusResponse
import no.mivarex.minbank.models.aws.CardReorderRequest
import no.mivarex.minbank.models.aws.CardResponse
import no.mivarex.minbank.models.aws.CardUsageLimitRequest
import no.mivarex.minbank.models.aws.CardUsageLimitResponse
import no.mivarex.minbank.models.aws.CardUsageLimitUpdateResponse
import app.resources.ResourceProvider
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

class CardServiceImpl(
    private val api: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences,
    private val commonConfig: ConfigProvider
) : CardsApi {

    // Card order status data
    override suspend fun getCardOrderStatus(request: CardOrderStatusRequest): Response<BaseResponse<CardOrderStatusResponse>> {
        val jsonString = debugJsonHelper.readAsset(ApiRequestCodes.CARD_ORDER_STATUS)
        // The parsed value is nullable, and a null is passed on to buildResponse unchanged.
        val data: CardOrderStatusResponse? = debugJsonHelper.parseObject(CardOrderStatusResponse::class.java, jsonString)

        //Merge debug data with default data
        val debugData = ApiDebugRegistry.instance.getDebugData()
        val allApiData= debugJsonHelper.mergeApiData(sharedPreferences, debugData)
        // find returns the first entry whose key matches exactly, or null if none does, so the key
        // string must match the stored apiEndpoint character for character.
        val apiData = allApiData.find{it.apiEndpoint == "retail/cards-v2/v1/cards-v2/order-status"}

        // Fetch this data to ui
        return debugJsonHelper.buildResponse(apiData, data,  ApiRequestCodes.errorResponse)
    }

    override suspend fun getCardUsageLimit(cardId: String): Response<BaseResponse<List<CardUsageLimitResponse>>> {
        val jsonString = debugJsonHelper.readAsset(ApiRequestCodes.CARD_USAGE_LIMIT)
        val data = debugJsonHelper.parseList(CardUsageLimitResponse::class.java, jsonString)
        //Merge debug data with default data
        val debugData = ApiDebugRegistry.instance.getDebugData()
        val allApiData= debugJsonHelper.mergeApiData(sharedPreferences, debugData)
        // The "(GET)" and "(PUT)" suffixes let the read and update calls for the same path select
        // different entries. The "{cardId}" text is part of the key and is not replaced with the
        // argument.
        val apiData = allApiData.find{it.apiEndpoint == "retail/cards-v2/v2/cards/{cardId}/usagelimit (GET)"}

        // Fetch this data to ui
        return debugJsonHelper.buildResponse(apiData, data,  ApiRequestCodes.errorResponse)
    }

    /**
     * Fetch the card data of the user from the debug data.
     */
    override suspend fun getCards(refresh: Boolean): Response<BaseResponse<List<CardResponse>>>{
        // The app info flag decides which bundled card list is read: CARDS_ENABLED when
        // isSbanken() is true, CARDS otherwise.
        val code = if (commonConfig.getAppInfo().isSbanken()) {
            ApiRequestCodes.CARDS_ENABLED
        } else {
            ApiRequestCodes.CARDS
        }
        // Read card data from the bundled JSON resource
        val jsonString = debugJsonHelper.readAsset(code)
        val cardData = debugJsonHelper.parseList(CardResponse::class.java, jsonString)

        //Merge debug data with default data
        val debugData = ApiDebugRegistry.instance.getDebugData()
        val allApiData= debugJsonHelper.mergeApiData(sharedPreferences, debugData)
        val apiData = allApiData.find{it.apiEndpoint == "retail/cards-v2/v5/cards"}

        // Fetch this data to ui
        return debugJsonHelper.buildResponse(apiData, cardData,  ApiRequestCodes.errorResponse)
    }

    override suspend fun postCardAction(
        cardId: String,
        request: CardReorderRequest
    ): Response<BaseResponse<Any>> {
        // No asset is read here, so the result depends only on the matched entry and the error
        // response.
        val allApiData= debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
        val apiData = allApiData.find{it.apiEndpoint == "retail/cards-v2/v3/cards/{cardId}/action"}
        // A new Any() is the success body, since this call returns no payload.
        return debugJsonHelper.buildResponse(apiData, Any(),  ApiRequestCodes.errorResponse)
    }

    override suspend fun putCardUsageLimit(
        cardId: String,
        request: CardUsageLimitRequest
    ): Response<BaseResponse<CardUsageLimitUpdateResponse>> {
        val jsonString = debugJsonHelper.readAsset(ApiRequestCodes.CARD_USAGE_LIMIT_UPDATE)
        var data = debugJsonHelper.parseObject(CardUsageLimitUpdateResponse::class.java, jsonString)
        // The bundled values for type, status and amountLimit are replaced with the request's
        // values. For example, a request with amountLimit 5000 returns 5000 whatever the asset
        // held. If parsing gave null, data stays null.
        data = data?.copy(type = request.type, status = request.status, amountLimit = request.amountLimit)

        //Merge debug data with default data
        val debugData = ApiDebugRegistry.instance.getDebugData()
        val allApiData= debugJsonHelper.mergeApiData(sharedPreferences, debugData)
        val apiData = allApiData.find{it.apiEndpoint == "retail/cards-v2/v2/cards/{cardId}/usagelimit (PUT)"}

        // Fetch this data to ui
        return debugJsonHelper.buildResponse(apiData, data,  ApiRequestCodes.errorResponse)
    }
}
