/*
 * Adds the saving-accounts content to a lazy list: a title row with the formatted total balance,
 * two banner rows, then one row per entry in the accounts list. Each row is either a
 * SavingAccountDto cell that reports its account identifier on click, or a SavingAskSubAccounts
 * cell that reports both ids and ignores clicks while ssoLoading is set. The border drawing for
 * each row is picked from its index, so the rows together form one outlined, rounded card. Clicks
 * are only passed on to the caller's callbacks, and this code keeps no state of its own.
 */
package no.mivarex.minbank.features.savings.accounts.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import icons.IconResources
import app.ui2.AccountFormatter
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import app.money.dtoToResponse
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.common.util.CurrencyFormatter
import no.mivarex.minbank.features.savings.accounts.SavingAccountsUIState
import no.mivarex.minbank.features.savings.accounts.TitleSection
import no.mivarex.minbank.models.dto.SavingAccounts.SavingAccountDto
import no.mivarex.minbank.models.dto.SavingAccounts.SavingAskSubAccounts
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.right.NavigationType
import app.resources.AndroidResourceProvider
import app.ui.AccountColors

/**
 * Builds one Cell for a saving account, with an icon tinted by the colour resolved from category
 * and productType, the name over the account number, and the balance with a navigation mark. A
 * click passes accountIdentifier, not the account number shown.
 */
@Composable
private fun AccountSection(dto: SavingAccountDto, onAccountClicked: (String) -> Unit) {
    // Read here during composition because the semantics lambda is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    val accountColor = AccountColors.resolveAccountColor(dto.category, dto.productType)
    // The balance's value and currency are copied into the UI Money type, with the currency
    // wrapped in CurrencyCode.
    val money = dto.displayBalance
    val modifier =
        Modifier.testTag("saving_account_cell_tag").semantics() {
            // Replaces the spoken label with the formatted name-plus-number text, so screen
            // readers announce both.
            contentDescription = accountDescription(context, dto.displayName, dto.accountNumber)
        }
    Cell(
        left =
            CellSlot.IconSlot(IconSpec(accountColor, null, EufemiaTheme.colors.icon)),
        center = CenterSlot.TitleWithLabel(dto.displayName, dto.accountNumber),
        right =
            CellItem.BalanceAndNavigation(
                Money(money.value, CurrencyCode(money.currency))
            ),
        modifier = modifier,
        onClick = { onAccountClicked(dto.accountIdentifier) },
    )
}

/**
 * Builds the cell for a SavingAskSubAccounts entry. While ssoLoading is true it shows no balance
 * and ignores taps.
 */
@Composable
private fun AskSubAccountSection(
    subAccounts: SavingAskSubAccounts,
    onSubAccountClicked: (String, String) -> Unit,
) {
    val money = subAccounts.displayBalance
    // Read once per composition, so the right slot and the click guard below always agree.
    val isSsoLoading = subAccounts.ssoLoading

    // A null result here becomes CellItem.Empty when it is passed to the Cell.
    val right =
        if (isSsoLoading) {
            null
        } else {
            // Uses External navigation, unlike the regular account cell, which keeps the default
            // navigation type.
            CellItem.BalanceAndNavigation(
                Money(money.value, CurrencyCode(money.currency)),
                navigationType = NavigationType.External,
            )
        }

    // The title is the sub-account name and the label under it is the parent displayName.
    Cell(
        left = CellSlot.IconSlot(IconSpec(IconResources.askSubAccount, null, EufemiaTheme.colors.icon)),
        center =
            CenterSlot.TitleWithLabel(
                subAccounts.subAccountDisplayName,
                subAccounts.displayName,
            ),
        right = right ?: CellItem.Empty,
        modifier =
            Modifier.testTag("ask_sub_account_cell_tag").semantics() {
                // Only the sub-account name is announced, with no account number.
                contentDescription = subAccounts.subAccountDisplayName
            },
        onClick = {
            if (!isSsoLoading) {
                // The ids go in the order accountId, subAccountId, which matches the callback's
                // two String parameters.
                onSubAccountClicked(subAccounts.accountId, subAccounts.subAccountId)
            }
        },
    )
}

/**
 * Builds the accessibility text through AccountFormatter, wrapping the Context in a new
 * AndroidResourceProvider on each call.
 */
private fun accountDescription(
    context: Context,
    accountDisplayName: String,
    accountNumber: String,
): String =
    AccountFormatter.INSTANCE.accountNameWithNumber(
        AndroidResourceProvider(context),
        accountDisplayName,
        accountNumber,
    )

