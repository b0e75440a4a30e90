/*
 * Shows the onboarding landing page, whose continue button uses the global action to open the
 * onboarding fragment. The binding is set in onViewCreated and cleared in onDestroyView, and the
 * !! getter throws outside that span.
 */
package no.mivarex.minbank.features.spending.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.constants2.IntConstantsO
import app.flow.screens.LayoutIds
import app.flow.screens.SpendingRecategorisationDirections
import no.mivarex.eufemia.library.Flow
import ui.binding.NestedScrollContentBinding

internal class SpendingOnboardingLandingFragment :
    SpendingOnboardingLandingHiltBase(LayoutIds.a0, Flow.STANDARD) {

    private var contentBinding: NestedScrollContentBinding? = null
    private val binding: NestedScrollContentBinding
        get() = contentBinding!!

    override fun onDestroyView() {
        super.onDestroyView()
        contentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentBinding = NestedScrollContentBinding.bind(view)
        // Uses the same window animation as the onboarding steps, applied only when a dialog
        // window exists.
        dialog?.window?.attributes?.windowAnimations = IntConstantsO.c
        binding.continueButton.setOnClickListener {
            // A new action is built on each click.
            val action = SpendingRecategorisationDirections.actionGlobalSpendingOnBoardingFragment()
            findNavController().navigate(action)
        }
    }
}
