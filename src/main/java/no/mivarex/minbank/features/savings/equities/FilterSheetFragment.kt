/*
 * A bottom sheet with two tappable options: onCreateView inflates the card layout and
 * onViewCreated fills both texts and click handlers. The first container reports onShown to the
 * listener and the second reports onHidden, and each then dismisses the sheet. The listener has to
 * be passed through setListener before a tap for that tap to reach it.
 */
package no.mivarex.minbank.features.savings.equities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.constants2.SlotConstants
import app.ui.VisibilityListener
import binding.ItemCardBinding

class FilterSheetFragment : HiltBottomSheetFragment() {

    /**
     * Assigned only in onCreateView, so onViewCreated relies on the framework calling onCreateView
     * first.
     */
    private lateinit var binding: ItemCardBinding
    /**
     * Set through setListener; if it is not set, either option only dismisses the sheet.
     */
    private var listener: VisibilityListener? = null

    private fun onPrimaryClicked(view: View) {
        listener?.onShown()
        dismiss()
    }

    private fun onSecondaryClicked(view: View) {
        listener?.onHidden()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemCardBinding.inflate(inflater)
        return binding.root
    }

    fun setListener(listener: VisibilityListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.titleView.text = getString(SlotConstants.primaryOptionText)
        binding.cardContainer.setOnClickListener(::onPrimaryClicked)
        binding.subtitleView.text = getString(SlotConstants.secondaryOptionText)
        binding.detailsContainer.setOnClickListener(::onSecondaryClicked)
    }
}
