/*
 * Serves every retail API call from bundled JSON assets and fixed values instead of the network,
 * so screens can run on canned data. Each method reads its payload through apiSource, looks up a
 * debug entry whose apiEndpoint equals a hard-coded endpoint key in the merged preference and
 * registry data, and hands both to buildResponse with RESOLVE_RESPONSE. The only state shared
 * between calls is accountId. getAccountTransactionList sets it, and
 * getAccountTransactionListDynamic filters by it, so the list call must run before any polling or
 * paging call. Some payloads get dates shifted relative to today, so expiry and due dates always
 * look current.
 */
package app.flow.screens

import android.content.SharedPreferences
import app.accounts2.AccountRepositoryImpl
import app.accounts2.ApiDebugRegistry
import app.accounts2.RetailApi
import network.ApiResponse
import no.mivarex.common.data.entity.response.Pagination
import no.mivarex.common.data.entity.response.PollingInfo
import no.mivarex.common.data.entity.response.ZonedDate.Companion.fromDate
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.AccountTransactionDetailResponse
import no.mivarex.minbank.models.aws.AccountTransactionResponse
import no.mivarex.minbank.models.aws.DownloadUrlResponse
import no.mivarex.minbank.models.aws.FilterResultResponse
import no.mivarex.minbank.models.aws.FilterSearchRequest
import no.mivarex.minbank.models.aws.FilterSearchResponse
import no.mivarex.minbank.models.aws.FilterSearchResult
import no.mivarex.minbank.models.aws.MoneyInOutIndicator
import no.mivarex.minbank.models.aws.WellaRelLetter
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.aws.PromotionsResponse
import no.mivarex.minbank.models.aws.ReceiptDownloadRequest
import no.mivarex.minbank.models.aws.ReceiptPollingResponse
import no.mivarex.minbank.models.aws.ReceiptPreSignResponse
import no.mivarex.minbank.models.aws.ReceiptUploadRequest
import no.mivarex.minbank.models.aws.ReceiptUploadStatus
import no.mivarex.minbank.models.aws.ResultType
import no.mivarex.minbank.models.aws.TeaserResponse
import no.mivarex.minbank.models.aws.TransactionShareRequest
import no.mivarex.minbank.models.aws.TransactionShareResponse
import no.mivarex.minbank.models.aws.VehicleInfoResponse
import no.mivarex.minbank.models.aws.VehicleLoanDetailsResponse
import no.mivarex.minbank.models.aws.VehicleLoanResponse
import no.mivarex.minbank.models.aws.VotingUrlResponse
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType
import java.math.BigDecimal
import java.time.LocalDate
import kotlin.random.Random
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Implements RetailApi on top of DebugApiStore; mockAccountsApi is consulted only by
 * getAccountTransactionList to resolve the account whose transactions are shown.
 */
class RetailRepositoryImpl(private val apiSource : DebugApiStore, private val sharedPreferences: SharedPreferences, private val mockAccountsApi : AccountRepositoryImpl) : RetailApi {
    /**
     * Holds the account chosen by the latest getAccountTransactionList call; until that call runs,
     * the dynamic list filter compares against this initial value.
     */
    private var accountId = ""
    override suspend fun deleteReceipt(receiptId: String): ApiResponse<Any> {
        // Endpoint keys are matched with plain string equality against apiEndpoint, placeholders
        // included, so a debug entry must use exactly this text to take effect.
        val sc3Endpoint= "retail/statics3contents/v1/statics3contents"

        // find yields null when no merged entry carries the key, and that null is passed on to
        // buildResponse unchanged.
        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        // The receipt id is not used; the body is a bare Any instance.
        return apiSource.buildResponse(debugApi, Any(), ApiRequestCodes.RESOLVE_RESPONSE)
    }

    override suspend fun downloadReceipt(receiptId: String): retrofit2.Response<java.io.InputStream> {
        // Skips the debug lookup entirely and always wraps the opened receipt asset in a
        // successful Retrofit response, whatever receiptId is.
        return retrofit2.Response.success(apiSource.openAsset(ApiRequestCodes.RECEIPT_ASSET))
    }

