/*
 * Shows the agreements list screen: on view creation it sets the toolbar, asks AgreementsViewModel
 * for rows wired to a listener, and gives them to the adapter. Row clicks come back as
 * AgreementsAction values, which the listener turns into navigation calls. The view binding exists
 * only between onViewCreated and onDestroyView.
 */
package no.mivarex.minbank.features.payments.agreements

import agreementlist.AgreementListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.constants2.AttributeIds
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import app.flow.screens.setupToolbar
import no.mivarex.minbank.MinbankNavDirections
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenAgreementDetailsAction
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenDirectDebitAction
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenNewAgreementAction
import no.mivarex.minbank.features.payments.agreements.AgreementsAction.OpenPaymentAgreementsAction
import ui.binding.AppBarListBinding

class AgreementsFragment : AgreementsFragmentBase(LayoutIds.agreements) {
    private val viewModelLazy = createViewModelLazy()
    /**
     * Created once per fragment instance, so it outlives each view and gets a fresh list every
     * time the view is rebuilt.
     */
    private val adapter = AgreementListAdapter()
    private var binding: AppBarListBinding? = null

    private fun getViewModel(): AgreementsViewModel = viewModelLazy.value
    /**
     * A getter, so each read returns a new lambda. It calls findNavController at click time, which
     * needs the fragment to still be attached.
     */
    private val listener: (AgreementsAction) -> Unit get() = { action ->
        when (action) {
            is OpenNewAgreementAction -> findNavController().navigate(MinbankNavDirections.newAgreement())
            is OpenPaymentAgreementsAction -> findNavController().navigate(ResourceIds.paymentAgreementsNavId)
            is OpenAgreementDetailsAction -> findNavController().navigate(ResourceIds.agreementDetailsNavId)
            is OpenDirectDebitAction -> findNavController().navigate(MinbankNavDirections.openDirectDebit())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AppBarListBinding.bind(view)

        setupToolbar(
            getString(SlotConstants.agreementsTitle),
            AttributeIds.toolbarIcon
        )

        // Rows are rebuilt from the toggles on every view creation, so a toggle change shows after
        // the view is recreated.
        val agreements = getViewModel().buildAgreementItems(listener)
        adapter.setAgreements(agreements)

        getBinding().recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the old view; getBinding throws from here until the next onViewCreated.
        binding = null
    }

    private fun createViewModelLazy() =
        viewModels<AgreementsViewModel>()

    private fun getBinding(): AppBarListBinding = binding!!
}
