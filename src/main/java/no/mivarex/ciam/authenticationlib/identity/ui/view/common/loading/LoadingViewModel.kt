/*
 * Holds the message LoadingScreen shows and picks it from the activity that hosts the loading
 * screen. Until updateLoadingText is called with an activity, the state holds an empty string.
 * Registration, consent, transaction approval and reauth activities get a generic description.
 * Every other activity gets a logging-in message built from the names in secure shared
 * preferences. The string resource ids are read from the library's loading-screen config each time
 * they are needed.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading

import android.app.Activity

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternal
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.ui.view.biometric.BiometricRegistrationActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.consent.ConsentApprovalActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.pin.PinRegistrationActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.reauth.ReauthActivity
import no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval.TransactionApprovalActivity

class LoadingViewModel : ViewModel() {
    /**
     * identityLib is the IdentityLibInternalImpl object itself, not an injected instance.
     */
    private val identityLib : IdentityLibInternal = IdentityLibInternalImpl

    data class State(
        val loadingText: String = ""
    )

    private val loadingTextFlow: MutableStateFlow<State> = MutableStateFlow(State())
    /**
     * Collectors see a read-only view, so only this class can change the text.
     */
    val state: StateFlow<State>
        get() = loadingTextFlow.asStateFlow()

    private val loadingScreenConfig: ResourcesConfig.LoadingScreen
        get() = identityLib.authenticationLibConfig.appConfig.resourcesConfig.loadingScreen

    private fun showDefaultText(activity: Activity) {
        loadingTextFlow.value = State(activity.getString(loadingScreenConfig.loadingDescription))
    }

    private fun showUserText(activity: Activity) {
        // The second name is read with getLastName, although the variable is named middleName.
        val firstName = identityLib.secureSharedPreferences.getFirstName()
        val middleName = identityLib.secureSharedPreferences.getLastName()

        // The without-name message is used only when both names are empty. For names X and Y, the
        // with-name string gets the format argument "X Y".
        if (firstName.isEmpty() && middleName.isEmpty()) {
            loadingTextFlow.value = State(activity.getString(loadingScreenConfig.loggingInWithoutNameDescription))
        } else {
            loadingTextFlow.value =
                State(activity.getString(loadingScreenConfig.loggingInWithNameDescription, "$firstName $middleName"))
        }
    }

    fun updateLoadingText(activity: Activity) {
        // Any activity type not listed here falls through to the name-based message.
        when (activity) {
            is BiometricRegistrationActivity,
            is PinRegistrationActivity,
            is ConsentApprovalActivity,
            is TransactionApprovalActivity,
            is ReauthActivity -> showDefaultText(activity)

            else -> {
                showUserText(activity)
            }
        }
    }
}
