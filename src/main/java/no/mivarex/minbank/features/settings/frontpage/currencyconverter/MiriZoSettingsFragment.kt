/*
 * Hosts a Compose currency-converter settings screen in a dismissable fragment, drawing UI state
 * from the view model's audits flow and reacting to choices sent on its events flow. An
 * Unspecified choice closes the fragment and a Manual choice shows a message. An Automatic choice
 * starts a location permission flow: it saves at once if permission is held, otherwise it checks
 * Play services and then shows an app-settings dialog, a rationale dialog or the system request.
 * Each dialog button or request result ends by saving or clearing the pending setting, except the
 * settings button, which opens system settings and leaves the setting pending.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.contract.RequestPermissionContract
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.util.PermissionChecker
import no.mivarex.minbank.features.settings.frontpage.currencyconverter.compose.MiriZoSettingsScreen
import app.settings.currency.CurrencyChoice
import no.mivarex.minbank.util.popup.SnackBarData
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import no.mivarex.minbank.R
import com.google.android.gms.common.GoogleApiAvailability

class MiriZoSettingsFragment : MiriZoSettingsFragmentBase() {

    private val viewModel: MiriZoSettingsViewModel by viewModels()

    /**
     * Registered as a field so registration happens before the fragment starts, as the Activity
     * Result API requires; every system answer goes through onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(RequestPermissionContract() as ActivityResultContract<String, Boolean>) {
        onPermissionResult(granted = it)
    }

    private fun checkLocationPermission() {
        if (PermissionChecker.INSTANCE.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            viewModel.saveSelectedSetting()
        } else {
            val servicesAvailability = GoogleApiAvailability.getInstance()
            val isGooglePlayServicesAvailable = servicesAvailability.isGooglePlayServicesAvailable(requireContext())
            // This when has no else, so if Play services are missing and the error is not
            // user-resolvable, nothing is shown and the pending setting is neither saved nor
            // cleared.
            when {
                // 0 means the services are available
                isGooglePlayServicesAvailable == 0 -> {
                    requestLocationPermission()
                }
                servicesAvailability.isUserResolvableError(isGooglePlayServicesAvailable) -> {
                    // getErrorDialog may return null, hence the safe call; request code 0 is not
                    // read anywhere in this fragment.
                    val dialog = servicesAvailability.getErrorDialog(requireActivity(), isGooglePlayServicesAvailable, 0)
                    dialog?.show()
                }
            }
        }
    }

    private fun createSettingsDialog(title: String, message: String): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // Not cancelable, so the user must press a button; only the negative button clears the
        // pending setting.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.go_to_settings)) { dialogInterface, _ ->
            openAppSettings(builder, dialogInterface)
        }
        builder.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
            viewModel.clearPendingSetting()
            dialogInterface.dismiss()
        }
        return builder.create()
    }

    private fun openAppSettings(builder: AlertDialog.Builder, dialogInterface: DialogInterface) {
        // Builds a package URI for this app so the intent opens its app-details settings page.
        val uri = Uri.fromParts("package", builder.context?.packageName, null)
        builder.context?.startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = uri
                addCategory(Intent.CATEGORY_DEFAULT)
                // The new-task, no-history and exclude-from-recents flags keep the settings screen
                // out of this app's back stack and the recents list.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        )
        dialogInterface.dismiss()
    }

    private fun createPermissionRationaleDialog(): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.location_permission_rationale_title))
        builder.setMessage(getString(R.string.location_permission_rationale_message))
        // Not cancelable, so every exit goes through continue, which launches the system request,
        // or decline, which clears the pending setting.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.location_permission_rationale_continue)) { dialogInterface, _ ->
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            dialogInterface.dismiss()
        }
        builder.setNegativeButton(getString(R.string.location_permission_rationale_decline)) { dialogInterface, _ ->
            viewModel.clearPendingSetting()
            dialogInterface.dismiss()
        }
        return builder.create()
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            viewModel.saveSelectedSetting()
        } else {
            viewModel.clearPendingSetting()
        }
    }

    private fun requestLocationPermission() {
        // The rationale flag is false both before the first request and after a permanent denial,
        // so the view model is given it before shouldOpenPermissionSettings decides which case
        // applies.
        val shouldShowPermissionRationale = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
        viewModel.setPermissionSettingsVisible(shouldShowPermissionRationale)
        // Branch order matters: the settings dialog wins over the rationale. For example,
        // rationale false with shouldOpen false goes straight to the system request, while
        // rationale true with shouldOpen false shows the rationale dialog.
        when {
            viewModel.shouldOpenPermissionSettings(shouldShowPermissionRationale) -> {
                val title = getString(R.string.location_permission_settings_title)
                val message = getString(R.string.location_permission_settings_message)
                createSettingsDialog(title, message).show()
            }
            shouldShowPermissionRationale -> {
                createPermissionRationaleDialog().show()
            }
            else -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Only shows a message with a default DialogConfig; nothing is saved or cleared here.
     */
    private fun showManualSettingPopup() {
        val message = getString(R.string.currency_converter_manual_setting_message)
        val snackBarData = SnackBarData(message = message)
        val dialogConfig = DialogConfig()
        PopUpPresenter.showInFragment(
            this,
            snackBarData,
            dialogConfig
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(inflater.context).apply {
        setContent {
            // collectAsState recomposes the screen each time audits emits a new value.
            val state by viewModel.audits.collectAsState()
            // Keyed on Unit, so one collector runs for the whole composition and is not restarted
            // on recomposition, which keeps each event from being handled twice.
            LaunchedEffect(Unit) {
                viewModel.events.collect {
                    when (it) {
                        CurrencyChoice.Unspecified.INSTANCE -> dismiss()
                        CurrencyChoice.Manual.INSTANCE -> showManualSettingPopup()
                        CurrencyChoice.Automatic.INSTANCE -> checkLocationPermission()
                    }
                }
            }
            EufemiaTheme(OverlayType.FORMS) {
                // The view model's methods are passed as callbacks, so every user action goes
                // straight to the view model.
                MiriZoSettingsScreen(
                    state,
                    viewModel::setCalculatorEnabled,
                    viewModel::emitResetEvent,
                    viewModel::selectSetting,
                    viewModel::setLocationBasedCurrency
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends an empty Bundle under a fixed key on every dismissal, whether it came from an
        // Unspecified event or any other path, so a listener for that key is always notified.
        setFragmentResult("FRAGMENT_REQUEST_KEY", Bundle())
    }
}
