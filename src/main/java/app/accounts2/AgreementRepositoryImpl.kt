/*
 * Serves the payments-agreement and e-invoice API calls from in-memory data instead of the
 * network, filled from bundled JSON assets. Each cache field stays null until its first read, then
 * holds the parsed data, and later create, edit and delete calls change those lists so that later
 * reads return the changed data. Every call looks up a declaration by its endpoint key, and that
 * declaration's httpCode decides whether a change is applied. The declaration, the payload and the
 * error resource are then passed to debugJsonHelper, which builds the returned Response. Reads
 * should come before writes, because some writers change only a list that is already loaded.
 */
package app.accounts2

import android.content.SharedPreferences
import app.resources.ResourceProvider
import app.flow.screens.ApiRequestCodes
import java.net.HttpURLConnection
import retrofit2.Response
import no.mivarex.common.data.entity.response.BaseResponse
import okhttp3.ResponseBody
import no.mivarex.common.data.entity.response.debugger.ApiSharedPrefsData
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.ActivateAgreementRequest
import no.mivarex.minbank.models.aws.AgreementSearchCriteria
import no.mivarex.minbank.models.aws.AgreementStatus
import no.mivarex.minbank.models.aws.AgreementStatusReponse
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest
import no.mivarex.minbank.models.aws.AvtalegiroProposalResponse
import no.mivarex.minbank.models.aws.AvtalegiroProviderResponse
import no.mivarex.minbank.models.aws.CreateAvtalegiroAgreementRequest
import no.mivarex.minbank.models.aws.CreateAvtalegiroResponse
import no.mivarex.minbank.models.aws.DirectDebitAgreementMoveRequest
import no.mivarex.minbank.models.aws.DirectDebitDetailsResponse
import no.mivarex.minbank.models.aws.DirectDebitEditRequest
import no.mivarex.minbank.models.aws.DirectDebitEditResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementMoveResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksAgreementResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignCallbackResponse
import no.mivarex.minbank.models.aws.DirectDebitOtherBanksConsentSignInitResponse
import no.mivarex.minbank.models.aws.DirectDebitResponse
import no.mivarex.minbank.models.aws.DirectDebitStatus
import no.mivarex.minbank.models.aws.InvoiceExternalBankConsentResponse
import no.mivarex.minbank.models.aws.InvoiceForwardRequest
import no.mivarex.minbank.models.aws.InvoiceForwardStatus
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateAction
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest
import no.mivarex.minbank.models.aws.InvoiceForwardsResponse
import no.mivarex.minbank.models.aws.InvoiceIssuerHistoryResponse
import no.mivarex.minbank.models.aws.InvoiceIssuerResponse
import no.mivarex.minbank.models.aws.RequestedInvoiceForward
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import java.time.LocalDate
import java.util.Random
import java.util.UUID

/**
 * debugJsonHelper reads and parses the assets, merges declarations and builds responses, and
 * sharedPreferences is passed to it on each declaration lookup.
 */