    /**
     * Resolves one transaction by looking it up in the list assets rather than a detail asset.
     * Internal lookups search the internal or spendings list plus the pending list, and other
     * lookups search the external list. The match requires both transactionId and
     * accountIdentifier to agree.
     */
    override suspend fun getAccountTransactionDetails(transactionId: String, accountIdentifier: String, extIntInd: String, type: String, viewType: String ): ApiResponse< AccountTransactionDetailResponse> {
        // Only a viewType equal to the SPENDINGS query string selects the spendings asset; every
        // other value, including unknown ones, reads the internal asset.
        val internalTransactions = if(viewType != TransactionDetailsViewType.SPENDINGS.query) {
            apiSource.parseList(
                AccountTransactionResponse::class.java,
                apiSource.readAsset(ApiRequestCodes.INTERNAL_TRANSACTIONS_ASSET)
            )
        } else{
            apiSource.parseList(
                AccountTransactionResponse::class.java,
                apiSource.readAsset(ApiRequestCodes.SPENDINGS_TRANSACTIONS_ASSET)
            )
        }
        val pendingTransactions = apiSource.parseList(
            AccountTransactionResponse::class.java,
            apiSource.readAsset(ApiRequestCodes.PENDING_TRANSACTIONS_ASSET)
        )
        // The external list stays separate because it is searched only when extIntInd is not
        // "Internal".
        val externalTransactions = apiSource.parseList(AccountTransactionResponse::class.java, apiSource.readAsset(ApiRequestCodes.EXTERNAL_TRANSACTIONS_ASSET))

        var listAll = mutableListOf<AccountTransactionResponse>()

        // parseList can return null, so each source is added only when it parsed; if both are null
        // the internal lookup simply finds nothing.
        if(internalTransactions != null) {
            listAll.addAll(internalTransactions)
        }
        if(pendingTransactions != null) {
            listAll.addAll(pendingTransactions)
        }

        val sc3Endpoint= "retail/transactions/v1/{accountIdentifier}/transactions/{transactionId}"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }
        var transactionDetail : AccountTransactionDetailResponse? = null
        // The comparison is case-sensitive, so "internal" or any other value takes the external
        // branch.
        val transaction = if(extIntInd == "Internal") {
            // firstOrNull returns the earliest match, and internal or spendings entries were added
            // before pending ones, so they win when the same id and account appear in both.
            listAll.firstOrNull { t -> t.transactionId == transactionId && t.accountIdentifier == accountIdentifier }
        }else{
            externalTransactions?.firstOrNull { t -> t.transactionId == transactionId && t.accountIdentifier == accountIdentifier }
        }
        // Builds the detail view from the list entry, filling the remaining fields with fixed mock values
        transactionDetail = if (transaction != null) {
            // Zero counts as incoming: a displayAmount of -150.00 gives OUTGOING, while 0 or 25.00
            // gives INCOMING.
            val indicator = if (transaction.displayAmount.value >= BigDecimal.ZERO) MoneyInOutIndicator.INCOMING else MoneyInOutIndicator.OUTGOING
            // The arguments are positional, so their order must follow the constructor exactly.
            // displayDate fills two slots, and attachmentInfo supplies both its own slot and the
            // receipt slot.
            AccountTransactionDetailResponse(
                transaction.accountIdentifier,
                transaction.amountInBaseCurrency,
                transaction.amountInNok,
                transaction.amountInOriginalCurrency,
                transaction.displayDate,
                transaction.categoryList,
                "Example Bank",
                "XXXXXXXXXX",
                null,
                transaction.displayAmount,
                transaction.displayDate,
                transaction.displayStatus,
                transaction.displayText,
                transaction.displayTransactionType,
                transaction.enrichmentType,
                transaction.hideInd,
                transaction.invoiceId,
                transaction.attachmentInfo,
                true,
                true,
                "83801933516",
                transaction.merchant,
                transaction.message,
                indicator,
                transaction.originalStatus,
                transaction.providerDetails,
                transaction.attachmentInfo?.receipt,
                transaction.tags,
                transaction.transactionDateTimeEpoch,
                transaction.transactionId
            )
        } else {
            // A missing transaction still produces a response, with a null body handed to
            // buildResponse.
            null
        }
        return apiSource.buildResponse(debugApi, transactionDetail, ApiRequestCodes.RESOLVE_RESPONSE)

    }

    /**
     * Returns the transactions of one account and records that account in accountId for the later
     * polling and paging calls. viewType, page and pageSize are not consulted.
     */
    override suspend fun getAccountTransactionList(accountIdentifier: String, extIntInd: String, viewType: String, page: Int?, pageSize: Int ): ApiResponse< List<AccountTransactionResponse>> {
        // Here any extIntInd other than "Internal" reads the external asset, and the spendings
        // asset is never chosen.
        val transactions =
            if (extIntInd != "Internal") apiSource.parseList(AccountTransactionResponse::class.java, apiSource.readAsset(ApiRequestCodes.EXTERNAL_TRANSACTIONS_ASSET)) else apiSource.parseList(
                AccountTransactionResponse::class.java, apiSource.readAsset(ApiRequestCodes.INTERNAL_TRANSACTIONS_ASSET)
            )

        val sc3Endpoint= "retail/transactions/v1/{accountIdentifier}/transactions"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        // The accounts are loaded before the cache is read so that getCachedAccounts has data to
        // return.
        mockAccountsApi.loadAccounts()
        val cachedAccounts = mockAccountsApi.getCachedAccounts()

        // first throws when no cached account has this identifier. A null cache gives null, which
        // orEmpty turns into an empty accountId. On a match the stored value equals the
        // accountIdentifier argument.
        accountId = cachedAccounts?.first { acc -> acc.accountIdentifier == accountIdentifier}?.accountIdentifier.orEmpty()
        // The list is null when the asset did not parse, and empty when no transaction belongs to
        // the account.
        val list = transactions?.filter { tim ->  tim.accountIdentifier == accountId}

        // The polling URL contains both "page=1" and "isPolling=true", which is the condition
        // getAccountTransactionListDynamic tests for its first branch. The same string is also
        // that method's endpoint key.
        val af : PollingInfo = PollingInfo( url = "http://transaction-poll.me?page=1&pageSize=60&isPolling=true", intervalSeconds="4")
        return apiSource.buildResponse(debugApi, list, ApiRequestCodes.RESOLVE_RESPONSE, polling = af)
    }


    /**
     * Answers follow-up URLs by substring checks on dynamicUrl rather than by parsing it, and
     * filters every result by the accountId stored by getAccountTransactionList.
     */
    override suspend fun getAccountTransactionListDynamic(dynamicUrl: String): ApiResponse<List<AccountTransactionResponse>> {
        val spendingsTransactions= apiSource.parseList(AccountTransactionResponse::class.java, apiSource.readAsset(ApiRequestCodes.INTERNAL_TRANSACTIONS_ASSET))

        val sc3Endpoint= "http://transaction-poll.me?page=1&pageSize=60&isPolling=true"
        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        // Despite its name, this list comes from the polling asset, not the external transactions
        // asset.
        val externalTransactions =
            apiSource.parseList(AccountTransactionResponse::class.java, apiSource.readAsset(ApiRequestCodes.POLLING_TRANSACTIONS_ASSET))
        val pendingTransactions = apiSource.parseList(AccountTransactionResponse::class.java, apiSource.readAsset(ApiRequestCodes.PENDING_TRANSACTIONS_ASSET))

        // The first polling page returns the booked and polled transactions, later pages the pending ones
        if(dynamicUrl.contains("page=1") && dynamicUrl.contains("isPolling=true")) {
            // Internal and polled entries are combined in that order before the account filter, so
            // the result keeps asset order.
            var listAll = mutableListOf<AccountTransactionResponse>()
            if (spendingsTransactions != null) {
                listAll.addAll(spendingsTransactions)
            }
            if (externalTransactions != null) {
                listAll.addAll(externalTransactions)
            }
            val list = listAll.filter { tim ->  tim.accountIdentifier == accountId}

            // Following this next link takes the other branch: "page=60" does not contain "page=1"
            // and isPolling is false, so the second call returns pending transactions only.
            val pag : Pagination = Pagination(next = "http://page.me?page=60&pageSize=60&isPolling=false")

            return apiSource.buildResponse(debugApi, list, ApiRequestCodes.RESOLVE_RESPONSE, pag)
        }
        else{
            var listAll = mutableListOf<AccountTransactionResponse>()
            if(pendingTransactions != null) {
                listAll.addAll(pendingTransactions)
            }
            val list = listAll.filter { tim ->  tim.accountIdentifier == accountId}

            // No pagination is attached here, so the chain of pages ends after this response.
            return apiSource.buildResponse(debugApi, list, ApiRequestCodes.RESOLVE_RESPONSE)
        }


    }

    /**
     * Simulates paging of search results; searchInputs is not used, and only nextPageUrl decides
     * which page is built.
     */
    override suspend fun getDynamicFilterResponse(nextPageUrl: String, searchInputs: FilterSearchRequest): ApiResponse<FilterSearchResponse> {
        val search= apiSource.parseObject(FilterSearchResponse::class.java, apiSource.readAsset(ApiRequestCodes.FILTER_SEARCH_ASSET))


        val sc3Endpoint= "retail/search/v1/search?index=1&pageSize=10&view=TRANSACTIONS"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        val externalSearch =
            apiSource.parseList(FilterSearchResult::class.java, apiSource.readAsset(ApiRequestCodes.FILTER_SEARCH_LIST_ASSET))
        val nextPageSearch =
            apiSource.parseList(FilterSearchResult::class.java, apiSource.readAsset(ApiRequestCodes.FILTER_SEARCH_NEXT_PAGE_ASSET))

        // This is a substring test, so a URL with page=10 would also take this branch. The page=60
        // link from the first page takes the else branch.
        if(nextPageUrl.contains("page=1")) {
            var listAll = mutableListOf<FilterSearchResult>()
            if (externalSearch != null) {
                listAll.addAll(externalSearch)
            }
            // The filter search asset must parse and contain at least one result group, otherwise
            // the non-null assertion or first throws.
            val firstResult = search!!.results.first()
            // totalCount is fixed at 10 whatever the list length. The results are the first
            // group's results followed by the entries of the list asset, and the group keeps that
            // group's view.
            val list = FilterResultResponse(
                view = firstResult.view,
                totalCount = 10,
                results = firstResult.results + externalSearch!!
            )
            val newSearch: FilterSearchResponse = FilterSearchResponse(
                filterComponents = search.filterComponents,
                results = listOf(list))

            val pag : Pagination = Pagination(next = "http://page.me?page=60&pageSize=60&isPolling=false")

            return apiSource.buildResponse(debugApi, newSearch, ApiRequestCodes.RESOLVE_RESPONSE, pag)
        }
        else{
            var listAll = mutableListOf<FilterSearchResult>()
            if (nextPageSearch != null) {
                listAll.addAll(nextPageSearch)
            }

            // The later page returns the list asset's entries in a single group under the first
            // group's view, with totalCount again fixed at 10.
            val newSearch: FilterSearchResponse = FilterSearchResponse(
                filterComponents = search!!.filterComponents,
                results = listOf(
                    FilterResultResponse(
                        view = search.results.first().view,
                        totalCount = 10,
                        results = externalSearch!!
                    )
                )
            )

            // No pagination is passed, so clients see no further page after this one.
            return apiSource.buildResponse(debugApi, newSearch, ApiRequestCodes.RESOLVE_RESPONSE)
        }
    }

    /**
     * Returns the letters with expiry dates relative to today: the first letter expires 12 days
     * from now and every other letter 6 days from now. For example, with three letters the
     * expiries come out as 12, 6 and 6 days ahead.
     */
    override suspend fun getWellaRelLetters(): ApiResponse<List<WellaRelLetter>> {

        // A missing or unparsable asset becomes an empty list, so the date mapping and the
        // response both see an empty list.
        val preLetters = apiSource.parseList(WellaRelLetter::class.java, apiSource.readAsset(ApiRequestCodes.PRE_QUALIFICATION_LETTERS_ASSET)) ?: emptyList()

        val preLettersEpoc = preLetters.mapIndexed { index, element -> if(index == 0){ element.copy(expirationDate = LocalDate.now().plusDays(12).fromDate()) } else {element.copy(expirationDate = LocalDate.now().plusDays(6).fromDate()) } }

        val sc3Endpoint= "retail/prequalificationletters/v1/list"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, preLettersEpoc, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    /**
     * agreementId is ignored; every agreement gets the same download URL object from the asset.
     */
    override suspend fun getWellaRelLettersPdf(agreementId: String): ApiResponse<DownloadUrlResponse> {
        val url= apiSource.parseObject(DownloadUrlResponse::class.java, apiSource.readAsset(ApiRequestCodes.PRE_QUALIFICATION_PDF_ASSET))


        val sc3Endpoint= "retail/prequalificationletters/v1/list/{agreementId}/pdf/url"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, url, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    override suspend fun getPreSignedDownloadReceiptUrl(receiptDownloadRequest: ReceiptDownloadRequest): ApiResponse<ReceiptPreSignResponse> {
        val sc3Endpoint= "retail/statics3contents/v1/statics3contents/presigned-url/download"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        // Every request gets the same fixed signed URL, regardless of the fields in
        // receiptDownloadRequest.
        val preSign= ReceiptPreSignResponse(signedUrl="https://www.bank.example/portalfront/images/Mobilbank/920x360_Mobilbank_19_1.jpg")

        return apiSource.buildResponse(debugApi, preSign, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    override suspend fun getPreSignedUploadReceiptUrl(receiptUploadRequest: ReceiptUploadRequest): ApiResponse<ReceiptPreSignResponse> {

        val sc3Endpoint = "retail/transactions/v2/transactions/receipts/presigned-url/upload"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == sc3Endpoint }

        val preSign= ReceiptPreSignResponse(signedUrl="https://www.bank.example/portalfront/images/Mobilbank/920x360_Mobilbank_19_1.jpg")

        // Unlike the download variant, this response carries polling info with a one-second
        // interval.
        return apiSource.buildResponse(
            debugApi,
            preSign,
            ApiRequestCodes.RESOLVE_RESPONSE,
            polling = PollingInfo(url = "test", intervalSeconds = "1")
        )
    }

    /**
     * The request body does not affect the result; the full promotions asset is returned.
     */
    override suspend fun getPromotions(requestBody: PromotionsRequest): ApiResponse<List<PromotionsResponse>> {
        val listAll = apiSource.parseList(PromotionsResponse::class.java, apiSource.readAsset(ApiRequestCodes.PROMOTIONS_ASSET))


        val sc3Endpoint = "retail/adobe-target/v1/adobe-target/promotions"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(
            debugApi,
            listAll,
            ApiRequestCodes.RESOLVE_RESPONSE
        )
    }

    override suspend fun getReceiptUploadStatus(receiptUploadId: String): ApiResponse<ReceiptPollingResponse> {
        // This key is an absolute URL rather than a relative path, so a debug entry must use this
        // full string.
        val sc3Endpoint= "https://www.mivarex.no/v1/upload/status"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        // Every upload id reports a successful upload with the same fixed receipt and domain
        // reference ids.
        val status= ReceiptPollingResponse(uploadStatus=ReceiptUploadStatus.SUCCESSFULLY_UPLOADED, receiptId = "12345",  domainReferenceId = "domainId")

        return apiSource.buildResponse(debugApi, status, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    override suspend fun getTeasers(): ApiResponse<TeaserResponse> {
        val apiTeasers =  apiSource.parseObject(TeaserResponse::class.java, apiSource.readAsset(ApiRequestCodes.TEASERS_ASSET))

        val sc3Endpoint= "retail/v1/personetics/teasers"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, apiTeasers, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    override suspend fun getVehicleInfo(registrationNumber: String, countryCode: String): ApiResponse<VehicleInfoResponse> {

        val vehicleInfo = apiSource.parseObject(VehicleInfoResponse::class.java, apiSource.readAsset(ApiRequestCodes.VEHICLE_INFO_ASSET))

        val sc3Endpoint= "retail/vehicles/v2/vehicles"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, vehicleInfo, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    /**
     * Despite the local name, this is the list of vehicle loans from the loans asset.
     */
    override suspend fun getVehicleLoan(): ApiResponse<List<VehicleLoanResponse>> {

        val vehicleInfo = apiSource.parseList(VehicleLoanResponse::class.java, apiSource.readAsset(ApiRequestCodes.VEHICLE_LOANS_ASSET))

        val sc3Endpoint= "retail/loans/v1/vehicles"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, vehicleInfo, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    override suspend fun getVehicleLoanDetails(contractNumber: String): ApiResponse<VehicleLoanDetailsResponse> {

        // lastDueDate is rewritten to 3 years and 5 months after today. When the asset does not
        // parse, let is skipped and the body is null.
        val vehicleDetails = apiSource.parseObject(VehicleLoanDetailsResponse::class.java, apiSource.readAsset(ApiRequestCodes.VEHICLE_LOAN_DETAILS_ASSET))?.let { model -> model.copy(lastDueDate = LocalDate.now().plusYears(3).plusMonths(5)) }

        val sc3Endpoint = "retail/secured-loans/v1/secured-loans/vehicles/details"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(
            debugApi,
            vehicleDetails,
            ApiRequestCodes.RESOLVE_RESPONSE
        )
    }

    override suspend fun getVotingUrl(): ApiResponse<VotingUrlResponse> {

        val votes = apiSource.parseObject(VotingUrlResponse::class.java, apiSource.readAsset(ApiRequestCodes.VOTING_URL_ASSET))

        val sc3Endpoint= "retail/sparebankstiftelsen/v1/voting/url"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, votes, ApiRequestCodes.RESOLVE_RESPONSE)
    }

    /**
     * Filters the first result group of the search asset in memory. Conditions are applied one
     * after another, each narrowing the previous result. pageSize, index and view are not used.
     */
    override suspend fun postFilterSearch(searchInputs: FilterSearchRequest, pageSize: Int, index: Int, view: String): ApiResponse<FilterSearchResponse> {
        val search= apiSource.parseObject(FilterSearchResponse::class.java, apiSource.readAsset(ApiRequestCodes.FILTER_SEARCH_ASSET))

        val sc3Endpoint= "retail/search/v1/search"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        // The chain falls back to an empty list when the asset, its results or the first group's
        // results are null.
        var newSearch = search?.results?.first()?.results

        var newSearch2 = newSearch ?: emptyList()
        var searchList: MutableList<FilterSearchResult>? = newSearch2.toMutableList()

        for(data in searchInputs.filterConditions){
            val value = data.value
            if (value != null) {
                // Case-insensitive substring match on displayText.
                searchList = searchList?.filter { it.displayText.lowercase().contains(value.lowercase()) }?.toMutableList()
            }
            // For each option in order, the matching results are kept and then concatenated. With
            // options [A, B] and results a1, b1, a2, the list becomes a1, a2, b1. A repeated
            // option duplicates its matches, and null options make searchList null.
            if(data.id == "accountNumber") {
                searchList = data.options?.mapNotNull { option -> searchList?.filter { it.accountIdentifier == option } }?.flatten()?.toMutableList()
            }
        }

        // Without a text search the unfiltered result is returned together with a next page
        if(searchInputs.filterConditions.size <= 1 && !searchInputs.filterConditions.any { it.value != null }) {
            // In this branch the earlier filtering is discarded. A single accountNumber condition
            // without a value still returns the unfiltered asset.
            val pag : Pagination = Pagination(next = "http://page.me?page=60&pageSize=60&isPolling=false")

            return apiSource.buildResponse(debugApi, search, ApiRequestCodes.RESOLVE_RESPONSE, pag)
        }

        // totalCount is drawn at random from 10 to 1000 inclusive, so it differs between calls and
        // is independent of the list size.
        var newRequestPageIndex = (10..1000).random(Random)

        // The asset's result groups are replaced by one TRANSACTIONS group holding the filtered
        // list, while filterComponents are kept. searchList must be non-null here, or the
        // assertion throws.
        val filteredSearch : FilterSearchResponse? = search?.copy(filterComponents = search.filterComponents, results = listOf(FilterResultResponse(view = ResultType.TRANSACTIONS, totalCount = newRequestPageIndex, results = searchList!!)))

        return apiSource.buildResponse(debugApi, filteredSearch, ApiRequestCodes.RESOLVE_RESPONSE)

    }

    override suspend fun postPromotionsFeedback(requestBody: PromotionsFeedbackRequest): ApiResponse<Any> {
        val sc3Endpoint = "retail/adobe-target/v1/adobe-target/feedback"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == sc3Endpoint }

        // The feedback body is ignored; the response carries a bare Any instance.
        return apiSource.buildResponse(
            debugApi,
            Any(),
            ApiRequestCodes.RESOLVE_RESPONSE
        )
    }

    override suspend fun postTransactionShare(receiptShareRequest: TransactionShareRequest): ApiResponse<TransactionShareResponse> {
        val sc3Endpoint = "retail/pfm-v2/v1/receipt/share"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData())
            .find { it.apiEndpoint == sc3Endpoint }

        // Every share request gets the same fixed document URL.
        val preSign= TransactionShareResponse(url="https://www.bank.example/portalfront/nedlast/no/privat/avtaler-vilkaar/Terms-and-conditions-mobilbank.pdf")
        return apiSource.buildResponse(
            debugApi,
            preSign,
            ApiRequestCodes.RESOLVE_RESPONSE
        )
    }

    /**
     * url and file are ignored. The debug key is a fixed absolute URL, so a debug entry must match
     * that string, not the url passed in.
     */
    override suspend fun uploadReceipt(url: String, file: RequestBody): ApiResponse<Any> {
        val sc3Endpoint= "https://www.mivarex.no/portalfront/bilder-dnb/Mobilbank/920x360_DNB-Mobilbank_19_1.jpg"

        val debugApi = apiSource.mergeApiData(sharedPreferences, ApiDebugRegistry.instance.getDebugData()).find { it.apiEndpoint == sc3Endpoint }

        return apiSource.buildResponse(debugApi, Any(), ApiRequestCodes.RESOLVE_RESPONSE)
    }

}
