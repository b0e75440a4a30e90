/*
 * Hosts the PIN registration navigation graph and reacts to how the PIN flow ends. onCreate
 * requires a registration config extra and gives it to PinInformationViewModel. It then loads the
 * graph into the fragment container and observes PinInputConfirmViewModel. A re-auth request
 * launches ReauthContract, completion finishes with RESULT_OK, and an SdkException is mapped to an
 * error screen destination. A successful re-auth passes its ID and access tokens back to the same
 * view model, while a cancelled one finishes with RESULT_CANCELED.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.pin

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import identity.errors.AuthViewModelFactory
import identity.errors.ErrorScreenMapper
import identity.errors.PinDirections
import no.mivarex.minbank.R
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.ui.contract.PinRegistrationContract
import no.mivarex.ciam.authenticationlib.identity.ui.view.common.error.ErrorScreenType
import identity.contract.ReauthContract
import viewbinding.FragmentContainerBinding

class PinRegistrationActivity : BaseActivity() {

    private val pinViewModel: PinInputConfirmViewModel by viewModels(factoryProducer = { AuthViewModelFactory(this)})
    private val pinConfirmViewModel: PinInformationViewModel by viewModels(factoryProducer = { AuthViewModelFactory(this)})

    /**
     * Registered as a field initializer so it exists before the activity is STARTED, as
     * registerForActivityResult requires.
     */
    private val registerLauncher = registerForActivityResult(ReauthContract(), ::onRegistrationResult)

    override fun createBinding(): FragmentContainerBinding {
        return FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this extra the flow stops with IllegalStateException instead of running with no
        // config.
        val pinConfig = intent.getParcelableExtra<PinRegistrationContract.PinRegistrationInput>("no.mivarex.ciam.authenticationlib.identity.core.PIN_REGISTRATION_CONFIG")
            ?: throw IllegalStateException("Cannot start PIN registration flow without knowing if it was launched from bootstrap or hybrid flow.")
        pinConfirmViewModel.pinRegistrationConfig = pinConfig

        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val graph = navInflater.inflate(R.navigation.pin_registration_graph)

        val navigation = navHostFragment.navController
        // Making the host the primary navigation fragment lets it handle system back presses
        // within the graph.
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()
        // Setting the graph shows its start destination.
        navigation.graph = graph

        // Observed with the activity as owner, so events arrive only while it is at least STARTED.
        pinViewModel.liveData.observe(this) { event ->
            when (event) {
                is PinInputConfirmViewModel.ViewState.ReAuthRequired -> registerLauncher.launch(Unit)
                is PinInputConfirmViewModel.ViewState.Completed -> {
                    setResult(RESULT_OK)
                    finish()
                }
                is PinInputConfirmViewModel.ViewState.ShowErrorScreen -> showErrorScreen(event.ex)
            }
        }
    }

    private fun showErrorScreen(exception: SdkException) {
        // The exception decides which ErrorScreenType the error destination shows.
        val errorScreenMapper: ErrorScreenType = ErrorScreenMapper.INSTANCE.mapSdkError(exception)
        val navDirections = PinDirections.errorScreen(errorScreenMapper)
        findNavController(R.id.fragment_container).navigate(navDirections)
    }

    private fun onRegistrationResult(result: ReauthContract.ResultContractData) {
        // On success the tokens go back to pinViewModel to finish the confirmation, and other
        // statuses are ignored, so the activity stays open.
        when (val status = result.status) {
            is ReauthContract.ReauthStatus.ReAuthSuccess -> pinViewModel.confirmWithIdToken(status.idToken, status.accessToken)
            // Cancelling re-auth ends the whole registration as cancelled.
            ReauthContract.ReauthStatus.ReauthCancelled -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            else -> {}
        }
    }
}
