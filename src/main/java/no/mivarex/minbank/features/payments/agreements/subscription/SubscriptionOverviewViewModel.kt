/*
 * Drives a subscription overview screen by first collecting the opt-in status flow from the
 * combiner and, only when the status is OPTED_IN, collecting the combined subscription flow. Each
 * emission becomes a ViewResult posted to LiveData. Loading, error, turn-on and empty states each
 * become a single-item list, while loaded subscriptions are grouped per account under a section
 * header. Item and button clicks are sent as NavigationEvents on a buffered channel exposed as a
 * Flow. Collection runs on the injected dispatcher, so the state is written with postValue.
 */
package no.mivarex.minbank.features.payments.agreements.subscription

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.MessageWithIcon
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.SubscriptionItem
import app.flags.FeatureToggle
import app.items.SectionHeader
import app.resources.ResourceProvider
import app.store.ItemStateStore
import app.subscription.SubscriptionListCombiner
import app.ui2.AccountFormatter
import app.util.ErrorMessages
import invoice.mapping.AgreementFrequencyFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.R
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.aws.SubscriptionStatus
import no.mivarex.minbank.models.dto.SubscriptionDto
import no.mivarex.minbank.models.dto.SubscriptionStatusDto
import no.mivarex.minbank.models.dto.logoFor
import no.mivarex.minbank.models.dto.toEpoxyMoney

/**
 * The ResourceProvider supplies every string shown on the screen, and the ItemStateStore is only
 * read for the details feature toggle.
 */
