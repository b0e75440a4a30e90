/*
 * Turns the subscription state into list items for the payment settings screen and exposes the
 * status, opt-in and opt-out requests as LiveData. Each request function casts a repository flow
 * to a Flow of Resource and collects it on the injected IO dispatcher whenever the LiveData is
 * observed. The fragment passes back each Resource as a LoadingState with optional data into
 * buildItems. That call builds the item list and wires the switch to the listener the fragment
 * supplies.
 */
package no.mivarex.minbank.features.settings.payment

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import no.mivarex.minbank.R
import app.items.SectionHeader
import app.card.epoxy.Description
import app.card.epoxy.TextWithSwitch
import app.mobilebank.subscriptions.SpendingTransactionApi
import app.resources.ResourceProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import status.Resource
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.settings.SettingsAction
import no.mivarex.minbank.models.aws.SubscriptionStatus
import no.mivarex.minbank.models.dto.SubscriptionStatusDto

class PaymentSettingsViewModel(
    private val subscriptionRepository: SpendingTransactionApi,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * The header is always added; the switch and description are added only when state is non-null
     * and its LoadingState is LOADING, IDLE or FAILED.
     */
    private fun createModels(
        state: Pair<LoadingState, Any?>?,
        lambda: (SettingsAction) -> Unit
    ): List<CarouselDefaults> {
        val models = mutableListOf<CarouselDefaults>()
        models += SectionHeader(text(R.string.period_overview_settings_header))

        if (state != null) {
            if (state.first == LoadingState.LOADING || state.first == LoadingState.IDLE || state.first == LoadingState.FAILED) {
                models += TextWithSwitch(
                    title = text(R.string.period_overview_settings_alerts),
                    switchState = (state.second as SubscriptionStatusDto?)?.status == SubscriptionStatus.OPTED_IN,
                    loadingState = state.first,
                    checkChangeListener = { buttonView, isChecked ->
                        lambda(
                            SettingsAction.SwitchSubscriptionStatus(
                                buttonView,
                                isChecked
                            )
                        )
                        // Keep the switch on the stored status; the change is applied once confirmed
                        buttonView.isChecked =
                            (state.second as SubscriptionStatusDto?)?.status == SubscriptionStatus.OPTED_IN
                    }
                )

                models += Description(text(R.string.period_overview_settings_desc))
            }
        }

        return models
    }

    private fun text(@StringRes id: Int): String = applicationContextService.getString(id)

    /**
     * Calling this again creates a new LiveData, which starts a new collection when observed.
     */
    fun subscriptions() = (subscriptionRepository.subscriptionStatus as Flow<Resource<Any?>>).asLiveData(dispatcherIo)

    fun buildItems(
        lambda: (SettingsAction) -> Unit,
        state: Pair<LoadingState, Any?>?
    ): List<CarouselDefaults> {
        // Copies the models into a new mutable list, so each call returns a separate list.
        return mutableListOf<CarouselDefaults>().apply {
            addAll(createModels(state, lambda))
        }
    }

    /**
     * Opt-in is served by loadSubscriptionsResponse on the repository.
     */
    fun optIn() = (subscriptionRepository.loadSubscriptionsResponse() as Flow<Resource<Any?>>).asLiveData(dispatcherIo)

    /**
     * Opt-out is served by getSubscriptionSummary on the repository.
     */
    fun optOut() = (subscriptionRepository.getSubscriptionSummary() as Flow<Resource<Any?>>).asLiveData(dispatcherIo)
}
