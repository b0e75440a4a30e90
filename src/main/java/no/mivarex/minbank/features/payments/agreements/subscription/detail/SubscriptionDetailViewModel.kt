/*
 * Loads one subscription's detail, merges it with the user's accounts, and exposes the result on
 * detailResource. It also turns caller-supplied subscription and card data into an ordered list of
 * carousel items. refreshSubscription collects a combined flow, where both repository flows run on
 * dispatcherIo, and sets each combined Resource on the main-thread LiveData. buildItems is pure
 * list assembly: it joins the summary, card, removal and link sections in that order.
 * hideSubscription reports its progress and outcome as ViewState events, and loadCards hands back
 * the card flow as LiveData.
 */
package no.mivarex.minbank.features.payments.agreements.subscription.detail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import accounts.AccountRepository
import app.card.CardServiceRx
import app.card.epoxy.Description
import app.card.epoxy.HeaderWithDescription
import app.card.epoxy.LoaderSimpleViewModel
import app.card.epoxy.LogoIcon
import app.card.epoxy.MarketingTextModel
import app.card.epoxy.Separator
import app.card.epoxy.Spacer
import app.card.epoxy.TextLargeBold
import app.card.epoxy.TextModel
import app.card.epoxy.TextWithLinkModel
import app.card.epoxy.TextWithSubtitle
import app.constants.IntConstants
import app.constants2.DimenIds
import app.constants2.SlotConstants
import flags.PaymentHistoryFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import app.items.SectionHeader
import app.mobilebank.subscriptions.SpendingTransactionApi
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.ui2.CardFormatter
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.util.formatMoney
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.SubscriptionHideRequest
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.SubscriptionDetailDto
import no.mivarex.minbank.models.dto.logoFor
import no.mivarex.minbank.util.popup.SnackBarData
import status.Resource
import strings.StringLookup

