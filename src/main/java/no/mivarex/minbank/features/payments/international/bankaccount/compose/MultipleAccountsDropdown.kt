/*
 * Shows a list of account types as an exposed dropdown: a read-only text field displays the
 * current choice, and a menu beneath it lists each item's name. The open/closed flag and the
 * displayed text live in local remembered state, so the field's text changes only through a menu
 * click. A preview renders the dropdown with three sample items inside the app theme.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

import androidx.compose.foundation.background
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.account.state.AccountTypeItem
import app.account.state.InputFieldItem
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MultipleAccountsDropdown(
    initialSelectedText:String,
    accountTypeItems : List<AccountTypeItem>
){
    // The menu starts closed. The box's expand callback flips this flag on each tap on the field,
    // and a dismiss request forces it back to false.
    var expanded by remember { mutableStateOf(false) }
    // This is seeded once from initialSelectedText. Because remember has no key, a different
    // initialSelectedText passed on a later recomposition is ignored and the last clicked name is
    // kept.
    var selectedText by remember { mutableStateOf(initialSelectedText) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
    ) {
        // onValueChange does nothing and readOnly is set, so typing cannot change the text; only
        // selectedText drives it.
        TextField(
            value = selectedText,
            onValueChange = {},
            readOnly = true,
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Adds one menu row per item, in list order. Duplicate names give identical rows, and
            // an empty list gives an empty menu.
            accountTypeItems.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item.name) },
                    onClick = {
                        selectedText = item.name
                    }
                )
            }
        }
    }
}

@Preview
@Composable
fun MultipleAccountsDropdownPreview() {

    val inputFieldItem = InputFieldItem(
        "",
        "IBAN",
        "Type an account number",
        true,
        20,
        "Invalid item",
        ""
    )

    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn(
            modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .fillMaxWidth()
                .padding(
                    bottom = Dimens.INSTANCE.xxsmall.dp,
                ),
            verticalArrangement = Arrangement.Top,
            content = {
                item {
                    // The initial text "IBan" equals the first item's name, so the preview opens
                    // with that option shown as the current choice.
                    MultipleAccountsDropdown(
                        "IBan",
                        listOf(
                            AccountTypeItem("IBan", "This is Iban",1, listOf(inputFieldItem,inputFieldItem)),
                            AccountTypeItem("Bic", "This is Iban",2, listOf(inputFieldItem,inputFieldItem)),
                            AccountTypeItem("Local account", "This is Iban",3, listOf(inputFieldItem,inputFieldItem)),
                        )
                    )
                }
            }
        )
    }
}
