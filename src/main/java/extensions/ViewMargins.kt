package extensions

import android.view.View
import app.ui.setMargins2 as setMarginsDp

/** View margins, in the package the all-tips screen imports them from. */
fun View.setMargins2(l: Int, t: Int, r: Int, b: Int) = setMarginsDp(l, t, r, b)
