/*
 * Shows a read-only screen that lists explanatory items in a scrolling list under a toolbar with a
 * back button. The base class inflates the layout from the id given to its constructor, and this
 * fragment binds the app-bar views onto that root. After the view is created, it sets the toolbar
 * title and the back action, then attaches the injected list controller's adapter to the recycler.
 * While the view is at least started, it passes each list the view model emits to the controller.
 * The binding is cleared when the view is destroyed.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import view.styles.ViewStyles
import ui.binding.AppBarBinding
import javax.inject.Inject
import app.flow.screens.LayoutIds
import app.constants2.SlotConstants

class MortgageCalculatorAboutFragment :
    MortgageCalculatorAboutBase(LayoutIds.fragment_mortgage_calculator_about) {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so the fragment holds the views only
     * while they exist.
     */
    private var binding: AppBarBinding? = null
    final val viewModel by viewModels<MortgageCalculatorAboutViewModel>()
    @Inject
    lateinit var listController: MortgageCalculatorAboutListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout, and the binding wraps the returned root view.
        binding = AppBarBinding.bind(super.onCreateView(inflater, container, savedInstanceState))
        return binding?.root!!
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The setup below runs only while the binding is non-null, so it is skipped if
        // onCreateView did not produce one.
        binding?.let { binding ->
            with(binding.appToolbarLayout) {
                titleText.text = getString(SlotConstants.mortgage_calculator_about_toolbar_title)
                iconButton8.contentDescription = getString(ViewStyles.back_button_description)
                iconButton8.setOnClickListener {
                    findNavController().navigateUp()
                }
            }
            // The controller supplies the adapter and rebuilds its rows whenever setData is called
            // below.
            binding.recycler.adapter = listController.getAdapter()
            binding.recycler.layoutManager = LinearLayoutManager(view.context)
        }

        // The collection is tied to the view's lifecycle, so it pauses below STARTED and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each list that is collected replaces the controller's data in full.
            viewModel.items.collect {
                listController.setData(it)
            }
        }
    }
}
