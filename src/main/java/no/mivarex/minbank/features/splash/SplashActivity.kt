/*
 * Startup screen that applies a theme, inflates its layout, and starts the view model with the app
 * version. It then reacts to two view-model flows, both collected only while resumed. The state
 * flow drives the progress bar, status text, error panel and three buttons. The event flow picks
 * the next screen, which is then started while this one finishes. On ShowMainScreen, a send or
 * view intent is first processed (https and app deep links, or content and file data copied into
 * the cache) and stored in the shared holder before navigateNext is called.
 */
package no.mivarex.minbank.features.splash

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.constants.IntConstants
import app.ui.binding.ActionRowBinding
import ui.binding.ConstraintPanelBinding
import app.liveevent.IntentFilterDataHolder
import log.Logger
import com.google.android.gms.common.GoogleApiAvailability
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLauncherHelper
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.MainActivity
import no.mivarex.minbank.common.util.AppComponent
import no.mivarex.minbank.common.util.AppInfo
import no.mivarex.minbank.common.util.NavigationUtils
import no.mivarex.minbank.features.consent.ConsentActivity
import no.mivarex.minbank.features.environmentswitcher.view.EnvironmentSwitcherFragment
import no.mivarex.minbank.features.onboarding.OnboardingActivity
import no.mivarex.minbank.features.security.AppBlockActivity
import no.mivarex.minbank.features.security.OutdatedPlatformVersionActivity
import no.mivarex.minbank.features.security.RootCheckActivity
import status.Resource
import strings.StringLookup
import app.constants2.SlotConstants
import theme2.ThemeServiceHolder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class SplashActivity : SplashHiltActivity() {
    /**
     * Set in onCreate and read later by the state observer, showStatus and showUrlDialog.
     */
    private var binding: ConstraintPanelBinding? = null
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Receives the processed incoming intent from deliverIntent, including intents whose
     * processing threw.
     */
    @Inject
    lateinit var intentFilterDataHolder: IntentFilterDataHolder

    // Copies the shared content into the cache directory and returns a file uri to the copy.
    private fun copyUriToCache(uri: Uri): Uri? {
        // A private uri makes require throw IllegalArgumentException, which deliverIntent catches
        // and turns into the ACTION_APP_ERROR type.
        require(!isOwnPrivateUri(uri)) { "Uri refers to application private data" }
        // A null stream returns null, so handleIntentData then sets the intent's data to null.
        val inputStream = contentResolver.openInputStream(uri) ?: return null
        // The file name comes from a string lookup, not from the source uri, so the shared item's
        // own name is not kept.
        val tempFile = File(cacheDir, StringLookup.lookup(1291))
        val outputStream = tempFile.outputStream()
        inputStream.copyTo(outputStream)
        outputStream.close()
        inputStream.close()
        return Uri.fromFile(tempFile)
    }

    /**
     * True means the uri must not be copied. A file uri without a path, or a content uri without
     * an authority, also counts as private.
     */
    private fun isOwnPrivateUri(uri: Uri): Boolean {
        when (uri.scheme) {
            "file" -> {
                val path = uri.path ?: return true
                // Canonical paths resolve ".." and symbolic links, so the comparison uses the real
                // location rather than the path as written.
                val dataDir = File(applicationInfo.dataDir).canonicalPath
                val target = File(path).canonicalPath
                // The separator stops sibling directories from matching. With dataDir
                // "/data/data/pkg", "/data/data/pkg/files/a" matches, but "/data/data/pkg2/a" does
                // not.
                return target == dataDir || target.startsWith(dataDir + File.separator)
            }
            "content" -> {
                // An authority that resolves to no provider gives null, which does not equal
                // packageName, so it is not treated as private.
                val authority = uri.authority ?: return true
                @Suppress("DEPRECATION")
                return packageManager.resolveContentProvider(authority, 0)?.packageName == packageName
            }
            else -> return false
        }
    }

    /**
     * Finishing removes the splash screen from the back stack, and the fade replaces the default
     * transition.
     */
    private fun startAndFinish(intent: Intent) {
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Reads the attribute from the given theme through a wrapper. If the attribute does not
     * resolve, the fresh TypedValue keeps its default data of 0.
     */
    private fun resolveThemeAttr(resId: Int, themeId: Int): Int {
        val wrapper = ContextThemeWrapper(this, themeId)
        val typedValue = TypedValue()
        wrapper.theme?.resolveAttribute(resId, typedValue, true)
        return typedValue.data
    }

    private fun createMainIntent(): Intent = Intent(this, MainActivity::class.java)

    /**
     * Consent is handled only when both the blob and redirectUrl query parameters are present.
     * Otherwise nothing happens.
     */
    private fun handleRedirectUri(uri: Uri?) {
        val blob = uri?.getQueryParameter("blob")
        val redirectUrl = uri?.getQueryParameter("redirectUrl")
        if (blob != null && redirectUrl != null) {
            viewModel.handleConsentCallback(blob, redirectUrl)
        }
    }

    /**
     * On a path match, this reads the activity's own intent data, not the uri argument, which may
     * have come from clipData.
     */
    private fun handleDeepLink(uri: Uri) {
        if (uri.path == NavigationUtils.CiamPath.MINBANK_APP_LINKS.value) {
            handleRedirectUri(intent.data)
        } else {
            viewModel.handleDeepLink(uri)
        }
    }

    private fun initializeViewModel() {
        // Runs after both observers are registered in onCreate.
        viewModel.startWithVersion(AppInfo.INSTANCE.getVersionName(this))
    }

    private fun observeNavigation() {
        lifecycleScope.launch {
            // Collection stops when the activity pauses and starts again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getEventFlow().collect { event ->
                    when (event) {
                        is SplashViewModel.SplashEvent.StopStartup -> {
                            val fragment = EnvironmentSwitcherFragment()
                            if (!fragment.isAdded) {
                                // The dialog is shown under a tag from a string lookup.
                                fragment.show(supportFragmentManager, StringLookup.lookup(13638))
                            }
                        }

                        is SplashViewModel.SplashEvent.ShowMessage -> {
                            // The event message is treated as a URL for the dialog's open button.
                            showUrlDialog(event.message)
                        }

                        is SplashViewModel.SplashEvent.ShowMainScreen -> {
                            // Only send and view intents are processed. A plain launch goes
                            // straight to navigateNext.
                            when (intent.action) {
                                Intent.ACTION_SEND, Intent.ACTION_VIEW -> {
                                    deliverIntent(intent)
                                }
                            }
                            // Runs after deliverIntent, so the holder already has the intent when
                            // the next event arrives.
                            viewModel.navigateNext()
                        }

                        is SplashViewModel.SplashEvent.StrongAuthRequired -> {
                            val intent = createMainIntent().apply {
                                // REORDER_TO_FRONT brings an existing MainActivity in the task
                                // forward instead of creating a second one.
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            }
                            startAndFinish(intent)
                        }

                        is SplashViewModel.SplashEvent.ConsentRequired -> {
                            val intent = Intent(this@SplashActivity, ConsentActivity::class.java)
                            startAndFinish(intent)
                        }

                        is SplashViewModel.SplashEvent.ConsentFlowFailed -> {
                            // A failed consent flow routes to RootCheckActivity, not back to
                            // consent.
                            val intent = Intent(this@SplashActivity, RootCheckActivity::class.java)
                            startAndFinish(intent)
                        }

                        is SplashViewModel.SplashEvent.OutdatedPlatform -> {
                            val intent = Intent(this@SplashActivity, OutdatedPlatformVersionActivity::class.java)
                            startAndFinish(intent)
                        }

                        is SplashViewModel.SplashEvent.RootedDevice -> {
                            val intent = Intent(this@SplashActivity, AppBlockActivity::class.java)
                            startAndFinish(intent)
                        }

                        is SplashViewModel.SplashEvent.OnboardingRequired -> {
                            val intent = Intent(this@SplashActivity, OnboardingActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            startAndFinish(intent)
                        }

                        is SplashViewModel.SplashEvent.LoginRequired -> {
                            // The status text is updated before the login screen is launched and
                            // this activity finishes.
                            binding?.statusText?.text = getString(SlotConstants.loginSubtitle)
                            val intent = IdentityLauncherHelper.createLaunchIntent(
                                this@SplashActivity,
                                LaunchMode.LoginOptions(autoSelectAuthMethod = true)
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                            startAndFinish(intent)
                        }
                    }
                }
            }
        }
    }

    private fun observeState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.getStateFlow().collect { state ->
                    val binding = binding
                        ?: throw IllegalArgumentException("Binding was null while state update")
                    if (state.loadingState.loading) {
                        binding.progressBar.show()
                        // Text changes only while loading. Hiding the bar leaves the last text in
                        // place.
                        binding.statusText.text = state.loadingState.text
                    } else {
                        binding.progressBar.hide()
                    }

                    // Each button's listener is cleared when it is hidden, so a hidden button
                    // holds no view-model callback.
                    if (state.retryButtonVisible) {
                        binding.primaryButton.visibility = View.VISIBLE
                        binding.primaryButton.setOnClickListener { viewModel.reloadRemoteConfig() }
                    } else {
                        binding.primaryButton.setOnClickListener(null)
                        binding.primaryButton.visibility = View.GONE
                    }
                    if (state.switchEnvironmentVisible) {
                        binding.secondaryButton.visibility = View.VISIBLE
                        binding.secondaryButton.setOnClickListener { viewModel.cancelStartup() }
                    } else {
                        binding.secondaryButton.visibility = View.GONE
                        binding.secondaryButton.setOnClickListener(null)
                    }
                    if (state.continueVisible) {
                        binding.tertiaryButton.visibility = View.VISIBLE
                        binding.tertiaryButton.setOnClickListener { viewModel.retryStartup() }
                    } else {
                        binding.tertiaryButton.visibility = View.GONE
                        binding.tertiaryButton.setOnClickListener(null)
                    }

                    // An error shows the container with a built message, and no error hides it
                    // again.
                    if (state.remoteConfigError != null) {
                        showStatus(state.remoteConfigError)
                    } else {
                        this@SplashActivity.binding?.contentContainer?.visibility = View.GONE
                    }

                    binding.descriptionLabel.visibility = if (state.mockWarningVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun handleIntentData(intent: Intent) {
        // Source order is intent data, then the first clipData item, then Uri.EMPTY. Uri.EMPTY has
        // no scheme, so no branch below matches it.
        val uri = (intent.data
            ?: intent.clipData?.getItemAt(0)
                   ?.uri)
            ?: Uri.EMPTY
        when (uri.scheme) {
            "https" -> {
                handleDeepLink(uri)
            }

            "content", "file" -> {
                Logger.log("Copy intent filter data.")
                // The cached copy replaces the data and the MIME type is kept. A null copy result
                // clears the data.
                intent.setDataAndType(copyUriToCache(uri), intent.type)
                viewModel.updateShouldProceed()
            }

            "app" -> {
                viewModel.handleDeepLink(uri)
            }
        }
    }

    private fun deliverIntent(intent: Intent) {
        // Any exception from processing, such as a private uri or a failed copy, is caught here.
        // The intent is still stored afterwards.
        try {
            handleIntentData(intent)
        } catch (_: Exception) {
            // Marks the failure by setting the intent's MIME type field to the ACTION_APP_ERROR
            // action string.
            intent.type = Intent.ACTION_APP_ERROR
        }
        intentFilterDataHolder.store(intent)
    }

    private fun applyTheme(flow: Flow) {
        val themeResId = ThemeServiceHolder.INSTANCE.service.getStyleRes(flow)
        // Runs in onCreate before the layout is inflated, so the inflated views use this theme.
        setTheme(themeResId)
        @Suppress("DEPRECATION")
        window.statusBarColor = resolveThemeAttr(IntConstants.statusBarColor, themeResId)
        window.navigationBarColor = resolveThemeAttr(IntConstants.navigationBarColor, themeResId)
        // The navigation bar divider color exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = resolveThemeAttr(IntConstants.navigationBarDividerColor, themeResId)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Must come before the inflate below so the views pick up the FORMS theme.
        applyTheme(Flow.FORMS)

        binding = ConstraintPanelBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The observers are registered before the view model starts, so its first state and events
        // have a collector once the activity resumes.
        observeState()
        observeNavigation()
        initializeViewModel()
    }

    private fun showStatus(error: Resource.ErrorCode) {
        // Holds the Play services availability result code (ConnectionResult.SUCCESS when
        // available), not an OS version.
        val osVersion = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        val isConnected = AppComponent.isNetworkAvailable(this)
        // The view model combines the error, connectivity and Play services status into the
        // displayed message.
        val message = viewModel.buildErrorMessage(error, isConnected, osVersion)

        binding?.contentContainer?.visibility = View.VISIBLE
        binding?.titleLabel?.text = message
    }

    private fun showUrlDialog(url: String) {
        val inflater = layoutInflater
        // frameContainer supplies layout params only. The view is not attached there, because the
        // dialog hosts it.
        val binding = ActionRowBinding.inflate(inflater, binding!!.frameContainer, false)
        // Not cancelable, so only the two buttons below close the dialog, and both also finish the
        // activity.
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        // Opens the URL with an ACTION_VIEW intent, then finishes the splash screen.
        binding.primaryButton.setOnClickListener {
            dialog.dismiss()
            val urlIntent = Intent(Intent.ACTION_VIEW)
            urlIntent.data = Uri.parse(url)
            startActivity(urlIntent)
            finish()
        }
        // Closes without opening the URL and finishes the splash screen.
        binding.actionButton.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
}
