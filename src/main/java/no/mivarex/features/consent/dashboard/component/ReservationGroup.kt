/*
 * Shows a reservation group as a card with one toggle row for each reservation, and reports each
 * toggle change to the caller along with the reservation id. A toggle shows as on when its
 * reservation status is DENIED. Each row keeps its own checked state, which is seeded from that
 * status on first composition and updated before the change is reported.
 */
package no.mivarex.features.consent.dashboard.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import consent.model.DashboardModel
import no.mivarex.common.data.entity.type.consent.ReservationStatus
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun ReservationGroup(group: DashboardModel.DashboardReservationGroupItem,
                     toggleReservation: (String, Boolean) -> Unit,
                     onLinkClicked: (String) -> Unit,
                     expanded: Boolean) {
    ConsentReservationCard(group.title,
                           group.description,
                           group.moreInfo,
                           group.linkText,
                           {
                               // The link callback fires only when linkUrl is non-null; otherwise
                               // tapping the link does nothing.
                               group.linkUrl?.let { onLinkClicked(it) }
                           },
                           expanded,
                           Modifier.testTag("ConsentDashboardReservationGroupCard")) {
        // A missing description becomes an empty title, and turning a toggle on reports (item.id,
        // true).
        group.reservations.forEach { item ->
            ReservationToggle({ toggleReservation(item.id, it) }, item.status == ReservationStatus.DENIED, item.description ?: "")
        }
    }
}

@Composable
private fun ReservationToggle(onCheckedChange: ((Boolean) -> Unit), checked: Boolean, title: String) {
    // Local toggle state, seeded once from the initial value
    var isChecked by remember { mutableStateOf(checked) }
    // The local state is set first so the toggle redraws at once. Because remember has no key, a
    // later change to checked from the caller does not reach a row already on screen.
    val onChange = { enable: Boolean ->
        isChecked = enable
        onCheckedChange(enable)
    }

    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.TitleOnly(title),
        right = CellItem.Toggle(checked = isChecked, onCheckedChange = onChange),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ConsentDashboardReservationToggle")
    )
}
