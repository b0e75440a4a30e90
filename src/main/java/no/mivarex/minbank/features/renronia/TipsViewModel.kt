/*
 * Holds the tips for the tips screens, turns them into list or carousel models, and drives the
 * voting tip's status lookup. Each tip's enabled flag is read from feature toggles once, when the
 * view model is built. A dismissal is written to shared preferences and also dropped from the
 * in-memory list. Navigation, pop-ups, URL launches and loading state are not returned to callers;
 * they are sent as effects through a buffered channel that the fragment collects as a flow. The
 * voting status flow is collected on the I/O dispatcher, and each of its emissions becomes one or
 * two effects.
 */
package no.mivarex.minbank.features.renronia

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import ui.popup.DialogConfig
import ui.popup.PopUpCallback
import app.card.epoxy.CarouselData
import app.card.epoxy.TipsCard
import app.card.epoxy.TipsData
import app.util.ErrorMessages
import toggles.DragAndDropToggle
import toggles.ExternalProviderToggle
import toggles.HeroToggle
import toggles.InvoiceScannerToggle
import toggles.SwipePayToggle
import toggles.VotingToggle
import resources.Drawables
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui.models.TipsCardModel
import no.mivarex.common.data.repository.core.Status
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming
import no.mivarex.minbank.util.popup.PopUpData
import no.mivarex.minbank.util.popup.SnackBarData
import app.constants2.AttributeIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import status.Resource
import app.items.SectionHeader
import app.resources.ResourceProvider
import featuretoggling.FeatureTogglingService
import voting.VotingRepository

