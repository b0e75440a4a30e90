/*
 * Holds re-authentication state for ReauthActivity. initialise asks an initialisation controller
 * for a browser URI, and authorize passes the redirect URI to an authorization controller to get
 * tokens. Each call builds a fresh controller from identityLib services and runs it under
 * launchControlled. The outcome is published as one ReauthResult in a single LiveData that the
 * activity observes.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.reauth

import identity.errors.launchControlled
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import identity.errors.ControlledViewModel
import kotlin.coroutines.CoroutineContext
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.reauth.ReauthAuthorizationController
import no.mivarex.ciam.authenticationlib.identity.core.reauth.ReauthAuthorizationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.reauth.ReauthInitialisationController
import no.mivarex.ciam.authenticationlib.identity.core.reauth.ReauthInitialisationControllerImpl

internal class ReauthViewModel(composeModel: CoroutineContext) : ControlledViewModel(composeModel) {
    /**
     * Only this class writes the backing field; observers get the read-only result view.
     */
    private val resultData: MutableLiveData<ReauthResult> = MutableLiveData()

    val result: LiveData<ReauthResult>
        get() = resultData

    /**
     * There are three outcomes, one per branch the activity handles: tokens, an SDK error or a URI
     * to open.
     */
    sealed class ReauthResult {
        data class Complete(val idToken: String, val accessToken: String) : ReauthResult()
        data class Failed(val ex: SdkException) : ReauthResult()
        data class OpenBrowser(val uri: Uri) : ReauthResult()
    }

    /**
     * Initialisation never yields tokens, because its controller result can only be Failed or
     * OpenBrowser.
     */
    fun initialise(loginHint: String, authenticationMethod: AuthenticationMethod) {
        val controller = ReauthInitialisationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )

        launchControlled {
            // postValue hands the result to the main thread, whichever thread the coroutine runs
            // on.
            when (val result = controller.run(loginHint, authenticationMethod)) {
                is ReauthInitialisationController.ControllerResult.Failed -> {
                    resultData.postValue(ReauthResult.Failed(result.ex))
                }
                is ReauthInitialisationController.ControllerResult.OpenBrowser -> {
                    resultData.postValue(ReauthResult.OpenBrowser(result.uri))
                }
            }
        }
    }

    fun authorize(uri: Uri) {
        // Authorization gets fewer dependencies than initialisation: no device info, app info or
        // JWT helper.
        val controller = ReauthAuthorizationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )

        launchControlled {
            when (val result = controller.doAuthorization(uri)) {
                is ReauthAuthorizationController.ControllerResult.Completed -> {
                    resultData.value =
                        ReauthResult.Complete(result.idToken, result.accessToken)
                }
                is ReauthAuthorizationController.ControllerResult.Failed -> {
                    resultData.postValue(ReauthResult.Failed(result.ex))
                }
            }
        }
    }
}
