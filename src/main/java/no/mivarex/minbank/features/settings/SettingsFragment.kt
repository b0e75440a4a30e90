/*
 * Shows the settings screen as a list rendered by detailsListController. onViewCreated binds the
 * view, sets the toolbar, attaches the controller's adapter and fills it through refreshList.
 * refreshList asks the view model for items, wiring in a click listener that turns each
 * SettingsAction into a navigation, an external intent or a view-model call. When the
 * SETTINGS_REFRESH toggle loads as true, the fragment observes getOptedInAccounts and rebuilds the
 * list on each true value. The binding lives only between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.settings

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.flags.FeatureToggle
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.setupToolbar
import app.store.ItemStateStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.common.util.IntentFactory
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import ui.binding.AppBarBinding

@AndroidEntryPoint
class SettingsFragment : HiltSettingsFragment(
    LayoutIds.fragmentSettings,
    Flow.STANDARD
) {

    companion object

    private var binding: AppBarBinding? = null

    private val viewModel: SettingsViewModel by viewModels()
    /**
     * load(...) is cast with `as Boolean`, so a non-Boolean result throws ClassCastException in
     * onViewCreated.
     */
    @Inject
    lateinit var featureTogglingService: ItemStateStore

    @Inject
    lateinit var detailsListController: DetailsListController

    /**
     * The email intent gets a one-element recipient array, the subject string,
     * viewModel.getSubtitle() as the third argument, and the body text. startActivity throws
     * ActivityNotFoundException if no app handles the intent.
     */
    private fun shareSettingsInfo() {
        startActivity(
            IntentFactory.INSTANCE.createEmailIntent(
                arrayOf(getString(SlotConstants.supportEmailRecipient)),
                getString(SlotConstants.supportEmailSubject),
                viewModel.getSubtitle(),
                getString(SlotConstants.supportEmailText)
            )
        )
    }

    /**
     * Every call builds the items again with a fresh click listener and passes them to setData. It
     * is used both at view creation and on observed refreshes.
     */
    private fun refreshList() {
        detailsListController.setData(viewModel.buildItems(createClickListener()))
    }

    /**
     * Each listed SettingsAction subtype maps to exactly one effect, and any other subtype falls
     * to else and does nothing. Several branches navigate using the value returned by a
     * SettingsIcons getter as the directions.
     */
    private fun createClickListener():
        (SettingsAction) -> Unit =

        { action ->
            when (action) {
                is SettingsAction.AccountsAction -> {
                    // The click is logged before navigating, so the event is recorded even if
                    // navigation then fails.
                    multilogger.logAnalyticEvent(
                        eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                        eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
                        primaryText = "profile_settings",
                        secondaryText = "open",
                        map = mapOf(
                            "goto" to "home_settings"
                        )
                    )
                    this.findNavController().navigate(ResourceIds.homeSettings)
                }
                is SettingsAction.LicensesAction -> {
                    this.findNavController().navigate(ResourceIds.licenses)
                }
                is SettingsAction.ProfileAction -> {
                    val directions = SettingsIcons.getPhoneIcon()
                    this.findNavController().navigate(directions)
                }
                is SettingsAction.MarketingAction -> {
                    val directions = SettingsIcons.getBellIcon()
                    this.findNavController().navigate(directions)
                }
                is SettingsAction.PrivacyAction -> {
                    val directions = SettingsIcons.getLockIcon()
                    this.findNavController().navigate(directions)
                }

                is SettingsAction.DataConsentAction -> {
                    val directions = SettingsIcons.getShieldIcon()
                    this.findNavController().navigate(directions)
                }

                is SettingsAction.LanguageAction -> {
                    val directions = SettingsIcons.getGlobeIcon()
                    this.findNavController().navigate(directions)
                }
                is SettingsAction.TermsAction -> {
                    this.findNavController().navigate(ResourceIds.terms)
                }
                is SettingsAction.NotificationsAction -> {
                    // NotificationsAction opens the help page URL with an ACTION_VIEW intent
                    // rather than navigating inside the app.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(SlotConstants.helpPageUrl))))
                }
                is SettingsAction.SecurityAction -> {
                    shareSettingsInfo()
                }
                is SettingsAction.ChangePinAction -> {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    viewModel.onVersionTapped(requireContext())
                }
                is SettingsAction.AboutAction -> {
                    (activity as MainActivity).showAbout()
                }

                is SettingsAction.ManageAccountsAction -> {
                    val directions = SettingsIcons.getCardIcon()
                    this.findNavController().navigate(directions)
                }
                else -> Unit
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may live on, so the reference is dropped to avoid
        // holding a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = AppBarBinding.bind(view)

        setupToolbar(getString(SlotConstants.settingsTitle), AttributeIds.toolbarIcon)

        // The adapter is attached before refreshList, so the first setData goes to the list
        // already on screen.
        binding!!.recycler.adapter = detailsListController.adapter

        refreshList()
        if (featureTogglingService.load(FeatureToggle.SETTINGS_REFRESH) as Boolean) {
            observeRootedFlag()
        }
    }

    private fun observeRootedFlag() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, which
        // keeps refreshList from running after binding is cleared.
        viewModel.getOptedInAccounts().observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {

                override fun onChanged(value: Boolean) {
                    refreshIfNeeded(value)
                }

                // Only true triggers a rebuild; false values are ignored.
                fun refreshIfNeeded(refresh: Boolean) {
                    if (refresh)
                        refreshList()
                }
            }
        )
    }
}
