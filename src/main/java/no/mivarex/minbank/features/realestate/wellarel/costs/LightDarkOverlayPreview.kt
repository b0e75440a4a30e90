package no.mivarex.minbank.features.realestate.wellarel.costs

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** The preview annotation the costs intro names (IntroParagraph): the preview in the light and the dark mode. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkOverlayPreview
