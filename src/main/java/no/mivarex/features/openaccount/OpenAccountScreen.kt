/*
 * Renders the open-account screen from an `OpenAccountViewModel.UiState`: a loading row, an error
 * poster, or a page description followed by product categories. `OpenAccountScreen` owns the
 * collapsing top bar, the scaffold state and the snackbar effect, and branches once inside the
 * `LazyColumn` on the same state. On `Success`, the bar title is taken from the header, and each
 * entry of `mappedProductsDto` becomes a header item plus a card of clickable cells built by
 * `addProductCategories`. A private preview feeds it a sample `Success` state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package no.mivarex.features.openaccount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import icons.iconDrawable

import no.mivarex.common.data.dto.products.ProductsDto
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBarCollapsing
import no.mivarex.tetris.library.components.appbar.TopAppBarDefaults
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.scaffold.Scaffold
import resources.Strings

/**
 * Sample `Success` state for previews; `false` and the other theme arguments are passed
 * positionally.
 */
@Composable
private fun OpenAccountPreview() {
    EufemiaTheme(OverlayType.FORMS, false, LoyaltyProgram.DEFAULT) {
        // Only the page description appears in this preview: the list draws `mappedProductsDto`,
        // which is empty here, not `products.products`. The final positional `{}` is
        // `snackbarDismissed`.
        OpenAccountScreen(
            uiState =
                OpenAccountViewModel.UiState.Success(
                    products =
                        ProductsDto(
                            header =
                                ProductsDto.HeaderDto(
                                    pageTitle = "Åpne nye produkter",
                                    pageDescription = "Trenger du andre produkter?",
                                    pageHeader = emptyList(),
                                ),
                            products =
                                listOf(
                                    ProductsDto.ProductDto(
                                        systemSortingOrder = 1,
                                        description = "Teknologiprodukter",
                                        eligibilityStatus = ProductsDto.EligibilityStatusDto.ELIGIBLE,
                                        type = "mbo_basic_account_v2",
                                        name = "Lagarkontoer",
                                        productKey = "Teknologiprodukter",
                                        productId = "1",
                                        ssoUrl = null,
                                    ),
                                ),
                        ),
                    mappedProductsDto = emptyMap(),
                    snackbarMessage = null,
                ),
            onNavigateBackClicked = {},
            onProductClicked = {},
            {},
        )
    }
}

/**
 * Stateless apart from local UI state; the caller owns `uiState` and must clear `snackbarMessage`
 * when `snackbarDismissed` is called.
 */
@Composable
fun OpenAccountScreen(
    uiState: OpenAccountViewModel.UiState,
    onNavigateBackClicked: () -> Unit,
    onProductClicked: (product: ProductsDto.ProductDto?) -> Unit,
    snackbarDismissed: () -> Unit,
) {
    // Starts empty, so the bar has no title while loading or on error; the `Success` branch fills
    // it while the list content is built.
    val topBarTitleState = remember { mutableStateOf("") }
    // One behaviour is shared by the `nestedScroll` modifier and the top bar, so scrolling the
    // list collapses the bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    val scaffoldState = rememberScaffoldState()

    if (uiState is OpenAccountViewModel.UiState.Success) {
        // `stringResource` is composable, so the label is read here rather than inside the
        // effect's coroutine.
        val snackbarActionText: String = stringResource(Strings.snackbarAction)

        // Keyed on the message, so recomposition with the same text does not show it again. A new
        // message restarts the effect and cancels a snackbar still showing.
        LaunchedEffect(key1 = uiState.snackbarMessage) {
            // A null message means there is nothing to show.
            uiState.snackbarMessage ?: return@LaunchedEffect
            // Suspends until the snackbar times out, is swiped away or its action is tapped.
            val result =
                scaffoldState.snackbarHostState.showSnackbar(
                    message = uiState.snackbarMessage,
                    actionLabel = snackbarActionText,
                    duration = SnackbarDuration.Long,
                )
            // Both results report dismissal, so the caller clears the message either way. If the
            // effect is cancelled first, `showSnackbar` throws and no callback is made.
            when (result) {
                SnackbarResult.Dismissed, SnackbarResult.ActionPerformed -> {
                    snackbarDismissed()
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBarCollapsing(
                title = topBarTitleState.value,
                modifier = Modifier.statusBarsPadding(),
                trailingIcon = painterResource(id = app.constants2.AttributeIdsF.backIcon),
                trailingContentDescription = stringResource(id = view.styles.ViewStyles.primaryTint),
                onTrailingClick = onNavigateBackClicked,
                scrollBehavior = scrollBehavior,
            )
        },
        state = scaffoldState,
        snackbarHost = {},
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .testTag("open_account_scrollable_container"),
        ) {
            // Exhaustive over the three states; each branch adds only its own items.
            when (uiState) {
                is OpenAccountViewModel.UiState.Loading -> {
                    item { Loading() }
                }
                is OpenAccountViewModel.UiState.Error -> {
                    item {
                        ErrorPosterContent(
                            title = stringResource(SlotConstants.errorTitle),
                            message = stringResource(SlotConstants.errorDescription) + " (${uiState.errorMessage})",
                        )
                    }
                }
                is OpenAccountViewModel.UiState.Success -> {
                    // Writing this state here recomposes the top bar with the page title whenever
                    // the `Success` content is rebuilt.
                    topBarTitleState.value = uiState.products.header.pageTitle

                    item {
                        TopHeader(
                            text = uiState.products.header.pageDescription,
                            textAlign = TextAlign.Center,
                        )
                    }

                    // Categories come from the pre-grouped map, not from the flat product list.
                    addProductCategories(onProductClicked, uiState.mappedProductsDto)
                }
            }
        }
    }
}

/**
 * Adds two items per map entry, in the map's iteration order. An empty list still yields a header
 * and an empty card; an empty map adds nothing.
 */
private fun LazyListScope.addProductCategories(
    onProductClick: (product: ProductsDto.ProductDto?) -> Unit,
    products: Map<String, List<ProductsDto.ProductDto>>,
) {
    products.forEach { (key, productList) ->
        // Header
        item {
            // The map key is shown verbatim as the category heading.
            Text(
                text = key,
                modifier =
                    Modifier
                        .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xsmall.dp)
                        .testTag("open_account_category_header_text"),
                color = EufemiaTheme.colors.headerText,
                style = EufemiaTheme.typography.header,
            )
        }
        // CardFrame
        item {
            // All products of a category sit in one lazy item, so their cells are composed
            // together rather than one by one.
            CardFrame(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)) {
                productList.forEach { product ->
                    val icon = iconDrawable(product.type)
                    // Each cell captures its own product, so a click hands exactly that product to
                    // `onProductClick`.
                    Cell(
                        CellSlot.IconSlot(IconSpec(icon, null, EufemiaTheme.colors.iconTint)),
                        CenterSlot.TitleWithLabel(product.name, product.description),
                        CellItem.Navigation(),
                        testTag = product.type,
                        onClick = { onProductClick(product) },
                    )
                }
            }
        }
    }
}
