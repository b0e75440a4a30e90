package no.mivarex.eufemia.library.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.chip.Chip
import app.constants.IntConstants
import resources.ThemeStyles

/**
 * A tag with colors configured in the [ThemeStyles.tagTheme] theme
 */
// Wrap the Chip with ContextThemeWrapper of our style, so that some default theming can be done when this is used
class EufemiaTag(context: Context, attrs: AttributeSet?)
    : Chip(ContextThemeWrapper(context, ThemeStyles.tagTheme), attrs, IntConstants.tagDefaultStyle)
