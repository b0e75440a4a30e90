package no.mivarex.minbank.features.settings.frontpage.safetospend.compose

// Written from their callers (SafeToSpendSettings, SafeToSpendLoading, SafeToSpendSettingsScreen and its previews):
// the rows, the clicked account and the preview models that these files name and that stand nowhere. The rows follow
// the first commit's compiled lambdas of the same places (ComposableSingletons).

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import java.util.Currency
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.poster.ErrorPoster
import payday.schedule.DayOfMonth
import payday.schedule.PaydayPeriod
import payday.schedule.SafeToSpendAccount
import payday.schedule.ScreenState
import phone.ValueHolder

/** The account number of the row the user toggled, as [addAccounts] reports it. */
typealias AccountToggleUiModel = String

/** The account the settings screen reports a click on. */
data class AccountSummary(val accountNumber: String, val name: String)

/** The success rows of the settings list; a click on an account row reports that account. */
fun LazyListScope.addSafeToSpendSettings(
    successState: ScreenState.Success,
    onSafeToSpendToggle: (Boolean) -> Unit,
    onChangePeriodClicked: () -> Unit,
    onAccountSelected: (AccountSummary) -> Unit
) = safeToSpendSettings(
    successState,
    onChangePeriodClicked,
    { number ->
        onAccountSelected(
            AccountSummary(number, successState.accounts.firstOrNull { it.accountNumber == number }?.accountName.orEmpty())
        )
    },
    onSafeToSpendToggle
)

/** The example card that leads the settings. */
@Composable
fun LeadingIcon() {
    SafeToSpendProgressExample()
}

/** The setting's title above its toggle. */
@Composable
fun SafeToSpendHeader() {
    ListItemTitle(
        leadingText = R.string.mobile_frontpage_settings_safe_to_spend_setting_title.toCompose(),
        modifier = Modifier.styleTitle().padding(horizontal = Dimens.INSTANCE.medium.dp)
    )
}

/** The gap above the period card (the card carries its own title, [PeriodSelection]). */
@Composable
fun PeriodsTitle() {
    Spacer(modifier = Modifier.size(Dimens.INSTANCE.medium.dp))
}

/** The accounts' title. */
@Composable
fun AccountTitle() {
    Column {
        Spacer(modifier = Modifier.size(Dimens.INSTANCE.medium.dp))
        Text(
            text = stringResource(id = SlotConstants.accountSelectionTitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.footnote,
        )
    }
}

/** The text below the accounts. */
@Composable
fun Description() {
    Text(
        text = stringResource(id = SlotConstants.accountSelectionDescription),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.INSTANCE.small.dp).testTag("ACCOUNT_SELECTION"),
        color = EufemiaTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = EufemiaTheme.typography.subheadEmphasized,
    )
}

/** The top of the loading list: the example card and a gap. */
@Composable
fun LoadingTopArea() {
    Column {
        SafeToSpendProgressExample()
        Spacer(Modifier.size(Dimens.INSTANCE.small.dp).testTag("LOADING"))
    }
}

/** A list item's title text. */
@Composable
fun ListItemTitle(leadingText: String, modifier: Modifier = Modifier) {
    Text(text = leadingText, modifier = modifier, color = EufemiaTheme.colors.textPrimary, style = EufemiaTheme.typography.subheadEmphasized)
}

/** The string of this string resource id. */
@Composable
fun Int.toCompose(): String = stringResource(id = this)

/** A title's width and spacing. */
fun Modifier.styleTitle(): Modifier =
    fillMaxWidth().padding(top = Dimens.INSTANCE.medium.dp, bottom = Dimens.INSTANCE.xsmall.dp)

enum class AppProgressIndicatorSize(val size: Dp) { Small(24.dp), Medium(40.dp), Large(64.dp) }

/** A spinner of the given size. */
@Composable
fun AppProgressIndicator(appSize: AppProgressIndicatorSize, modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier.size(appSize.size))
}

/** An error poster with the title and one action. */
@Composable
fun ErrorView(title: String, actionText: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    ErrorPoster(null, title, modifier.testTag("ERROR"), detail = actionText, listener = onClick)
}

/** Shimmering placeholder rows. */
@Composable
fun AppPlaceholder(modifier: Modifier, rows: Int) {
    Column(modifier = modifier) {
        repeat(rows) { CellShimmer() }
    }
}

/** The settings' rows as the success preview gives them. */
sealed class SafeToSpendSettingsUiItem {
    data class Account(val accountSummary: AccountSummary, val selected: Boolean) : SafeToSpendSettingsUiItem()
}

/** An account as the success preview builds it. */
class Account private constructor(
    val accountNumber: String,
    val name: String,
    val productType: ProductType?,
    val productDetails: ProductDetails?
) {
    enum class ProductType { productTypeTransaction }

    class Builder {
        private var accountNumber = ""
        private var name = ""
        private var productType: ProductType? = null
        private var productDetails: ProductDetails? = null

        fun accountNumber(accountNumber: String) = apply { this.accountNumber = accountNumber }
        fun name(name: String) = apply { this.name = name }
        fun productType(productType: ProductType) = apply { this.productType = productType }
        fun productDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
        fun build() = Account(accountNumber, name, productType, productDetails)
    }
}

data class ProductDetails(val iban: String, val currency: Currency, val value: Double)

object DetailedAccount {
    /** The summary (number and name) of an account. */
    fun create(account: Account): AccountSummary = AccountSummary(account.accountNumber, account.name)
}

/** A payday (day of the month) and the days left until it. */
data class PaydayInformation(val payday: String, val daysUntilPayday: Int)

/** The rows' accounts, in order, with their list position as the system's order. */
fun List<SafeToSpendSettingsUiItem>.toSafeToSpendAccounts(): List<SafeToSpendAccount> =
    filterIsInstance<SafeToSpendSettingsUiItem.Account>().mapIndexed { index, item ->
        SafeToSpendAccount(AttributeIdsF.accountIcon, item.accountSummary.name, item.accountSummary.accountNumber, item.selected, null, index)
    }

/** A payday gives a payday-to-payday period from that day; none, the standard period. */
fun PaydayInformation.toPeriod(): PaydayPeriod =
    payday.toIntOrNull()?.let { PaydayPeriod.PaydayToPayday(ValueHolder<List<DayOfMonth>>(listOf(DayOfMonth.Day(it)))) }
        ?: PaydayPeriod.Standard
