/*
 * Shows one tip on its own screen. It reads a tip id from the fragment arguments, gets that tip's
 * data from TipsViewModel, fills a CardFormBinding with its images and texts, plays a
 * shared-element enter transition and logs an open event. configureActionsFor chooses which
 * buttons appear for each tip id. A click either navigates, starts an email intent or calls the
 * view model. The view model answers through viewModelEffect, which observeViewModelEvents turns
 * into a custom tab, navigation, a popup or a loading state. The binding is set in onViewCreated
 * and cleared in onDestroyView, so the views can only be reached between those two calls.
 */
package no.mivarex.minbank.features.renronia

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.TransitionSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.constants.IntConstants
import ui.binding.CardFormBinding
import ciam.login.SamlWebLauncher
import app.card.epoxy.TipsData
import logging.logAnalyticEvent
import navigation.NavigationHelper
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.common.util.AppInfo
import no.mivarex.minbank.common.util.IntentFactory
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.PaymentStep
import no.mivarex.minbank.models.dto.PaymentType
import ui.popup.PopUpPresenter
import app.constants2.AttributeIdsF
import app.constants2.StringIds
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.resources.ResourceProvider
import view.styles.ViewStyles
import app.ui2.DebugInfoBuilder
import theme2.ThemeUtils
import app.util.DpUtils

class TipsFragment : TipsBaseFragment(LayoutIds.fragment_tips) {
    companion object {
        /**
         * Returns only the arguments Bundle, not a fragment. The "tips" key must match the one
         * read in onViewCreated.
         */
        fun newInstance(tipsId: String): Bundle {
            return Bundle().apply {
                putString("tips", tipsId)
            }
        }

        /** The same arguments, as the tips list and the all-tips screen name them. */
        @JvmStatic fun createArguments(tipsId: String): Bundle = newInstance(tipsId)
        fun createArgs(tipsId: String): Bundle = newInstance(tipsId)
    }

    lateinit var identityLib: IdentityLib
    /**
     * Passed with sharedPreferences to DebugInfoBuilder when shareTip builds the email body.
     */
    lateinit var applicationContextService: ResourceProvider
    private val viewModel: TipsViewModel by viewModels()
    private var _binding: CardFormBinding? = null // uses real binding until onDestroyView()
    /**
     * Throws a NullPointerException when read before onViewCreated or after onDestroyView, so
     * every caller must run while the view exists.
     */
    private val requireBinding get() = _binding!!
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Opens the URL of each LaunchUrl effect from the view model.
     */
    lateinit var customTabActivityHelper: SamlWebLauncher

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding keeps the fragment from holding on to a destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = CardFormBinding.bind(view)

        // Throws if the arguments are missing or have no "tips" entry, so callers must build them
        // with newInstance, createArguments or createArgs.
        val tipsId = arguments?.getString("tips")!!
        val data = viewModel.getTipData(tipsId)

        // The transition names carry the tip id so they pair with the matching views of the same
        // tip on the previous screen. Shared elements are matched by name.
        requireBinding.subtitleText.transitionName = "tips_title${data.tipsId}"
        requireBinding.secondImage.transitionName = "tips_image${data.tipsId}"
        // With no plain enter transition, only the shared title and image move in, over 300 ms
        // with deceleration.
        enterTransition = null
        sharedElementEnterTransition = TransitionSet()
            .addTransition(ChangeBounds())
            .addTransition(ChangeTransform())
            .setInterpolator(DecelerateInterpolator())
            .setDuration(300)
        // The long text starts invisible and fades in from 200 ms to 400 ms. It appears as the 300
        // ms shared-element move ends.
        requireBinding.titleText.alpha = 0f
        requireBinding.titleText.animate().alpha(1f).setStartDelay(200).setDuration(200)

        setupUI(data, tipsId)