class SubscriptionOverviewViewModel(
    private val applicationContext: ResourceProvider,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIO: CoroutineDispatcher,
    private val getSubscriptionsUseCase: SubscriptionListCombiner
) : ViewModel() {

    /**
     * Kept private and mutable so that only this class changes the list, while the UI observes the
     * read-only viewState.
     */
    private val state = MutableLiveData<ViewResult>()
    val viewState: LiveData<ViewResult>
        get() = state

    /**
     * With a BUFFERED channel, a send suspends only once the buffer is full. Through receiveAsFlow
     * each event reaches one collector once and is not replayed to later collectors.
     */
    private val eventChannel = Channel<NavigationEvent>(Channel.BUFFERED)
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    sealed class NavigationEvent {
        data class NavigateToSubscriptionDetails(
            val subscriptionId: Int,
            val accountIdentifier: String
        ) : NavigationEvent()

        object Idle : NavigationEvent()
    }

    /**
     * views mixes epoxy models and SectionHeader items, so it is typed List<Any> and rendered in
     * order.
     */
    data class ViewResult(
        val isRefreshing: Boolean,
        val views: List<Any>
    )

    /** Loads the screen: the opt-in status, then the subscriptions (see [observeSubscriptionStatus]). */
    fun loadData(forceUpdate: Boolean = false) = observeSubscriptionStatus(forceUpdate)

    /**
     * Each call launches a new collection in viewModelScope. forceUpdate does not affect the
     * status flow and is passed only to fetchSubscriptions.
     */
    fun observeSubscriptionStatus(forceUpdate: Boolean = false) {
        viewModelScope.launch(dispatcherIO) {
            getSubscriptionsUseCase.getSubscriptionFlow().collect { result ->
                when (result.status) {
                    // The shimmer replaces whatever list was shown before, including loaded
                    // subscriptions.
                    Status.LOADING -> {
                        state.postValue(
                            ViewResult(
                                isRefreshing = false,
                                views = listOf(buildLoadingView())
                            )
                        )
                    }

                    // PARTIAL_SUCCESS is treated exactly like SUCCESS.
                    Status.SUCCESS,
                    Status.PARTIAL_SUCCESS -> {
                        val subscriptionStatusDto = result.data

                        // Null data or any status other than OPTED_IN leads to the turn-on prompt.
                        if (subscriptionStatusDto?.status == SubscriptionStatus.OPTED_IN) {
                            // The inner collect suspends this lambda, so later status emissions
                            // are not handled until the subscription flow finishes.
                            fetchSubscriptions(forceUpdate)
                        } else {
                            state.postValue(
                                ViewResult(
                                    isRefreshing = false,
                                    views = buildTurnOnViews {
                                        // The turn-on button only emits Idle. It launches on
                                        // viewModelScope's default dispatcher because this
                                        // callback runs outside a coroutine.
                                        viewModelScope.launch {
                                            eventChannel.send(NavigationEvent.Idle)
                                        }
                                    }
                                )
                            )
                        }
                    }

                    Status.ERROR -> {
                        // The header string and the formatted error are concatenated with no
                        // separator, so any spacing must come from the resources.
                        val errorMessage =
                            "${applicationContext.getString(R.string.subscription_overview_state_error_header)}${
                                ErrorMessages.formatErrorFromModelWithService(
                                    result,
                                    applicationContext,
                                    true
                                )
                            }"
                        state.postValue(
                            ViewResult(
                                isRefreshing = false,
                                views = listOf(buildErrorView(errorMessage))
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Retry restarts from the status flow with the default forceUpdate of false, so it does not
     * force a refresh.
     */
    private fun buildErrorView(errorMessage: String): MessageWithIcon {
        return MessageWithIcon(
            null,
            message = errorMessage,
            iconRes = R.drawable.ic_error,
            buttonText = applicationContext.getString(R.string.error_state_retry_cta),
            onClickListener = View.OnClickListener {
                observeSubscriptionStatus()
            }
        )
    }

    private fun mapSubscriptions(subscriptions: List<SubscriptionDto>): List<SubscriptionItem> {
        // Each item is built independently, so the toggle and the strings are read once per
        // subscription on every rebuild.
        return subscriptions.map { subscription ->
            val logoResId = getLogoResId(subscription.logoAccessKey ?: "")
            // The fee text fills the resource template with the formatted last paid date. It is
            // only shown, as a warning, when anomalyIndicator is set.
            val feeText = String.format(
                applicationContext.getString(R.string.subscription_overview_fee),
                DateUtils.INSTANCE.formatDate(subscription.lastPaidDate)
            )
            val anomalyText = if (subscription.anomalyIndicator) feeText else null
            SubscriptionItem(
                subscriptionId = subscription.subscriptionId,
                payeeName = subscription.displaySubscriptionText,
                topText = AgreementFrequencyFormatter.formatSubscriptionFrequencyLocalized(
                    subscription.frequency,
                    applicationContext,
                    subscription.estimatedNextPayDate
                ),
                paymentAmount = subscription.estimatedNextPayAmount.toEpoxyMoney(),
                warningText = anomalyText,
                clearIconTint = true,
                iconDrawable = logoResId,
                onClickListener = if (featureTogglingService.getValue(FeatureToggle.SUBSCRIPTIONS_OVERVIEW_DETAILS) as Boolean) {
                    View.OnClickListener {
                        viewModelScope.launch {
                            // Carries both the id and the account identifier so the details screen
                            // can locate the subscription within its account.
                            eventChannel.send(
                                NavigationEvent.NavigateToSubscriptionDetails(
                                    subscription.subscriptionId,
                                    subscription.accountIdentifier
                                )
                            )
                        }
                    }
                } else {
                    null
                },
                primaryButtonText = applicationContext.getString(R.string.payment_overview_button_pay),
            )
        }
    }

    /**
     * Always returns exactly one message, whose button runs the given callback.
     */
    private fun buildTurnOnViews(onTurnOnClick: () -> Unit): List<Any> {
        return listOf(
            MessageWithIcon(
                title = applicationContext.getString(R.string.subscription_overview_state_turn_on_header),
                message = applicationContext.getString(R.string.subscription_overview_state_turn_on_body),
                iconRes = R.drawable.ic_subscription,
                buttonText = applicationContext.getString(R.string.subscription_overview_state_turn_on_cta),
                onClickListener = View.OnClickListener { onTurnOnClick() }
            )
        )

    }

    private fun buildLoadingView(): ShimmerPlaceholder {
        return ShimmerPlaceholder(
            4,
            accessibilityContentDescription = applicationContext.getString(R.string.loading)
        )
    }

    /**
     * Has no button, so this state offers no action.
     */
    private fun buildEmptyView(): MessageWithIcon {
        return MessageWithIcon(
            null,
            message = applicationContext.getString(R.string.subscription_overview_state_no_subscriptions_found),
            iconRes = R.drawable.ic_subscription,
            buttonText = null
        )
    }

    /**
     * An empty list gives just the empty-state message and never shows headers.
     */
    private fun groupSubscriptions(subscriptions: List<SubscriptionDto>): List<Any> {
        if (subscriptions.isEmpty()) {
            return listOf(buildEmptyView())
        }
        return buildList {
            // groupBy keeps keys in first-seen order and items in their original order. For
            // example, subscriptions on accounts A, B, A become header A, A1, A3, header B, B2.
            val grouped = subscriptions.groupBy { it.accountIdentifier }
            grouped.entries.forEach {
                // A group from groupBy is never empty, so the header always takes its account
                // number and name from the group's first subscription.
                add(buildHeaderItem(it.value.firstOrNull()))
                addAll(mapSubscriptions(it.value))
            }
        }
    }

    /**
     * Posts every success or error emission of the combined flow, replacing the whole list each
     * time.
     */
    private suspend fun fetchSubscriptions(forceUpdate: Boolean) {
        getSubscriptionsUseCase.combinedFlow(forceUpdate).collect { result ->
            when (result.status) {
                Status.SUCCESS,
                Status.PARTIAL_SUCCESS -> {
                    // Null data is treated as an empty list and so shows the empty-state message.
                    state.postValue(
                        ViewResult(
                            isRefreshing = false,
                            views = groupSubscriptions(result.data.orEmpty())
                        )
                    )
                }

                Status.ERROR -> {
                    val errorMessage =
                        "${applicationContext.getString(R.string.subscription_overview_state_error_header)}${
                            ErrorMessages.formatErrorFromModelWithService(
                                result,
                                applicationContext,
                                true
                            )
                        }"
                    state.postValue(
                        ViewResult(
                            isRefreshing = false,
                            views = listOf(buildErrorView(errorMessage))
                        )
                    )
                }

                else -> {}
            }
        }

    }

    /**
     * The visible text uses the masked account number, while the accessibility text is built from
     * the unmasked number by AccountFormatter.
     */
    private fun buildHeaderItem(data: SubscriptionDto?): SectionHeader {
        val formattedNumber =
            AccountNumberMasker.INSTANCE.formatAccountNumber(data?.accountNumber.orEmpty())
        val accountName = data?.accountName
        // A null or blank name gives a header showing only the masked number. Otherwise it reads
        // name followed by the masked number in parentheses.
        return if (accountName.isNullOrBlank()) {
            SectionHeader(
                formattedNumber,
                headerAccessibilityText = AccountFormatter.INSTANCE.formatAccountDescription(
                    applicationContext,
                    data?.accountNumber.orEmpty()
                )
            )
        } else {
            // Shows, for instance, "Lønnskonto (1234.56.78901)"
            val sub = AccountFormatter.INSTANCE.accountNameWithNumber(
                applicationContext,
                accountName,
                data?.accountNumber.orEmpty()
            )
            SectionHeader(
                "$accountName ($formattedNumber)",
                headerAccessibilityText = sub
            )
        }
    }

    /**
     * Delegates to logoFor and returns its logo field, which may be null.
     */
    private fun getLogoResId(logoAccessKey: String): Int? {
        return logoFor(logoAccessKey).logo
    }

}
