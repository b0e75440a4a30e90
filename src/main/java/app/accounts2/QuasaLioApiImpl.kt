/*
 * Serves the invoice scan endpoints from local debug data, using the same steps in every method.
 * The debug entries are rebuilt by merging SharedPreferences with ApiDebugRegistry's list, and the
 * first entry whose apiEndpoint equals the method's path is picked. buildResponse then combines
 * that entry with a body and ApiRequestCodes.errorResponse. The info and result calls parse their
 * body from a JSON asset chosen by request code, while the upload and feedback calls read no asset
 * and pass a plain Any as body.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import app.resources.ResourceProvider
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest
import no.mivarex.minbank.models.aws.QuasaLioInfoRequest
import no.mivarex.minbank.models.aws.QuasaLioInfoResponse
import no.mivarex.minbank.models.aws.QuasaLioPredictionsResponse
import no.mivarex.minbank.models.aws.QuasaLioResultRequest
import okhttp3.RequestBody
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

/**
 * Answers invoice scan calls from local debug data instead of the network.
 */
class QuasaLioApiImpl(
    private val apiConfig: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : QuasaLioApi {
    /**
     * The reply is parsed from the INVOICE_SCAN_INFO asset and matched against the documents path;
     * the request contents do not change it.
     */
    override suspend fun postQuasaLioInfo(request: QuasaLioInfoRequest): Response<BaseResponse<QuasaLioInfoResponse>> {
        val response = debugJsonHelper.parseObject(QuasaLioInfoResponse::class.java, debugJsonHelper.readAsset(ApiRequestCodes.INVOICE_SCAN_INFO))
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "retail/invoice-scan/v3/documents" },
            response,
            ApiRequestCodes.errorResponse
        )
    }

    /**
     * Predictions come from the INVOICE_SCAN_PREDICTIONS asset and use the predictions path, so
     * this call looks up its own entry, separate from the one postQuasaLioInfo uses.
     */
    override suspend fun postQuasaLioResult(request: QuasaLioResultRequest): Response<BaseResponse<QuasaLioPredictionsResponse>> {
        val response = debugJsonHelper.parseObject(QuasaLioPredictionsResponse::class.java, debugJsonHelper.readAsset(ApiRequestCodes.INVOICE_SCAN_PREDICTIONS))
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "retail/invoice-scan/v3/predictions" },
            response,
            ApiRequestCodes.errorResponse
        )
    }

    /**
     * fileName, body and parts are not consulted. The lookup key is a full URL string rather than
     * a relative path, so only an entry stored under exactly that string matches; otherwise find
     * passes null to buildResponse.
     */
    override suspend fun putQuasaLioFile(fileName: String, body: RequestBody, parts: Map<String, String>): Response<BaseResponse<Any?>> = debugJsonHelper.buildResponse(
        debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "http://dummy.bank.example" },
        Any(),
        ApiRequestCodes.errorResponse
    )

    /**
     * Feedback has no reply to parse, so a new Any is passed as the body, alongside the matched
     * feedback entry and the error response.
     */
    override suspend fun sendQuasaLioPaymentInfo(request: QuasaLioFeedbackRequest): Response<BaseResponse<Any?>> = debugJsonHelper.buildResponse(
        debugJsonHelper.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == "retail/invoice-scan/v3/feedback" },
        Any(),
        ApiRequestCodes.errorResponse
    )
}
