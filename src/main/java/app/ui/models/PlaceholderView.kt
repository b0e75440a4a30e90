/*
 * Bare View subclass; @JvmOverloads generates the constructors that code and XML inflation call.
 */
package app.ui.models

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
