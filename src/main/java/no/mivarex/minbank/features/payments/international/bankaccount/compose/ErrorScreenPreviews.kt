/*
 * Renders a LazyColumn with the theme background, full width and a small bottom padding. Its only
 * content comes from calling error with the text "Test code" inside the list's content block. This
 * is the same outer layout that the account input and bank address previews in this package use.
 */
package no.mivarex.minbank.features.payments.international.bankaccount.compose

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

internal val errorScreenPreview: @Composable () -> Unit =
    {
        LazyColumn(
            modifier = Modifier
                .background(EufemiaTheme.colors.background)
                .fillMaxWidth()
                .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
            verticalArrangement = Arrangement.Top,
            content = {
                error("Test code")
            }
        )
    }
