/*
 * Shows the about-voting screen: a header with a title and back button, above a list. onCreateView
 * wraps the parent's inflated view in an AppBarBinding. onViewCreated then fills the header and
 * attaches the injected controller's adapter, a linear layout and spacing to the recycler. Finally
 * it collects the view model's state on the view lifecycle and hands each emitted list to the
 * controller. The back button navigates up.
 */
package no.mivarex.minbank.features.voting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants2.AttributeIdsF
import app.constants2.DimenIds
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.ui.ItemSpacingDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.binding.AppBarBinding
import view.styles.ViewStyles

class VotingAboutFragment : BaseVotingFragment(LayoutIds.fragment_voting_about) {

    val viewModel by viewModels<VotingAboutViewModel>()
    /**
     * Nullable because it is only set in onCreateView; the header and list setup in onViewCreated
     * are skipped while it is null.
     */
    private var binding: AppBarBinding? = null

    @Inject
    lateinit var listController: VotingAboutListController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AppBarBinding.bind(super.onCreateView(inflater, container, savedInstanceState))
        // binding was assigned on the line above, so its root is returned with a non-null
        // assertion.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            headerInclude.apply {
                titleText.text = getString(SlotConstants.voting_about_title)
                iconButton8.setImageResource(AttributeIdsF.ic_back)
                iconButton8.contentDescription = getString(ViewStyles.primaryTint)
                iconButton8.setOnClickListener {
                    this@VotingAboutFragment navigateBack it
                }
            }
            recycler.adapter = listController.adapter
            recycler.layoutManager = LinearLayoutManager(view.context)
            // Spacing is added before the first and after the last item as well as between items.
            recycler.addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(DimenIds.list_item_spacing),
                    includeEnd = true,
                    includeStart = true
                )
            )
        }

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Each emitted list replaces the controller's data.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                listController.setData(it)
            }
        }
    }

    /**
     * The clicked view is ignored; this just pops one level up the navigation graph.
     */
    private infix fun navigateBack(view: View) {
        findNavController().navigateUp()
    }
}
