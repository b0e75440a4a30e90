package m3typography

import androidx.compose.material3.Typography
import app.theme.DefaultTypography

/**
 * The Material 3 type scale built from the default Eufemia styles, so Material 3 components use the
 * same font and sizes as the rest of the app.
 */
object DefaultMaterial3Typography {
    val typography: Typography by lazy { DefaultTypography.getTypography().toMaterial3() }
}
