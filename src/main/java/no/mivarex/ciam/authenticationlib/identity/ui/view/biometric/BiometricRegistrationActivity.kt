/*
 * Hosts the biometric registration navigation graph and drives it from
 * BiometricRegistrationViewModel state. onCreate hands the intent's registration input to the view
 * model, installs the graph and observes state: Initiated moves past setup, ReAuthRequired
 * launches re-authentication, Failed shows a mapped error screen and Completed finishes with
 * RESULT_OK. A successful re-authentication passes its access token back to complete registration,
 * while cancelling finishes with RESULT_CANCELED.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.ui.contract.BiometricRegistrationContract
import no.mivarex.minbank.R
import identity.contract.ReauthContract
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorCodeIds
import identity.errors.ErrorDirections
import identity.errors.ErrorScreenMapper
import identity.errors.NavActionIds
import viewbinding.FragmentContainerBinding

/**
 * Entry point for biometric registration.
 *
 * - Wraps needed navigation graph
 * - Listens to [BiometricRegistrationViewModel]
 * - Handles re-authentication
 * - Returns completion result
 */
public class BiometricRegistrationActivity : BaseActivity() {

    private val viewModel: BiometricRegistrationViewModel by viewModels {
        AuthViewModelFactory(this)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val resultLauncher = registerForActivityResult(ReauthContract(), ::handleResult)

    override fun createBinding(): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes error() throw IllegalStateException, so the flow cannot start
        // without its input.
        val config = intent.getParcelableExtra<BiometricRegistrationContract.BiometricRegistrationInput>(
            "no.mivarex.ciam.authenticationlib.identity.core.BIOMETRIC_REGISTRATION_CONFIG"
        ) ?: error("Cannot start biometric registration flow without knowing if it was launched from bootstrap or hybrid flow.")

        // Config is handed over before the state observer is attached below.
        viewModel.setBiometricRegistrationConfig(config)

        val navHostFragment =
            supportFragmentManager.findFragmentById(NavActionIds.fragment_container) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.biometric_registration_graph)
        val navController = navHostFragment.navController
        // Making the NavHostFragment the primary navigation fragment lets it handle system back
        // presses within the graph.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()
        navController.graph = graph

        viewModel.getState().observe(this) { state ->
            when (state) {
                is BiometricRegistrationViewModel.ViewState.Completed -> {
                    setResult(RESULT_OK)
                    finish()
                }

                is BiometricRegistrationViewModel.ViewState.Initiated -> {
                    // Pops up to and including biometric_setup_fragment, so back from the next
                    // screen does not return to setup.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.biometric_setup_fragment, true).build()
                    navController.navigate(
                        NavActionIds.navigateNext,
                        null,
                        navOptions
                    )
                }

                is BiometricRegistrationViewModel.ViewState.ReAuthRequired -> {
                    // The result arrives asynchronously in handleResult.
                    resultLauncher.launch(Unit)
                }

                is BiometricRegistrationViewModel.ViewState.Failed -> showError(state.ex)
            }
        }
    }

    private fun showError(exception: SdkException) {
        // Exceptions are mapped to an error screen type and shown inside the same fragment
        // container.
        val errorScreenType = ErrorScreenMapper.INSTANCE.mapSdkError(exception)
        val directions = ErrorDirections.errorScreen(errorScreenType)
        findNavController(NavActionIds.fragment_container).navigate(directions)
    }

    private fun handleResult(result: ReauthContract.ResultContractData) {
        when (val status = result.status) {
            is ReauthContract.ReauthStatus.ReAuthSuccess -> {
                // Registration resumes with the fresh access token, and a later Completed state
                // closes the activity.
                viewModel.completeRegistration(status.accessToken)
            }

            ReauthContract.ReauthStatus.ReauthCancelled -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }
}