class TipsViewModel(
    private val votingRepository: VotingRepository,
    private val sharedPreferences: SharedPreferences,
    private val applicationContextService: ResourceProvider,
    private val featureTogglingService: FeatureTogglingService,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * With a buffered channel, sending suspends only once the buffer is full, so effects emitted
     * before the fragment starts collecting wait in the buffer.
     */
    private val channel = Channel<ViewModelEffect>(Channel.BUFFERED)
    /**
     * A flow made by receiveAsFlow hands each effect to one collector only, so a second collector
     * would split the effects rather than see all of them.
     */
    val flow = channel.receiveAsFlow()
    /** The effects, as TipsFragment names them. */
    val viewModelEffect get() = flow

    /**
     * Order here is the display order, and the flags are fixed at construction, so a toggle that
     * changes later only shows once a new view model is created. The widget and bottom-menu tips
     * are always enabled. The seasonal tip also needs the current date to fall within its
     * configured range.
     */
    private val tips: MutableList<TipsData> = mutableListOf(
        TipsData(
            IconRes.ic_tip_voting,
            AttributeIds.tip_voting,
            SlotConstants.tip_voting_title,
            SlotConstants.tip_voting_body,
            SlotConstants.tip_voting_button,
            SlotConstants.tip_voting_hint,
            "VOTING_SPAREBANKSTIFTELSEN_ID",
            featureTogglingService.load(VotingToggle), Drawables.voting_tip_image
        ),
        TipsData(
            IconRes.ic_tip_external_provider,
            AttributeIds.tip_external_provider,
            SlotConstants.tip_external_provider_title,
            SlotConstants.tip_external_provider_body,
            SlotConstants.tip_external_provider_button,
            SlotConstants.tip_external_provider_hint,
            "EXTERNAL_PROVIDER_ID",
            featureTogglingService.load(ExternalProviderToggle)
        ),
        TipsData(
            IconRes.ic_tip_hero,
            AttributeIds.tip_hero,
            SlotConstants.tip_hero_title,
            SlotConstants.tip_hero_body,
            SlotConstants.tip_hero_button,
            SlotConstants.tip_hero_hint,
            "HERO_ID",
            featureTogglingService.load(HeroToggle)
        ),
        TipsData(
            IconRes.ic_tip_invoice_scanner,
            AttributeIds.tip_invoice_scanner,
            SlotConstants.tip_invoice_scanner_title,
            SlotConstants.tip_invoice_scanner_body,
            SlotConstants.tip_invoice_scanner_button,
            SlotConstants.tip_invoice_scanner_hint,
            "INVOICE_SCANNER_ID",
            featureTogglingService.load(InvoiceScannerToggle)
        ),
        TipsData(
            IconRes.ic_tip_widget,
            AttributeIds.tip_widget,
            SlotConstants.tip_widget_title,
            SlotConstants.tip_widget_body,
            SlotConstants.tip_widget_button,
            SlotConstants.tip_widget_hint,
            "WIDGET_TIP",
            true
        ),
        TipsData(
            IconRes.ic_tip_drag_n_drop,
            AttributeIds.tip_drag_n_drop,
            SlotConstants.tip_drag_n_drop_title,
            SlotConstants.tip_drag_n_drop_body,
            SlotConstants.tip_drag_n_drop_button,
            SlotConstants.tip_drag_n_drop_hint,
            "DRAG_N_DROP_TIP",
            featureTogglingService.load(DragAndDropToggle)
        ),
        TipsData(
            IconRes.ic_tip_bottom_menu,
            AttributeIds.tip_bottom_menu,
            SlotConstants.tip_bottom_menu_title,
            SlotConstants.tip_bottom_menu_body,
            SlotConstants.tip_bottom_menu_button,
            SlotConstants.tip_bottom_menu_hint,
            "BOTTOM_MENU_ID",
            true
        ),
        TipsData(
            IconRes.ic_tip_swipe_pay,
            AttributeIds.tip_swipe_pay,
            SlotConstants.tip_swipe_pay_title,
            SlotConstants.tip_swipe_pay_body,
            SlotConstants.tip_swipe_pay_button,
            SlotConstants.tip_swipe_pay_hint,
            "SWIPE_PAY_ID",
            featureTogglingService.load(SwipePayToggle)
        ),
        TipsData(
            IconRes.ic_tip_seasonal_theme,
            AttributeIds.tip_seasonal_theme,
            SlotConstants.tip_seasonal_theme_title,
            SlotConstants.tip_seasonal_theme_body,
            SlotConstants.tip_seasonal_theme_button,
            SlotConstants.tip_seasonal_theme_hint,
            "SEASONAL_THEME_ID",
            featureTogglingService.load(ConstantSeasonalTheming)
                .isEnabledAndInDateRange()
        ),
    )

    /**
     * Sending happens in a new coroutine, so callers that are not suspending can emit effects; the
     * returned Job is not used by the callers shown here.
     */
    private fun emitEffect(effect: ViewModelEffect): Job {
        return viewModelScope.launch {
            channel.send(effect)
        }
    }

    sealed class ViewModelEffect {
        data class NavigateToDestination(val direction: NavDirections) : ViewModelEffect() {
            /** The direction, as TipsFragment names it. */
            val destinationId: NavDirections get() = direction
        }
        class ShowPopUp(val popUpData: PopUpData, val popUpCallback: PopUpCallback) :
            ViewModelEffect() {
            /** TipsFragment's names for the pop-up data and its callback. */
            val title: PopUpData get() = popUpData
            val description: PopUpCallback get() = popUpCallback
        }

        data class LaunchUrl(val url: String) : ViewModelEffect()
        class SetLoading(val isLoading: Boolean) : ViewModelEffect()
    }

    /**
     * Maps each voting status emission to UI effects; it is private and nested, so through its
     * reference to the view model it can reach the view model's private emitEffect and resource
     * provider.
     */
    private class VotingStatusCollector(private val model: TipsViewModel) :
        FlowCollector<Resource<String>> {
        override suspend fun emit(value: Resource<String>) {
            // The error prefix is looked up again for each emission and starts both pop-up
            // messages below.
            val prefix = model.applicationContextService.getString(SlotConstants.tips_and_tricks_voting_error_prefix)
            // Every branch of the when yields one effect, which this outer call sends; the success
            // and error branches also send SetLoading(false) first, and that send is launched
            // before this one.
            model.emitEffect(when (value.status) {
                Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                    model.emitEffect(ViewModelEffect.SetLoading(false))
                    // A success without a URL is still shown to the user as a pop-up holding only
                    // the prefix text; with a URL it becomes LaunchUrl.
                    value.data?.let {
                        ViewModelEffect.LaunchUrl(it)
                    } ?: ViewModelEffect.ShowPopUp(
                        SnackBarData(message = prefix, iconRes = 0),
                        DialogConfig()
                    )
                }
                Status.ERROR -> {
                    model.emitEffect(ViewModelEffect.SetLoading(false))
                    ViewModelEffect.ShowPopUp(
                        SnackBarData(
                            message = prefix + ErrorMessages.formatErrorFromModelWithService(value, model.applicationContextService, false),
                            iconRes = 0
                        ),
                        DialogConfig()
                    )
                }
                Status.LOADING -> ViewModelEffect.SetLoading(true)
            })
        }
    }

    /**
     * Returns the first tip whose id matches; an unknown id, or one already removed by dismissTip,
     * throws NoSuchElementException.
     */
    fun findTip(id: String): TipsData {
        return tips.find {
            it.tipsId == id
        } ?: throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Only the voting tip's id starts a status request; any other id does nothing. Each call
     * launches its own collection, which keeps running until the flow completes or viewModelScope
     * is cancelled.
     */
    fun loadVotingStatus(id: String) {
        when (id) {
            "VOTING_SPAREBANKSTIFTELSEN_ID" -> {
                viewModelScope
                    .launch(dispatcherIo) {
                        votingRepository.statusFlow()
                            .collect(VotingStatusCollector(this@TipsViewModel))
                    }
            }
            else -> Unit
        }

    }

    /**
     * Only the voting tip's id opens the tip detail screen; every other id is ignored.
     */
    fun onVotingTipClicked(id: String) {
        when (id) {
            "VOTING_SPAREBANKSTIFTELSEN_ID" -> {
                emitEffect(ViewModelEffect.NavigateToDestination(TipsNavigation.toTipsDetail()))
            }
            else -> Unit
        }
    }

    /** TipsFragment's names: the tip by id, the vote (status with loading effects), the voting details screen. */
    fun getTipData(id: String): TipsData = findTip(id)
    fun executeVote(id: String) = loadVotingStatus(id)
    fun openVotingDetails(id: String) = onVotingTipClicked(id)

    /** The all-tips list: the click opens a tip with its title and image views (AllTipsFragment). */
    @Suppress("UNCHECKED_CAST")
    fun buildItems(clickListener: (String, android.view.View, android.view.View) -> Unit, showAll: Boolean) =
        buildModels(null, clickListener as (Any?, Any?, Any?) -> Unit, showAll) as List<no.mivarex.minbank.common.view.epoxy.CarouselDefaults>

    /**
     * Stores true under the tip's id with an asynchronous apply and removes the tip from this
     * instance's list, so both builders stop showing it at once. After a new view model is
     * created, only buildVisibleTipModels still skips it, because buildAllTipCards reads no
     * preferences.
     */
    fun dismissTip(tipId: String) {
        sharedPreferences.edit().putBoolean(tipId, true).apply()
        tips.removeAll {
            it.tipsId == tipId
        }
    }

    /**
     * With showAll, returns a header followed by one card per enabled tip; the header is added
     * even when no tip is enabled. Without it, returns a header and a carousel of tips that are
     * enabled and not dismissed, or an empty list when none qualify.
     */
    fun buildModels(
        onTipChanged: ((Boolean) -> Unit)? = null,
        onTipClicked: ((Any?, Any?, Any?) -> Unit)? = null, showAll: Boolean = true
    ): MutableList<Any> {
        val models = mutableListOf<Any>()
        if (showAll) {
            val items = buildAllTipCards(onTipClicked, onTipChanged)
            models.add(SectionHeader(showTopSeparator = false, showBottomSeparator = false))
            models.addAll(items)
        } else {
            val items = buildVisibleTipModels(onTipClicked, onTipChanged)
            if (items.isNotEmpty()) {
                // The count text is formatted with the number of visible tips, for example three
                // visible tips fill the count slot with 3.
                val footerText =
                    applicationContextService.getFormattedString(
                        SlotConstants.tips_count,
                        items.size
                    )
                // Indicators, the title suffix and the sub-header appear only with two or more
                // tips: with three tips the title is the tips title, a space and the count text;
                // with one tip it is the bare tips title and the sub-header is null.
                val showIndicators = items.size > 1

                val carouselTitle = buildString {
                    append(applicationContextService.getString(SlotConstants.tips_title))
                    if (showIndicators) {
                        append(" ")
                        append(footerText)
                    }
                }
                // The header id is the built title, so it changes whenever the visible count
                // changes.
                models.add(
                    SectionHeader(
                        id = carouselTitle,
                        showTopSeparator = false,
                        showBottomSeparator = false,
                        subHeaderText = if (showIndicators) footerText else null
                    )
                )
                // The carousel always uses the same fixed id, whatever tips it holds.
                models.add(
                    CarouselData(
                        id = "TIPS_CAROUSEL",
                        models = items,
                        showIndicators = showIndicators
                    )
                )
            }
        }
        return models
    }

    /**
     * Filters only on the enabled flag; dismissals are reflected here only through their removal
     * from the in-memory list.
     */
    private fun buildAllTipCards(
        onTipClicked: ((Any?, Any?, Any?) -> Unit)?,
        onTipChanged: ((Boolean) -> Unit)?
    ): List<TipsCard> {
        return tips.filter {
            it.isEnabled
        }.map { tipsData ->
            TipsCard(
                tipsData.tipsId,
                tipsData,
                false,
                onTipClicked,
                onTipChanged
            )
        }
    }

    /**
     * Builds carousel models with each tip's id as model id, the whole tip passed in for the
     * action hint, and the checked state set to true.
     */
    private fun buildVisibleTipModels(
        onTipClicked: ((Any?, Any?, Any?) -> Unit)?,
        onTipChanged: ((Boolean) -> Unit)?
    ): List<TipsCardModel> {
        // Dismissed tips are remembered in shared preferences under their id.
        return tips.filter {
            it.isEnabled && !sharedPreferences.getBoolean(it.tipsId, false)
        }.map { tipsData ->
            TipsCardModel()
                .id(tipsData.tipsId)
                .setActionHint(tipsData)
                .setChecked(true)
                .setOnClick(onTipClicked)
                .setOnCheckedChange(onTipChanged)
        }
    }

    companion object
}
