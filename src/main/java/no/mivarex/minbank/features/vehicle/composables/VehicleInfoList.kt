/*
 * Builds the vehicle information section of a lazy list. addVehicleInfoList appends a spacer, a
 * heading, one clickable cell per VehicleInfo and a closing divider. Each cell reports its title
 * back through the caller's callback. CellVehicleInfo shows the title and label, but gives
 * accessibility services the title and value. A preview renders two sample entries.
 */
package no.mivarex.minbank.features.vehicle.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.vehicle.VehicleInfo
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun CellVehicleInfo(
  vehicleInfo: VehicleInfo,
  onVehicleInfoClick: (title: String) -> Unit,
  modifier: Modifier = Modifier
) {
  val title: String = vehicleInfo.title
  val value: String = vehicleInfo.value
  val label: String? = vehicleInfo.label
  // The spoken description fills the string resource's two arguments with the title and value; for
  // example, "Title 1" and "Value 1". The label is left out.
  val contentDescription = stringResource(
    id = SlotConstants.vehicleInfoContentDescription,
    title,
    value
  )
  val role = stringResource(id = SlotConstants.vehicleInfoRole)
  // Kept for the lifetime of the item; the list is keyed by title
  val onClick = remember {
    {
      // Because remember has no keys, this lambda keeps the title and callback seen on first
      // composition.
      onVehicleInfoClick(title)
    }
  }
  val testTag = modifier.testTag(tag = "VehicleScreenTags_VEHICLE_INFO_ITEM_CELL_TAG")
  
  Cell(
    left = CellSlot.Empty,
    center = CenterSlot.TitleWithLabel(
      title,
      label ?: ""
    ),
    right = CellItem.Navigation(),
    modifier = testTag.semantics { this.contentDescription = contentDescription },
    onClick = onClick
  )
}

@Composable
fun VehicleInfoListPreview() = EufemiaTheme(
  OverlayType.STANDARD,
  loyaltyProgram = LoyaltyProgram.DEFAULT
) {
  LazyColumn(
    content = {
      addVehicleInfoList(
        vehicleInfo = listOf(
          VehicleInfo(
            title = "Title 1",
            value = "Value 1",
            label = "Description 1"
          ),
          VehicleInfo(
            title = "Title 2",
            value = "Value 2",
            label = "Description 2"
          )
        ),
        onVehicleInfoClick = {}
      )
    },
    modifier = Modifier.fillMaxSize()
  )
}

fun LazyListScope.addVehicleInfoList(
  vehicleInfo: List<VehicleInfo>,
  onVehicleInfoClick: (title: String) -> Unit
) {
  // An empty list adds nothing at all, so the heading and divider appear only when there is data;
  // two entries give five list items.
  if (vehicleInfo.isEmpty()) {
    return
  }
  
  item {
    SpacerListItem()
  }
  
  item {
    HeadingListItem(
      title = "Kjøretøyinformasjon",
      description = "Informasjon hentet fra Statens vegvesen. Kjøretøyregisteret. ",
      showDivider = false
    )
  }
  
  items(
    items = vehicleInfo,
    key = { vehicle: VehicleInfo ->
      vehicle.title
    },
    itemContent = { vehicle: VehicleInfo ->
      CellVehicleInfo(
        vehicleInfo = vehicle,
        onVehicleInfoClick = onVehicleInfoClick
      )
    }
  )
  
  item {
    DividerListItem()
  }
}
