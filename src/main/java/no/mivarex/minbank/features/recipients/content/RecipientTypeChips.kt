/*
 * Shows a centred, single-selection chip group with one chip per RecipientType and reports the
 * user's pick through onRecipientTypeChanged. The caller holds the current type and passes it back
 * in as type, which marks the selected chip.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.chip.ChipItem
import no.mivarex.eufemia.compose.components.chip.EufemiaChipGroup
import no.mivarex.eufemia.compose.components.chip.SelectionType
import no.mivarex.minbank.models.dto.RecipientType
import phone.ValueHolder

@Composable
fun RecipientTypeChips(type: RecipientType, onRecipientTypeChanged: (RecipientType) -> Unit) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Center,
  ) {
    // Each chip's id is its enum ordinal, which lets the callback index values() to get the type
    // back. Reordering the enum shifts these ids.
    EufemiaChipGroup(
      chips = ValueHolder(RecipientType.values().map { ChipItem(
          stringResource(it.title),
          it.ordinal
      ) }),
      onSelectionChanged = { items ->
        if (items.isNotEmpty()) {
          // Only the first selected item is used. An empty selection is skipped, so the caller is
          // called only when a type is chosen.
          onRecipientTypeChanged(RecipientType.values()[items.first().id])
        }
      },
      modifier = Modifier.padding(top = 8.dp),
      padding = Dimens.INSTANCE.xsmall.dp,
      selected = ValueHolder(listOf(
          ChipItem(
              stringResource(type.title),
              type.ordinal
          )
      )),
      type = SelectionType.SINGLE
    )
  }
}
