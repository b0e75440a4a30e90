/*
 * Renders a customer service screen in Compose as a lazy column with a rounded, themed background,
 * holding a title, a divider and one tappable cell per link. CustomerServiceLinksScreen reads the
 * title resource and the link list from the UI state, and Link turns each entry into a Cell that
 * reports the entry's header id through the shared callback. A preview builds the screen with two
 * sample entries inside a remembered ValueHolder.
 */
package no.mivarex.minbank.features.customerservicelinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import phone.ValueHolder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun CustomerServiceLinksScreen(
    uiState: CustomerServiceLinksUiState,
    onLinkClicked: (headerId: Int) -> Unit
) {
    // Scoping to uiState lets title and linksState be read directly inside the column builder.
    with(uiState) {
        LazyColumn(
            modifier = Modifier
                .background(EufemiaTheme.colors.background, shape = EufemiaTheme.shape.medium),
        ) {
            // The title arrives as a string resource id and is resolved here, so it follows the
            // current locale.
            item { Title(modifier = Modifier.padding(Dimens.INSTANCE.small.dp), title = stringResource(title)) }
            item { Divider() }

            (linksState.value as List<CustomerServiceLinksState>).forEach {
                // Each entry adds one lazy item, in list order, after the title and divider. An
                // empty list leaves only those two items.
                item {
                    Link(
                        headerId = it.headerId,
                        title = stringResource(it.title),
                        icon = it.icon,
                        isLoading = it.isLoading,
                        onLinkClicked = onLinkClicked
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun CustomerServiceLinksScreenPreview() {
    // The preview is wrapped in the standard overlay theme because the screen and its cells read
    // colours, shapes and typography from EufemiaTheme.
    EufemiaTheme(OverlayType.STANDARD) {
        CustomerServiceLinksScreen(
            CustomerServiceLinksUiState(
                R.string.customer_service_links_title,
                remember {
                    // remember keeps the same holder instance across recompositions of the
                    // preview.
                    ValueHolder(
                        listOf(
                            CustomerServiceLinksState(
                                R.string.customer_service_links_provide_feedback,
                                R.string.customer_service_links_provide_feedback,
                                R.drawable.ic_chat,
                                false
                            ),
                            CustomerServiceLinksState(
                                R.string.customer_service_links_provide_feedback,
                                R.string.customer_service_links_provide_feedback,
                                R.drawable.ic_chat,
                                false
                            )
                        )
                    )
                }
            ),
            onLinkClicked = {}
        )
    }
}

@Composable
private fun Title(
    modifier: Modifier = Modifier,
    title: String
) {
    // Title uses the theme's title style and text colour. Any padding comes from the caller's
    // modifier.
    Text(
        modifier = modifier,
        text = title,
        style = EufemiaTheme.typography.title,
        color = EufemiaTheme.colors.text
    )
}

@Composable
private fun Link(
    headerId: Int,
    title: String,
    icon: Int,
    isLoading: Boolean,
    onLinkClicked: (headerId: Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // While isLoading is true the right slot is CellItem.Empty, otherwise CellItem.Spacer. A tap
    // always passes this row's headerId, so the caller can tell the rows apart.
    Cell(
        left = CellSlot.IconSlot(IconSpec(icon, null, tint = EufemiaTheme.colors.icon)),
        center = CenterSlot.Action(title),
        right = if (isLoading) CellItem.Empty else CellItem.Spacer,
        modifier = modifier,
        onClick = { onLinkClicked(headerId) }
    )
}
