/*
 * Shows or hides an inbox promotional card in the overview list. refreshCard combines a feature
 * toggle with a "closed" flag persisted in SharedPreferences. It then passes either a one-element
 * list with the card model or an empty list to the view model under INBOX_FEATURE_CARD. It runs
 * once from init and again when the user closes the card, after the flag is written. The card's
 * primary button navigates through the injected navigator.
 */
package no.mivarex.minbank.features.overview

import android.content.SharedPreferences
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.store.ItemStateStore
import flags.InboxFeatureCardToggle
import app.items.EpoxyCompose
import app.ui.model.IconSpec
import app.navigation.Navigation
import navigation2.Navigator
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFeature
import app.constants2.IconRes
import app.constants2.SlotConstants
import theme2.ThemeUtils
import app.uri2.UriNormalizer

class InboxFeatureCardView(
    private val fragment: Fragment,
    private val overviewViewModel: OverviewViewModel,
    private val navigator: Navigator,
    private val sharedPreferences: SharedPreferences,
    private val featureTogglingService: ItemStateStore
) {
    companion object {
        /**
         * This class only ever writes true to this key, so once the card is closed it stays hidden
         * across launches.
         */
        private const val PREFERENCE_KEY_CLOSED_INBOX_FEATURE_CARD =
            "no.mivarex.minbank.preference_key_closed_inbox_feature_card"
    }

    /**
     * requireContext throws IllegalStateException if the fragment has no context. Because init
     * calls this, the fragment must be attached when the object is created.
     */
    private fun buildFeatureCardModel(): EpoxyCompose {
        // Resolved once when the model is built, not on every composition
        val iconResId = ThemeUtils.INSTANCE.resolveAttrResId(
            fragment.requireContext(),
            IconRes.inboxFeatureCardIcon
        )
        return EpoxyCompose(
            "inbox_promo_card",
            null,
            content = {
                EufemiaTheme(OverlayType.STANDARD) {
                    // Both callbacks are method references into this object, so a close click
                    // feeds straight back into refreshCard.
                    CardFeature(
                        title = stringResource(SlotConstants.inboxFeatureCardTitle),
                        description = stringResource(SlotConstants.inboxFeatureCardText),
                        illustrationDrawable = IconSpec(iconResId, null),
                        modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
                        onCloseClick = ::onCloseClicked,
                        buttonText = stringResource(SlotConstants.inboxFeatureCardAction),
                        onButtonClick = ::onPrimaryButtonClicked
                    )
                }
            }
        )
    }

    /**
     * The toggle is checked first and && short-circuits, so the preference is not read when the
     * toggle is off. Example: toggle true with flag false shows the card, while toggle true with
     * flag true hides it.
     */
    private fun isFeatureCardVisible() = isFeatureEnabled() && !isCardClosed()

    private fun isCardClosed() = sharedPreferences.getBoolean(PREFERENCE_KEY_CLOSED_INBOX_FEATURE_CARD, false)

    /**
     * The loaded value is cast to Boolean, so a non-Boolean value throws ClassCastException.
     */
    private fun isFeatureEnabled() = featureTogglingService.load(InboxFeatureCardToggle) as Boolean

    /**
     * The flag must be written before refreshing. apply() updates the in-memory preferences
     * immediately, so isCardClosed already reads true and the refresh yields an empty list.
     */
    private fun onCloseClicked() {
        setCardClosed(true)
        refreshCard()
    }

    private fun onPrimaryButtonClicked() {
        navigator.navigate(Navigation.FragmentNavigation(UriNormalizer(), null))
    }

    private fun setCardClosed(closed: Boolean) {
        sharedPreferences.edit().putBoolean(PREFERENCE_KEY_CLOSED_INBOX_FEATURE_CARD, closed).apply()
    }

    /**
     * An empty list is passed, rather than no call at all, so a previously shown card is cleared
     * from this slot.
     */
    private fun refreshCard() {
        overviewViewModel.setItems(
            OverviewListItemType.INBOX_FEATURE_CARD,
            if (isFeatureCardVisible()) listOf(buildFeatureCardModel()) else emptyList()
        )
    }

    init {
        refreshCard()
    }
}
