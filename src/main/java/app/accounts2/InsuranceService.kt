/*
 * Serves the insurance catalogue, details, document link and agreement calls from bundled JSON
 * assets together with per-endpoint debug entries. Each method follows the same steps: read the
 * asset for its ApiRequestCodes key, parse it, merge the SharedPreferences entries with
 * ApiDebugRegistry.instance.debugData, and take the first entry whose apiEndpoint equals the
 * call's path. buildResponse receives that entry, which may be null, along with the parsed body
 * and ApiRequestCodes.errorResponse. The merge runs again on every call, so edits to the stored
 * entries apply to the next request without any cache here.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.InsuranceAgreementResponse
import no.mivarex.minbank.models.aws.InsuranceCatalogueResponse
import no.mivarex.minbank.models.aws.InsuranceDetailsRequest
import no.mivarex.minbank.models.aws.InsuranceDetailsResponse
import no.mivarex.minbank.models.aws.InsuranceDocumentRequest
import no.mivarex.minbank.models.aws.InsuranceDocumentUrlResponse
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

class InsuranceService(
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : InsuranceApi {

    override suspend fun getInsuranceCatalogue(id: String): Response<BaseResponse<List<InsuranceCatalogueResponse>>> {
        val json = debugJsonHelper.readAsset(ApiRequestCodes.INSURANCE_CATALOGUE)
        // The catalogue is the only call whose body is a list, so it uses parseList where the
        // other methods use parseObject.
        val result = debugJsonHelper.parseList(InsuranceCatalogueResponse::class.java, json)
        // If several merged entries share this path, firstOrNull keeps only the one that comes
        // first in the merged order.
        val matchData = debugJsonHelper.mergeApiData(sharedPreferences,ApiDebugRegistry.instance.debugData)
            .firstOrNull { it.apiEndpoint == "retail/insurances-v2/v1/web-links" }

        return debugJsonHelper.buildResponse(matchData, result,ApiRequestCodes.errorResponse)
    }

    override suspend fun getInsuranceDetails(request: InsuranceDetailsRequest): Response<BaseResponse<InsuranceDetailsResponse>> {
        val json = debugJsonHelper.readAsset(ApiRequestCodes.INSURANCE_DETAILS)
        val result = debugJsonHelper.parseObject(InsuranceDetailsResponse::class.java, json)
        val matchData = debugJsonHelper.mergeApiData(sharedPreferences,ApiDebugRegistry.instance.debugData)
            .firstOrNull { it.apiEndpoint == "retail/insurances-v2/v3/insurances-v2/agreements/details" }

        return debugJsonHelper.buildResponse(matchData, result,ApiRequestCodes.errorResponse)
    }

    override suspend fun getInsuranceDocumentUrl(
        request: InsuranceDocumentRequest
    ): Response<BaseResponse<InsuranceDocumentUrlResponse>> {
        val json = debugJsonHelper.readAsset(ApiRequestCodes.INSURANCE_DOCUMENT_URL)
        val result = debugJsonHelper.parseObject(InsuranceDocumentUrlResponse::class.java, json)
        val matchData = debugJsonHelper.mergeApiData(sharedPreferences,ApiDebugRegistry.instance.debugData)
            .firstOrNull { it.apiEndpoint == "retail/insurances-v2/v3/insurances-v2/agreements/document" }

        return debugJsonHelper.buildResponse(matchData, result,ApiRequestCodes.errorResponse)
    }

    override suspend fun getInsuranceProducts(): Response<BaseResponse<InsuranceAgreementResponse>> {
        val json = debugJsonHelper.readAsset(ApiRequestCodes.INSURANCE_PRODUCTS)
        val result = debugJsonHelper.parseObject(InsuranceAgreementResponse::class.java, json)
        val matchData = debugJsonHelper.mergeApiData(sharedPreferences,ApiDebugRegistry.instance.debugData)
            .firstOrNull { it.apiEndpoint == "retail/insurances-v2/v3/insurances-v2/agreements" }

        return debugJsonHelper.buildResponse(matchData, result,ApiRequestCodes.errorResponse)
    }
}
