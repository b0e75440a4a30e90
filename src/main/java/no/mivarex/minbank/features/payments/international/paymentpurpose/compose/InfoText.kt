package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens

/**
 * The explanation under the description field of the payment purpose screen.
 */
@Composable
fun InfoText(infoText: String) {
    Text(
        text = infoText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp, vertical = Dimens.INSTANCE.xsmall.dp)
            .testTag("payment_purpose_info_text"),
    )
}

/**
 * A thin shaded line that sets the purpose list off from the description above it.
 */
@Composable
fun Shadow() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0x1F000000)),
    )
}
