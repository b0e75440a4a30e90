package no.mivarex.ciam.authenticationlib.identity.ui.view.chooser

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import identity.errors.ControlledViewModel
import identity.errors.launchControlled
import login.LoginType
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalAuthenticationMethodController
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalAuthenticationMethodControllerImpl
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.models.StrongAuthState
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.coroutines.CoroutineContext

/**
 * State of the login chooser shared by the login, re-authentication, consent and transaction
 * approval screens: the launch mode, the login options offered, the strong-auth check and the
 * user's choice.
 */
internal class LoginChooserViewModel(coroutineContext: CoroutineContext) : ControlledViewModel(coroutineContext) {

    private val loginTypeEvents = MutableLiveData<ChooserEvent>()
    private val hybridLoginActions = MutableLiveData<HybridLoginAction>()
    private val chooserEffects = MutableLiveData<ChooserEffect>()

    private val loginChooserScreen: ResourcesConfig.LoginChooserScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.loginChooserScreen

    /**
     * Setting the mode also arms the one-shot automatic selection when the mode asks for it.
     */
    var launchMode: LaunchMode = LaunchMode.DefaultMode
        set(value) {
            field = value
            isFeatureEnabled = when (value) {
                is LaunchMode.LoginOptions -> value.autoSelectAuthMethod
                is LaunchMode.ConsentApproval -> value.autoSelectAuthMethod
                is LaunchMode.TransactionApproval -> value.autoSelectAuthMethod
                else -> false
            }
        }

    /** The options last offered, empty until the chooser is bound. */
    var loginTypes: List<LoginType> = emptyList()
        private set

    val loginTypeData: LiveData<ChooserEvent>
        get() = loginTypeEvents

    val hybridLoginEvents: LiveData<HybridLoginAction>
        get() = hybridLoginActions

    val effects: LiveData<ChooserEffect>
        get() = chooserEffects

    /** True while the strong-auth dialog is showing, so it is not shown twice. */
    var pendingAction: Boolean = false

    /** One-shot flag: the next resume of a pending login selects the method automatically. */
    var isFeatureEnabled: Boolean = false

    /** Remembered in secure storage: true opens logins in the built-in browser. */
    var rememberUser: Boolean
        get() = identityLib.secureSharedPreferences.isForceWebview()
        set(value) = identityLib.secureSharedPreferences.setForceWebview(value)

    val isDeviceTrusted: Boolean
        get() = rememberUser

    /**
     * From the days since the last strong login: REQUIRED past the expiration day, NOTICE past the
     * threshold day. Without a session or a configured check it is NOT_NEEDED.
     */
    val strongAuthState: StrongAuthState
        get() {
            val config = identityLib.strongAuthConfig ?: return StrongAuthState.NOT_NEEDED
            val preferences = identityLib.secureSharedPreferences
            if (!preferences.isBootstrapCompleted()) return StrongAuthState.NOT_NEEDED
            val days = ChronoUnit.DAYS.between(preferences.getLastStrongAuthDate(), LocalDate.now())
            return when {
                days >= config.expirationDay -> StrongAuthState.REQUIRED
                days >= config.thresholdDay -> StrongAuthState.NOTICE
                else -> StrongAuthState.NOT_NEEDED
            }
        }

    val isStrongAuthPending: Boolean
        get() = strongAuthState != StrongAuthState.NOT_NEEDED

    /** Biometric login is registered on this device. */
    val isAuthenticationEnabled: Boolean
        get() = identityLib.secureSharedPreferences.isBiometricEnabled()

    val isPinRegistered: Boolean
        get() = identityLib.pinState == PinState.REGISTERED

    val isPinBlocked: Boolean
        get() = identityLib.pinState == PinState.BLOCKED

    val hasBiometricLoginType: Boolean
        get() = loginTypes.any { it.supportedLoginType == AuthenticationMethod.BIOMETRIC }

