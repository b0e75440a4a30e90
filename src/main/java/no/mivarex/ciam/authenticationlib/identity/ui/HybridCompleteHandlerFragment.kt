/*
 * On first creation it reads the PIN state once. It then either closes the activity straight away,
 * or opens PIN registration and closes the activity when that returns. Both closing paths cast the
 * chooser's launch mode to LaunchMode.LoginOptions to get its redirectAfterLoginSuccess flag, so
 * any other launch mode throws ClassCastException there.
 */
package no.mivarex.ciam.authenticationlib.identity.ui

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import identity.errors.ActivityCloser
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.ui.contract.PinRegistrationContract
import no.mivarex.ciam.authenticationlib.identity.ui.view.chooser.LoginChooserViewModel

/**
 * A headless fragment that handles the PIN state once a hybrid login has completed.
 *
 * A blocked PIN launches [PinRegistrationContract]; in every other state, and once the
 * PIN registration returns, [ActivityCloser.finishActivity] closes the hosting activity.
 */
internal class HybridCompleteHandlerFragment : Fragment() {

    private val viewModel: CommonViewModel by activityViewModels()
    private val chooserViewModel: LoginChooserViewModel by activityViewModels()

    /**
     * Registered in a field initializer because a result launcher has to be registered before the
     * fragment is created.
     */
    private val pinLauncher: ActivityResultLauncher<PinRegistrationContract.PinRegistrationInput> =
        registerForActivityResult(PinRegistrationContract()) {
            onPinRegistered(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after recreation, so a rotation neither starts a second PIN flow nor closes the
        // activity again. A pending registration result still arrives through pinLauncher.
        if (savedInstanceState == null) {
            handlePinState()
        }
    }

    private fun handlePinState() {
        when (viewModel.pinState) {
            PinState.NOT_REGISTERED,
            PinState.REGISTERED,
            PinState.UNKNOWN -> {
                val launchMode = chooserViewModel.launchMode as LaunchMode.LoginOptions
                ActivityCloser.INSTANCE.finishActivity(requireActivity(), launchMode.redirectAfterLoginSuccess)
            }

            PinState.BLOCKED ->
                pinLauncher.launch(PinRegistrationContract.PinRegistrationInput(false))

        }
    }

    /**
     * The result is not inspected; every outcome closes the activity the same way.
     */
    private fun onPinRegistered(result: PinRegistrationContract.ResultContractData) {
        val launchMode = chooserViewModel.launchMode as LaunchMode.LoginOptions
        ActivityCloser.INSTANCE.finishActivity(requireActivity(), launchMode.redirectAfterLoginSuccess)
    }
}
