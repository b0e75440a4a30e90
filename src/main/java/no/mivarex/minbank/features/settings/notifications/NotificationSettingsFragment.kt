/*
 * Shows the notification settings screen as a list that the view model builds and a details-list
 * controller renders. The list is rebuilt in several cases: when the view is created, on every
 * resume, when either of two view-model LiveData streams emits true, after consent actions, and
 * after each link outcome. Link events from the view model's flow go to the link handler together
 * with an inner listener. That listener rebuilds the list and then opens an intent, shows a
 * message, or navigates. The view binding exists only between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.settings.notifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.AppBarBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import no.mivarex.minbank.core.epoxy.controller.DetailsListController
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.features.links.LinkHandler
import no.mivarex.minbank.features.settings.SettingsAction
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import ui.popup.TextParcel
import no.mivarex.minbank.R

@AndroidEntryPoint
class NotificationSettingsFragment : NotificationSettingsFragmentBase(no.mivarex.minbank.R.layout.fragment_settings_app_bar) {

    private val viewModel: NotificationSettingsViewModel by viewModels()

    @Inject
    lateinit var detailsListController: DetailsListController

    @Inject
    lateinit var linkHandler: LinkHandler

    /**
     * Set in onViewCreated and cleared in onDestroyView so the fragment holds no destroyed view;
     * the non-null assertion below relies on that order.
     */
    private var binding: AppBarBinding? = null

    private val listener = LinkActionListener()

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here rereads the notification permission, so a change made in the system
        // settings screen shows up when the user returns.
        updateSettingsList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarBinding.bind(view)

        setupToolbar(
            getString(R.string.notification_settings_title),
            R.drawable.toolbar_icon
        )

        // The adapter is attached before the first setData so the initial items have a recycler to
        // render into.
        binding!!.recycler.adapter = detailsListController.adapter
        updateSettingsList()

        observeReloadRequests()
        observeFlagUpdates()
        collectLinkActions()
    }

    private fun observeReloadRequests() {
        with(viewModel) {
            // Observed with the view lifecycle owner, so the observer goes away with the view; a
            // false value leaves the list as it is.
            fetchSettings()
                .observe(viewLifecycleOwner) { shouldRefresh ->
                    if (shouldRefresh) {
                        updateSettingsList()
                    }
                }
        }
    }

    private fun collectLinkActions() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so this block handles no
            // events while the fragment is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventFlow.collect {
                    linkHandler.handleResource(it, listener)
                }
            }
        }
    }

    private fun observeFlagUpdates() {
        with(viewModel) {
            refreshSettings()
                .observe(viewLifecycleOwner) { hasChanged ->
                    if (hasChanged) {
                        updateSettingsList()
                    }
                }
        }
    }

    private fun updateSettingsList() {
        // A fresh action handler and the current permission flag are passed on every rebuild, so
        // the items always reflect the state at build time.
        detailsListController.setData(viewModel.buildItems(hasNotificationPermission(), createActionHandler()) as List<CarouselDefaults>)
    }

    private fun hasNotificationPermission(): Boolean {
        // With no attached context the list is built as if notifications were disabled.
        val context = context ?: return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    private fun createActionHandler(): (SettingsAction) -> Unit = {
        when (it) {
            is SettingsAction.SupportAction -> {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

                // The package is put under both these literal keys and Settings.EXTRA_APP_PACKAGE,
                // so the settings screen can find the app whichever key a platform version reads.
                intent.putExtra("app_package", context?.packageName)
                intent.putExtra("app_uid", context?.applicationInfo?.uid)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                startActivity(intent)
            }

            is SettingsAction.PushConsentAction,
            is SettingsAction.SmsConsentAction,
            -> {
                // Consent toggles need no navigation and only redraw the list.
                updateSettingsList()
            }

            else -> Unit
        }
    }

    inner class LinkActionListener : LinkHandler.LinkListener {
        override fun onNoLink() {
            updateSettingsList()
            Toast.makeText(
                context,
                context?.getString(R.string.link_unavailable), Toast.LENGTH_LONG
            ).show()
        }

        override fun onIntent(intent: Intent) {
            updateSettingsList()
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                PopUpPresenter.showInFragment(
                    this@NotificationSettingsFragment,
                    SnackBarData(
                        message = getString(R.string.no_app_for_link),
                        length = -2,
                        positiveButton = TextParcel(getString(R.string.popup_dismiss))
                    ),
                    DialogConfig()
                )
            }
        }

        override fun onErrorCode(code: Int) {
            // The code is used directly as the navigation destination or action id.
            findNavController().navigate(code)
        }

        override fun onDismiss() {
            updateSettingsList()
        }
    }
}