    /**
     * Every option this device and user can use: the quick logins only with a session (and, in a
     * consent, only when biometrics are allowed), the BankID and code-device logins always.
     */
    fun buildAllItems(context: Context): List<LoginType> {
        val screen = loginChooserScreen
        val hasSession = identityLib.secureSharedPreferences.isBootstrapCompleted()
        val biometricAllowed = (launchMode as? LaunchMode.ConsentApproval)?.allowBiometricAuthentication ?: true
        val items = mutableListOf<LoginType>()
        fun add(method: AuthenticationMethod, title: Int, description: Int) {
            items.add(LoginType(method, context.getString(title), context.getString(description), screen.bankBrandLogo))
        }
        if (hasSession && isAuthenticationEnabled && biometricAllowed && !isStrongAuthPending) {
            add(AuthenticationMethod.BIOMETRIC, screen.loginTypeBiometricTitle, screen.loginTypeBiometricDescription)
        }
        if (hasSession && isPinRegistered && !isPinBlocked && launchMode is LaunchMode.LoginOptions && !isStrongAuthPending) {
            add(AuthenticationMethod.PIN, screen.loginTypeDnbPinTitle, screen.loginTypeDnbPinDescription)
        }
        add(AuthenticationMethod.BANKID, screen.loginTypeBankIdTitle, screen.loginTypeBankIdDescription)
        add(AuthenticationMethod.BANKID_MOBILE, screen.loginTypeBankIdMobileTitle, screen.loginTypeBankIdMobileDescription)
        add(AuthenticationMethod.OBNEZA, screen.loginTypeObneZaTitle, screen.loginTypeObneZaDescription)
        return items
    }

    private fun publish(types: List<LoginType>) {
        loginTypes = types
        loginTypeEvents.postValue(ChooserEvent.DataReady(types))
    }

    /** Offers every available option. Called by the screen before its chooser is created. */
    fun bind(context: Context) {
        publish(buildAllItems(context))
    }

    fun attach(context: Context) = bind(context)

    /**
     * Offers only the methods the server accepts for this approval. An SCA exemption finishes at
     * once with its bearer, and a failed lookup offers every option.
     */
    fun launchChooser(activity: Activity, approvalId: String) {
        val controller = TransactionApprovalAuthenticationMethodControllerImpl(
            identityLib.googleService,
            identityLib.ciamService,
            identityLib.secureSharedPreferences,
            identityLib.authenticationLibConfig
        )
        val allItems = buildAllItems(activity)
        launchControlled {
            when (val result = controller.getAuthenticationMethods(ApprovalId(approvalId))) {
                is TransactionApprovalAuthenticationMethodController.ControllerResult.CompletedWithMethods ->
                    publish(allItems.filter { it.supportedLoginType in result.authMethods })
                is TransactionApprovalAuthenticationMethodController.ControllerResult.CompletedWithScaExemption ->
                    chooserEffects.postValue(ChooserEffect.ScaExemptionFinished(result.bearer))
                is TransactionApprovalAuthenticationMethodController.ControllerResult.Failed -> publish(allItems)
            }
        }
    }

    /** The user chose a method; the hosting screen starts its login flow. */
    fun selectLoginType(method: AuthenticationMethod) {
        hybridLoginActions.postValue(HybridLoginAction.OptionSelected(method))
    }

    /** Stores the launch mode, so the screen reached after the browser continues the same flow. */
    fun reportLaunchMode() {
        identityLib.setLaunchMode(launchMode)
    }

    sealed class ChooserEvent {
        data class DataReady(val loginTypes: List<LoginType>) : ChooserEvent()
    }

    sealed class HybridLoginAction {
        data class OptionSelected(val authenticationMethod: AuthenticationMethod) : HybridLoginAction()
    }

    sealed class ChooserEffect {
        data class NavigateTo(val directions: NavDirections) : ChooserEffect()
        object Idle : ChooserEffect()
        data class ScaExemptionFinished(val bearer: String) : ChooserEffect()
        data class ShowError(val error: SdkException) : ChooserEffect()
    }
}
