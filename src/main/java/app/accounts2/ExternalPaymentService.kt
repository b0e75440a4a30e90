/*
 * Serves the external payment status and initiation calls from locally stored debug data instead
 * of the network. Each method reads a JSON asset chosen by an ApiRequestCodes key and parses it
 * into the response type. It merges the debug entries from SharedPreferences with those held by
 * ApiDebugRegistry.instance and picks the entry for the call's endpoint. buildResponse then
 * combines that entry, the parsed body and the shared error response.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import app.resources.ResourceProvider
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateResponse
import no.mivarex.minbank.models.aws.ExternalPaymentStatusResponse
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

class ExternalPaymentService(
    private val apiClient: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : ExternalPaymentApi {

    override suspend fun getExternalPaymentStatus(providerId: String, paymentId: String): Response<BaseResponse<ExternalPaymentStatusResponse>> {
        val json = debugJsonHelper.readAsset(ApiRequestCodes.EXTERNAL_PAYMENT_STATUS)
        val result = debugJsonHelper.parseObject(ExternalPaymentStatusResponse::class.java, json)
        // firstOrNull leaves matchData null when no merged entry has this endpoint, and the null
        // is passed straight to buildResponse. The endpoint string is compared exactly, braces
        // included, so it must match the stored apiEndpoint text character for character.
        val matchData = debugJsonHelper.mergeApiData(sharedPreferences,ApiDebugRegistry.instance.debugData)
            .firstOrNull { it.apiEndpoint == "retail/paymentsopenbanking/v2/providers/{providerId}/payments/{paymentId}/status" }

        return debugJsonHelper.buildResponse(matchData, result,ApiRequestCodes.errorResponse)
    }

    override suspend fun postExternalPayment(providerId: String,request: ExternalPaymentInitiateRequest): Response<BaseResponse<ExternalPaymentInitiateResponse>> {
        val json = debugJsonHelper.readAsset(ApiRequestCodes.EXTERNAL_PAYMENT_INITIATE)
        val result = debugJsonHelper.parseObject(ExternalPaymentInitiateResponse::class.java, json)
        // This path is the v1 payments template, while the status lookup above uses v2, so the two
        // calls never share a debug entry.
        val matchData = debugJsonHelper.mergeApiData(sharedPreferences,ApiDebugRegistry.instance.debugData)
            .firstOrNull { it.apiEndpoint == "retail/paymentsopenbanking/v1/providers/{providerId}/payments" }

        return debugJsonHelper.buildResponse(matchData, result,ApiRequestCodes.errorResponse)
    }
}
