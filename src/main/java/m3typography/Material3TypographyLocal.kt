package m3typography

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Carries the Material 3 type scale that EufemiaTheme chose for the loyalty program.
 */
object Material3TypographyLocal {
    private val localMaterial3Typography: ProvidableCompositionLocal<Typography> =
        staticCompositionLocalOf { DefaultMaterial3Typography.typography }

    fun getLocalMaterial3Typography(): ProvidableCompositionLocal<Typography> = localMaterial3Typography
}
