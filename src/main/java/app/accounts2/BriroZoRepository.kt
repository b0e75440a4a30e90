/*
 * Answers each InternationalPaymentApi call from bundled data. A method reads an asset named by an
 * ApiRequestCodes entry and parses it into the response model with parseObject or parseList. It
 * then picks the merged debug entry whose apiEndpoint equals a fixed path-and-method key.
 * buildResponse receives both, together with the errorResponse asset code, and that decides what
 * Response the caller gets. Debug entries are merged from the registry and shared preferences on
 * every call, and only the activation status body is kept between calls.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.brirozo.InternationalAccountFieldsResponse
import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatusResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalCountrySupportedResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalDeclarationCodesResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalIbanDetailsResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateRequest
import no.mivarex.minbank.models.aws.brirozo.InternationalPaymentInitiateResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPatchResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientPostResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientRequest
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientResponse
import no.mivarex.minbank.models.aws.brirozo.InternationalRecipientsItemResponse
import app.resources.ResourceProvider
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

// Serves international payment responses from bundled JSON, with per-endpoint overrides
// taken from the debug API data stored in shared preferences.
class BriroZoRepository(
    private val apiClient: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : InternationalPaymentApi {

    /**
     * Unlike the other methods, this one looks up the debug entry before touching the asset, and
     * it parses the asset only while the cached field is still null.
     */
    override suspend fun getActivationStatus(): Response<BaseResponse<TalvoVoStatusResponse>> {
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/status (GET)" }
        // On the first call the field is null, so the asset is read and parsed once. Later calls
        // on the same repository instance skip both steps and keep returning that first parsed
        // object.
        if (activationStatus == null) {
            activationStatus = debugJsonHelper.parseObject(
                TalvoVoStatusResponse::class.java,
                debugJsonHelper.readAsset(ApiRequestCodes.activationStatus)
            )
        }
        // The cached body is passed even when a debug entry matched; how the entry and the body
        // combine is decided inside buildResponse.
        return debugJsonHelper.buildResponse(variant, activationStatus, ApiRequestCodes.errorResponse)
    }

    override suspend fun getAccountDetails(accountId: String, accountType: String): Response<BaseResponse<List<InternationalAccountFieldsResponse>>> {
        // List endpoints use parseList, so the body is a List of the element class, matching the
        // BaseResponse<List<...>> return type.
        val response = debugJsonHelper.parseList(
            InternationalAccountFieldsResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.accountFields)
        )
        // The key is the URL path followed by its HTTP method in parentheses. If no merged entry
        // has exactly this string, firstOrNull gives null and variant is passed on as null.
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/recipient/account/fields (GET)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun getDeclarationCodes(): Response<BaseResponse<InternationalDeclarationCodesResponse>> {
        // parseObject yields one InternationalDeclarationCodesResponse, because this endpoint's
        // body is a single object rather than a list.
        val response = debugJsonHelper.parseObject(
            InternationalDeclarationCodesResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.declarationCodes)
        )
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/declarationCodes (GET)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun getIbanDetails(iban: String): Response<BaseResponse<InternationalIbanDetailsResponse>> {
        val response = debugJsonHelper.parseObject(
            InternationalIbanDetailsResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.ibanDetails)
        )
        // Placeholders such as {iban} stay literal in the key, so the match is against the path
        // template and not against the filled-in iban value.
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/iban/{iban}/details (GET)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun getRecipient(recipientId: String): Response<BaseResponse<InternationalRecipientResponse>> {
        val response = debugJsonHelper.parseObject(
            InternationalRecipientResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.recipient)
        )
        // This path template is shared by the GET, PATCH and DELETE methods, so only the method
        // suffix keeps their debug entries apart.
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/recipients/{recipientId} (GET)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun getRecipients(): Response<BaseResponse<List<InternationalRecipientsItemResponse>>> {
        val response = debugJsonHelper.parseList(
            InternationalRecipientsItemResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.recipients)
        )
        // This key differs from the postRecipient key only by (GET) versus (POST), so both
        // endpoints can carry separate debug entries.
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/recipients (GET)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun getSupportedCountries(): Response<BaseResponse<List<InternationalCountrySupportedResponse>>> {
        // Parsed as a list in the same way as the recipients and account fields endpoints, so the
        // asset is expected to hold an array.
        val response = debugJsonHelper.parseList(
            InternationalCountrySupportedResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.supportedCountries)
        )
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/countries/supported (GET)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    /**
     * No asset is read here. Response<Unit> has no BaseResponse wrapper, so resolveResponse is
     * used instead of buildResponse and gets null as the body, leaving only the debug entry and
     * the error asset to shape the result.
     */
    override suspend fun deleteRecipient(recipientId: String): Response<Unit> {
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/recipients/{recipientId} (DELETE)" }
        // The Unit type argument is written out because the null body gives resolveResponse
        // nothing to infer the type from.
        return debugJsonHelper.resolveResponse<Unit>(variant, null, ApiRequestCodes.errorResponse)
    }

    override suspend fun patchRecipient(
        recipientId: String,
        body: InternationalRecipientRequest
    ): Response<BaseResponse<InternationalRecipientPatchResponse>> {
        // The patch result has its own asset, separate from the one read by getRecipient, although
        // both share a path template.
        val response = debugJsonHelper.parseObject(
            InternationalRecipientPatchResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.recipientPatch)
        )
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/recipients/{recipientId} (PATCH)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun postPaymentInitiate(body: InternationalPaymentInitiateRequest): Response<BaseResponse<InternationalPaymentInitiateResponse>> {
        val response = debugJsonHelper.parseObject(
            InternationalPaymentInitiateResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.paymentInitiate)
        )
        // mergeApiData is called afresh on each request, so this class caches no merged list
        // between calls.
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/initiate (POST)" }
        // Every method that returns a BaseResponse passes the same errorResponse asset code, so
        // they all draw error bodies from one source.
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun postRecipient(body: InternationalRecipientRequest): Response<BaseResponse<InternationalRecipientPostResponse>> {
        // Creating a recipient reads the recipientPost asset, not the recipient asset that
        // getRecipient uses.
        val response = debugJsonHelper.parseObject(
            InternationalRecipientPostResponse::class.java,
            debugJsonHelper.readAsset(ApiRequestCodes.recipientPost)
        )
        val variant = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        ).firstOrNull { it.apiEndpoint == "retail/international-payments/v1/recipients (POST)" }
        return debugJsonHelper.buildResponse(variant, response, ApiRequestCodes.errorResponse)
    }

    // Loaded once and reused for later activation status requests.
    private var activationStatus: TalvoVoStatusResponse? = null
}
