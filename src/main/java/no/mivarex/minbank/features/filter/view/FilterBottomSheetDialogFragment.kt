/*
 * Shows a bottom-sheet dialog whose filter UI is drawn in Compose, with an action button kept in
 * the classic view layout, and exchanges data with a parent fragment through the Fragment Result
 * API. Navigation arguments seed the view model in onViewCreated. The Compose content collects the
 * view state and mirrors it onto the button, and a button click goes back to the view model. The
 * update-state stream then publishes the selection and may dismiss the sheet. Result counts from
 * the parent arrive under "FILTER_PARENT_UPDATE" and go to the view model. The binding exists only
 * between onCreateView and onDestroyView, so the dialog callbacks check it for null.
 */
package no.mivarex.minbank.features.filter.view

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.filter.view.bottomsheet.compose.FilterBottomSheetContent
import no.mivarex.minbank.R as CommonR
import app.filter.mapping.BottomSheetButtonLayout
import filter.FilterSelectionState
import ui.binding.ComposeBannerBinding
import strings.StringLookup

class FilterBottomSheetDialogFragment : BaseFilterBottomSheetFragment() {

    private val navArgs: FilterBottomSheetDialogFragmentArgs by navArgs()

    /**
     * Computed again on each access. When the fragment has no activity, the metrics keep their
     * default, so the height is 0.
     */
    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    /**
     * Ninety percent of the screen height, truncated: a 2000 px screen gives 1800.
     */
    private val peekHeight: Int get() = (screenHeight * 0.9).toInt()

    @Inject lateinit var filterListController: FilterListController
    @Inject lateinit var filterListControllerSecondary: FilterListController
    /**
     * Used only from the dialog's show and slide callbacks to place the button against the sheet.
     */
    @Inject lateinit var stickyButtonHelper: BottomSheetButtonLayout

    private val viewModel: FilterBottomSheetDialogViewModel by viewModels()
    private var binding: ComposeBannerBinding? = null

    /**
     * The dialog is created before onCreateView, so the binding is still null here. The listeners
     * read it later, when the sheet is shown or dragged, and do nothing once the view is gone.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setTitle(getString(CommonR.string.filtered_sheet_title))

        // Both this listener and the callback below cast the dialog to BottomSheetDialog, so the
        // base class must create one.
        dialog.setOnShowListener { dialogInterface ->
            binding?.let { binding ->
                stickyButtonHelper.applyLayout(
                    bottomSheetDialog = dialogInterface as BottomSheetDialog,
                    button = binding.button,
                    contentView = binding.composeView,
                    screenHeight = screenHeight
                )
            }
        }

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
            // Passes every drag offset to the helper so the button follows the sheet while it
            // moves.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                binding?.let { binding ->
                    stickyButtonHelper.updateButtonPosition(slideOffset, binding.button)
                }
            }

        })
        return dialog
    }

    @Suppress("DEPRECATION")
    private fun publishState(state: FilterBottomSheetDialogViewModel.UpdateState) {
        val bundle = Bundle().apply {
            putParcelable(StringLookup.decode(8494), state.state.selectionState)
        }
        // The parent listens under this key. The reverse direction, counts sent to the sheet, uses
        // "FILTER_PARENT_UPDATE".
        setFragmentResult("FILTER_STATE_UPDATED_KEY", bundle)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. It must be
        // called from onViewCreated, once that owner exists.
        viewModel.getUpdateState().asLiveData().observe(viewLifecycleOwner) { updateState ->
            if (updateState.shouldNotify)
                publishState(updateState)
            if (updateState.shouldHide)
                dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registering again with the same key replaces the earlier listener. If the bundle lacks
        // the key, the view model receives null.
        setFragmentResultListener("FILTER_PARENT_UPDATE") { _, bundle ->
            @Suppress("DEPRECATION")
            val result = bundle.getParcelable<ResultCount>("numberOfResults")
            viewModel.applyResult(result)
        }
        binding = ComposeBannerBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            composeView.setContent {
                EufemiaTheme(OverlayType.STANDARD) {
                    val viewState by viewModel.getViewState().collectAsState()
                    FilterBottomSheetContent(
                        viewState,
                        viewModel::clearFilters,
                        viewModel::resetFilters
                    )
                    // The action button lives in the view layout, so keep it in sync with the compose state.
                    LaunchedEffect(key1 = viewState) {
                        // Keeps the button writes on the main thread without dispatching again
                        // when the code is already there.
                        withContext(Dispatchers.Main.immediate) {
                            binding?.button?.let {
                                it.setVisibility(
                                    if (viewState.isActionButtonVisible) View.VISIBLE
                                    else View.GONE
                                )
                                it.text = viewState.actionButtonText
                            }
                        }
                    }
                }
            }
        }
        // The binding was assigned just above, so the non-null assertion holds.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views. The dialog callbacks and the effect see null afterwards and skip
        // their work.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        // The click only informs the view model. Dismissal happens in observeViewModel, when an
        // update carries shouldHide.
        binding?.button?.setOnClickListener {
            viewModel.hideSheet()
        }

        // Runs on every view creation, including recreation, so the view model always receives the
        // navigation inputs again.
        navArgs.inputs.run {
            viewModel.initialize(
                state = state,
                viewComponents = viewComponents
            )
        }
    }

    /**
     * Carries a single result count between fragments. Equality and hash depend on the count
     * alone, so ResultCount(3) equals any other ResultCount(3).
     */
    class ResultCount(val count: Int) : Parcelable {
        /**
         * The single int written here is the one createFromParcel reads back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(count)
        }

        /**
         * No file descriptors are stored, so no flags are reported.
         */
        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultCount) return false
            return count == other.count
        }

        override fun hashCode(): Int {
            return count.hashCode()
        }

        /**
         * A fixed prefix from StringLookup, then the count and a closing parenthesis.
         */
        override fun toString(): String = "${StringLookup.decode(9836)}$count)"

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<ResultCount> = ResultCountCreator()

            class ResultCountCreator : Parcelable.Creator<ResultCount> {
                override fun createFromParcel(parcel: Parcel): ResultCount {
                    return ResultCount(parcel.readInt())
                }

                override fun newArray(size: Int): Array<ResultCount?> {
                    // Returns an array of the requested size filled with nulls, as the Creator
                    // contract expects.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Allow other fragments to get the state from the
         * result bundle.
         */
        @Suppress("DEPRECATION")
        fun getState(bundle: Bundle): FilterSelectionState? {
            // Returns null when the bundle has no value under "state".
            return bundle.getParcelable("state")
        }

        @Suppress("DEPRECATION")
        fun sendResult(fragment: Fragment, result: ResultCount) {
            // Called by the parent. The listener registered in onCreateView receives this bundle
            // and passes the count to the view model.
            val bundle = Bundle().apply {
                putParcelable("numberOfResults", result)
            }
            fragment.setFragmentResult("FILTER_PARENT_UPDATE", bundle)
        }

        /** The state in a result bundle, as the account filter reads it. */
        fun parseResult(bundle: Bundle): FilterSelectionState? = getState(bundle)

        /** Sends the number of results to the open filter sheet, as the account filter names it. */
        fun notifyResultCount(fragment: Fragment, result: ResultCount) = sendResult(fragment, result)
    }
}
