/*
 * Serves each ProductApi call by reading a raw resource chosen from ConstantsHolder, decoding it
 * to text on ioDispatcher, and parsing it with Moshi into the expected response type. Every
 * override wraps its result in Response.success, and none builds an error response. Apart from
 * productType, the request arguments never change which resource is read.
 */
package app.products

import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.PollingInfo
import no.mivarex.common.data.entity.response.products.OpenAccountRequest
import no.mivarex.common.data.entity.response.products.OpenAccountResponse
import no.mivarex.common.data.entity.response.products.ProductEligibilityRequest
import no.mivarex.common.data.entity.response.products.ProductEligibilityResponse
import no.mivarex.common.data.entity.response.products.ProductsResponse
import no.mivarex.common.data.entity.response.products.TermsAndConditionsResponse

import constants.ConstantsHolder

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

import app.resources.ResourceProvider

import com.squareup.moshi.Moshi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.Response

import strings.StringLookup

// Answers the product endpoints from bundled raw JSON resources instead of the network.
class ResourceProductApi(
    private val resources: ResourceProvider,
    private val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher
) : ProductApi {

    /**
     * A new Moshi adapter is built for type on each call. The parse returns null when the JSON
     * text is the literal null.
     */
    private fun <T> parseJson(type: Class<T>, json: String): T? {
        val parser = moshi.adapter(type)
        return parser.fromJson(json)
    }

    /**
     * The blocking stream work runs on ioDispatcher through withContext. On IOException it prints
     * the stack trace and returns an empty string instead of throwing.
     */
    private suspend fun readRawResource(id: Int, resourceProvider: ResourceProvider): String = withContext(ioDispatcher) {
        try {
            val inputStream: InputStream = resourceProvider.openRawResource(id)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // The bytes are decoded with the charset whose name StringLookup gives for entry 7156.
            val charset = Charset.forName(StringLookup.decrypt(7156))
            String(buffer, charset)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Reads ConstantsHolder.products and wraps the parse in BaseResponse, with its other two
     * arguments set to null.
     */
    override suspend fun getProducts(): Response<BaseResponse<ProductsResponse>> {
        val rawResponse = readRawResource(ConstantsHolder.products, resources)
        val parsedResponse = parseJson(ProductsResponse::class.java, rawResponse)
        return Response.success(BaseResponse(parsedResponse, null, null))
    }

    override suspend fun getTermsAndCondition(productType: String): Response<BaseResponse<TermsAndConditionsResponse>> {
        // Each supported product type maps to its own terms resource. Matching is exact and
        // case-sensitive, so "savings" or any unlisted type throws IllegalArgumentException
        // instead of returning a response.
        val verificationDetailRes = when (productType) {
            "SAVINGS" -> ConstantsHolder.savings
            "INTRO_YOUNG" -> ConstantsHolder.introYoung
            "YOUTH_HOME_SAVINGS" -> ConstantsHolder.youthHomeSavings
            "INTRO_KIDS" -> ConstantsHolder.introKids
            "CURRENT" -> ConstantsHolder.current
            else -> throw IllegalArgumentException("Not supported productType")
        }
        val rawResponse = readRawResource(verificationDetailRes, resources)
        val parsedResponse = parseJson(TermsAndConditionsResponse::class.java, rawResponse)
        return Response.success(BaseResponse(parsedResponse, null, null))
    }

    /**
     * The request is ignored. The result carries a null data field and only pollingInfo, parsed
     * from ConstantsHolder.pollingInfo, which fits the nullable body that the interface declares.
     */
    override suspend fun postProductEligibility(productEligibilityRequest: ProductEligibilityRequest): Response<BaseResponse<Any?>> {
        val rawResponse = readRawResource(ConstantsHolder.pollingInfo, resources)
        val parsedResponse = parseJson(PollingInfo::class.java, rawResponse)
        return Response.success(BaseResponse(null, pollingInfo = parsedResponse))
    }

    /**
     * pollUrl is not used, so every poll reads ConstantsHolder.productEligibilityRes and repeated
     * polls get the same result.
     */
    override suspend fun getPollingProductEligibility(pollUrl: String): Response<BaseResponse<ProductEligibilityResponse?>> {
        val rawResponse = readRawResource(ConstantsHolder.productEligibilityRes, resources)
        val parsedResponse = parseJson(ProductEligibilityResponse::class.java, rawResponse)
        return Response.success(BaseResponse(parsedResponse))
    }

    /**
     * The request is not used, and every call returns the OpenAccountResponse parsed from
     * ConstantsHolder.openAccount.
     */
    override suspend fun postOpenAccount(openAccountRequest: OpenAccountRequest): Response<BaseResponse<OpenAccountResponse>> {
        val rawResponse = readRawResource(ConstantsHolder.openAccount, resources)
        val parsedResponse = parseJson(OpenAccountResponse::class.java, rawResponse)
        return Response.success(BaseResponse(parsedResponse, null, null))
    }
}
