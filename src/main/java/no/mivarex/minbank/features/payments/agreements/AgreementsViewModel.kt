/*
 * Turns feature toggles into the rows of the agreements screen. buildAgreementItems checks four
 * toggles in a fixed order and adds one AgreementItem for each toggle that is on. Each row gets
 * texts from ResourceProvider and a click handler that forwards a fixed AgreementsAction to the
 * caller's listener. The view model keeps no state between calls, so each call rereads the toggles
 * and builds a new list.
 */
package no.mivarex.minbank.features.payments.agreements

import android.view.View
import androidx.lifecycle.ViewModel
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.flags.CardAgreementsToggle
import app.flags.DirectDebitToggle
import app.flags.StandingOrderToggle
import app.flags.TransferAgreementsToggle
import app.resources.ResourceProvider
import app.store.ItemStateStore
import resources.IconIds
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenAgreementDetailsAction
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenDirectDebitAction
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenNewAgreementAction
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenPaymentAgreementsAction
import no.mivarex.minbank.models.view.AgreementItem

class AgreementsViewModel(
    private val featureTogglingService: ItemStateStore,
    private val contextService: ResourceProvider
) : ViewModel() {

    /**
     * Returns rows in the order transfer, direct debit, standing order, card. With all four
     * toggles off the list is empty; with only the second and fourth on it holds two rows, direct
     * debit first. Each load is cast to Boolean, so a toggle whose stored value is not a Boolean
     * throws here.
     */
    fun buildAgreementItems(listener: (AgreementsAction) -> Unit): List<AgreementItem> {
        val agreements = mutableListOf<AgreementItem>()

        if (featureTogglingService.load(TransferAgreementsToggle) as Boolean) {
            // Read through contextService directly, while title and subtitle go through
            // resolveString; both end in the same getString call.
            val contentDesc = contextService.getString(SlotConstants.transferAgreementsAction)

            agreements.add(
                AgreementItem(
                    title = resolveString(SlotConstants.transferAgreementsTitle),
                    subTitle = resolveString(SlotConstants.transferAgreementsSubtitle),
                    icon = IconIds.transferAgreementsIcon,
                    onClickListener = { view ->
                        onTransferAgreementsClick(listener, view)
                    },
                    accessibilityActionHint = contentDesc,
                )
            )
        }

        if (featureTogglingService.load(DirectDebitToggle) as Boolean) {
            val contentDesc = contextService.getString(SlotConstants.directDebitAction)

            agreements.add(
                AgreementItem(
                    title = resolveString(SlotConstants.directDebitTitle),
                    subTitle = resolveString(SlotConstants.directDebitSubtitle),
                    icon = AttributeIds.directDebitIcon,
                    onClickListener = { view ->
                        onDirectDebitClick(listener, view)
                    },
                    accessibilityActionHint = contentDesc,
                )
            )
        }

        if (featureTogglingService.load(StandingOrderToggle) as Boolean) {
            val contentDesc = contextService.getString(SlotConstants.standingOrderAction)

            agreements.add(
                AgreementItem(
                    title = resolveString(SlotConstants.standingOrderTitle),
                    subTitle = resolveString(SlotConstants.standingOrderSubtitle),
                    icon = AttributeIds.standingOrderIcon,
                    onClickListener = { view ->
                        onStandingOrderClick(listener, view)
                    },
                    accessibilityActionHint = contentDesc,
                )
            )
        }

        if (featureTogglingService.load(CardAgreementsToggle) as Boolean) {
            val contentDesc = contextService.getString(SlotConstants.cardAgreementsAction)

            agreements.add(
                AgreementItem(
                    title = resolveString(SlotConstants.cardAgreementsTitle),
                    subTitle = resolveString(SlotConstants.cardAgreementsSubtitle),
                    icon = AttributeIds.cardAgreementsIcon,
                    onClickListener = { view ->
                        onCardAgreementsClick(listener, view)
                    },
                    accessibilityActionHint = contentDesc,
                )
            )
        }

        return agreements
    }

    /**
     * Sends OpenPaymentAgreementsAction, which AgreementsFragment maps to the payment agreements
     * destination.
     */
    private fun onTransferAgreementsClick(listener: (AgreementsAction) -> Unit, view: View) {
        listener.invoke(OpenPaymentAgreementsAction)
    }

    /**
     * Sends OpenNewAgreementAction, so a tap on the direct debit row takes the fragment's
     * new-agreement navigation.
     */
    private fun onDirectDebitClick(listener: (AgreementsAction) -> Unit, view: View) {
        listener.invoke(OpenNewAgreementAction)
    }

    /**
     * Sends OpenAgreementDetailsAction when the standing order row is tapped.
     */
    private fun onStandingOrderClick(listener: (AgreementsAction) -> Unit, view: View) {
        listener.invoke(OpenAgreementDetailsAction)
    }

    /**
     * Sends OpenDirectDebitAction when the card agreements row is tapped; the fragment resolves it
     * through MinbankNavDirections.openDirectDebit.
     */
    private fun onCardAgreementsClick(listener: (AgreementsAction) -> Unit, view: View) {
        listener.invoke(OpenDirectDebitAction)
    }

    /**
     * Shorthand for the ResourceProvider lookup used for row titles and subtitles.
     */
    private fun resolveString(resId: Int) = contextService.getString(resId)
}
