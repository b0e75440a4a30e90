package no.mivarex.minbank

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.liveevent.IntentFilterDataHolder
import app.navigation2.DeepLinkHandler
import app.payment.ConsentHandler
import app.update.AppUpdateInfoResult
import app.update.AppUpdateRepository
import com.google.android.play.core.install.model.AppUpdateType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import log.Logger
import navigation2.NavigationConfig
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.MainViewModel.UiStateMainForNormalFlow
import no.mivarex.minbank.common.util.AppInfo
import no.mivarex.minbank.common.view.widgets.SnowFallView
import no.mivarex.minbank.features.security.AppBlockActivity
import theme2.ThemeServiceHolder
import ui.binding.HomeBinding

/**
 * The signed-in main screen: the main navigation graph with its bottom navigation. The login
 * library opens it after a successful log in, and the splash brings it forward for a link. Before
 * the tabs show, [MainViewModel] loads the customer and picks where the user goes: the maintenance
 * block, the non-customer screens, the loyalty-program move, due diligence, the phone or e-mail
 * prompt, or the main screens.
 */
class MainActivity : MainActivityHiltBase() {

    @Inject
    lateinit var appUpdateService: AppUpdateRepository

    @Inject
    lateinit var consentHandler: ConsentHandler

    @Inject
    lateinit var dispatcher: CoroutineDispatcher

    /** The link or shared file that opened the app, kept by the splash until it is handled here. */
    @Inject
    lateinit var intentFilterDataHolder: IntentFilterDataHolder

    private val viewModel: MainViewModel by viewModels()

    private lateinit var binding: HomeBinding

    /** Set once the graph shows instead of the loading or error views. */
    private var contentShown = false

    /** Set once the tabs are set up, so a later emission of the same state doesn't set them up again. */
    private var mainScreenShown = false

