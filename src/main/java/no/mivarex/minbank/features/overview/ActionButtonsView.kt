/*
 * Builds the overview screen's row of quick-action buttons and hands it to OverviewViewModel under
 * the ACTION_BUTTONS item type. Construction starts the work: createActionButtons decides which
 * buttons exist, buildActionButtonRowModel wraps them in one EpoxyCompose model whose Compose
 * content draws the row, and publishActionButtons passes that list to setItems. Each click looks
 * up the nav controller from the stored fragment and opens a payment flow. The button set,
 * including the toggle check, is computed once, when the object is created.
 */
package no.mivarex.minbank.features.overview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import resources.Drawables
import app.icon.TintedIcon
import app.items.EpoxyCompose
import navigation.NavigationHelper
import no.mivarex.eufemia.compose.components.button.EufemiaButtonAction
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.PaymentType
import app.store.ItemStateStore
import toggles.InvoiceScannerToggle

class ActionButtonsView(
    private val fragment: Fragment,
    private val overviewViewModel: OverviewViewModel,
    private val featureTogglingService: ItemStateStore,
) {
    /**
     * Publishing runs during construction, so the view model must accept items at that point; a
     * later toggle change is not reflected unless a new instance is created.
     */
    init {
        publishActionButtons()
    }

    /**
     * Draws one EufemiaButtonAction per entry, in list order, centred in a full-width row with the
     * theme background, small side padding and medium top padding. With the scanner toggle off
     * this is two buttons, otherwise three.
     */
    @Composable
    private fun ActionButtonRow(buttons: List<ActionButton>) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(EufemiaTheme.colors.background)
                .padding(
                    start = Dimens.INSTANCE.small.dp,
                    end = Dimens.INSTANCE.small.dp,
                    top = Dimens.INSTANCE.medium.dp,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            buttons.forEach { actionButton ->
                val buttonText = stringResource(actionButton.text)
                val icon = TintedIcon(actionButton.icon, null)
                EufemiaButtonAction(
                    text = buttonText,
                    icon = icon,
                    onClick = actionButton.onClick,
                )
            }
        }
    }

    /**
     * The model has the fixed id "actionButtons", so every rebuild yields a model Epoxy treats as
     * the same item. The row is composed inside the STANDARD overlay theme, which is where the
     * EufemiaTheme colours it reads come from.
     */
    private fun buildActionButtonRowModel(buttons: List<ActionButton>): EpoxyCompose {
        return EpoxyCompose(
            id = "actionButtons",
            null,
            content = {
                EufemiaTheme(OverlayType.STANDARD) {
                    ActionButtonRow(buttons = buttons)
                }
            },
        )
    }

    /**
     * Always exactly one model, because setItems takes a list.
     */
    private fun buildEpoxyModels() = listOf(
        buildActionButtonRowModel(buttons = createActionButtons()),
    )

    /**
     * listOfNotNull drops the null from the toggle branch, giving transfer, payment and then,
     * optionally, scan invoice. Transfer goes through paymentFlowAction while payment uses
     * paymentAction, so the two buttons enter different navigation actions.
     */
    private fun createActionButtons(): List<ActionButton> = listOfNotNull(
        ActionButton(
            text = SlotConstants.transfer,
            icon = Drawables.transfer,
            onClick = {
                NavigationHelper.findNavController(fragment)
                    .navigate(
                        OverviewNavigationActions.paymentFlowAction(
                            paymentType = PaymentType.TRANSFER,
                        ),
                    )
            },
        ),
        ActionButton(
            text = SlotConstants.payment,
            icon = Drawables.payment,
            onClick = {
                NavigationHelper.findNavController(fragment)
                    .navigate(
                        OverviewNavigationActions.paymentAction(
                            type = PaymentType.PAYMENT,
                        ),
                    )
            },
        ),
        // The invoice scanner button is only offered while its feature toggle is on
        when (featureTogglingService.load(InvoiceScannerToggle)) {
            // Scan invoice bypasses OverviewNavigationActions and opens the payment flow graph
            // directly at the INVOICE_SCANNER step. Any load result other than true maps to null,
            // so the button is left out.
            true -> ActionButton(
                text = SlotConstants.scanInvoice,
                icon = Drawables.scanInvoice,
                onClick = {
                    NavigationHelper.findNavController(fragment)
                        .navigate(
                            MinbankNavDirections.paymentFlowNavGraph(
                                paymentType = PaymentType.PAYMENT,
                                startPaymentStep = PaymentStep.INVOICE_SCANNER,
                                invoiceScannerNavArgs = InvoiceScannerNavArgs(1),
                            ),
                        )
                },
            )
            else -> null
        },
    )

    /**
     * Only called from init; it sets the ACTION_BUTTONS items in the view model.
     */
    private fun publishActionButtons() {
        overviewViewModel.setItems(
            listItemType = OverviewListItemType.ACTION_BUTTONS,
            items = buildEpoxyModels(),
        )
    }

    /**
     * text and icon are resource ids, resolved when the row is composed; onClick runs on tap.
     * Data-class equality compares onClick by reference, so two buttons built separately are
     * unequal even with the same resources.
     */
    data class ActionButton(
        @param:StringRes
        val text: Int,
        @param:DrawableRes
        val icon: Int,
        val onClick: () -> Unit,
    )
}
