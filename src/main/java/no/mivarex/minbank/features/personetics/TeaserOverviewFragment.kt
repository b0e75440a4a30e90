/*
 * Shows a pull-to-refresh list of teaser cards. The view model loads and maps the teasers, and
 * LiveData delivers each ViewItems state. The fragment passes the items to the list controller's
 * adapter and the isLoading flag to the refresh spinner. A swipe asks the view model to reload.
 * The binding exists only between onCreateView and onDestroyView, so every use of it goes through
 * a null-safe call.
 */
package no.mivarex.minbank.features.personetics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.binding.RefreshableListBinding
import no.mivarex.minbank.repository.personetics.TeaserListController
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.flow.screens.LayoutIds
import app.flow.screens.setupToolbar

class TeaserOverviewFragment(
) : PersoneticsBaseFragment(LayoutIds.teaserOverview) {

    private val viewModel: TeaserOverviewViewModel by viewModels()

    /**
     * Must be assigned before onViewCreated runs, because setupAdapter reads its adapter there and
     * an unset lateinit throws.
     */
    lateinit var teaserListController: TeaserListController

    private var binding: RefreshableListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = RefreshableListBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            title = getString(SlotConstants.teaserOverviewTitle),
        )

        setupAdapter()
        observeTeasers()
        observeEvents()
        viewModel.start()
    }

    private fun setupAdapter() {
        setupRefreshListener()
        binding?.recyclerView?.adapter = teaserListController.adapter
    }

    private fun observeEvents() {
        // The events are collected without being handled, which keeps the channel drained
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { }
        }
    }


    private fun observeTeasers() {
        viewModel.teasers.observe(viewLifecycleOwner) { items ->
            binding?.refreshLayout?.setRefreshing(items.isLoading)
            teaserListController.setData(items.items)
        }
    }

    private fun setupRefreshListener() {
        binding?.refreshLayout?.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        viewModel.retry()
        // Every ViewItems the view model posts leaves isLoading at its default false, so the
        // spinner shown here stops at the next posted state, including the loading shimmer.
        binding?.refreshLayout?.setRefreshing(true)
    }

}
