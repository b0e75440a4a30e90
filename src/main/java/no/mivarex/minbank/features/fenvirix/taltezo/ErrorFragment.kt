/*
 * Turns a generic loading-state layout into a failure screen. On view creation it binds the
 * layout, hides the text, status and action parts it does not use and wires the back button. It
 * then fills in a themed warning image, body and footer texts, and a button that leads to the
 * about screen. Every helper reads the binding with !!, so each may run only between onViewCreated
 * and onDestroyView.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import no.mivarex.minbank.R
import ui.binding.LoadingStateBinding
import no.mivarex.eufemia.library.Flow
import theme2.ThemeUtils
import no.mivarex.minbank.R as CommonR

class ErrorFragment : ErrorFragmentBase(
    R.layout.loading_state, Flow.FORMS
) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment, which can outlive its
     * view, does not keep the old views.
     */
    private var binding: LoadingStateBinding? = null

    private fun hideUnusedViews() {
        binding!!.toolbarInclude.bodyText.isVisible = false
        binding!!.statusInclude.titleText.isVisible = false
        binding!!.statusInclude.subtitleText.isVisible = false
        binding!!.statusInclude.actionButton.isVisible = false
        binding!!.statusInclude.container.isVisible = false

        binding!!.toolbarInclude.backButton.setOnClickListener {
            // Back navigates to talteZoFragment instead of popping, so it does not return
            // to the screen that failed.
            findNavController().navigate(R.id.talteZoFragment)
        }
    }

    private fun showErrorContent() {
        binding!!.toolbarInclude.backButton.isVisible = true


        binding!!.footerText.text = getString(CommonR.string.grsf_knp_failed_footer)
        binding!!.captionText.text = getString(CommonR.string.grsf_knp_failed_body)
        // The layout params are changed in place without setLayoutParams. This still applies
        // because the code runs in onViewCreated, before the first layout pass. The height wraps
        // the content and the width is set to 0.
        binding!!.container.background = null
        val lp = binding!!.container.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = 0
        // Clearing the tint lets the warning drawable keep its own colours instead of any tint on
        // the image view.
        ImageViewCompat.setImageTintList(binding!!.logoImage, null)
        // The drawable comes from the salt_warning theme attribute, so the image follows the
        // active theme.
        binding!!.logoImage.setImageResource(ThemeUtils.INSTANCE.resolveAttrResId(requireContext(), CommonR.attr.salt_warning))

        binding!!.logoImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding!!.logoImage.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full width, wrapped height and adjusted bounds scale the image to the width while
        // keeping its aspect ratio.
        binding!!.logoImage.setAdjustViewBounds(true)
        // getDimension returns pixels as a float. Each side gets one grid unit, truncated by
        // toInt.
        val pixels = requireContext().resources.getDimension(CommonR.dimen.grid)
        binding!!.logoImage.setPadding(
            pixels.toInt(),
            pixels.toInt(),
            pixels.toInt(),
            pixels.toInt()
        )

        binding!!.actionButton.text = getString(CommonR.string.grsf_knp_failed_btn)
        binding!!.actionButton.setOnClickListener {
            findNavController().navigate(R.id.action_errorFragment_to_aboutFragment)
        }
    }

    /**
     * Lazy because the nav controller exists only once the fragment is attached; getBackStackEntry
     * throws if talteZoContainer is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.loan_credit_nav_graph)
    }

    // Shared with the other consumer finance screens through the navigation graph's back stack entry
    private val viewModel by createViewModelLazy(
        TalteZoViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory })

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LoadingStateBinding.bind(view)

        hideUnusedViews()
        showErrorContent()
    }
}
