/*
 * Holds the payment type screen's model and a channel of one-shot events. The amount is read from
 * the store under the international payment fee key once, at construction, so later changes in the
 * store never reach the state. A back click becomes a default sentinel event, which the fragment
 * consumes to navigate back.
 */
package no.mivarex.minbank.features.payments.international.paymenttype

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.PaymentTypeModel
import app.common.Sentinel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfigKeys
import app.store.ItemStateStore

class PaymentTypeViewModel(
    private val featureTogglingService: ItemStateStore
) : ViewModel() {

    /**
     * Buffered, so an event sent while nothing collects waits until the fragment collects again.
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<Sentinel>(Channel.BUFFERED)
    private val mutableState = MutableStateFlow(
        PaymentTypeModel(
            amount = featureTogglingService.load(RemoteConfigKeys.InternationalPaymentFee).toLong()
                .toString()
        )
    )
    private val state: StateFlow<PaymentTypeModel> = mutableState

    /**
     * Hentet fra [PaymentTypeFragment].
     */
    fun eventsFlow(): Flow<Sentinel> = events.receiveAsFlow()

    /**
     * Hentet fra [PaymentTypeFragment].
     */
    fun getState(): StateFlow<PaymentTypeModel> = state

    /**
     * Hentet fra [PaymentTypeFragment].
     */
    internal fun onNavigateBackClicked() {
        viewModelScope.launch {
            events.trySend(Sentinel.DefaultSentinel.INSTANCE)
        }
    }
}
