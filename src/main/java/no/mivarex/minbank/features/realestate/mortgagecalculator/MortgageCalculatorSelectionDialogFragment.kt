/*
 * Shows a selection dialog whose list comes from the result state of
 * MortgageCalculatorSelectionViewModel and is drawn through the injected Epoxy list controller.
 * Its action button writes that view model's default amount into the calculator view model, which
 * is scoped to the navigation graph, under the input id from the navigation arguments. The view
 * binding exists only between onCreateView and onDestroyView, so later code reaches views through
 * safe calls.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogMortgageCalculatorSelectionBinding
import javax.inject.Inject
import no.mivarex.minbank.R

@AndroidEntryPoint
class MortgageCalculatorSelectionDialogFragment : MortgageCalculatorSelectionDialogBase() {

    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView so the fragment does not
     * keep a destroyed view hierarchy.
     */
    private var binding: DialogMortgageCalculatorSelectionBinding? = null

    @Inject
    lateinit var listController: MortgageCalculatorSelectionDialogListController

    private val navArgs: MortgageCalculatorSelectionDialogFragmentArgs by navArgs()

    // Scoped to the mortgage calculator navigation graph, created with this fragment's factory
    private val calculatorViewModel: MortgageCalculatorViewModel by navGraphViewModels(R.id.mortgage_calculator_nav_graph) {
        defaultViewModelProviderFactory
    }
    private val selectionViewModel: MortgageCalculatorSelectionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogMortgageCalculatorSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectionViewModel.refreshResult()
        setupObservers()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@MortgageCalculatorSelectionDialogFragment.context)
            adapter = listController.adapter
        }
        // Collection runs only while the view lifecycle is started, and items that are not
        // CarouselDefaults are dropped before the controller rebuilds its models.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            selectionViewModel.getResultState().flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { listController.setData(it.filterIsInstance<no.mivarex.minbank.common.view.epoxy.CarouselDefaults>()) }
        }
    }

    private fun setupObservers() {
        binding?.actionButton?.setOnClickListener {
            // When no default amount is available, the calculator input is left unchanged, but the
            // dialog is still dismissed.
            selectionViewModel.getDefaultAmount()?.let {
                calculatorViewModel.updateInput(navArgs.inputId, it)
            }
            dismiss()
        }
        selectionViewModel.getToggleState().observe(viewLifecycleOwner) {
            // A true toggle state disables the button, and false enables it.
            binding?.actionButton?.isEnabled = !it
        }
    }
}