        // Logs the open event with the resolved title string rather than its resource id.
        logAnalyticEvent(
            multilogger,
            LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            LogEntry.AnalyticEvent.EventAction.CLICK_ON_CONTENT_CARD,
            "Tips and Tricks Open",
            getString(data.tipsTitle)
        )
        // Runs after setupUI, so effects such as SetLoading act on views that are already bound.
        observeViewModelEvents()
    }

    private fun setupUI(tipData: TipsData, tipsId: String) {
        bindImages(tipData)

        requireBinding.subtitleText.setText(tipData.fragmentTitle)

        requireBinding.titleText.setText(tipData.infoLong)
        requireBinding.sectionInclude.close.setImageResource(AttributeIdsF.close_icon)
        requireBinding.sectionInclude.close.contentDescription = getString(ViewStyles.secondaryTint)
        requireBinding.sectionInclude.close.setOnClickListener { onDismissClicked(tipData) }
        requireBinding.sectionInclude.title.setText(tipData.tipsTitle)
        configureActionsFor(tipsId)
    }

    /**
     * Set up and observe ViewModel effects
     */
    private fun observeViewModelEvents() {
        // Tied to the view lifecycle. Collection pauses below STARTED and is cancelled when the
        // view is destroyed, so SetLoading never reads requireBinding after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.viewModelEffect.collect { effect ->
                when (effect) {
                    is TipsViewModel.ViewModelEffect.LaunchUrl -> customTabActivityHelper.launchCustomTab(Uri.parse(effect.url))
                    is TipsViewModel.ViewModelEffect.NavigateToDestination -> NavigationHelper.getInstance(this@TipsFragment).navigateTo(effect.destinationId)
                    is TipsViewModel.ViewModelEffect.ShowPopUp -> PopUpPresenter.showInFragment(this@TipsFragment, effect.title, effect.description)
                    is TipsViewModel.ViewModelEffect.SetLoading -> {
                        // While loading, the main action button is removed and the progress bar
                        // shown. The button returns only when a SetLoading(false) effect arrives.
                        if (effect.isLoading) {
                            requireBinding.progressBar.show()
                            requireBinding.bTips.visibility = View.GONE
                        } else {
                            requireBinding.progressBar.hide()
                            requireBinding.bTips.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    private fun shareTip() {
        // The arguments are recipients, subject, a body of support info (app version with tag,
        // resource provider and preferences), and a title string.
        startActivity(
            IntentFactory.INSTANCE.createEmailIntent(
                arrayOf(getString(StringIds.share_recipient)),
                getString(StringIds.share_subject),
                DebugInfoBuilder.INSTANCE.buildSupportInfo(
                    applicationContextService,
                    AppInfo.INSTANCE.getVersionWithTag(requireContext()), sharedPreferences
                ),
                getString(StringIds.share_title)
            )
        )
    }

    private fun styleActionButton() {
        // The 10 dp gap between the label and the trailing icon is converted to pixels for the
        // current density.
        requireBinding.bTips.compoundDrawablePadding = DpUtils.dpToPx(10)
        requireBinding.bTips
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, AttributeIdsF.voting_action_icon, 0)
        // Tinting through a ColorStateList lets the icon colour follow the button's state and
        // theme.
        TextViewCompat.setCompoundDrawableTintList(
            requireBinding.bTips,
            ThemeUtils.INSTANCE.getColorStateList2(requireBinding.bTips.context, IntConstants.voting_action_tint)
        )
    }

    /**
     * An image is shown only when its id is non-null. Otherwise it is GONE, so the layout closes
     * the gap.
     */
    private fun bindImages(tipData: TipsData) {
        tipData.largeImageId?.let {
            requireBinding.secondImage.visibility = View.VISIBLE
            requireBinding.secondImage.setImageResource(it)
        } ?: run {
            requireBinding.secondImage.visibility = View.GONE
        }
        tipData.campaignImageId?.let {
            requireBinding.firstImage.visibility = View.VISIBLE
            requireBinding.firstImage.setImageResource(it)
        } ?: run {
            requireBinding.firstImage.visibility = View.GONE
        }
    }

    private fun configureActionsFor(tipId: String) {
        // Tip ids are matched as exact strings. An unknown id changes neither button, so both keep
        // the state the layout gives them. Only the seasonal theme and voting tips show
        // secondButton.
        when (tipId) {
            "SEASONAL_THEME_ID" -> {
                requireBinding.bTips.visibility = View.VISIBLE
                requireBinding.bTips.text = getString(StringIds.seasonal_theme_action)
                requireBinding.bTips.setOnClickListener { onSeasonalThemeClicked() }
                requireBinding.secondButton.visibility = View.VISIBLE
                requireBinding.secondButton.text = getString(StringIds.seasonal_theme_share)
                requireBinding.secondButton.setOnClickListener { onShareClicked() }
            }

            "EXTERNAL_PROVIDER_ID" -> {
                requireBinding.bTips.visibility = View.VISIBLE
                requireBinding.bTips.text = getString(StringIds.external_provider_action)
                requireBinding.bTips.setOnClickListener { onExternalProviderClicked() }
                // These padding values are raw pixels, while the voting case converts 24 dp.
                requireBinding.secondImage.setPadding(0,180,0,180)
            }

            "VOTING_SPAREBANKSTIFTELSEN_ID" -> {
                requireBinding.secondImage.setPadding(0, DpUtils.dpToPx(24), 0, DpUtils.dpToPx(24))
                requireBinding.bTips.visibility = View.VISIBLE
                requireBinding.bTips.text = getString(StringIds.voting_action)
                requireBinding.bTips.setOnClickListener { onVotingClicked(tipId) }
                // Only the voting tip gets the trailing icon and its tint on the main button.
                styleActionButton()
                requireBinding.secondButton.visibility = View.VISIBLE
                requireBinding.secondButton.text = getString(StringIds.voting_details_action)
                requireBinding.secondButton.setOnClickListener { onVotingDetailsClicked(tipId) }
            }

            "INVOICE_SCANNER_ID" -> {
                requireBinding.bTips.visibility = View.VISIBLE
                requireBinding.bTips.text = getString(StringIds.invoice_scanner_action)
                requireBinding.bTips.setOnClickListener { onInvoiceScannerClicked() }
            }

            "HERO_ID" -> {
                requireBinding.bTips.visibility = View.VISIBLE
                requireBinding.bTips.text = getString(StringIds.hero_action)
                requireBinding.bTips.setOnClickListener { onHeroClicked() }
            }

            else -> {}
        }
    }

    /**
     * Logs the dismiss before closing, while the fragment is still attached for getString.
     */
    private fun onDismissClicked(tipsData: TipsData) {
        logAnalyticEvent(
            multilogger,
            LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
            LogEntry.AnalyticEvent.EventAction.DISMISS_CONTENT_CARD,
            "Tips and Tricks Dismiss",
            getString(tipsData.tipsTitle)
        )
        NavigationHelper.getInstance(this).close()
    }

    private fun onInvoiceScannerClicked() {
        NavigationHelper.getInstance(this)
            .navigateTo(
                MinbankNavDirections.actForPaymentFlow(
                    paymentType = PaymentType.PAYMENT,
                    paymentStep = PaymentStep.INVOICE_SCANNER,
                    invoiceScannerNavArgs = InvoiceScannerNavArgs(1)
                )
            )
    }

    private fun onHeroClicked() {
        NavigationHelper.getInstance(this).navigateTo(
            ResourceIds.hero_destination
        )
    }

    private fun onExternalProviderClicked() {
        NavigationHelper.getInstance(this).navigateTo(
            ResourceIds.external_provider_destination
        )
    }

    private fun onSeasonalThemeClicked() {
        NavigationHelper.getInstance(this).navigateTo(
            BottomBarState.actionToSeasonalTheme()
        )
    }

    private fun onShareClicked() {
        shareTip()
    }

    private fun onVotingClicked(tipId: String) {
        // The vote runs in the view model. Its outcome reaches this screen only through
        // viewModelEffect, collected in observeViewModelEvents.
        viewModel.executeVote(tipId)
    }

    private fun onVotingDetailsClicked(tipId: String) {
        // As with voting, any navigation, URL or popup that follows comes back as a view-model
        // effect, not from this call.
        viewModel.openVotingDetails(tipId)
    }

}
