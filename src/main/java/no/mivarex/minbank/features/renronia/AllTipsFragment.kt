/*
 * Shows every tip in a list under a styled toolbar, and opens one tip's detail screen with a
 * shared-element transition when it is tapped. The view binding lives only from onViewCreated to
 * onDestroyView, and there the controller's adapter is attached before the view model's items
 * (showAll = true) are given to it.
 */
package no.mivarex.minbank.features.renronia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.flow.screens.LayoutIds
import app.flow.screens.ResourceIds
import common.setupToolbar
import ui.binding.AppBarBinding
import extensions.setMargins2
import javax.inject.Inject
import no.mivarex.minbank.core.epoxy.controller.OverviewController
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants

class AllTipsFragment : AllTipsBaseFragment(LayoutIds.fragment_all_tips) {

    private var _binding: AppBarBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null then.
     */
    private val binding: AppBarBinding get() = _binding!!

    @Inject
    lateinit var controller: OverviewController
    private val viewModel: TipsViewModel by viewModels()

    /**
     * Handle click on a tip.
     */
    private val tipsClickHandler: (String, View, View) -> Unit = { tipId, titleView, imageView ->
        val navigationExtras =
            FragmentNavigatorExtras(imageView to ("tips_image" + tipId), titleView to ("tips_title" + tipId))
        findNavController().navigate(
            ResourceIds.tips_fragment, TipsFragment.createArgs(tipId), null, navigationExtras
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment instance
        // outlives it.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = AppBarBinding.bind(view)

        setupToolbar(
            getString(SlotConstants.all_tips_title), AttributeIdsF.all_tips_toolbar_style
        )

        binding.rvItemsList.adapter = controller.adapter
        binding.rvItemsList.setMargins2(24, 0, 8, 0)
        // For tip id "7", the click handler tags the image and title views as tips_image7 and
        // tips_title7 for the transition.
        controller.setData(viewModel.buildItems(clickListener = tipsClickHandler, showAll = true))
    }
}
