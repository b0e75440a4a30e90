/*
 * Decides whether to show a notification-permission onboarding dialog and handles the user's
 * choice. Below API 33 the dialog appears once, guarded by a boolean preference that is cleared
 * when its view is created. From API 33 it appears only when POST_NOTIFICATIONS is missing, a
 * rationale is requested, and 30 days have passed since the stored dismissal. The
 * sharedPreferences field must be assigned before the view is created or a button is handled.
 */
package no.mivarex.minbank.features.notificationonboarding

import android.Manifest
import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import app.constants.StyleConstants
import app.contract.RequestPermissionContract
import ui.binding.ContentSummaryBinding
import app.flow.screens.LayoutIds
import navigation.NavigationHelper
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.common.util.PermissionChecker
import strings.StringLookup
import java.time.LocalDate
import java.time.ZoneId

/**
 * Screen to display notifications onboarding dialog.
 */
class NotificationOnBoardingDialogFragment : BaseNotificationOnBoardingFragment(
        LayoutIds.notificationOnBoarding,
        Flow.FORMS
) {

    companion object {

        /**
         * Callers check this before showing the dialog. Older versions read only the seen flag,
         * which defaults to true, so a fresh install is onboarded.
         */
        public fun shouldShowOnboarding(activity: Activity, sharedPreferences: SharedPreferences): Boolean {
            if (isApiBelow33()) {
                return sharedPreferences.getBoolean("preference_key_notification_on_boarding", true)
            } else {
                val hasNotificationPermission = PermissionChecker.INSTANCE.hasPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
                return (!hasNotificationPermission && shouldShowRationale && isPromptDue(sharedPreferences))
            }
        }

        private fun isApiBelow33(): Boolean {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
        }

        // Due when the stored timestamp is at least 30 days old
        private fun isPromptDue(sharedPreferences: SharedPreferences): Boolean {
            // The stored epoch seconds must not exceed the start of the day 30 days ago, and a
            // missing value reads as 0, which is due. For example, a dismissal stored at the start
            // of day D becomes due again on day D+30.
            return (sharedPreferences.getLong(StringLookup.get(7155), 0L) <= LocalDate.now()
                    .minusDays(30).atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
        }

    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the destroyed view is not retained.
     * getBinding throws outside that window.
     */
    private var binding: ContentSummaryBinding? = null
    public lateinit var sharedPreferences: SharedPreferences

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun getBinding(): ContentSummaryBinding {
        return binding!!
    }

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment starts. A denial stores the timestamp so the 30-day wait applies, and the dialog
     * closes either way.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermissionContract() as androidx.activity.result.contract.ActivityResultContract<String, Boolean>) {
            if (!it) {
                saveDismissTimestamp()
            }
            dismiss()
        }

    private fun saveDismissTimestamp() {
        // This is the start of today in the system zone, the same unit that isPromptDue compares
        // against.
        val timestampSeconds = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        sharedPreferences.edit()
                .putLong("preference_key_notification_on_boarding_timestamp", timestampSeconds)
                .apply()
    }

    private fun onLaterClicked(v: View) {
        saveDismissTimestamp()
        dismiss()
    }

    private fun onAllowClicked(v: View) {
        // There is no runtime notification permission below API 33, so the code navigates onward
        // instead of requesting it.
        if (isApiBelow33()) {
            NavigationHelper.findNavController(this).navigate(NotificationOnBoardingModule.getModule())
            dismiss()
        } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun onDismissClicked(v: View) {
        dismiss()
        saveDismissTimestamp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ContentSummaryBinding.bind(view)

        this.dialog?.window?.attributes?.windowAnimations = StyleConstants.dialogAnimation
        //Mark as seen so we dont onboard twice when older Android versions
        if (isApiBelow33()) {
            sharedPreferences.edit().putBoolean("preference_key_notification_on_boarding", false).apply()
        }

        getBinding().closeButton.setOnClickListener(this::onLaterClicked)
        getBinding().secondaryButton.setOnClickListener(this::onAllowClicked)
        getBinding().primaryButton.setOnClickListener(this::onDismissClicked)
    }

}
