/*
 * Defines two composable lambdas that each render one AccountInputField inside a themed,
 * full-width LazyColumn. The field gets fixed sample data and a callback that ignores its three
 * arguments. Both lambdas build the same tree, so either can be shown on its own without a view
 * model or real state.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import app.account.state.InputFieldItem
import app.account.state.InputFieldValue
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The background modifier comes before the bottom padding, so the padded strip at the bottom is
 * also painted in the theme background colour.
 */
internal val accountInputPreview: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier
            .background(EufemiaTheme.colors.background)
            .fillMaxWidth()
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
        verticalArrangement = Arrangement.Top,
        content = {
            item {
                // The arguments are positional, so their order must match the constructors of
                // InputFieldItem and InputFieldValue. The empty trailing lambda drops every change
                // the field reports, so typing into it updates nothing.
                AccountInputField(
                    0,
                    InputFieldItem(
                        "",
                        "IBAN",
                        "Type an account number",
                        true,
                        20,
                        "Invalid item",
                        ""
                    ),
                    InputFieldValue(0, "IBAN", "Random"),
                ) { _, _, _ ->

                }
            }
        },
    )

}

/**
 * Builds the same content as accountInputPreview, argument for argument.
 */
internal val accountInputPreview2: @Composable () -> Unit = {
    LazyColumn(
        modifier = Modifier
            .background(EufemiaTheme.colors.background)
            .fillMaxWidth()
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
        verticalArrangement = Arrangement.Top,
        content = {
            item {
                AccountInputField(
                    0,
                    InputFieldItem(
                        "",
                        "IBAN",
                        "Type an account number",
                        true,
                        20,
                        "Invalid item",
                        ""
                    ),
                    InputFieldValue(0, "IBAN", "Random"),
                ) { _, _, _ ->

                }
            }
        },
    )

}
