package no.mivarex.minbank.features.spending.budget.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable in the light and in the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkPreviews

/**
 * Previews a composable on a plain background, for development.
 */
@Preview(showBackground = true)
annotation class DevPreview
