/*
 * Holds fixed composable lambdas with sample content for the vehicle UI: a value-check card, an
 * error poster, an info list with three sample vehicles, and shimmer rows for loading. Each object
 * keeps its lambdas as vals so the same instance is reused. Item-scoped lambdas need a
 * LazyItemScope receiver, so the no-argument lambdas place them inside a LazyColumn.
 */
package no.mivarex.minbank.features.vehicle.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import logging.Logger
import no.mivarex.minbank.features.vehicle.VehicleInfo
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.tetris.library.components.text.ListHeader
import resources.Strings

internal object `ComposableSingletons$VehicleCardsKt` {
  val lambda1: @Composable () -> Unit = {

    // The callbacks only build their message; nothing is logged or shown.
    VehicleValueCheckCard({ value: String ->
      "Input Done clicked with text: $value"
    }, { value: String ->
      "Button clicked with text : $value"
    }, Modifier.padding(16.dp))

  }
}

internal object `ComposableSingletons$VehicleErrorKt` {
  val lambda1: @Composable LazyItemScope.() -> Unit = {

    ErrorPosterVehicle("Some error happened (NASA2023)")

  }

  /**
   * The error poster lambda needs a LazyItemScope receiver, so it is placed as the only item of a
   * LazyColumn.
   */
  val lambda2: @Composable () -> Unit = {

    LazyColumn {
      item(content = lambda1)
    }

  }
}

internal object `ComposableSingletons$VehicleInfoListKt` {
  /**
   * Padding of 24dp on every side of an empty Spacer gives it a 48dp by 48dp size.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {

    Spacer(Modifier.padding(24.dp))

  }

  /**
   * The test tag lets UI tests find the header.
   */
  val lambda2: @Composable LazyItemScope.() -> Unit = {

    ListHeader(stringResource(Strings.vehicle_info_list_header), Modifier.testTag("VehicleScreenTags_VEHICLE_INFO_LIST_HEADER_TAG"))

  }

  val lambda3: @Composable LazyItemScope.() -> Unit = {

    Divider(Modifier.testTag("VehicleScreenTags_VEHICLE_INFO_ITEM_DIVIDER_TAG"))

  }

  val lambda4: @Composable () -> Unit = {

    LazyColumn {
      // The three sample entries go through addVehicleInfoList, and each String passed to the
      // click callback is written to the Logger.
      addVehicleInfoList(
          listOf(
              VehicleInfo("LWYRUP", "Chevy Monte Carlo (1970)", "Vehicle with registration number: LWYRUP. 1970 Green Chevy monte Carlo"),
              VehicleInfo("VR57G1", "Chrysler 5th Avenue (1988)", "Vehicle with registration number: VR57G1. 1988 Black Chrysler 5th Avenue"),
              VehicleInfo("NAMAST3", "Jaguar XJ8 (1998)", "Vehicle with registration number: NAMAST3. 1998 Racing green Jaguar XJ8"),
          )
      ) { vehicleId: String ->
        Logger.log("Clicked on vehicle with id: $vehicleId")
      }
    }

  }
}

internal object `ComposableSingletons$VehicleLoadingKt` {
  /**
   * The Int item index is ignored, so every shimmer row shows the same text.
   */
  val lambda1: @Composable LazyItemScope.(Int) -> Unit = {

    CellVehicleShimmer(stringResource(Strings.vehicle_shimmer_text))

  }

  val lambda2: @Composable () -> Unit = {

    LazyColumn {
      // This builds 20 shimmer rows, each drawn by lambda1.
      items(20, itemContent = lambda1)
    }

  }
}

internal object `ComposableSingletons$VehicleScreenKt` {
  /**
   * This is the same shimmer cell as the loading one, kept as a separate instance.
   */
  val lambda1: @Composable LazyItemScope.(Int) -> Unit = {

    CellVehicleShimmer(stringResource(Strings.vehicle_shimmer_text))

  }
}
