/*
 * Lets the user turn on location-based currency by obtaining the fine location permission. A
 * button tap first checks Google Play services, then requestLocationPermission picks one of four
 * paths: apply at once, a settings dialog, a rationale dialog or the system prompt. Every system
 * prompt result comes back through permissionLauncher into applyLocationSetting. The injected
 * SharedPreferences hold two flags: whether a rationale was ever due, and whether location-based
 * currency is enabled.
 */
package no.mivarex.minbank.features.mirizo.location

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.ContextCompat
import ui.binding.ButtonCardBinding
import constants.IconConstants
import app.constants2.SlotConstants
import app.contract.RequestPermissionContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.NavigationHelper
import no.mivarex.minbank.util.popup.SnackBarData
import com.google.android.gms.common.GoogleApiAvailability
import ui.popup.DialogConfig
import ui.popup.PopUpPresenter
import app.flow.screens.LayoutIds

/**
 * Asks for the location permission so the currency can be picked from the user's location.
 */
@AndroidEntryPoint
class CurrencyLocationFragment : CurrencyLocationHiltFragment(LayoutIds.fragmentCurrencyLocation) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _binding: ButtonCardBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = ButtonCardBinding.bind(view)
        setupToolbar("", IconConstants.navigationIcon)

        binding.primaryButton.setOnClickListener {
            // request permission explicitly when button is pressed
            checkPlayServices()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy alive while it sits
        // on the back stack.
        _binding = null
    }

    /**
     * Called only for a denied result from the system prompt, to tell the user that location-based
     * currency stays off.
     */
    private fun showPermissionPopup() {
        val message = getString(SlotConstants.locationPermissionDenied)
        val data = SnackBarData(message = message)
        PopUpPresenter.showInFragment(this, data, DialogConfig())
    }

    /**
     * Registered in a property initializer so it exists before the fragment is started, as the
     * Activity Result API requires; the boolean result is stored and acted on by
     * applyLocationSetting.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            RequestPermissionContract() as ActivityResultContract<String, Boolean>
        ) { isGranted ->
            applyLocationSetting(isGranted)
        }

    /**
     * Writes the flag only while it is still false, so once a rationale has been due it stays true
     * for good. Example: on a first request the rationale is false and the flag stays false; after
     * one denial the rationale is true and the flag becomes true; after a permanent denial the
     * rationale is false again, but the stored true is kept.
     */
    private fun saveShowPermissionSettings(shouldBeShown: Boolean) {
        if (!shouldShowPermissionSettings()) {
            sharedPreferences.edit()
                .putBoolean("show_app_permission_settings", shouldBeShown).apply()
        }
    }

    /**
     * True only when the system no longer offers a rationale but one was offered before, which
     * this code treats as a permanent denial; a first-time request has the stored flag false and
     * so never lands here.
     */
    private fun shouldShowSettingsDialog(shouldShowRequestPermissionRationale: Boolean): Boolean {
        return !shouldShowRequestPermissionRationale && shouldShowPermissionSettings()
    }

    private fun shouldShowPermissionSettings(): Boolean {
        return sharedPreferences.getBoolean("show_app_permission_settings", false)
    }

    private fun requestLocationPermission() {

        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

        // Must run before shouldShowSettingsDialog, which reads the flag this call may set from
        // the same rationale value.
        saveShowPermissionSettings(shouldShowRequestPermissionRationale)

        // A permission already held (also one granted in system settings after a denial) is applied
        // at once. Permanent denial goes to the settings dialog, a single denial to the rationale
        // dialog, and a first request straight to the system prompt.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            applyLocationSetting(true)
        } else if (shouldShowSettingsDialog(shouldShowRequestPermissionRationale)) {
            createSettingsDialog().show()
        } else if (shouldShowRequestPermissionRationale) {
            createRationaleDialog().show()
        } else {
            // Eskalerer direkte til systemdialogen
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Granted stores the enabled flag and leaves the screen; denied stores it as false and stays
     * here with the popup, so the user can tap the button again.
     */
    private fun applyLocationSetting(isGranted: Boolean) {
        when (isGranted) {
            true -> {
                sharedPreferences.edit()
                    .putBoolean("location_based_currency_enabled", true).apply()
                NavigationHelper.from(this).navigateBack()
            }

            else -> {
                // Brukeren avslo eller "Don't Ask Again" er krysset av
                sharedPreferences.edit()
                    .putBoolean("location_based_currency_enabled", false).apply()
                showPermissionPopup()
            }
        }
    }

    /**
     * Non-cancelable, so only its two buttons close it; the positive button opens this app's
     * system details screen, where the permission can be granted by hand, and the negative one
     * stores nothing.
     */
    private fun createSettingsDialog(): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(SlotConstants.settingsDialogTitle))
        builder.setMessage(getString(SlotConstants.settingsDialogMessage))
        builder.setCancelable(false)

        builder.setPositiveButton(getString(SlotConstants.settingsDialogPositive)) { dialog: DialogInterface, _: Int ->
            val packageUri: Uri =
                Uri.fromParts("package", builder.context?.packageName, null)

            val context = builder.context
            context?.let {
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = packageUri
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NO_HISTORY drops the settings screen once the user leaves it, and
                    // EXCLUDE_FROM_RECENTS keeps it out of the recents list.
                    addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    context.startActivity(this)
                }
            }
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(SlotConstants.settingsDialogNegative)) { dialog, _ ->
            dialog.dismiss()
        }

        return builder.create()
    }

    /**
     * Explains why the permission is needed; only its positive button goes on to the system
     * prompt, whose answer arrives in applyLocationSetting, while the negative one leaves nothing
     * stored.
     */
    private fun createRationaleDialog(): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(SlotConstants.rationaleDialogTitle))
        builder.setMessage(getString(SlotConstants.rationaleDialogMessage))
        builder.setCancelable(false)

        builder.setPositiveButton(getString(SlotConstants.rationaleDialogPositive)) { dialog, _ ->
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            dialog.dismiss()
        }

        builder.setNegativeButton(getString(SlotConstants.rationaleDialogNegative)) { dialog, _ ->
            dialog.dismiss()
        }

        return builder.create()
    }

    /**
     * Gate before any permission work: status 0 proceeds, a status the user can resolve shows
     * Google's own fix-it dialog, and any other status does nothing. This fragment does not resume
     * the request after that dialog, so a new button tap is needed.
     */
    private fun checkPlayServices() {
        val gpa = GoogleApiAvailability.getInstance()
        val availabilityStatus = gpa.isGooglePlayServicesAvailable(requireActivity())
        when {
            // 0 means the services are available
            availabilityStatus == 0 ->
                requestLocationPermission()
            gpa.isUserResolvableError(
                availabilityStatus
            ) -> gpa.getErrorDialog(
                requireActivity(),
                availabilityStatus,
                0
            )?.show()
        }
    }
}
