/*
 * Serves the mortgage calculator endpoints from bundled debug data instead of the network. Each
 * call reads a JSON asset chosen by a request code and parses it into the matching response type.
 * It then passes that body to DebugApiStore.buildResponse, together with the debug entry
 * registered for the endpoint path and ApiRequestCodes.errorResponse. The entry list is rebuilt on
 * every call by merging SharedPreferences with ApiDebugRegistry's data; nothing is cached here.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import app.resources.ResourceProvider
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateRequest
import no.mivarex.minbank.models.aws.MortgageCalculatorCalculateResponse
import no.mivarex.minbank.models.aws.MortgageCalculatorEligibilityResponse
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterResponse
import no.mivarex.minbank.models.aws.PurchaseType
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

/**
 * Answers mortgage calculator calls from local debug data instead of the network.
 */
class MortgageCalculatorApiImpl(
    private val apiConfig: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : MortgageCalculatorApi {
    /**
     * The body comes only from the MORTGAGE_CALCULATION asset, so every request gets the same
     * parsed reply whatever it holds.
     */
    override suspend fun getCalculation(request: MortgageCalculatorCalculateRequest): Response<BaseResponse<MortgageCalculatorCalculateResponse>> {
        val response = debugJsonHelper.parseObject(MortgageCalculatorCalculateResponse::class.java, debugJsonHelper.readAsset(ApiRequestCodes.MORTGAGE_CALCULATION))
        // find returns the first entry whose apiEndpoint equals this path exactly, or null when
        // none does, and buildResponse receives that possibly null entry along with the parsed
        // body and the error response.
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "retail/mortgage/v1/mortgage/calculator/calculate" },
            response,
            ApiRequestCodes.errorResponse
        )
    }

    /**
     * Takes no input, so it always reads the MORTGAGE_ELIGIBILITY asset and looks up the
     * eligibility path.
     */
    override suspend fun getMortgageCalculatorEligibility(): Response<BaseResponse<MortgageCalculatorEligibilityResponse>> {
        val response = debugJsonHelper.parseObject(MortgageCalculatorEligibilityResponse::class.java, debugJsonHelper.readAsset(ApiRequestCodes.MORTGAGE_ELIGIBILITY))
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "retail/mortgage/v1/mortgage/calculator/eligibility" },
            response,
            ApiRequestCodes.errorResponse
        )
    }

    /**
     * This is the only method here whose asset depends on the request: a purchaseType of ALONE
     * reads MORTGAGE_PARAMETERS_ALONE, and any other value reads MORTGAGE_PARAMETERS_DEFAULT.
     */
    override suspend fun getParameters(request: MortgageCalculatorParameterRequest): Response<BaseResponse<MortgageCalculatorParameterResponse>> {
        val code = if (request.purchaseType == PurchaseType.ALONE) ApiRequestCodes.MORTGAGE_PARAMETERS_ALONE else ApiRequestCodes.MORTGAGE_PARAMETERS_DEFAULT
        val response = debugJsonHelper.parseObject(MortgageCalculatorParameterResponse::class.java, debugJsonHelper.readAsset(code))
        // Both parameter assets share the one parameters entry, so the debug settings for that
        // entry apply whichever purchase type was sent.
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "retail/mortgage/v1/mortgage/calculator/parameters" },
            response,
            ApiRequestCodes.errorResponse
        )
    }
}
