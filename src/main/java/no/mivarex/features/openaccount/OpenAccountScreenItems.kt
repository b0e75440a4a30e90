/*
 * Supplies ready-made composable lambdas for the open account screen: a snackbar host, a loading
 * item for a lazy list, and a full screen fed with sample data. The sample screen builds a
 * ProductsDto of five products, all ELIGIBLE, with one page header. It then prepares the grouping
 * that the Success state expects: it sorts with ProductSortComparator, groups by productKey, and
 * renames each group to the title of the first page header with the same productKey, or to "Other"
 * when none matches. Because groupBy keeps the order of first appearance, group order follows the
 * sort. If two groups get the same title, mapKeys keeps only the last group's list. All three
 * screen callbacks are empty.
 */
package no.mivarex.features.openaccount

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import no.mivarex.common.data.dto.products.ProductsDto
import no.mivarex.tetris.library.components.snackbar.SnackBarHost

/**
 * Holds only stateless lambda values, so each can be passed wherever a composable with the
 * matching signature is needed.
 */
object OpenAccountScreenItems {

    /**
     * Forwards the given SnackbarHostState unchanged to the library SnackBarHost, so the caller
     * owns and hoists that state.
     */
    val snackBarHost: @Composable (SnackbarHostState) -> Unit = { SnackBarHost(it) }

    /**
     * The LazyItemScope receiver lets this be passed straight in as the content of a lazy list
     * item.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = { Loading() }

    // Open account screen filled with sample products.
    val sampleScreen: @Composable () -> Unit = {
        val status = ProductsDto.EligibilityStatusDto.ELIGIBLE
        val products = ProductsDto(
            listOf(
                ProductsDto.ProductDto(
                    0,
                    "A current account is an account for everyday banking services.",
                    "CURRENT",
                    "Current account",
                    status,
                    "accounts",
                    "",
                    ""
                ),
                ProductsDto.ProductDto(
                    1,
                    "A savings account gives you predictability and a higher interest rate than a current account.",
                    "SAVINGS",
                    "Savings account",
                    status,
                    "accounts",
                    "",
                    ""
                ),
                ProductsDto.ProductDto(
                    2,
                    "BSU is the best way of saving for a new home if you are 34 years old or younger.",
                    "YOUTH_HOME_SAVINGS",
                    "BSU (home savings scheme for young people)",
                    status,
                    "accounts",
                    "",
                    ""
                ),
                ProductsDto.ProductDto(
                    3,
                    "Get information about your external bank accounts by using Bank ID/BankID on mobile.",
                    "EXTERNAL_ACCOUNTS",
                    "Accounts in other banks",
                    status,
                    "accounts",
                    "",
                    ""
                ),
                ProductsDto.ProductDto(
                    3,
                    "Lorem ipsum bla bla bla bla",
                    "OTHER_STUFF",
                    "Other stuff",
                    status,
                    "accosunts",
                    "",
                    ""
                )
            ),
            ProductsDto.HeaderDto(
                "Add product",
                "Create a new Examplebank account or add accounts from other banks. You can only create or add one product at a time.",
                listOf(ProductsDto.HeaderDto.PageHeaderDto("Accounts", "accounts"))
            )
        )
        // Products sorted by their order, grouped by category and keyed by the category title.
        val groupedProducts = products.products
            .sortedWith(ProductSortComparator())
            .groupBy { it.productKey }
            .mapKeys { entry ->
                products.header.pageHeader.firstOrNull { it.productKey == entry.key }?.title ?: "Other"
            }
        OpenAccountScreen(
            OpenAccountViewModel.UiState.Success(products = products, mappedProductsDto = groupedProducts),
            {},
            {},
            {}
        )
    }
}
