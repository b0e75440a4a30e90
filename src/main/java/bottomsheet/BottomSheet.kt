package bottomsheet

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Written from its caller (SheetAdapter): the bottom sheet that owns a list of [SheetItem] rows; a tapped
 * row's click listener gets it (to dismiss it, or to act on it). OptionsBottomSheet is one.
 */
abstract class BottomSheet : BottomSheetDialogFragment()
