/*
 * Builds the inbox bell button for the overview list and decides at construction whether it
 * appears. The inbox feature toggle is read once on creation. When it is on, one Compose-backed
 * list item goes to the overview view model under the inbox-button slot; otherwise an empty list
 * is set there. The item's content collects the activity-scoped notifications state, so the red
 * dot follows inboxNotificationVisible, and a tap logs an analytics click before navigating.
 */
package no.mivarex.minbank.features.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.store.ItemStateStore
import flags.FeatureToggle
import app.items.EpoxyCompose
import app.navigation.Navigation
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.uri2.UriNormalizer
import logging.AnalyticsLogger
import logging.log
import no.mivarex.common.data.dto.multilogger.LogEntry.AnalyticEvent
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import navigation2.Navigator
import no.mivarex.minbank.R

/**
 * The fragment is used only to reach the activity-scoped view model, and
 * shouldUseToolbarColorAsBackground picks the row background.
 */
class NotificationsView(
    fragment: Fragment,
    private val featureTogglingService: ItemStateStore,
    private val overviewViewModel: OverviewViewModel,
    private val navigator: Navigator,
    private val shouldUseToolbarColorAsBackground: Boolean,
    private val multilogger: AnalyticsLogger

) {

    companion object

    /**
     * This is resolved lazily from the activity's scope, so views built for fragments of the same
     * activity share one instance; first access happens when the item content composes.
     */
    private val viewModel: NotificationsViewModel by fragment.activityViewModels()

    /**
     * This runs once per instance, so a toggle change after construction shows only when a new
     * view is built.
     */
    init {
        val inboxEnabled = isInboxFeatureEnabled()
        updateInboxButton(show = inboxEnabled)
    }

    /**
     * The unchecked cast throws if the store returns a non-Boolean value for the toggle.
     */
    private fun isInboxFeatureEnabled(): Boolean = featureTogglingService.load(FeatureToggle.INBOX) as Boolean

    /**
     * Records a general-interaction click labelled Inbox and Bell, then navigates.
     */
    private fun onButtonClick() {
        multilogger.log(
            AnalyticEvent(
                AnalyticEvent.EventType.GENERAL_INTERACTION, AnalyticEvent.EventAction.CLICK,
                "Inbox", "Bell"
            )
        )
        navigator.navigate(Navigation.FragmentNavigation(UriNormalizer(), null))
    }

    /**
     * An empty list is still passed when hidden, so the slot is always written, with either zero
     * or one item.
     */
    private fun updateInboxButton(show: Boolean) {
        val buttonItem = if (show) {
            listOf(createButtonEpoxyModel(::onButtonClick, shouldUseToolbarColorAsBackground))
        } else {
            emptyList()
        }
        overviewViewModel.setItems(OverviewListItemType.INBOX_BUTTON, buttonItem)
    }

    /**
     * The fixed id notifications_button identifies the item, and the content reads uiState with
     * collectAsState, so each new state recomposes the row.
     */
    private fun createButtonEpoxyModel(onClick: () -> Unit, shouldUseToolbarColorAsBackground: Boolean) =
        EpoxyCompose(
            id = "notifications_button",
            null,
            content = {
                val viewState by viewModel.uiState.collectAsState()
                EufemiaTheme(overlayType = OverlayType.STANDARD) {
                    // For example, true gives the secondary surface-background colour and false
                    // gives the plain surface colour.
                    val backgroundColor = if (shouldUseToolbarColorAsBackground) {
                        EufemiaTheme.colors.surfaceBackgroundSecondary
                    } else {
                        EufemiaTheme.colors.surface
                    }
                    NotificationsButtonRow(
                        inboxNotificationVisible = viewState.inboxNotificationVisible,
                        onClick = onClick,
                        backgroundColor = backgroundColor
                    )
                }
            }
        )

    @Composable
    private fun NotificationsButtonRow(
        inboxNotificationVisible: Boolean,
        onClick: () -> Unit,
        backgroundColor: Color
    ) {
        // Fills the width, centres the bell, and pads small on start, top and end but only xsmall
        // at the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = backgroundColor)
                .padding(
                    start = Dimens.INSTANCE.small.dp,
                    top = Dimens.INSTANCE.small.dp,
                    end = Dimens.INSTANCE.small.dp,
                    bottom = Dimens.INSTANCE.xsmall.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only this box around the bell reacts to taps, not the whole row.
            Box(
                modifier = Modifier.clickable {
                    onClick()
                },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.notification_bell),
                    contentDescription = stringResource(id = R.string.feature_me_accessibility_notifications),
                    colorFilter = ColorFilter.tint(color = EufemiaTheme.colors.accessory)
                )
                // The dot is an xsmall circle in the error colour, stacked in the same centred box
                // over the bell icon.
                if (inboxNotificationVisible) {
                    Box(
                        modifier = Modifier
                            .size(Dimens.INSTANCE.xsmall.dp)
                            .clip(CircleShape)
                            .background(EufemiaTheme.colors.error)
                    )
                }
            }
        }
    }
}