    /** A declined or failed store update is remembered, so the same version isn't offered again. */
    private val updateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        val version = viewModel.latestUpdateVersion
        if (result.resultCode != RESULT_OK && version != null) {
            appUpdateService.markUpdateRejected(version)
        }
    }

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(NavigationConfig.load_count) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before inflating so the views pick it up.
        setTheme(ThemeServiceHolder.INSTANCE.service.getStyleRes(Flow.STANDARD))
        binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hideBottomNavigation()
        navController.addOnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination) }
        observeState()
        observeConsentEvents()
        observeModalPromotions()
        viewModel.loadAppUpdateInfo().observe(this) { it?.let(::offerUpdate) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The splash brings this screen forward for a new link; it is stored in the holder.
        if (mainScreenShown) {
            handleStoredIntent()
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { render(it) }
            }
        }
    }

    private fun render(state: UiStateMainForNormalFlow) {
        when (state) {
            UiStateMainForNormalFlow.Loading -> showLoading()
            // The app is closed for maintenance.
            UiStateMainForNormalFlow.Idle -> openInstead(AppBlockActivity::class.java)
            // Signed in without a customer relationship.
            UiStateMainForNormalFlow.Ready -> openInstead(NonCustomerActivity::class.java)
            // The customer belongs to the loyalty program of the other app.
            is UiStateMainForNormalFlow.MigrationCompleted ->
                showScreen(MinbankNavDirections.toBlockWrongApp(state.enabled))

            // The customer must answer the due-diligence questions, unless they moved past them.
            UiStateMainForNormalFlow.Unavailable -> if (viewModel.promptShown) {
                showMainScreen()
            } else {
                showScreen(R.id.solnoZa)
            }

            UiStateMainForNormalFlow.Blocked -> showScreen(R.id.actionVerificationPhone)
            UiStateMainForNormalFlow.Timeout -> showScreen(R.id.actionVerificationEmail)
            UiStateMainForNormalFlow.Eligible -> showMainScreen()
            is UiStateMainForNormalFlow.AskRetry -> showError(state.errorCode, canRetry = true)
            UiStateMainForNormalFlow.MaxRetriesReached -> showError(getString(R.string.mainErrorMessage), canRetry = false)
        }
    }

    private fun showLoading() {
        contentShown = false
        binding.coordinatorLayout.visibility = View.INVISIBLE
        binding.contentLayout.isVisible = true
        binding.progressBar.isVisible = true
        binding.emptyBinding.root.isVisible = false
        hideBottomNavigation()
    }

    private fun showContent() {
        contentShown = true
        binding.contentLayout.isVisible = false
        binding.coordinatorLayout.visibility = View.VISIBLE
    }

    private fun showError(message: String, canRetry: Boolean) {
        contentShown = false
        binding.coordinatorLayout.visibility = View.INVISIBLE
        binding.contentLayout.isVisible = true
        binding.progressBar.isVisible = false
        hideBottomNavigation()
        with(binding.emptyBinding) {
            root.isVisible = true
            textOne.text = getString(R.string.mainErrorTitle)
            textTwo.text = message
            if (canRetry) {
                button.text = getString(R.string.mainErrorRetry)
                button.setOnClickListener { viewModel.startLoading() }
            } else {
                button.text = getString(R.string.mainErrorSignOut)
                button.setOnClickListener { showSignOutDialog() }
            }
        }
    }

    /** Starts [activity] in place of this screen. */
    private fun openInstead(activity: Class<*>) {
        startActivity(Intent(this, activity))
        finish()
    }

    /**
     * Shows one screen of the graph in place of the tabs. When the graph has no such screen, the
     * user gets the main screens instead.
     */
    private fun showScreen(actionOrDestinationId: Int) {
        showContent()
        if (isShowing(actionOrDestinationId)) {
            return
        }
        hideBottomNavigation()
        if (!navigateIfKnown { navController.navigate(actionOrDestinationId) }) {
            showMainScreen()
        }
    }

    private fun showScreen(directions: NavDirections) {
        showContent()
        if (isShowing(directions.actionId)) {
            return
        }
        hideBottomNavigation()
        if (!navigateIfKnown { navController.navigate(directions) }) {
            showMainScreen()
        }
    }

    /** True when the screen is already shown, as when the state is shown again after a restart. */
    private fun isShowing(actionOrDestinationId: Int): Boolean {
        val current = navController.currentDestination ?: return false
        return current.id == (current.getAction(actionOrDestinationId)?.destinationId ?: actionOrDestinationId)
    }

    private fun showMainScreen() {
        showContent()
        if (mainScreenShown) {
            return
        }
        mainScreenShown = true
        // false: switching tabs does not save and restore each tab's back stack.
        NavigationUI.setupWithNavController(binding.navigation, navController, false)
        onDestinationChanged(navController.currentDestination)
        viewModel.preloadData()
        viewModel.checkConsent()
        handleStoredIntent()
    }

    /**
     * The bottom navigation shows on the tabs' own screens. A screen shown in place of the tabs
     * (such as due diligence, when postponed) leads on to a tab, which sets the tabs up.
     */
    private fun onDestinationChanged(destination: NavDestination?) {
        if (contentShown && destination != null && binding.navigation.menu.findItem(destination.id) != null) {
            showMainScreen()
            showBottomNavigation()
        }
    }

    /**
     * Opens the link that started the app: a link that names a screen of the graph opens it;
     * any other goes to [no.mivarex.minbank.deeplink.DeepLinkFragment], which hands it to the
     * link handlers.
     */
    private fun handleStoredIntent() {
        val intent = intentFilterDataHolder.intent ?: return
        intentFilterDataHolder.clear()
        val uri = intent.data ?: return
        // Shared files are copied by the splash for the invoice scanner, which reads them itself.
        if (uri.scheme != "https" && uri.scheme != "app") {
            return
        }
        if (!DeepLinkHandler.INSTANCE.navigate(navController, intent)) {
            navigateIfKnown { navController.navigate(MinbankNavDirections.deepLink(uri.toString())) }
        }
    }

    private fun observeConsentEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEventFlow().collect { event ->
                    if (event is MainViewModel.ConsentEvent.HandleConsent) {
                        consentHandler.toConsentWithDetailDto(event.consent)?.let {
                            navigateIfKnown { navController.navigate(MinbankNavDirections.consentGenericFlow(it)) }
                        }
                    }
                }
            }
        }
    }

    private fun observeModalPromotions() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getEvents().collect { promotion ->
                    if (promotion is ModalPromotion.ShowModalPromotion) {
                        navigateIfKnown {
                            navController.navigate(
                                MinbankNavDirections.promotionDialog(
                                    promotion.id, promotion.title, promotion.body, promotion.ctaDescription,
                                    promotion.ctaLink, promotion.shouldPushToAuth, promotion.ctaIcon
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun offerUpdate(update: AppUpdateInfoResult) {
        val type = if (update.isImmediateUpdateAllowed) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        appUpdateService.startUpdateFlow(update.appUpdateInfo, type, updateLauncher)
    }

    /** False when the graph doesn't hold the target. */
    private fun navigateIfKnown(navigate: () -> Unit): Boolean =
        try {
            navigate()
            true
        } catch (e: IllegalArgumentException) {
            Logger.log("Not in the main graph: ${e.message}")
            false
        }

    fun hideBottomNavigation() {
        binding.group.isVisible = false
    }

    fun showBottomNavigation() {
        binding.group.isVisible = true
    }

    /** Loads the customer again from the start, as after a fresh log in. */
    fun restartScreen() {
        startActivity(
            Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    /** The app's name and version. */
    fun showAbout() {
        AlertDialog.Builder(this)
            .setTitle(R.string.app_name)
            .setMessage(getString(R.string.mainAboutVersion, AppInfo.INSTANCE.getVersionName(this)))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showConfetti(theme: SnowFallView.ConfettiTheme, durationMillis: Long) = showSnowFall(theme, durationMillis)

    /** Lets flakes of [theme] fall over the screen for [durationMillis]. */
    fun showSnowFall(theme: SnowFallView.ConfettiTheme, durationMillis: Long) {
        val parent = binding.coordinatorLayout
        if (parent.width == 0 || parent.height == 0) {
            return
        }
        val flakes = List(FLAKE_COUNT) {
            SnowFallView(this, parent.width.toFloat(), parent.height.toFloat(), theme, parent)
        }
        lifecycleScope.launch {
            val end = SystemClock.uptimeMillis() + durationMillis
            while (SystemClock.uptimeMillis() < end) {
                flakes.forEach { it.advanceFlake() }
                delay(FRAME_MILLIS)
            }
            flakes.forEach { it.removeFlake() }
        }
    }

    private companion object {
        const val FLAKE_COUNT = 60
        const val FRAME_MILLIS = 16L
    }
}