class AgreementRepositoryImpl(
    private val apiClient: ResourceProvider,
    private val debugJsonHelper: DebugApiStore,
    private val sharedPreferences: SharedPreferences
) : PaymentsAgreementApi {

    /**
     * In each cache field below, null means the data is not loaded yet, so the next getter reads
     * the asset again. A non-null value is the current state that the mutating calls edit.
     */
    private var avtalegiroProposals: List<AvtalegiroProposalResponse>? = null
    private var agreementStatuses: List<AgreementStatusReponse>? = null
    private var directDebitAgreements: List<DirectDebitResponse>? = null
    /**
     * Derived from directDebitAgreements when they are loaded, then kept in step by hand. Any code
     * that edits an agreement must also rebuild or append its entry here, or the detail call
     * returns stale data.
     */
    private var directDebitDetails: List<DirectDebitDetailsResponse>? = null
    /**
     * A single object, not a list, that holds both the received forwards and the one requested
     * forward.
     */
    private var invoiceForwards: InvoiceForwardsResponse? = null
    private var externalBankConsent: InvoiceExternalBankConsentResponse? = null
    private var otherBanksConsent: DirectDebitOtherBanksConsentResponse? = null
    private var otherBanksConsentSignInit: DirectDebitOtherBanksConsentSignInitResponse? = null
    private var otherBanksAgreements: List<DirectDebitOtherBanksAgreementResponse>? = null

    // Looks up the stored debug declaration for the given endpoint
    private fun getDeclaration(endpoint: String): ApiSharedPrefsData? {
        // The declarations are merged again on every lookup, so this class never holds one between
        // calls.
        val declarations = debugJsonHelper.mergeApiData(
            sharedPreferences,
            ApiDebugRegistry.instance.getDebugData()
        )
        // Returns the first declaration whose apiEndpoint equals the key exactly, including any "
        // (GET)"-style suffix. When nothing matches it returns null, and every httpCode check in
        // the callers then fails, so no state changes.
        return declarations.find { it.apiEndpoint == endpoint }
    }

    private suspend fun loadDirectDebitAgreements() {
        // This load runs only once while the list is non-null. If parseList yields null, the guard
        // does not stop the next call from reading the asset again.
        if (directDebitAgreements != null) return
        val json = debugJsonHelper.readAsset(ApiRequestCodes.directDebitAgreements)
        directDebitAgreements = debugJsonHelper.parseList(DirectDebitResponse::class.java, json)
        // The details are derived once from the freshly parsed agreements, so both lists start
        // with the same objectIds in the same order.
        directDebitDetails = directDebitAgreements?.map { it.toDirectDebitDetails() }
    }

    private suspend fun loadAgreementStatuses() {
        if (agreementStatuses != null) return
        val json = debugJsonHelper.readAsset(ApiRequestCodes.agreementStatuses)
        agreementStatuses = debugJsonHelper.parseList(AgreementStatusReponse::class.java, json)
    }

    /**
     * Copies the shared fields one to one. notifyArrival is not part of DirectDebitResponse, so it
     * is drawn at random on each conversion. Callers that know the real flag replace it with copy
     * afterwards.
     */
    private fun DirectDebitResponse.toDirectDebitDetails(): DirectDebitDetailsResponse {
        return DirectDebitDetailsResponse(
            note = note,
            amountMonthlyLimit = amountMonthlyLimit,
            suspendedToDate = suspendedToDate,
            suspendedFromDate = suspendedFromDate,
            debitAccountNumber = debitAccountNumber,
            beneficiaryName = beneficiaryName,
            notifyArrival = Random().nextBoolean(),
            creditAccountNumber = creditAccountNumber,
            objectId = objectId,
            status = status,
            cid = cid
        )
    }

    /**
     * Public and idempotent. It reads the asset only while invoiceForwards is null.
     */
    suspend fun loadInvoiceForwards() {
        if (invoiceForwards != null) return
        val json = debugJsonHelper.readAsset(ApiRequestCodes.invoiceForwards)
        invoiceForwards = debugJsonHelper.parseObject(InvoiceForwardsResponse::class.java, json)
    }

    /**
     * Returns only what is already cached and does not trigger a load, so it gives null before the
     * first loadInvoiceForwards or getInvoiceForwards.
     */
    fun getCachedInvoiceForwards(): InvoiceForwardsResponse? = invoiceForwards

    override suspend fun deleteDeactivateAgreement(objectId: String): Response<BaseResponse<Any>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/main-invoice/{objectId} (DELETE)")
        // The status change happens only for exactly HTTP 200. A missing declaration or any other
        // code leaves the statuses untouched, but a response is still built.
        if (decl?.httpCode == HttpURLConnection.HTTP_OK) {
            loadAgreementStatuses()
            // Only the entry with a matching objectId becomes INACTIVE. With no match, the list
            // keeps the same contents.
            agreementStatuses = agreementStatuses?.map {
                if (it.objectId == objectId) it.copy(status = AgreementStatus.INACTIVE) else it
            }
        }
        return debugJsonHelper.buildResponse<Any>(decl, Any(), ApiRequestCodes.errorResponse)
    }

    override suspend fun deleteDirectDebitAgreement(objectId: String): Response<BaseResponse<Any>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/{objectId} (DELETE)")
        // A null declaration gives null, which is not in the list, so the removal is skipped.
        // Success here also covers 204 and 206, unlike the 200-only checks elsewhere.
        if (decl?.httpCode in listOf(200, 204, 206)) {
            // This acts only on an already loaded list. While the field is null, it stays null and
            // a later load reads the full asset again.
            directDebitAgreements = directDebitAgreements?.filter { it.objectId != objectId }
        }
        return debugJsonHelper.buildResponse<Any>(decl, Any(), ApiRequestCodes.errorResponse)
    }

    override suspend fun deleteDirectDebitOtherBanksConsent(): Response<ResponseBody> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent (DELETE)")
        if (decl?.httpCode == HttpURLConnection.HTTP_OK) {
            // The consent is reset to a not-consented state with empty date and id. The GET
            // handler then returns this object instead of reparsing, because the field is no
            // longer null.
            otherBanksConsent = DirectDebitOtherBanksConsentResponse(
                null, false, null
            )
        }
        // There is no success payload, so null is passed and the declaration alone shapes the raw
        // body response.
        return debugJsonHelper.resolveResponse<ResponseBody>(decl, null, ApiRequestCodes.errorResponse)
    }

    override suspend fun deleteInvoiceExternalBankConsent(): Response<ResponseBody> {
        val decl = getDeclaration("retail/einvoice/v1/einvoices/acrossbank-consent (DELETE)")
        if (decl?.httpCode == HttpURLConnection.HTTP_OK) {
            // Stored only on 200, which makes a following GET of the consent report it as
            // withdrawn.
            externalBankConsent = InvoiceExternalBankConsentResponse(
                consented = false,
                createdDate = null
            )
        }
        return debugJsonHelper.resolveResponse<ResponseBody>(decl, null, ApiRequestCodes.errorResponse)
    }

    override suspend fun getAgreementStatusList(): Response<BaseResponse<List<AgreementStatusReponse>>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/main-invoice")
        // Loaded before building so that the first call returns asset data and not null.
        loadAgreementStatuses()
        return debugJsonHelper.buildResponse(decl, agreementStatuses, ApiRequestCodes.errorResponse)
    }

    override suspend fun getAvtalegiroProposals(): Response<BaseResponse<List<AvtalegiroProposalResponse>?>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreement-proposals/direct-debit")
        // Same lazy pattern as the other caches. postCreateDirectDebitAgreement later removes used
        // proposals from this cached list.
        if (avtalegiroProposals == null) {
            val json = debugJsonHelper.readAsset(ApiRequestCodes.avtalegiroProposals)
            avtalegiroProposals = debugJsonHelper.parseList(
                AvtalegiroProposalResponse::class.java, json
            )
        }
        return debugJsonHelper.buildResponse(decl, avtalegiroProposals, ApiRequestCodes.errorResponse)
    }

    override suspend fun getAvtalegiroProviders(
        direction: AgreementSearchCriteria?,
        search: String?,
        creditAccount: String?
    ): Response<BaseResponse<List<AvtalegiroProviderResponse>?>> {
        // Providers are reparsed on every call and never cached, so filtering here changes nothing
        // stored.
        val json = debugJsonHelper.readAsset(ApiRequestCodes.avtalegiroProviders)
        val providers = debugJsonHelper.parseList(AvtalegiroProviderResponse::class.java, json)

        // Matching is whole-name and case-insensitive, not a substring match. For example, search
        // "abc" matches "ABC" but not "abcd".
        val bySearch = if (search != null) providers?.filter {
            it.name?.equals(search, ignoreCase = true) == true
        } else null

        val byCreditAccount = if (creditAccount != null) providers?.filter {
            it.accountNumber == creditAccount
        } else null

        val decl = getDeclaration("retail/paymentsagreement/v2/agreement-providers/direct-debit")
        // A non-null search always wins, even when it matches nothing. With search "x" and a valid
        // creditAccount, bySearch is an empty list, not null, so the result is empty. With neither
        // filter set, the result is also empty.
        val result = bySearch ?: byCreditAccount ?: emptyList()
        return debugJsonHelper.buildResponse(decl, result, ApiRequestCodes.errorResponse)
    }

    override suspend fun getDirectDebitAgreements(): Response<BaseResponse<List<DirectDebitResponse>>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit (GET)")
        // Loading also fills directDebitDetails, which the details call relies on.
        loadDirectDebitAgreements()
        return debugJsonHelper.buildResponse(decl, directDebitAgreements, ApiRequestCodes.errorResponse)
    }

    override suspend fun getDirectDebitAgreementsDetails(objectId: String): Response<BaseResponse<DirectDebitDetailsResponse>> {
        loadDirectDebitAgreements()
        // If no entry has that objectId, detail is null and is passed on as the payload.
        val detail = directDebitDetails?.find { it.objectId == objectId }
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/{objectId} (GET)")
        return debugJsonHelper.buildResponse(decl, detail, ApiRequestCodes.errorResponse)
    }

    override suspend fun getDirectDebitOtherBanksAgreements(): Response<BaseResponse<List<DirectDebitOtherBanksAgreementResponse>>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/other-banks (GET)")
        // Cached after the first parse. No call in this class changes this list afterwards.
        if (otherBanksAgreements == null) {
            val json = debugJsonHelper.readAsset(ApiRequestCodes.directDebitOtherBanksAgreements)
            otherBanksAgreements = debugJsonHelper.parseList(
                DirectDebitOtherBanksAgreementResponse::class.java, json
            )
        }
        return debugJsonHelper.buildResponse(decl, otherBanksAgreements, ApiRequestCodes.errorResponse)
    }

    override suspend fun getDirectDebitOtherBanksConsent(): Response<BaseResponse<DirectDebitOtherBanksConsentResponse?>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent (GET)")
        // Stays null only until the first GET, unless the delete or sign-callback handlers have
        // already set it.
        if (otherBanksConsent == null) {
            val json = debugJsonHelper.readAsset(ApiRequestCodes.directDebitOtherBanksConsent)
            otherBanksConsent = debugJsonHelper.parseObject(
                DirectDebitOtherBanksConsentResponse::class.java, json
            )
        }
        return debugJsonHelper.buildResponse(decl, otherBanksConsent, ApiRequestCodes.errorResponse)
    }

    override suspend fun getInvoiceExternalBankConsent(): Response<BaseResponse<InvoiceExternalBankConsentResponse?>> {
        val decl = getDeclaration("retail/einvoice/v1/einvoices/acrossbank-consent (GET)")
        // Skipped once the POST or DELETE consent handlers have stored a value, so those changes
        // survive later reads.
        if (externalBankConsent == null) {
            val json = debugJsonHelper.readAsset(ApiRequestCodes.invoiceExternalBankConsent)
            externalBankConsent = debugJsonHelper.parseObject(
                InvoiceExternalBankConsentResponse::class.java, json
            )
        }
        return debugJsonHelper.buildResponse(decl, externalBankConsent, ApiRequestCodes.errorResponse)
    }

    override suspend fun getInvoiceForwards(): Response<BaseResponse<InvoiceForwardsResponse>> {
        val decl = getDeclaration("retail/einvoice/v1/einvoices/forwards (GET)")
        // Loads before building, so a first call after construction returns the asset contents.
        loadInvoiceForwards()
        return debugJsonHelper.buildResponse(decl, invoiceForwards, ApiRequestCodes.errorResponse)
    }

    override suspend fun getInvoiceIssuerHistory(id: String, limit: String): Response<BaseResponse<List<InvoiceIssuerHistoryResponse>>> {
        // Only the listed ids have a history asset. Any other id maps to null.
        val resourceCode = when (id) {
            "925350605" -> ApiRequestCodes.invoiceIssuerHistory925350605
            "793267574" -> ApiRequestCodes.invoiceIssuerHistory793267574
            "793827512" -> ApiRequestCodes.invoiceIssuerHistory793827512
            "345678905" -> ApiRequestCodes.invoiceIssuerHistory345678905
            "911212900" -> ApiRequestCodes.invoiceIssuerHistory911212900
            else -> null
        }

        // An unknown id never touches the assets and gives an empty list, not null.
        val history = resourceCode?.let {
            debugJsonHelper.parseList(
                InvoiceIssuerHistoryResponse::class.java,
                debugJsonHelper.readAsset(it)
            )
        } ?: emptyList()

        val decl = getDeclaration("retail/paymentsagreement/v3/agreements/invoice/issuers/{issuerId}/history")
        return debugJsonHelper.buildResponse(decl, history, ApiRequestCodes.errorResponse)
    }

    override suspend fun getInvoiceIssuers(search: String): Response<BaseResponse<List<InvoiceIssuerResponse>>> {
        // The issuers asset is read and parsed on every call, without caching.
        val json = debugJsonHelper.readAsset(ApiRequestCodes.invoiceIssuers)
        val issuers = debugJsonHelper.parseList(InvoiceIssuerResponse::class.java, json)
        val decl = getDeclaration("retail/paymentsagreement/v3/agreements/invoice/issuers")
        return debugJsonHelper.buildResponse(decl, issuers, ApiRequestCodes.errorResponse)
    }

    override suspend fun invoiceIssuerBlock(id: String, blocked: String): Response<BaseResponse<Any>> {
        // Neither block nor unblock changes any stored state. The result depends only on the
        // declaration.
        val decl = getDeclaration("retail/paymentsagreement/v3/agreements/invoice/issuers/blocked/{issuerId} (DELETE)")
        return debugJsonHelper.buildResponse<Any>(decl, Any(), ApiRequestCodes.errorResponse)
    }

    override suspend fun invoiceIssuerUnblock(id: String, blocked: String): Response<BaseResponse<Any>> {
        val decl = getDeclaration("retail/paymentsagreement/v3/agreements/invoice/issuers/blocked/{issuerId} (POST)")
        return debugJsonHelper.buildResponse<Any>(decl, Any(), ApiRequestCodes.errorResponse)
    }

    override suspend fun patchActivateAgreement(
        objectId: String,
        body: ActivateAgreementRequest
    ): Response<BaseResponse<Any>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/main-invoice/{objectId} (PATCH)")
        // Like the DELETE handler, this acts only on 200 and loads first, so it works even before
        // any read of the statuses.
        if (decl?.httpCode == HttpURLConnection.HTTP_OK) {
            loadAgreementStatuses()
            agreementStatuses = agreementStatuses?.map {
                // The matching entry takes the status sent in the body. All other entries are
                // unchanged.
                if (it.objectId == objectId) it.copy(status = body.status) else it
            }
        }
        return debugJsonHelper.buildResponse<Any>(decl, Any(), ApiRequestCodes.errorResponse)
    }

    override suspend fun postCreateDirectDebitAgreement(body: CreateAvtalegiroAgreementRequest): Response<BaseResponse<CreateAvtalegiroResponse>> {
        // A fresh random UUID string is put into the new agreement and returned in the success
        // body, so each create yields a different value.
        val cid = UUID.randomUUID().toString()
        // The proposals are not loaded here. If they were never fetched or no proposalId matches,
        // the beneficiary falls back to the fixed name below.
        val beneficiary = avtalegiroProposals?.find {
            it.proposalId == body.proposalId
        }?.beneficiaryName

        val newAgreement = DirectDebitResponse(
            body.note,
            null,
            null,
            body.debitAccountNumber,
            beneficiary ?: "Example Bank",
            body.creditAccountNumber,
            body.amountMonthlyLimit,
            cid,
            DirectDebitStatus.NONE,
            body.cid
        )

        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit (POST)")
        // The list of success codes excludes 400, so the random error branch below never leaves a
        // half-created agreement behind.
        if (decl?.httpCode in listOf(200, 204, 206)) {
            // The used proposal is dropped so it is not offered again. Each of these three updates
            // has an effect only on lists that are already loaded.
            avtalegiroProposals = avtalegiroProposals?.filter { it.proposalId != body.proposalId }
            directDebitAgreements = directDebitAgreements?.plus(newAgreement)
            // The new detail takes notifyArrival from the body, and null becomes false, instead of
            // the random value from the conversion.
            directDebitDetails = directDebitDetails?.plus(
                newAgreement.toDirectDebitDetails().copy(
                    notifyArrival = body.notifyArrival ?: false
                )
            )
        }

        // A mocked 400 answers with one of the known error types, picked at random
        if (decl != null && decl.httpCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            // There are three possible errorType values, and random picks one per call.
            val errorType = listOf(
                "minbank/error/paymentagreement/invalid-cid",
                "minbank/error/paymentagreement/duplicate-agreement-entry",
                "Error"
            ).random()
            // Returns directly and bypasses buildResponse, so the error body comes from here and
            // not from the error resource.
            return Response.error(
                decl.httpCode,
                """{errorType: "$errorType"}""".toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())
            )
        }

        return debugJsonHelper.buildResponse(decl, CreateAvtalegiroResponse(cid), ApiRequestCodes.errorResponse)
    }

    override suspend fun postCreateInvoiceForwards(body: InvoiceForwardRequest): Response<BaseResponse<InvoiceForwardsResponse>> {
        // Loaded first so that the copy below has an object to change. The requested forward is
        // replaced whatever code the declaration carries.
        loadInvoiceForwards()
        val requested = RequestedInvoiceForward(
            "0",
            "UUID1234",
            "Kari Nordmann",
            "2022-05-02T00:00:00+0200",
            InvoiceForwardStatus.PENDING
        )
        // The fixed forward with PENDING status replaces any earlier requested forward. If loading
        // produced null, the state stays null.
        invoiceForwards = invoiceForwards?.copy(requestedEInvoiceForward = requested)

        val decl = getDeclaration("retail/einvoice/v1/einvoices/forwards (POST)")
        return debugJsonHelper.buildResponse(decl, invoiceForwards, ApiRequestCodes.errorResponse)
    }

    override suspend fun postDirectDebitOtherBanksAgreementMove(body: DirectDebitAgreementMoveRequest): Response<BaseResponse<DirectDebitOtherBanksAgreementMoveResponse>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/move (POST)")
        // The objectId is a constant, whatever the body holds. Nothing is added to
        // otherBanksAgreements.
        val response = DirectDebitOtherBanksAgreementMoveResponse(
            objectId = "avtalegiro_from_other_bank_1"
        )
        return debugJsonHelper.buildResponse(decl, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun postDirectDebitOtherBanksConsentSignCallback(): Response<BaseResponse<DirectDebitOtherBanksConsentSignCallbackResponse?>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent/sign-callback (POST)")
        // activeUntil is one year after today's date. For example, a call on a 15 March gives 15
        // March of the next year.
        val response = DirectDebitOtherBanksConsentSignCallbackResponse(
            activeUntil = LocalDate.now().plusYears(1),
            consentId = "other_banks_consent"
        )
        // Stored before the declaration is consulted, so the consent reads as given even when the
        // built response is an error.
        otherBanksConsent = DirectDebitOtherBanksConsentResponse(
            response.activeUntil, true, response.consentId
        )
        return debugJsonHelper.buildResponse(decl, response, ApiRequestCodes.errorResponse)
    }

    override suspend fun postDirectDebitOtherBanksConsentSignInit(): Response<BaseResponse<DirectDebitOtherBanksConsentSignInitResponse>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/other-banks/consent/sign-init (POST)")
        // Parsed once and reused, so repeated sign-init calls return the same object.
        if (otherBanksConsentSignInit == null) {
            val json = debugJsonHelper.readAsset(ApiRequestCodes.directDebitOtherBanksConsentSignInit)
            otherBanksConsentSignInit = debugJsonHelper.parseObject(
                DirectDebitOtherBanksConsentSignInitResponse::class.java, json
            )
        }
        return debugJsonHelper.buildResponse(decl, otherBanksConsentSignInit, ApiRequestCodes.errorResponse)
    }

    override suspend fun postInvoiceExternalBankConsent(): Response<ResponseBody> {
        val decl = getDeclaration("retail/einvoice/v1/einvoices/acrossbank-consent (POST)")
        if (decl?.httpCode == HttpURLConnection.HTTP_OK) {
            // Only on 200 is the consent stored as given, dated today. A later DELETE with 200
            // resets it.
            externalBankConsent = InvoiceExternalBankConsentResponse(
                consented = true,
                createdDate = LocalDate.now()
            )
        }
        return debugJsonHelper.resolveResponse<ResponseBody>(decl, null, ApiRequestCodes.errorResponse)
    }

    override suspend fun putAgreementStatusUpdate(
        id: String,
        body: AgreementStatusUpdateRequest
    ): Response<ResponseBody> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/main-invoice/{objectId} (PUT)")
        if (decl?.httpCode == HttpURLConnection.HTTP_OK) {
            loadAgreementStatuses()
            agreementStatuses = agreementStatuses?.map {
                // customerInfo is always replaced, even with null. The two notification flags keep
                // their old values when the body leaves them null.
                if (it.objectId == id) {
                    it.copy(
                        customerInfo = body.customerInfo,
                        emailNotification = body.emailNotification ?: it.emailNotification,
                        smsNotification = body.smsNotification ?: it.smsNotification
                    )
                } else it
            }
        }
        return debugJsonHelper.resolveResponse<ResponseBody>(decl, null, ApiRequestCodes.errorResponse)
    }

    override suspend fun putDirectDebitAgreement(
        objectId: String,
        body: DirectDebitEditRequest
    ): Response<BaseResponse<DirectDebitEditResponse>> {
        val decl = getDeclaration("retail/paymentsagreement/v2/agreements/direct-debit/{objectId} (PUT)")
        // This is set inside the map lambda when the matching agreement is rebuilt. It stays null
        // if nothing matches or the list is not loaded.
        var updatedDetail: DirectDebitResponse? = null

        if (decl?.httpCode in listOf(200, 204, 206)) {
            directDebitAgreements = directDebitAgreements?.map { agreement ->
                if (agreement.objectId == objectId) {
                    // note and creditAccountNumber are overwritten directly. The other fields fall
                    // back to the stored value when the body sends null.
                    agreement.copy(
                        note = body.note,
                        creditAccountNumber = body.creditAccountNumber,
                        amountMonthlyLimit = body.amountMonthlyLimit ?: agreement.amountMonthlyLimit,
                        debitAccountNumber = body.newDebitAccountNumber ?: agreement.debitAccountNumber,
                        suspendedToDate = body.suspendedToDate ?: agreement.suspendedToDate,
                        suspendedFromDate = body.suspendedFromDate ?: agreement.suspendedFromDate
                    ).also { updatedDetail = it }
                } else agreement
            }

            // Copied into a val because a captured var cannot be smart-cast inside the lambda
            // below.
            val updated = updatedDetail
            // The matching detail is rebuilt from the edited agreement, so both lists agree.
            // notifyArrival comes from the body. Without an updated agreement, the details stay as
            // they were.
            directDebitDetails = directDebitDetails?.map {
                if (it.objectId == objectId && updated != null) {
                    updated.toDirectDebitDetails().copy(notifyArrival = body.notifyArrival)
                } else it
            }
        }

        // The body always echoes the objectId, even when the declaration code skipped the edit.
        return debugJsonHelper.buildResponse(decl, DirectDebitEditResponse(objectId), ApiRequestCodes.errorResponse)
    }

    override suspend fun putUpdateInvoiceForward(
        id: String,
        body: InvoiceForwardUpdateRequest
    ): Response<BaseResponse<InvoiceForwardsResponse>> {
        // State changes here ignore the declaration's code. It only shapes the returned response.
        loadInvoiceForwards()
        val decl = getDeclaration("retail/einvoice/v1/einvoices/forwards/{id} (PUT)")

        val updatedReceived = invoiceForwards?.receivedEInvoiceForwards?.map { forward ->
            if (forward.id == id) {
                // The when covers every action. ACCEPT maps to ACTIVE, REJECT to REJECTED, and
                // WITHDRAW to DELETED, and only the forward with the matching id changes.
                val newStatus = when (body.action) {
                    InvoiceForwardUpdateAction.ACCEPT -> InvoiceForwardStatus.ACTIVE
                    InvoiceForwardUpdateAction.REJECT -> InvoiceForwardStatus.REJECTED
                    InvoiceForwardUpdateAction.WITHDRAW -> InvoiceForwardStatus.DELETED
                }
                forward.copy(status = newStatus)
            } else forward
        }

        // takeUnless gives null when its test holds. So the requested forward is removed only when
        // its id matches and the action is WITHDRAW, and any other action or id keeps it.
        val requestedForward = invoiceForwards?.requestedEInvoiceForward.takeUnless {
            it?.id == id && body.action == InvoiceForwardUpdateAction.WITHDRAW
        }

        // When there are no received forwards, updatedReceived is null and that copy is skipped,
        // but the requested-forward update below still runs.
        if (updatedReceived != null) {
            invoiceForwards = invoiceForwards?.copy(receivedEInvoiceForwards = updatedReceived)
        }
        invoiceForwards = invoiceForwards?.copy(requestedEInvoiceForward = requestedForward)

        // Returns the whole updated forwards object, so the caller sees both the received and the
        // requested state after the change.
        return debugJsonHelper.buildResponse(decl, invoiceForwards, ApiRequestCodes.errorResponse)
    }

}
