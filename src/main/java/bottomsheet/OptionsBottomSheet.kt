package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Written from its caller (the payment method chooser): a bottom sheet listing its [SheetItem]s,
 * each an icon and a label (SheetAdapter's rows); a tap hands the sheet to the row's click listener,
 * which dismisses it.
 */
class OptionsBottomSheet : BottomSheet() {
    private var items: List<SheetItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SheetAdapter(items, this@OptionsBottomSheet)
        }

    companion object {
        fun newInstance(items: List<SheetItem>): OptionsBottomSheet = OptionsBottomSheet().apply { this.items = items }
    }
}
