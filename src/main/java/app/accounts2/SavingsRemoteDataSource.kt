/*
 * Answers each SavingsApi call by building a Response through debugJsonHelper, and no network
 * client appears here. The read methods pass an ApiRequestCodes value to readAsset and hand the
 * result to parseObject with the expected response class. They then give buildResponse three
 * things: the first merged debug entry whose apiEndpoint equals a fixed key, the parsed body, and
 * ApiRequestCodes.errorResponse. The merged list is rebuilt on every call from sharedPreferences
 * and the ApiDebugRegistry singleton, so changes there apply to the next call with no caching
 * here. The post and put methods skip reading and parsing and use a plain Any() body.
 */
package app.accounts2

import android.content.SharedPreferences
import app.flow.screens.ApiRequestCodes
import app.payments.entry.PaymentsEntryPoint
import app.resources.ResourceProvider
import no.mivarex.minbank.common.util.DebugApiStore
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse
import no.mivarex.minbank.models.aws.SavingAccountsResponse
import no.mivarex.minbank.models.aws.SavingAccountsResponseV2
import no.mivarex.minbank.models.aws.SavingFundsResponse
import no.mivarex.minbank.models.aws.SavingsOverviewCurrentProgram
import no.mivarex.minbank.models.aws.SavingsOverviewResponse
import no.mivarex.minbank.models.aws.SavingsOverviewV2Request
import no.mivarex.common.data.entity.response.BaseResponse
import retrofit2.Response

/**
 * mobilebankConfig is read only by getSavingsOverviewV2; every method reads debugJsonHelper and
 * sharedPreferences.
 */
class SavingsRemoteDataSource(private val gateway: ResourceProvider,
                              private val debugJsonHelper: DebugApiStore,
                              private val sharedPreferences: SharedPreferences,
                              private val mobilebankConfig: PaymentsEntryPoint,
) : SavingsApi {
    override suspend fun getSavingAccountFilter(): Response<BaseResponse<SavingAccountsFilterResponse>> {
        return debugJsonHelper.readAsset(ApiRequestCodes.SAVING_ACCOUNTS_FILTER)
            .let { debugJsonHelper.parseObject(SavingAccountsFilterResponse::class.java, it) }
            .let {
                // The key must match apiEndpoint character for character, including the method
                // suffix in parentheses, because the settings path has separate GET, POST and PUT
                // entries. When nothing matches, firstOrNull yields null and buildResponse
                // receives null as its first argument.
                debugJsonHelper.buildResponse(
                    debugJsonHelper.mergeApiData(
                        sharedPreferences, ApiDebugRegistry.instance.getDebugData()
                    )
                        .firstOrNull { it.apiEndpoint == "retail/savings/v1/savings/accounts/settings (GET)" },
                    it, ApiRequestCodes.errorResponse
                )
            }
    }

    override suspend fun getSavingAccounts(): Response<BaseResponse<SavingAccountsResponse>> {
        return debugJsonHelper.readAsset(ApiRequestCodes.SAVING_ACCOUNTS)
            .let { debugJsonHelper.parseObject(SavingAccountsResponse::class.java, it) }
            .let {
                // This is the same chain as the filter read, and only the request code, response
                // class and endpoint key differ. A new read endpoint follows this pattern by
                // changing those three values.
                debugJsonHelper.buildResponse(
                    debugJsonHelper.mergeApiData(
                        sharedPreferences, ApiDebugRegistry.instance.getDebugData()
                    )
                        .firstOrNull { it.apiEndpoint == "retail/savings/v1/savings/accounts" },
                    it, ApiRequestCodes.errorResponse
                )
            }
    }

    /**
     * The savings-v2 key is distinct from the v1 key used by getSavingAccounts, so the two account
     * lists can be configured separately.
     */
    override suspend fun getSavingAccountsV2(): Response<BaseResponse<SavingAccountsResponseV2>> {
        return debugJsonHelper.readAsset(ApiRequestCodes.SAVING_ACCOUNTS_V2)
            .let { debugJsonHelper.parseObject(SavingAccountsResponseV2::class.java, it) }
            .let {
                debugJsonHelper.buildResponse(
                    debugJsonHelper.mergeApiData(
                        sharedPreferences, ApiDebugRegistry.instance.getDebugData()
                    )
                        .firstOrNull { it.apiEndpoint == "retail/savings-v2/v1/accounts" },
                    it, ApiRequestCodes.errorResponse
                )
            }
    }

    override suspend fun getSavingFunds(): Response<BaseResponse<SavingFundsResponse>> {
        return debugJsonHelper.readAsset(ApiRequestCodes.SAVING_FUNDS)
            .let { debugJsonHelper.parseObject(SavingFundsResponse::class.java, it) }
            .let {
                debugJsonHelper.buildResponse(
                    debugJsonHelper.mergeApiData(
                        sharedPreferences, ApiDebugRegistry.instance.getDebugData()
                    )
                        .firstOrNull { it.apiEndpoint == "retail/funds/v1/holdings" },
                    it, ApiRequestCodes.errorResponse
                )
            }
    }

    /**
     * The v1 overview key differs from the savings-v2 key in getSavingsOverviewV2, so each
     * overview method looks up its own entry.
     */
    override suspend fun getSavingsOverview(): Response<BaseResponse<SavingsOverviewResponse>> {
        return debugJsonHelper.readAsset(ApiRequestCodes.SAVINGS_OVERVIEW)
            .let { debugJsonHelper.parseObject(SavingsOverviewResponse::class.java, it) }
            .let {
                debugJsonHelper.buildResponse(
                    debugJsonHelper.mergeApiData(
                        sharedPreferences, ApiDebugRegistry.instance.getDebugData()
                    )
                        .firstOrNull { it.apiEndpoint == "retail/savings/v1/savings/overview" },
                    it, ApiRequestCodes.errorResponse
                )
            }
    }

    override suspend fun getSavingsOverviewV2(requestType: String): Response<BaseResponse<SavingsOverviewResponse>> {
        // This is the default program. It is kept when requestType matches neither the PRIMARY nor
        // the SECONDARY customerProgramType, in either variant.
        var currentProgram = SavingsOverviewCurrentProgram.SBANKEN

        // Which program a request type maps to depends on the app variant
        if (mobilebankConfig.appVariant().isAlternate()) {
            // In the alternate variant, PRIMARY keeps the default program and SECONDARY picks the
            // other one. The else branch swaps this, so the same requestType yields opposite
            // programs in the two variants.
            if (requestType == SavingsOverviewV2Request.PRIMARY.customerProgramType) {
                currentProgram = SavingsOverviewCurrentProgram.SBANKEN
            } else if (requestType == SavingsOverviewV2Request.SECONDARY.customerProgramType) {
                currentProgram = SavingsOverviewCurrentProgram.DNB
            }
        } else {
            // For example, a non-alternate build asked for PRIMARY selects the other program here,
            // which then sends SAVINGS_OVERVIEW_V2 rather than the ALT code to readAsset.
            if (requestType == SavingsOverviewV2Request.PRIMARY.customerProgramType) {
                currentProgram = SavingsOverviewCurrentProgram.DNB
            } else if (requestType == SavingsOverviewV2Request.SECONDARY.customerProgramType) {
                currentProgram = SavingsOverviewCurrentProgram.SBANKEN
            }
        }

        // The request code follows the chosen program: the default program reads
        // SAVINGS_OVERVIEW_V2_ALT and the other reads SAVINGS_OVERVIEW_V2. An unmatched
        // requestType therefore also lands on the ALT code.
        return debugJsonHelper.readAsset(
            if (currentProgram == SavingsOverviewCurrentProgram.SBANKEN) {
                 ApiRequestCodes.SAVINGS_OVERVIEW_V2_ALT
            } else {
                ApiRequestCodes.SAVINGS_OVERVIEW_V2
            }
        )
            .let { debugJsonHelper.parseObject(SavingsOverviewResponse::class.java, it) }
            ?.copy(currentProgram = currentProgram)
            .let {
                // ?.copy stamps currentProgram onto the parsed overview, replacing whatever value
                // it held. If parseObject gave null, the copy is skipped, and because the next
                // step is a plain let, buildResponse still runs with a null body.
                debugJsonHelper.buildResponse(
                    debugJsonHelper.mergeApiData(
                        sharedPreferences, ApiDebugRegistry.instance.getDebugData()
                    )
                        .firstOrNull { it.apiEndpoint == "retail/savings-v2/v1/overview" },
                    it, ApiRequestCodes.errorResponse
                )
            }
    }

    override suspend fun postSavingAccountFilter(response: SavingAccountsFilterResponse): Response<BaseResponse<Any>> {
        // The passed filter does not reach the result. The outcome depends only on the POST entry
        // found in the merged debug data, with Any() as the body.
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(
                sharedPreferences, ApiDebugRegistry.instance.getDebugData()
            )
                .firstOrNull { it.apiEndpoint == "retail/savings/v1/savings/accounts/settings (POST)" },
            Any(), ApiRequestCodes.errorResponse
        )
    }

    override suspend fun putSavingAccountFilter(response: SavingAccountsFilterResponse): Response<BaseResponse<Any>> {
        // This mirrors postSavingAccountFilter and differs only in the (PUT) key, so PUT and POST
        // results can be set up independently.
        return debugJsonHelper.buildResponse(
            debugJsonHelper.mergeApiData(
                sharedPreferences, ApiDebugRegistry.instance.getDebugData()
            )
                .firstOrNull { it.apiEndpoint == "retail/savings/v1/savings/accounts/settings (PUT)" },
            Any(), ApiRequestCodes.errorResponse
        )
    }
}
