/*
 * Draws one header row for the front-page settings list, with a title on the left and, when the
 * model has one, a tappable label on the right. Tapping the label calls back to the caller to
 * switch edit mode.
 */
package no.mivarex.minbank.features.settings.frontpage.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import frontpage.EditToggleModel
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The whole row carries heading semantics. SpaceBetween pushes the label to the far end, and with
 * no label the title sits alone at the start.
 */
@Composable
internal fun FrontPageSettingHeaderItem(model: EditToggleModel, onToggleEditMode: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(top = Dimens.INSTANCE.large.dp, bottom = Dimens.INSTANCE.xsmall.dp)
      .semantics { heading() },
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(model.titleRes),
      color = EufemiaTheme.colors.textPrimary,
      style = EufemiaTheme.typography.subheadEmphasized
    )
    // The toggle text is only shown when the model provides one
    if (model.toggleTextRes != null) {
      // Only this label is clickable, not the row. The click changes nothing here, so the label's
      // text changes only when the caller passes a new model.
      Text(
        text = stringResource(model.toggleTextRes),
        modifier = Modifier.clickable(onClick = onToggleEditMode),
        color = EufemiaTheme.colors.accessory,
        style = EufemiaTheme.typography.subhead
      )
    }
  }
}
