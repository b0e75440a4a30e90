/*
 * Lists feature toggles and filters them by the search query shared through the activity-scoped
 * SearchViewModel. onViewCreated binds the view first, because setupFeatureToggles reads the
 * binding. It then attaches the adapter and a vertical divider, and only then starts observing the
 * query.
 */
package no.mivarex.minbank.debugger.fragments

import app.debugger.FeatureToggleAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import ui.binding.RecyclerTextBinding
import javax.inject.Inject
import app.flow.screens.LayoutIds
import no.mivarex.eufemia.library.Flow

class FeatureTogglesFragment :
    HiltDebugFlowSecondFragment(LayoutIds.featureToggles, Flow.STANDARD) {

    @Inject
    lateinit var featureTogglesAdapter: FeatureToggleAdapter
    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerTextBinding

    private val viewModel by activityViewModels<SearchViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = RecyclerTextBinding.bind(view)
        setupFeatureToggles()
        observeFilter()
    }

    private fun observeFilter() {
        // Every query value, including the current one when the observer subscribes, goes to the
        // adapter's filter for as long as the view exists.
        viewModel.getQuery().observe(viewLifecycleOwner) {
            featureTogglesAdapter.getFilter().filter(it)
        }
    }

    private fun setupFeatureToggles() {
        binding.recyclerView.adapter = featureTogglesAdapter
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }
}
