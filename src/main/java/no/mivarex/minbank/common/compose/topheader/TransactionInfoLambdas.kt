/*
 * Provides three composable lambdas with no parameters that draw TransactionInfoLoading or
 * TransactionInfo. Each one sits in a full-width Column filled with
 * EufemiaTheme.colors.background. The loaded lambdas pass placeholder text directly, with no
 * toolbar or icon wrapper.
 */
package no.mivarex.minbank.common.compose.topheader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import ui.icon.TransactionInfoModel
import no.mivarex.eufemia.compose.theming.EufemiaTheme

val transactionInfoLoadingLambda = @Composable {
    Column(
        Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
    ) {
        TransactionInfoLoading()
    }
}

val transactionInfoLambda = @Composable {
    Column(
        Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
    ) {
        TransactionInfo(
            TransactionInfoModel(
                "Amount",
                "counterpartName",
                "date",
                false,
                Color(0xFFF8F8F8).toArgb(),
                "counterPart subhead",
                null,
                "message"
            )
        )
    }
}

/**
 * Unlike the other highlighted lambdas, this one changes two arguments from its plain partner: the
 * flag is true, and the color is the darker 0xFF8E8E8E in place of 0xFFF8F8F8.
 */
val transactionInfoHighlightedLambda = @Composable {
    Column(
        Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
    ) {
        TransactionInfo(
            TransactionInfoModel(
                "Amount",
                "counterpartName",
                "date",
                true,
                Color(0xFF8E8E8E).toArgb(),
                "counterPart subhead",
                null,
                "message"
            )
        )
    }
}
