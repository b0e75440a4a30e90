/*
 * Shows the API debug entries as a list and narrows that list with the search query. On view
 * creation, it first seeds the stored API entries from the registry when the merged stored data
 * comes back null or empty. Then it attaches a divider and the injected adapter to the recycler
 * view. Last, it observes the query of the activity-scoped SearchViewModel and hands every value
 * to the adapter's filter, so fragments in the same activity share one query.
 */
package no.mivarex.minbank.debugger.fragments

import app.debugger.ApiListAdapter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.binding.RecyclerBinding
import javax.inject.Inject
import app.flow.screens.LayoutIds
import no.mivarex.common.data.entity.response.debugger.ApiSharedPrefsData
import no.mivarex.eufemia.library.Flow
import no.mivarex.minbank.common.util.DebugApiStore
import app.accounts2.ApiDebugRegistry

class DebugApiFragment :
    HiltDebugFlowFragment(LayoutIds.debugApi, Flow.STANDARD) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var debugApiAdapter: ApiListAdapter
    @Inject
    lateinit var debugJsonHelper: DebugApiStore

    private val viewModel by activityViewModels<SearchViewModel>()

    private fun observeFilter() {
        // Tying the observer to viewLifecycleOwner ends it when the view is destroyed, and
        // LiveData also delivers the current query as soon as the observer subscribes.
        viewModel.getQuery().observe(viewLifecycleOwner) {
            debugApiAdapter.filter.filter(it)
        }
    }

    // Stores the registry's API debug entries when nothing has been stored yet.
    private fun seedDebugData() {
        // mergeApiData gets both the preferences and the registry data, and only a null or empty
        // result leads to seeding.
        val readApis = debugJsonHelper.mergeApiData(
            sharedPreferences, ApiDebugRegistry.instance.debugData
        )
        if (readApis.isNullOrEmpty()) {
            val writeApis = mutableListOf<ApiSharedPrefsData>()
            ApiDebugRegistry.instance.debugData.forEach {
                // Each category expands into one stored item per endpoint, all with that
                // category's HTTP code and delay, so a category with three endpoints gives three
                // items.
                it.apiEndpoints.forEach { api ->
                    val item = ApiSharedPrefsData(
                        it.apiCategory,
                        api,
                        it.httpCode,
                        it.apiDelay
                    )
                    writeApis.add(item)
                }
            }
            debugJsonHelper.saveDebugApis(sharedPreferences, writeApis)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeding runs before the list is bound and before the filter is observed.
        seedDebugData()
        val binding = RecyclerBinding.bind(view)
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = debugApiAdapter
        }
        observeFilter()
    }
}
