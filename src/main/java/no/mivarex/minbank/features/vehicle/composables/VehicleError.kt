/*
 * Shows the vehicle feature's error poster with the caller's message, no title and a
 * theme-resolved icon, and tags it so tests can find it; the preview wraps it in EufemiaTheme.
 */
package no.mivarex.minbank.features.vehicle.composables

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import app.constants2.IconRes
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.poster.ErrorPoster
import theme2.ThemeUtils

@Composable
fun ErrorPosterVehicle(
  message: String,
  modifier: Modifier = Modifier
) {
  val context: Context = LocalContext.current
  // IconRes.errorPosterIcon is passed, with the current context, to resolveAttrResId, and the Int
  // it returns, not the attribute itself, goes into IconSpec.
  val resId: Int = ThemeUtils.INSTANCE.resolveAttrResId(
    context,
    IconRes.errorPosterIcon
  )
  val iconSpec = IconSpec(iconRes = resId, null)
  
  ErrorPoster(
    title = null,
    message = message,
    modifier = modifier.testTag(
      tag = "VehicleScreenTags_VEHICLE_INFO_ERROR_POSTER_TAG"
    ),
    icon = iconSpec
  )
}

@Composable
@Preview(
  name = "ErrorVehicle",
  showBackground = true,
  backgroundColor = 0xFFF5F5F5 // Light gray
)
fun ErrorPosterVehiclePreview() = EufemiaTheme(
  OverlayType.STANDARD,
  loyaltyProgram = LoyaltyProgram.DEFAULT
) {
  ErrorPosterVehicle(message = "Some description")
}
