/*
 * Supplies promotions from two sources: offers pushed by the Adobe Optimize SDK and parsed from
 * JSON with Moshi, and promotion and feedback calls to a remote RetailApi. observeProposition
 * turns SDK update callbacks into a conflated Flow, and dismissProposition passes scopes back to
 * the SDK. The two suspend calls each fetch an uncached API instance per call and run the request
 * through RemoteResponseMapper.
 */
package app.promotions

import api.ApiProvider
import app.accounts2.RetailApi
import app.remote.response.RemoteResponseMapper
import com.adobe.marketing.mobile.optimize.DecisionScope
import com.adobe.marketing.mobile.optimize.Offer
import com.adobe.marketing.mobile.optimize.Optimize
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import no.mivarex.minbank.models.aws.ActivityAndPlacement
import no.mivarex.minbank.models.aws.PromotionResponseSdk
import no.mivarex.minbank.models.aws.PromotionsFeedbackRequest
import no.mivarex.minbank.models.aws.PromotionsRequest
import no.mivarex.minbank.models.aws.PropositionSdkRequest

class PromotionsRepositoryImpl(
  private val serviceLocator: ApiProvider,
  private val moshi: Moshi
) : PromotionsDataSource {

  /**
   * Returns null when the content yields nothing. A JsonDataException thrown here goes to Timber.e, and the
   * offer maps to null instead of failing the whole update.
   */
  private fun parsePromotionResponse(proposition: Offer): PromotionResponseSdk? {
    val adapter = moshi.adapter(PromotionResponseSdk::class.java)
    var promotionResponse: PromotionResponseSdk? = null
    try {
      // Only JsonDataException is caught, so any other exception thrown by fromJson leaves this
      // method.
      promotionResponse = adapter.fromJson(proposition.content)?.withId(proposition.id)
    } catch (exception: JsonDataException) {
      timber.log.Timber.e(exception)
    }
    return promotionResponse
  }

  private fun ActivityAndPlacement.toOptimizeProposition(): DecisionScope {
    return DecisionScope(activityId, placementId)
  }

  override fun observeProposition(request: PropositionSdkRequest): Flow<List<PromotionResponseSdk?>> {
    return channelFlow {
      // Register for updates
      Optimize.onPropositionsUpdate { payload ->
        val propositions = request.scopes.map { it.toOptimizeProposition() }
        // Scopes are rebuilt on every update. A scope absent from the payload adds nothing, and
        // each offer of a present scope adds one entry, null when parsing fails. For example, with
        // scopes A and B and a payload holding only B with two offers, one malformed, the emitted
        // list is one response followed by one null.
        val collection = propositions.mapNotNull { decisionScope ->
          val proposition = payload[decisionScope] ?: return@mapNotNull null
          proposition.offers.map { parsePromotionResponse(it) }
        }.flatten()
        // trySend never suspends the callback, and with the CONFLATED buffer a slow collector sees
        // only the newest list.
        trySend(collection)
      }

      // On close, replace the callback with a no-op
      awaitClose { Optimize.onPropositionsUpdate {} }
    }.buffer(CONFLATED)
  }

  override fun dismissProposition(request: PropositionSdkRequest) {
    Optimize.updatePropositions(
        request.scopes.map { it.toOptimizeProposition() },
        request.xdmMap,
        emptyMap())
  }

  override suspend fun sendFeedback(request: PromotionsFeedbackRequest) = RemoteResponseMapper.instance
      .getResponse(RetailApi::postPromotionsFeedback) {
        (serviceLocator.getApiUncached(RetailApi::class.java) as RetailApi).postPromotionsFeedback(request)
      }

  override suspend fun getPromotions(request: PromotionsRequest) = RemoteResponseMapper.instance
      .getResponse(RetailApi::getPromotions) {
        (serviceLocator.getApiUncached(RetailApi::class.java) as RetailApi).getPromotions(request)
      }
}