/** Lists all saving accounts with title, grouped background, and individual cells. */
fun LazyListScope.savingAccountScreen(
    uiState: SavingAccountsUIState.LoadedState,
    onAccountClicked: (String) -> Unit,
    onSubAccountClicked: (String, String) -> Unit,
) {
    // The first item is the title row. It is emitted even when the accounts list is empty.
    item {
        // The total is converted to a value and currency pair before formatBigDecimal turns it
        // into display text.
        val totalBalanceResponse = uiState.accountsDto.totalAmount.dtoToResponse()

        TitleSection(
            modifier = Modifier.fillMaxWidth().testTag("saving_account_title_section_tag"),
            balance =
                CurrencyFormatter.formatBigDecimal(
                    number = totalBalanceResponse.value,
                    currencyCode = totalBalanceResponse.currency,
                ),
        )
    }

    // Both banner items are added unconditionally, before the account rows.
    item { CelebrationBannerSection() }

    item { PromotionBannerSection() }

    // With key = null, rows are identified by position. An empty list adds no rows.
    val accounts = uiState.accountsDto.accounts

    // Items carry no content type.
    items(
        count = accounts.size,
        key = null,
        contentType = { index ->
            accounts[index]
            null
        },
    ) { idx ->
        val accountBackground = EufemiaTheme.colors.background
        val outlineColor = EufemiaTheme.colors.border
        val groupStroke = 0.5.dp
        // The arc rectangles below use this value as their full width and height, so the drawn
        // corner curve has half this radius. For example, at density 2.5 it is 10 px, which gives
        // a 5 px curve.
        val groupRadius = 4.dp

        // The items together look like one card: rounded top on the first, rounded bottom
        // on the last, side lines only in between.
        val groupedBoundaryModifier =
            when {
                // A lone account gets the theme's medium shape on all four sides instead of the
                // hand-drawn paths.
                accounts.size == 1 ->
                    Modifier.border(
                            width = groupStroke,
                            color = outlineColor,
                            shape = EufemiaTheme.shape.medium,
                        )
                        .clip(EufemiaTheme.shape.medium)
                // The first row's path starts at the bottom-left, goes up the left side, over both
                // top corners and down the right side. It stays open at the bottom, so no line
                // separates it from the next row.
                idx == 0 ->
                    Modifier.drawWithContent {
                        val strokePx = groupStroke.toPx()
                        val topRadiusPx = groupRadius.toPx()
                        val top =
                            Path().apply {
                                moveTo(0f, size.height)
                                // An oval's 180° point is its leftmost point, and a 90° sweep
                                // reaches its top. Because forceMoveTo is false, a straight
                                // segment joins the bottom-left start to the arc, forming the left
                                // edge. The oval's top sits at strokePx, so the top stroke stays
                                // within the row.
                                arcTo(
                                    Rect(
                                        Offset(0f, strokePx),
                                        androidx.compose.ui.geometry.Size(
                                            topRadiusPx,
                                            topRadiusPx,
                                        ),
                                    ),
                                    -180f,
                                    90f,
                                    false,
                                )
                                // This arc sweeps from the top of the right oval to its rightmost
                                // point, and the segment joining it to the previous arc forms the
                                // top edge.
                                arcTo(
                                    Rect(
                                        Offset(size.width - topRadiusPx, strokePx),
                                        androidx.compose.ui.geometry.Size(
                                            topRadiusPx,
                                            topRadiusPx,
                                        ),
                                    ),
                                    -90f,
                                    90f,
                                    false,
                                )
                                // Leaving the path unclosed keeps the bottom edge undrawn.
                                lineTo(size.width, size.height)
                            }
                        // Clipping uses the path's implied closed shape, cutting the content and
                        // background outside the rounded corners.
                        clipPath(top, ClipOp.Intersect) { this@drawWithContent.drawContent() }
                        // The outline is drawn after the content so that it sits on top.
                        drawPath(top, outlineColor, style = Stroke(strokePx))
                    }
                // The last row mirrors the first: down the left side, along the bottom through
                // both corners, then up the right side, open at the top.
                idx == accounts.lastIndex ->
                    Modifier.drawWithContent {
                        val strokePx = groupStroke.toPx()
                        val bottomRadiusPx = groupRadius.toPx()
                        val corners =
                            androidx.compose.ui.geometry.Size(bottomRadiusPx, bottomRadiusPx)
                        val bottom =
                            Path().apply {
                                moveTo(0f, 0f)
                                // Sweeping −90° from 180° runs counter-clockwise from the oval's
                                // left point to its bottom. The oval is raised by strokePx, so the
                                // bottom stroke stays within the row.
                                arcTo(
                                    Rect(Offset(0f, size.height - bottomRadiusPx - strokePx), corners),
                                    180f,
                                    -90f,
                                    false,
                                )
                                // This arc goes from the bottom of the right oval to its rightmost
                                // point.
                                arcTo(
                                    Rect(
                                        Offset(
                                            size.width - bottomRadiusPx,
                                            size.height - bottomRadiusPx - strokePx,
                                        ),
                                        corners,
                                    ),
                                    90f,
                                    -90f,
                                    false,
                                )
                                lineTo(size.width, 0f)
                            }
                        clipPath(bottom, ClipOp.Intersect) { this@drawWithContent.drawContent() }
                        drawPath(bottom, outlineColor, style = Stroke(strokePx))
                    }
                else ->
                    Modifier.drawWithContent {
                        // Middle rows draw their content first, then two vertical lines centred on
                        // the left and right edges, with no top or bottom line.
                        drawContent()
                        val strokePx = groupStroke.toPx()
                        drawLine(outlineColor, Offset(0f, 0f), Offset(0f, size.height), strokePx)
                        drawLine(
                            outlineColor,
                            Offset(size.width, 0f),
                            Offset(size.width, size.height),
                            strokePx,
                        )
                    }
            }

        // The padding is outermost, so the border is drawn inside the inset. The background sits
        // inside drawWithContent, so the path clip also trims it.
        val coverModifier =
            Modifier.padding(horizontal = Dimens.INSTANCE.small.dp).then(
                groupedBoundaryModifier.background(accountBackground)
            )

        Box(modifier = coverModifier) {
            // An entry of any other type leaves the Box empty but still gets the border and
            // background.
            val account = accounts[idx]
            when (account) {
                is SavingAccountDto -> AccountSection(account, onAccountClicked)
                is SavingAskSubAccounts -> AskSubAccountSection(account, onSubAccountClicked)
            }
        }
    }
}