internal class SubscriptionDetailViewModel(
  private val repository: SpendingTransactionApi,
  private val internalAccountRepository: AccountRepository,
  private val applicationContext: ResourceProvider,
  private val cardRepository: CardServiceRx,
  private val featureTogglingService: ItemStateStore,
  private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

  /**
   * Mutable backing fields are private, so only this class writes them; the UI observes the
   * read-only views below.
   */
  private val detailResourceLiveData = MutableLiveData<Resource<Any?>>()
  private val viewStateLiveData = MutableLiveData<ViewState>()

  val detailResource: LiveData<Resource<Any?>> = detailResourceLiveData
  val viewState: LiveData<ViewState> = viewStateLiveData

  /**
   * Gives the card row its bottom description by passing the card name and number to CardFormatter
   * along with the resource provider.
   */
  private fun cardDetailsText(cardData: CardDetailsSubscriptions): String {
    return CardFormatter.INSTANCE.formatCardDetails(applicationContext, cardData.cardName, cardData.cardNumber)
  }

  /**
   * Returns an empty list when detailDto or cardData is null. If loading is true it adds a header
   * and a loader. If validAccountNumber is true it appends the full card rows, so when both flags
   * are true the section header appears twice.
   */
  private fun cardSectionItems(
    cardData: CardDetailsSubscriptions?,
    subscriptionData: SubscriptionDetailData
  ): List<CarouselDefaults> {
    val subscriptionCardItems = arrayListOf<CarouselDefaults>()
    subscriptionData.detailDto?.also { subscriptionDetail ->
      val lastPaymentDate = DateUtils.asDate(subscriptionDetail.lastPaidDate)
      if (cardData?.loading == true) {
        subscriptionCardItems.addAll(
          listOf(
            SectionHeader(applicationContext.getString(SlotConstants.cardSectionTitle)),
            LoaderSimpleViewModel(applicationContext.getString(SlotConstants.loadingCardDetails))
          )
        )
      }
      if (cardData?.validAccountNumber == true) {
        subscriptionCardItems.addAll(
          cardItems(
            cardData,
            lastPaymentDate,
            subscriptionData,
            subscriptionDetail
          )
        )
      }
    }

    return subscriptionCardItems
  }

  /**
   * Builds a header, the card row, a separator and the last-payment row. On the card row's right
   * side the number follows a masked prefix; for example, name "Visa" and number "1234" give "Visa
   * (**** 1234)".
   */
  private fun cardItems(
    cardData: CardDetailsSubscriptions,
    lastPaymentDate: String,
    subscriptionData: SubscriptionDetailData,
    subscriptionDetail: SubscriptionDetailDto
  ): List<CarouselDefaults> {

    val cardDetails = cardDetailsText(cardData)

    // The payment-history text is always shown, but the row is only clickable when
    // PaymentHistoryFlag is enabled; otherwise its listener is null.
    val paymentHistoryClickListener =
      if (featureTogglingService.load(PaymentHistoryFlag)) {
        View.OnClickListener { onPaymentHistoryClick(subscriptionData, subscriptionDetail, it) }
      } else {
        null
      }

    return listOf(
      SectionHeader(applicationContext.getString(SlotConstants.cardSectionTitle)),
      TextModel(
        title = applicationContext.getString(SlotConstants.cardTitle),
        rightSideDescription = String.format("%s (**** %s)", cardData.cardName, cardData.cardNumber),
        bottomDescription = cardDetails,
      ),
      Separator(),
      TextModel(
        title = applicationContext.getString(SlotConstants.lastPaymentTitle),
        rightSideDescription = String.format(applicationContext.getString(SlotConstants.lastPaymentDateFormat), lastPaymentDate),
        bottomDescription = applicationContext.getString(SlotConstants.paymentHistoryLink),
        onClickListener = paymentHistoryClickListener
      )
    )
  }

  /**
   * Ignores the clicked view and forwards the detail DTO to the caller's callback; nothing happens
   * if that callback is null.
   */
  private fun onPaymentHistoryClick(
    subscriptionData: SubscriptionDetailData,
    subscriptionDetail: SubscriptionDetailDto,
    it: View?
  ) {
    subscriptionData.paymentHistoryOnClickListener
      ?.invoke(subscriptionDetail)
  }

  /**
   * Empty when detailDto is null. Otherwise it yields the logo, the title text and the last paid
   * amount, then an optional anomaly notice, and ends with a spacer.
   */
  private fun summaryItems(subscriptionDetail: SubscriptionDetailData): ArrayList<CarouselDefaults> {

    val subscriptionSummaryItems = arrayListOf<CarouselDefaults>()
    subscriptionDetail.detailDto?.also { subscriptionDto ->
      val subscriptionLogo = findLogo(subscriptionDto.logoAccessKey ?: "")
      subscriptionSummaryItems.addAll(
        listOf(
          LogoIcon(
            subscriptionLogo.logo,
            logoPadding = subscriptionLogo.imagePadding,
            isFramed = true,
            contentDescription = subscriptionDto.displaySubscriptionText.first()
          ),
          TextWithSubtitle(subscriptionDto.displaySubscriptionText),
          TextLargeBold(formatMoney(subscriptionDto.lastPaidAmount))
        )
      )

      val space = DimenIds.sectionBottomSpacing

      // When anomalyIndicator is set, the notice brings its own spacer, so two spacers of the same
      // height end up stacked before the next section.
      if (subscriptionDto.anomalyIndicator) {
        val discrepancyMessage = String.format(
          applicationContext.getString(SlotConstants.anomalyMessageFormat),
          DateUtils.asDateLong(subscriptionDto.lastPaidDate)
        )
        subscriptionSummaryItems.addAll(
          listOf(
            MarketingTextModel(
              null,
              discrepancyMessage,
              null
            ),
            Spacer(space, IntConstants.summarySpacerBackground)
          )
        )
      }
      subscriptionSummaryItems.add(Spacer(space, IntConstants.summarySpacerBackground))
    }
    return subscriptionSummaryItems
  }

  private fun findLogo(accessKey: String) = logoFor(accessKey)

  /**
   * The whole section is left out when no removal callback is supplied. If detailDto is null,
   * String.format renders the provider name as the text "null".
   */
  private fun removeSubscriptionItems(subscriptionData: SubscriptionDetailData): ArrayList<CarouselDefaults> {
    val subscriptionRemovalItems = arrayListOf<CarouselDefaults>()
    if (subscriptionData.removeSubscriptionClickListener != null) {
      subscriptionRemovalItems.addAll(
        listOf(
          Spacer(DimenIds.sectionTopSpacing, IntConstants.sectionSpacerBackground),
          HeaderWithDescription(
            title = applicationContext.getString(SlotConstants.removeSubscriptionTitle),
            onClickListener = subscriptionData.removeSubscriptionClickListener?.let { listener ->
              View.OnClickListener { onRemoveClick(listener, it) }
            }
          ),
          Description(
            descriptionText = String.format(
              applicationContext.getString(SlotConstants.removeSubscriptionDescriptionFormat),
              subscriptionData.detailDto?.subscriptionProviderName
            )
          )
        )
      )
    }
    return subscriptionRemovalItems
  }

  /**
   * Ignores the view and runs the caller's removal callback.
   */
  private fun onRemoveClick(listener: () -> Unit, it: View?) {
    listener()
  }

  /**
   * combine waits until both flows have emitted once. After that it emits again whenever either
   * flow emits, each time using the latest value from both. forceRefresh only reaches the accounts
   * flow, not the subscription request.
   */
  private fun subscriptionDetailFlow(
    subscriptionId: Int,
    accountIdentifier: String,
    forceRefresh: Boolean
  ) =
    combine(
      repository
        .updateSubscriptionStatus(subscriptionId, accountIdentifier)
        .flowOn(dispatcherIo),
      internalAccountRepository
        .getAccounts(forceRefresh)
        .flowOn(dispatcherIo)
    ) { subscriptionDetails, accountData ->
      combineSubscriptionDetails(subscriptionDetails as Resource<Any?>, accountData as Resource<Any?>)
    }


  /**
   * Needs both a non-null detailDto and a non-blank subscriptionUrl. The URL only gates the
   * section; the click itself goes to goToLinkClickListener.
   */
  private fun goToLinkItems(subscriptionData: SubscriptionDetailData): ArrayList<CarouselDefaults> {
    val goToLinkItems = arrayListOf<CarouselDefaults>()

    subscriptionData.detailDto?.also { subscriptionDetail ->
      if (!subscriptionData.subscriptionUrl.isBlank()) {

        goToLinkItems.addAll(
          listOf(
            Spacer(DimenIds.sectionTopSpacing, IntConstants.sectionSpacerBackground),
            TextWithLinkModel(
              text = String.format(applicationContext.getString(SlotConstants.goToLinkTextFormat), subscriptionDetail.subscriptionProviderName),
              footerText = goToLinkLabel(),
              onClickListener = subscriptionData.goToLinkClickListener
            ),
            Spacer(DimenIds.sectionBottomSpacing, IntConstants.sectionSpacerBackground),
          )
        )
      }
    }

    return goToLinkItems
  }

  /**
   * Fills goToLinkLabelFormat with the goToLinkLabelName string.
   */
  private fun goToLinkLabel() =
    applicationContext.getFormattedString(
      SlotConstants.goToLinkLabelFormat,
      applicationContext.getString(SlotConstants.goToLinkLabelName)
    )

  // Adds the name and number of the paying account to the subscription detail
  private fun combineSubscriptionDetails(
    subscriptionDetails: Resource<Any?>,
    accountsResource: Resource<Any?>
  ): Resource<Any?> {
    // Branches are checked in order, so loading on either side beats an error on the other. For
    // example, a detail ERROR while accounts are LOADING yields loading.
    return when {
      subscriptionDetails.status == Status.LOADING || accountsResource.status == Status.LOADING
      -> Resource.loading()

      subscriptionDetails.status == Status.SUCCESS && accountsResource.status == Status.SUCCESS -> {
        // A null account list counts as empty, in which case the detail is returned without
        // account fields added.
        val accounts = accountsResource.data as List<AccountDto>? ?: emptyList()
        if (accounts.isNotEmpty()) {
          // When no account matches the detail's accountIdentifier, the name and number are set to
          // empty strings.
          val account = accounts.firstOrNull {
            it.accountIdentifier == (subscriptionDetails.data as SubscriptionDetailDto?)?.accountIdentifier
          }
          Resource.success((subscriptionDetails.data as SubscriptionDetailDto?)
            ?.copy(accountName = account?.name ?: "", accountNumber = account?.accountNumber ?: ""))
        } else {
          Resource.success(subscriptionDetails.data)
        }
      }

      // An error on just one side passes that side's error through. If both fail, neither this
      // branch nor the next one matches, and the else branch returns a generic error instead of
      // either cause.
      subscriptionDetails.status == Status.ERROR && accountsResource.status != Status.ERROR -> {
        Resource.error(subscriptionDetails.error)
      }

      accountsResource.status == Status.ERROR && subscriptionDetails.status != Status.ERROR -> {
        Resource.error(accountsResource.error)
      }

      else -> Resource.error(Resource.ErrorCode.ResourceException(Exception("Failed to combine subscriptionDetails")))
    }
  }

  /**
   * Each call creates a new LiveData. asLiveData collects the card flow on dispatcherIo while that
   * LiveData has an active observer.
   */
  fun loadCards(forceRefresh: Boolean = false): LiveData<Resource<Any?>> {
    return (cardRepository.getCards(forceRefresh) as kotlinx.coroutines.flow.Flow<Resource<Any?>>).asLiveData(context = dispatcherIo)
  }

  /**
   * Each call launches a new collection in viewModelScope and does not cancel earlier ones, so
   * repeated calls leave several collectors writing to detailResource.
   */
  fun refreshSubscription(subscriptionId: Int, accountIdentifier: String, forceRefresh: Boolean = false) {
    viewModelScope.launch {
      subscriptionDetailFlow(subscriptionId, accountIdentifier, forceRefresh).collect { resource ->
        detailResourceLiveData.value = resource
      }
    }
  }

  /**
   * Sections keep a fixed order: summary, card, removal, then link. A section whose conditions
   * fail adds nothing.
   */
  fun buildItems(subscriptionData: SubscriptionDetailData, cardData: CardDetailsSubscriptions?): List<CarouselDefaults> {
    val detailsList = mutableListOf<CarouselDefaults>()
    detailsList.addAll(summaryItems(subscriptionData))
    detailsList.addAll(cardSectionItems(cardData, subscriptionData))
    detailsList.addAll(removeSubscriptionItems(subscriptionData))
    detailsList.addAll(goToLinkItems(subscriptionData))
    return detailsList
  }

  /**
   * Sends a default-constructed hide request. Loading shows a "hiding" snackbar and success posts
   * Success(true). An error shows a snackbar holding the error message, or a StringLookup fallback
   * when the message is null.
   */
  fun hideSubscription(subscriptionId: Int, accountIdentifier: String) {
    val hideRequest = SubscriptionHideRequest()
    viewModelScope.launch {
      (repository.hideSubscription(subscriptionId, accountIdentifier, hideRequest) as kotlinx.coroutines.flow.Flow<Resource<Any?>>)
        .flowOn(dispatcherIo).collect { resource ->
          when (resource.status) {
            Status.LOADING -> {
              viewStateLiveData.value = ViewState.ShowSnackBar(
                SnackBarData(message = applicationContext.getString(SlotConstants.hidingSubscriptionMessage))
              )
            }
            Status.SUCCESS -> viewStateLiveData.value = ViewState.Success(true)
            Status.ERROR -> {
              viewStateLiveData.value = ViewState.ShowSnackBar(
                SnackBarData(
                  message = applicationContext.getFormattedString(
                    SlotConstants.hideSubscriptionErrorFormat,
                    resource.error?.message ?: StringLookup.a(5859)
                  )
                )
              )
            }
            else -> Unit
          }
        }
    }
  }

  /**
   * Supplied by the caller of buildItems. detailDto being null empties every section except
   * removal, and the nullable callbacks decide whether the payment-history click and the removal
   * section exist.
   */
  data class SubscriptionDetailData(
    val detailDto: SubscriptionDetailDto?,
    val paymentHistoryOnClickListener: ((SubscriptionDetailDto) -> Unit)?,
    val goToLinkClickListener: () -> Unit,
    val removeSubscriptionClickListener: (() -> Unit)?,
    val subscriptionUrl: String,
    val subscriptionProgress: LoadingState
  )

  /**
   * loading gates the loader rows and validAccountNumber gates the full card rows; both can be
   * true at the same time.
   */
  data class CardDetailsSubscriptions(
    val cardName: String,
    val cardNumber: String,
    val validAccountNumber: Boolean,
    val loading: Boolean
  )

  /**
   * Events posted on viewState only by hideSubscription.
   */
  sealed class ViewState {
    data class Success(val value: Boolean) : ViewState()
    data class ShowSnackBar(val snackBarData: SnackBarData) : ViewState()
  }
}
