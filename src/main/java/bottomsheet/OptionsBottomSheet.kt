package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Written from its caller (the payment method chooser): a bottom sheet listing its [SheetItem]s,
 * each an icon and a label; a tap hands the sheet to the row's click listener, which dismisses it.
 */
class OptionsBottomSheet : BottomSheetDialogFragment() {
    private var items: List<SheetItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            items.forEach { item ->
                addView(TextView(context).apply {
                    text = item.textRes
                    setCompoundDrawablesRelativeWithIntrinsicBounds(item.imageRes, null, null, null)
                    setOnClickListener { item.clickListener.invoke(this@OptionsBottomSheet) }
                })
            }
        }

    companion object {
        fun newInstance(items: List<SheetItem>): OptionsBottomSheet = OptionsBottomSheet().apply { this.items = items }
    }
}
