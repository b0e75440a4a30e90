/*
 * Composable renderer that draws each role as a cell, with padded dividers between cells, followed
 * by a closing divider and an end-aligned footer text in the primary colour.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.divider.Divider
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.models.dto.RoleDto

class RolesListContent(
    private val roles: List<RoleDto>,
) {

    @Composable
    operator fun invoke() {
        for ((index, role) in roles.withIndex()) {
            // A divider goes only between items, never before the first; for example, three roles
            // give two inner dividers plus the closing one after the loop.
            if (index != 0) {
                Divider(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
            }
            roleItemCell(role)
        }
        // The closing divider and footer are drawn even when roles is empty.
        Divider(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        Text(
            modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
            text = stringResource(SlotConstants.rolesListFooter),
            color = EufemiaTheme.colors.primary,
            textAlign = TextAlign.End,
            style = EufemiaTheme.typography.body,
        )
    }
}
