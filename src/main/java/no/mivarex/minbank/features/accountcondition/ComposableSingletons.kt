/*
 * Holds fixed composable lambdas as singleton fields of three objects, each exposed through a
 * matching getter that returns the stored field. The first object supplies account-conditions list
 * pieces: alternating section spacers and titled headers, a placeholder cell, and two lists filled
 * with fixed sample people and cards. The second supplies pieces for the account-conditions
 * screen: a snackbar host, loading rows, item spacers and an error-state screen. The third builds
 * an alias-editing bottom sheet whose validation state is derived from a locally remembered alias.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.text.ListHeader
import resources.Drawables
import resources.Strings
import util.StableList
import strings.StringLookup

/**
 * Lambdas 1 to 14 run in LazyItemScope, so they are meant as item content inside a lazy list. They
 * come in pairs: each odd field is a spacer and the next even field is the header it sits above.
 */
internal object `ComposableSingletons$AccountConditionsComposablesKt` {
    /**
     * Only top padding is applied to an otherwise empty Spacer, so its height comes from
     * Dimens.sectionTopSpacing. This opens the gap before the header in lambda_2.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    /**
     * The testTag string must match exactly, case included, for any lookup by tag to find this
     * header. Renaming it changes what such a lookup finds.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.account_payment_details_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
                .testTag("TEST_TAG_ACCOUNTPAYMENTDETAILSTAGS_HEADER")
        )
    }

    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.account_details_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
                .testTag("TEST_TAG_ACCOUNTDETAILSTAGS_header")
        )
    }

    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    internal val lambda_6: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.account_settings_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
                .testTag("TEST_TAG_ACCOUNTSETTINGSTAGS_HEADER")
        )
    }

    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    /**
     * Unlike the other headers, this one sets only vertical padding and no testTag, so it cannot
     * be located by tag.
     */
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.account_roles_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
        )
    }

    internal val lambda_9: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    internal val lambda_10: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.account_cards_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
                .testTag("TEST_TAG_ACCOUNTCARDTAGS_HEADER")
        )
    }

    internal val lambda_11: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    internal val lambda_12: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.debit_deposit_details_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
                .testTag("TEST_TAG_DEBITDEPOSITDETAILSTAGS_HEADER")
        )
    }

    internal val lambda_13: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(top = Dimens.sectionTopSpacing))
    }

    internal val lambda_14: @Composable LazyItemScope.() -> Unit = {
        ListHeader(
            stringResource(Strings.debit_withdraw_details_header),
            Modifier.padding(vertical = Dimens.headerVerticalPadding)
                .testTag("TEST_TAG_DEBITWITHDRAWDETAILSTAGS_HEADER")
        )
    }

    // Cell shown under a loading placeholder
    internal val lambda_15: @Composable () -> Unit = {
        Cell(
            CellSlot.Icon(IconSpec(Drawables.ic_placeholder_cell, null, EufemiaTheme.colors.iconColor, null)),
            CenterSlot.Text(stringResource(Strings.placeholder_cell_title)),
            CellItem.Empty,
            Modifier.eufemiaPlaceholder(true),
            onClick = null
        )
    }

    /**
     * The people are passed positionally to PersonUiState, so the order of the three strings must
     * follow that constructor's parameter order.
     */
    internal val lambda_16: @Composable () -> Unit = {
        LazyColumn {
            // personsSection is called inside LazyColumn's builder block, so it adds items to the
            // list scope rather than drawing them directly.
            personsSection(
                listOf(
                    PersonUiState("A", "Anna Berg", "Authorised user"),
                    PersonUiState("N", "Nina Dahl", "Account Owener"),
                    PersonUiState("P", "Per Holm", "Guardian"),
                    PersonUiState("S", "Siri Lund", "Assistant guardian")
                )
            )
        }
    }

    /**
     * The list is wrapped in StableList before it is passed to cardsSection. The trailing lambda
     * gets the clicked card and builds a message string from its id.
     */
    internal val lambda_17: @Composable () -> Unit = {
        LazyColumn {
            // The three sample cards cover the status and flag cases. Card 0 has a null status
            // with true, card 1 has an active status with true, and card 2 has an inactive status
            // with false.
            cardsSection(
                StableList(
                    listOf(
                        CardUIState(
                            "0", "Some account name", "Saga Mastercard * 1983", "Marthy McFly",
                            null, true, Drawables.ic_card_mastercard
                        ),
                        CardUIState(
                            "1", "Some account name", "Visa * 1955", "Doc",
                            Strings.card_status_active, true, Drawables.ic_card_visa
                        ),
                        CardUIState(
                            "2", "Some account name", "Bank Axept * 2015", "Old Biff",
                            Strings.card_status_inactive, false, Drawables.ic_card_bankaxept
                        )
                    )
                )
            ) { card ->
                val id = card.id
                "Clicked on card with id $id"
            }
        }
    }

    /**
     * Each getter returns the same field, so every caller gets the one lambda instance created
     * when the object was initialised.
     */
    public fun getLambda_1(): @Composable LazyItemScope.() -> Unit {
        return lambda_1
    }

    public fun getLambda_10(): @Composable LazyItemScope.() -> Unit {
        return lambda_10
    }

    public fun getLambda_11(): @Composable LazyItemScope.() -> Unit {
        return lambda_11
    }

    public fun getLambda_12(): @Composable LazyItemScope.() -> Unit {
        return lambda_12
    }

    public fun getLambda_13(): @Composable LazyItemScope.() -> Unit {
        return lambda_13
    }

    public fun getLambda_14(): @Composable LazyItemScope.() -> Unit {
        return lambda_14
    }

    public fun getLambda_15(): @Composable () -> Unit {
        return lambda_15
    }

    public fun getLambda_16(): @Composable () -> Unit {
        return lambda_16
    }

    public fun getLambda_17(): @Composable () -> Unit {
        return lambda_17
    }

    public fun getLambda_2(): @Composable LazyItemScope.() -> Unit {
        return lambda_2
    }

    public fun getLambda_3(): @Composable LazyItemScope.() -> Unit {
        return lambda_3
    }

    public fun getLambda_4(): @Composable LazyItemScope.() -> Unit {
        return lambda_4
    }

    public fun getLambda_5(): @Composable LazyItemScope.() -> Unit {
        return lambda_5
    }

    public fun getLambda_6(): @Composable LazyItemScope.() -> Unit {
        return lambda_6
    }

    public fun getLambda_7(): @Composable LazyItemScope.() -> Unit {
        return lambda_7
    }

    public fun getLambda_8(): @Composable LazyItemScope.() -> Unit {
        return lambda_8
    }

    public fun getLambda_9(): @Composable LazyItemScope.() -> Unit {
        return lambda_9
    }
}

