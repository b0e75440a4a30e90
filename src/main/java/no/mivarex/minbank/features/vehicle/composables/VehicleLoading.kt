/*
 * Provides a shimmer placeholder cell for the vehicle info list, with a test tag and only the
 * caller's description exposed to accessibility, plus a preview showing one shimmer row in a
 * LazyColumn.
 */
package no.mivarex.minbank.features.vehicle.composables

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.CellShimmer

@Composable
fun CellVehicleShimmer(
  contentDescription: String,
  modifier: Modifier = Modifier,
) {
  CellShimmer(
    modifier = modifier.testTag(
      tag = "VehicleScreenTags_VEHICLE_INFO_SHIMMER_CELL_TAG"
    ).clearAndSetSemantics {
      this.contentDescription = contentDescription
    }
  )
}

@Composable
@Preview(
  name = "LoadingVehicle",
  showBackground = true,
  backgroundColor = 0xFFF5F5F5 // Light gray
)
fun VehicleLoadingPreview() = EufemiaTheme(
  OverlayType.STANDARD,
  loyaltyProgram = LoyaltyProgram.DEFAULT
) {
  LazyColumn(
    content = {
      item(
        content = {
          CellVehicleShimmer(contentDescription = "Mock content")
        }
      )
    }
  )
}
