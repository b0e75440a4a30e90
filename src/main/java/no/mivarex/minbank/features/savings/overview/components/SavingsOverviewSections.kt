package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

/*
 * Written from their callers (they stood nowhere): the sections of the Savings tab that its screen
 * and list builders place with no arguments. No data and no text reach them, so each only keeps
 * its place in the list: a gap, and the subtotal a divider.
 */

@Composable
internal fun SavingsOverviewHeader() = Gap()

@Composable
internal fun SavingsOverviewSupportMenu() = Gap()

@Composable
internal fun SavingsOverviewMoreTable() = Gap()

@Composable
internal fun CurrencyRates() = Gap()

@Composable
internal fun AssetsSubTotal() = Divider(modifier = Modifier.fillMaxWidth())

@Composable
internal fun PortfolioPerformanceHeader() = Gap()

@Composable
internal fun PortfolioPerformanceTypeHeader() = Gap()

@Composable
private fun Gap() = Spacer(modifier = Modifier.fillMaxWidth().height(Dimens.INSTANCE.small.dp))