/**
 * These lambdas supply fixed content for the account-conditions screen and its list.
 */
internal object `ComposableSingletons$AccountConditionsScreenKt` {
    /**
     * The host state comes in as a parameter, so whoever calls this owns the SnackbarHostState
     * that snackbars are shown through.
     */
    internal val lambda_1: @Composable (SnackbarHostState) -> Unit = { snackbarHostState ->
        SnackbarHost(snackbarHostState)
    }

    /**
     * The Int parameter is the item index and is ignored here, so every slot produced for a count
     * renders the same LoadingItem.
     */
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = {
        LoadingItem()
    }

    /**
     * padding with a single value applies to all four sides, so the empty Spacer measures twice
     * Dimens.itemSpacing. For example, an itemSpacing of 8.dp gives a 16.dp gap.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(Dimens.itemSpacing))
    }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(Dimens.itemSpacing))
    }

    /**
     * Thirteen empty callbacks fill the screen's handler parameters by position, so every
     * interaction on this error screen does nothing. Adding or removing a handler parameter
     * changes this count.
     */
    internal val lambda_5: @Composable () -> Unit = {
        AccountConditionsScreen(
            AccountConditionsViewModel.UiState.Error("Failed to load the account details. Please try again."),
            {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}
        )
    }

    /**
     * Like the getters above, these return the single stored instance of each field.
     */
    public fun getLambda_1(): @Composable (SnackbarHostState) -> Unit {
        return lambda_1
    }

    public fun getLambda_2(): @Composable LazyItemScope.(Int) -> Unit {
        return lambda_2
    }

    public fun getLambda_3(): @Composable LazyItemScope.() -> Unit {
        return lambda_3
    }

    public fun getLambda_4(): @Composable LazyItemScope.() -> Unit {
        return lambda_4
    }

    public fun getLambda_5(): @Composable () -> Unit {
        return lambda_5
    }
}

/**
 * Holds the one sample composition of UpdateAliasBottomSheet.
 */
internal object `ComposableSingletons$UpdateAliasBottomSheetKt` {
    /**
     * alias is remembered across recompositions, and the last callback writes typed text back into
     * it. That write invalidates the derived validation, which then feeds InputScreenState. The
     * second argument of InputScreenState is true exactly when validate returned null, so the
     * valid flag always agrees with the error shown.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val context = LocalContext.current
        var alias by remember { mutableStateOf("My lovely konto") }
        val validationError by remember {
            // With structural equality, readers are invalidated only when the new validation
            // result is not equal to the old one. For example, if two different invalid aliases
            // produce an equal error value, the second one causes no further recomposition.
            derivedStateOf(structuralEqualityPolicy()) { AccountAliasParser.validate(alias, context) }
        }
        val state = InputScreenState(true, validationError == null, false, "My lovely konto", validationError)
        UpdateAliasBottomSheet(
            state,
            { "${StringLookup.a(9247)}$state" },
            { "${StringLookup.a(9256)}$state" },
            { "${StringLookup.a(9231)}$state" },
            { alias = it }
        )
    }

    /**
     * Returns the single stored instance of the bottom-sheet lambda.
     */
    public fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
