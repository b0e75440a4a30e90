/*
 * Drives the login chooser screen: it binds the layout, lists the available login types and routes
 * each tap to a BankID, BankID on mobile, Obneza, biometric or PIN flow through the navigation
 * controller. The layout and the routing depend on the launch mode held in LoginChooserViewModel
 * and on whether CommonViewModel reports a session. All three view models are activity-scoped, so
 * flags such as pendingAction and isFeatureEnabled persist across view recreation and are shared
 * with other fragments of the same activity. Strong-auth state controls whether a blocking dialog
 * is shown and whether a pending biometric or PIN login resumes automatically.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.chooser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import identity.errors.ActivityCloser
import no.mivarex.minbank.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.ToolbarFragment
import app.login.BootstrapViewModel
import viewbinding.LoginChooserFooterBinding
import viewbinding.LoginFragmentBinding
import loginscreen.LoginAdapter
import login.LoginType
import loginscreen.LoginChooserBinder
import navigation.SafeNavigator
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibImpl
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventAction
import no.mivarex.ciam.authenticationlib.identity.core.logger.EventType
import no.mivarex.ciam.authenticationlib.identity.core.logger.ThePolice
import no.mivarex.ciam.authenticationlib.identity.ui.CommonViewModel
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.ciam.authenticationlib.identity.ui.models.StrongAuthState
import no.mivarex.ciam.authenticationlib.identity.ui.view.bankid.BankIdDirections
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import no.mivarex.ciam.authenticationlib.identity.ui.GlobalDirections
import strings.StringLookup

public class LoginChooserFragment : ToolbarFragment(R.layout.fragment_login_chooser) {

    private val loginViewModel: LoginChooserViewModel by activityViewModels()
    private val flowViewModel: BootstrapViewModel by activityViewModels()
    private val commonViewModel: CommonViewModel by activityViewModels()

    /**
     * Re-read from the library config on every access rather than cached, so each getter call sees
     * the current resource set.
     */
    private val loginChooserScreen: ResourcesConfig.LoginChooserScreen
        get() = IdentityLibInternalImpl.authenticationLibConfig.appConfig.resourcesConfig.loginChooserScreen

    /**
     * Both bindings are valid only between onViewCreated and onDestroyView; the nullable access
     * elsewhere makes late callbacks no-ops after the view is gone.
     */
    private var binding: LoginFragmentBinding? = null
    private var footerBinding: LoginChooserFooterBinding? = null
    /**
     * Created lazily by showAuthSnackbar and reused on later calls, so repeated layout updates
     * show one snackbar instead of stacking new ones.
     */
    private var authSnackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bindings must exist before showUserList and updateLayout run, because both write through
        // them.
        footerBinding = LoginChooserFooterBinding.bind(view)
        binding = LoginFragmentBinding.bind(view).also {
            LoginChooserBinder.bindScreen(it, loginChooserScreen)
        }

        // Reuses types already held by the activity-scoped view model so the list appears
        // immediately after recreation, before any new DataReady event.
        if (loginViewModel.loginTypes.isNotEmpty()) {
            showUserList(loginViewModel.loginTypes)
        }

        updateLayout()

        // The listener is attached before isChecked is assigned, so if isDeviceTrusted differs
        // from the checkbox's initial state the listener fires and rememberUser is set to match;
        // for example, trusted true on an unchecked box stores rememberUser = true.
        binding?.rememberCheckbox?.apply {
            setOnCheckedChangeListener { _, isChecked -> handleRememberChanged(isChecked) }
            isChecked = loginViewModel.isDeviceTrusted
        }

        loginViewModel.loginTypeData.observe(viewLifecycleOwner, Observer { event ->
            if (event is LoginChooserViewModel.ChooserEvent.DataReady) {
                showUserList(event.loginTypes)
                // Auto-resume runs only on a fresh creation, not after a state restore, and only
                // when no strong-auth dialog is due; otherwise resumePendingAuth is reached
                // through the dialog's later button.
                if (savedInstanceState == null && loginViewModel.strongAuthState == StrongAuthState.NOT_NEEDED) {
                    resumePendingAuth()
                }
            }
        })

        // Only login-options mode waits on bootstrap; once it reports Done a session may now
        // exist, so the layout is recomputed and the list rebuilt from buildAllItems.
        if (loginViewModel.launchMode is LaunchMode.LoginOptions) {
            flowViewModel.events.observe(viewLifecycleOwner, Observer { event ->
                if (event == BootstrapViewModel.ViewEvent.Done) {
                    updateLayout()
                    showUserList(loginViewModel.buildAllItems(requireContext()))
                }
            })
        }
    }

    override fun onDestroyView() {
        // The indefinite snackbar is anchored to a view of this binding, so it is dismissed before
        // the bindings are released.
        authSnackbar?.dismiss()
        footerBinding = null
        binding = null
        super.onDestroyView()
    }

    // Shows up on login with an existing session and auth method
    private fun showStrongAuthDialog() {
        // Prevent multiple displays
        if (loginViewModel.pendingAction) {
            return
        }

        loginViewModel.pendingAction = true

        // Non-cancelable, so the user must press a button. NOTICE offers OK plus a later button
        // that resumes the pending login; REQUIRED offers only OK, which does nothing, leaving the
        // user on the chooser.
        AlertDialog.Builder(requireContext()).apply {
            setCancelable(false)
            setTitle(loginChooserScreen.reAuthenticationCheckDelayAlertTitle)
            setPositiveButton(loginChooserScreen.reAuthenticationCheckDelayAlertOkButtonLabel) { _, _ -> onDialogDismissed() }

            when (loginViewModel.strongAuthState) {
                StrongAuthState.NOTICE -> {
                    setMessage(loginChooserScreen.reAuthenticationCheckDelayAlertMessageNotice)
                    setNegativeButton(loginChooserScreen.reAuthenticationCheckDelayAlertLaterButtonLabel) { _, _ -> onStrongAuthAcknowledged() }
                }
                StrongAuthState.REQUIRED -> {
                    setMessage(loginChooserScreen.reAuthenticationCheckDelayAlertMessageRequired)
                }
                else -> {
                }
            }
        }.show()
    }

    private fun onDialogDismissed() {
        // do nothing
    }

    /**
     * Sets the one-shot flag that resumePendingAuth consumes, then calls it immediately so the
     * biometric or PIN flow starts after the notice.
     */
    private fun onStrongAuthAcknowledged() {
        loginViewModel.isFeatureEnabled = true
        resumePendingAuth()
    }

    /**
     * Used only in login-options mode with a session. BankID, Obneza and pending BankID on mobile
     * go through selectAuthMethod; biometric and PIN navigate straight to their screens; other
     * methods do nothing.
     */
    private fun onLoginMethodClicked(method: AuthenticationMethod) {
        when (method) {
            AuthenticationMethod.BANKID -> {
                // Start BankID flow
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, "Authenticate For Login", "BankID")
                selectAuthMethod(method)
            }
            AuthenticationMethod.BANKID_MOBILE -> {
                // Start BankID on mobile flow if strong authentication is pending
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, "Authenticate For Login", "BankID On mobile")
                if (loginViewModel.isStrongAuthPending) {
                    selectAuthMethod(method)
                } else {
                    findNavController().navigate(R.id.action_to_bankid_mobile)
                }
            }
            AuthenticationMethod.OBNEZA -> {
                // Start Obneza flow
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, "Authenticate For Login", "Without BankID")
                selectAuthMethod(method)
            }
            AuthenticationMethod.BIOMETRIC -> {
                // Start biometric flow
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, "Authenticate For Login", "Biometric")
                val action = ChooserDirections.actionToBiometric()
                findNavController().navigate(action)
            }
            AuthenticationMethod.PIN -> {
                // Start PIN flow
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, "Authenticate For Login", "Pin")
                val action = ChooserDirections.actionToPin()
                // PIN navigation goes through SafeNavigator, passing this chooser's destination
                // id, unlike the biometric branch which calls navigate directly.
                SafeNavigator.navigate(findNavController(), action, R.id.login_chooser_fragment)
            }
            else -> {
            }
        }
    }

    /**
     * Routing depends first on launch mode: login options split on session presence, while the
     * three approval-style modes always start authentication directly.
     */
    private fun onMethodSelected(method: AuthenticationMethod) {
        when (loginViewModel.launchMode) {
            is LaunchMode.LoginOptions -> {
                if (commonViewModel.hasSession()) {
                    onLoginMethodClicked(method)
                } else {
                    trackContentCardClick(method)
                }
            }
            is LaunchMode.DefaultMode, is LaunchMode.TransactionApproval, is LaunchMode.ConsentApproval -> {
                startAuthentication(method)
            }
        }
    }

    /**
     * Without a session, a tap only logs the card click under the looked-up page name and opens
     * the matching flow; methods other than the three listed are ignored.
     */
    private fun trackContentCardClick(method: AuthenticationMethod) {
        val page = StringLookup.get(14456)
        when (method) {
            AuthenticationMethod.BANKID -> {
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, page, "BankID")
                findNavController().navigate(R.id.action_to_bankid)
            }
            AuthenticationMethod.BANKID_MOBILE -> {
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, page, "BankID On mobile")
                findNavController().navigate(R.id.action_to_bankid_mobile)
            }
            AuthenticationMethod.OBNEZA -> {
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_CONTENT_CARD, page, "Without BankID")
                findNavController().navigate(R.id.action_to_obneza)
            }
            else -> {
            }
        }
    }

    /**
     * Unlike the login-options paths, any method other than the four handled here, including PIN,
     * throws IllegalArgumentException, so the list shown in these modes must not offer them.
     */
    private fun startAuthentication(method: AuthenticationMethod) {
        when (method) {
            AuthenticationMethod.BANKID -> selectAuthMethod(method)
            AuthenticationMethod.BANKID_MOBILE -> {
                if (loginViewModel.isStrongAuthPending) {
                    selectAuthMethod(method)
                } else {
                    findNavController().navigate(R.id.action_to_bankid_mobile)
                }
            }
            AuthenticationMethod.OBNEZA -> selectAuthMethod(method)
            AuthenticationMethod.BIOMETRIC -> {
                val action = ChooserDirections.actionToBiometric()
                findNavController().navigate(action)
            }
            else -> throw IllegalArgumentException("Not supported yet.")
        }
    }

    /**
     * isFeatureEnabled is a one-shot flag: it is cleared before navigating so a second call does
     * not navigate twice. Login options prefer biometric when authentication is enabled, then PIN
     * if registered and not blocked; approval modes try biometric only when that login type
     * exists; default mode does nothing.
     */
    private fun resumePendingAuth() {
        if (loginViewModel.isFeatureEnabled) {
            // Reset feature flag
            loginViewModel.isFeatureEnabled = false
            when (loginViewModel.launchMode) {
                is LaunchMode.LoginOptions -> when {
                    loginViewModel.isAuthenticationEnabled -> {
                        val action = ChooserDirections.actionToBiometric()
                        findNavController().navigate(action)
                    }
                    loginViewModel.isPinRegistered && !loginViewModel.isPinBlocked -> {
                        val action = ChooserDirections.actionToPin()
                        findNavController().navigate(action)
                    }
                }
                is LaunchMode.ConsentApproval, is LaunchMode.TransactionApproval -> if (loginViewModel.hasBiometricLoginType) {
                    // Attempt login with biometrics
                    val action = ChooserDirections.actionToBiometric()
                    findNavController().navigate(action)
                }
                is LaunchMode.DefaultMode -> {
                }
            }
        }
    }

    /**
     * Called on creation and again after bootstrap completes, so each branch sets every view it
     * touches rather than relying on earlier state.
     */
    private fun updateLayout() {

        when (loginViewModel.launchMode) {
            is LaunchMode.LoginOptions -> {
                // Set custom compact toolbar
                setupToolbar()
                footerBinding?.primaryButton?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onHelpButtonClicked() }
                }

                binding?.infoView?.visibility = View.GONE
                // With a session the screen greets the known user and may raise the strong-auth
                // notice; without one it shows the bootstrap message and the snackbar action.
                if (commonViewModel.hasSession()) {
                    binding?.messageView?.text = getString(loginChooserScreen.bootstrapCompletedMessage)
                    updateUserNameVisibility(true)
                    showStrongAuthNotice()
                } else {
                    binding?.apply {
                        messageView.text = getString(loginChooserScreen.bootstrapMessage)
                        updateUserNameVisibility(false)
                        showAuthSnackbar(this)
                    }
                }
            }
            is LaunchMode.DefaultMode, is LaunchMode.ConsentApproval, is LaunchMode.TransactionApproval -> {
                // Set custom compact toolbar
                setupToolbar(navigationIcon = R.drawable.baseline_arrow_back_24) { onBackClicked() }
                footerBinding?.primaryButton?.visibility = View.GONE

                // Set info header
                binding?.infoView?.apply {
                    visibility = View.VISIBLE
                    text = getString(loginChooserScreen.reAuthApprovalTitle)
                }

                binding?.apply {
                    messageView.text = getString(loginChooserScreen.reAuthConfirmMessage)
                    logoView.setImageResource(R.drawable.round_logo_white)
                }

                updateUserNameVisibility(false)
            }
        }
    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    private fun onHelpButtonClicked() {
        onHelpClicked()
    }

    /**
     * Returns early once the view is destroyed. The label joins clientId and sessionKey with a
     * space, so when only clientId "A" is set the text argument is "A ". If both are empty the
     * name view keeps its previous visibility, but the change-user button is still shown.
     */
    private fun updateUserNameVisibility(show: Boolean) {

        val view = binding ?: return

        if (show) {
            val userName = commonViewModel.clientId
            val surName = commonViewModel.sessionKey
            if (userName.isNotEmpty() || surName.isNotEmpty()) {
                view.tvUserName.visibility = View.VISIBLE
                view.tvUserName.text = getString(loginChooserScreen.notUserWithNameLabel, "$userName $surName")
            }
            view.bChangeUser.visibility = View.VISIBLE
            view.bChangeUser.setOnClickListener { onChangeUserClicked() }
        } else {
            view.tvUserName.visibility = View.GONE
            view.bChangeUser.visibility = View.GONE
        }
    }

    private fun onChangeUserClicked() {
        showChangeUserDialog()
    }

    /**
     * The event label depends on session presence. Opening the help URL throws
     * ActivityNotFoundException when no app can view it, which is turned into the standard error
     * screen.
     */
    private fun onHelpClicked() {
        try {
            if (commonViewModel.hasSession()) {
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Authenticate For Activation", "Help With login")
            } else {
                ThePolice.logEvent(EventType.GENERAL, EventAction.CLICK_ON_BUTTON, "Authenticate For Login", "Help With login")
            }
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(loginChooserScreen.bankIdHelpUrl)))
            startActivity(viewIntent)
        } catch (anfe: ActivityNotFoundException) {
            val action = GlobalDirections.actionToError(
                ErrorScreenType.Standard(
                    loginChooserScreen.genericErrorTitle,
                    loginChooserScreen.genericErrorDescription,
                    "102"
                )
            )
            findNavController().navigate(action)
        }
    }

    /**
     * Only records the choice in the view model; this fragment does not act on it further.
     */
    private fun handleRememberChanged(remember: Boolean) {
        loginViewModel.rememberUser = remember
    }

    private fun showChangeUserDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(loginChooserScreen.changeUserAlertTitle)
            setMessage(loginChooserScreen.changeUserAlertMessage)
            setPositiveButton(loginChooserScreen.changeUserAlertConfirmButtonLabel) { _, _ -> onDifferentUserConfirmed() }
            setNegativeButton(loginChooserScreen.changeUserAlertCancelButtonLabel) { _, _ -> onDifferentUserCancelled() }
        }.show()
    }

    /**
     * Hands the user change to the bootstrap view model and then logs the confirmation.
     */
    private fun onDifferentUserConfirmed() {
        flowViewModel.onUserChanged()
        ThePolice.logEvent(
            EventType.GENERAL,
            EventAction.CLICK_ON_ACTION_LINK,
            "Log In As Different User",
            "OK"
        )
    }

    private fun onDifferentUserCancelled() {
        ThePolice.logEvent(
            EventType.GENERAL,
            EventAction.CLICK_ON_ACTION_LINK,
            "Log In As Different User",
            "Cancel"
        )
    }

    /**
     * Builds a new adapter on each call, so calling it again fully replaces the list. A tap
     * reports the item's supportedLoginType to onMethodSelected.
     */
    private fun showUserList(loginTypes: List<LoginType>) {
        val loginAdapter = LoginAdapter { scheme -> onMethodSelected(scheme.supportedLoginType) }
        binding?.apply {
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                adapter = loginAdapter
                setHasFixedSize(true)
            }
        }
        loginAdapter.submitItems(loginTypes)
    }

    /**
     * Every method routed here shares the BankID destination; the view model records which method
     * was chosen before navigating so that screen can read it.
     */
    private fun selectAuthMethod(method: AuthenticationMethod) {
        loginViewModel.selectLoginType(method)
        val action = BankIdDirections.actionToBankId()
        findNavController().navigate(action)
    }

    /**
     * Reached only from the login-options branch without a session, which is what makes the cast
     * in onSnackbarActionClicked hold.
     */
    private fun showAuthSnackbar(view: LoginFragmentBinding) {
        if (authSnackbar == null) {
            authSnackbar = Snackbar.make(view.bChangeUser, loginChooserScreen.demoSnackbarMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(loginChooserScreen.demoSnackbarButtonLabel) { onSnackbarActionClicked() }
        }
        authSnackbar?.show()
    }

    /**
     * Navigates to BankID, then in a coroutine invokes the host callback with DEMO_USER on the
     * main thread, waits one second and closes the activity using the redirect setting from
     * login-options mode.
     */
    private fun onSnackbarActionClicked() {
        val action = BankIdDirections.actionToBankId()
        findNavController().navigate(action)

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // make callback event
                IdentityLibImpl.callbackEvent?.invoke(CallbackEvent.DEMO_USER)
            }

            delay(1000)
            // Return to client app
            val launchMode = loginViewModel.launchMode as LaunchMode.LoginOptions
            val isRedirect = launchMode.redirectAfterLoginSuccess
            ActivityCloser.INSTANCE.finishActivity(requireActivity(), isRedirect)
        }
    }

    /**
     * NOTICE and REQUIRED set the same logo and message and differ only in the dialog buttons;
     * NOT_NEEDED leaves the layout set by updateLayout unchanged.
     */
    private fun showStrongAuthNotice() {

        val view = binding ?: return

        when (loginViewModel.strongAuthState) {
            StrongAuthState.NOTICE -> {
                view.logoView.setImageResource(R.drawable.round_logo_white)
                view.messageView.text = getString(loginChooserScreen.strongAuthCheckMessage)
                showStrongAuthDialog()
            }
            StrongAuthState.REQUIRED -> {
                view.logoView.setImageResource(R.drawable.round_logo_white)
                view.messageView.text = getString(loginChooserScreen.strongAuthCheckMessage)
                showStrongAuthDialog()
            }
            StrongAuthState.NOT_NEEDED -> {
            }
        }
    }
}
