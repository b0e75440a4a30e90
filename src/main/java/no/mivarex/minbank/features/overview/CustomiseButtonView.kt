/*
 * Places one customise-front-page button in the overview list as soon as the object is
 * constructed: init hands a one-element list holding an EpoxyCompose model to the view model under
 * CUSTOMISE_BUTTON. The model wraps a themed Compose button. Each click reads
 * CustomiseFrontPageToggle and navigates through the fragment's NavController to one of two
 * destinations.
 */
package no.mivarex.minbank.features.overview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.store.ItemStateStore
import flags.CustomiseFrontPageToggle
import app.icon.TintedIcon
import icons.AppIcons
import app.items.EpoxyCompose
import androidx.navigation.fragment.NavHostFragment
import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.constants2.SlotConstants
import app.flow.screens.ResourceIds

class CustomiseButtonView(
    private val fragment: Fragment,
    private val overviewViewModel: OverviewViewModel,
    private val featureTogglingService: ItemStateStore
) {

    /**
     * Creates a Compose version of the Customise button
     */
    @Composable
    private fun CustomiseFrontPageButton(
        modifier: Modifier = Modifier,
        onButtonClick: () -> Unit
    ) {
        // The column fills the width with small horizontal and medium vertical padding. The button
        // overrides the column's Start alignment for itself and is centred.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.medium.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EufemiaButtonSecondary(
                text = stringResource(SlotConstants.customiseFrontPageButtonText),
                onClick = onButtonClick,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                leadingIcon = TintedIcon(AppIcons.customise, null, EufemiaTheme.colors.accessory)
            )
        }
    }

    /**
     * A new model is built on each call. The click lambda inside is only run later, so the toggle
     * is read on every click rather than once when the model is built.
     */
    private fun buildCustomiseFrontPageButtonModel(): EpoxyCompose = EpoxyCompose(
        "customiseFrontPageButton",
        null,
        content = {
            EufemiaTheme(OverlayType.STANDARD) {
                // The value from load is cast to Boolean, so a non-Boolean value throws
                // ClassCastException on click. findNavController throws IllegalStateException if
                // the fragment is not inside a NavHost.
                CustomiseFrontPageButton(
                    onButtonClick = {
                        // The toggle decides which customise screen is opened
                        val resourceId = if (featureTogglingService.load(CustomiseFrontPageToggle) as Boolean)
                            ResourceIds.customiseFrontPageToggleOnDestination else ResourceIds.customiseFrontPageDestination
                        NavHostFragment.findNavController(fragment).navigate(resourceId)
                    }
                )
            }
        }
    )

    /**
     * Always supplies exactly one model for the CUSTOMISE_BUTTON type. This is the only place in
     * this class that touches the view model.
     */
    private fun addCustomiseButton() {
        overviewViewModel.setItems(
            OverviewListItemType.CUSTOMISE_BUTTON,
            listOf(buildCustomiseFrontPageButtonModel())
        )
    }

    /**
     * Runs after the constructor properties are assigned, so the view model and toggle store are
     * ready, and no separate setup call is needed.
     */
    init {
        addCustomiseButton()
    }
}
