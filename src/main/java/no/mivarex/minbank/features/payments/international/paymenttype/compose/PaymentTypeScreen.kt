/*
 * Builds the international payment-type screen. PaymentTypeScreen puts the private TopBar in a
 * Scaffold's top bar and ScaffoldContent in its body, and passes the model straight down without
 * reading it. The navigateBack callback goes unchanged to the top bar's back icon, so the caller
 * decides where back leads. ScreenPreview renders the screen inside EufemiaTheme with a default
 * PaymentTypeModel.
 */
package no.mivarex.minbank.features.payments.international.paymenttype.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import model.PaymentTypeModel
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import no.mivarex.minbank.R

@Composable
fun PaymentTypeScreen(
    model: PaymentTypeModel,
    navigateBack: () -> Unit
) {
    // The padding the Scaffold gives its content is passed on to ScaffoldContent, so the list
    // starts below the top bar and is not drawn under it.
    Scaffold(modifier = Modifier.fillMaxSize(),
            topBar = { TopBar(navigateBack = navigateBack) },
            content = { paddingValues ->

                ScaffoldContent(
                        modifier = Modifier.padding(paddingValues),
                        model = model
                )
            }
    )
}

@Composable
private fun TopBar(
    navigateBack: () -> Unit
) {
    // The test tag lets UI tests find this bar, and each tap on the back icon calls navigateBack
    // directly.
    TopAppBar(
            modifier = Modifier
                    .fillMaxWidth()
                    .testTag("payment_type_top_app_bar"),
            title = stringResource(id = R.string.international_type_of_payment_header),
            primaryNavIcon = painterResource(id = R.drawable.ic_arrow_back_24),
            primaryNavContentDescription = stringResource(id = no.mivarex.minbank.R.string.spending_analysis_back_button_content_description),
            onPrimaryNavClick = navigateBack,
            backgroundColor = EufemiaTheme.colors.topAppBarBackground,
            elevation = 0.dp
    )
}

@Preview
@Composable
private fun ScreenPreview() {
    // The theme wrapper supplies EufemiaTheme.colors, which TopBar and ScaffoldContent read their
    // background colors from.
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        PaymentTypeScreen(
                model = PaymentTypeModel(),
                navigateBack = {}
        )
    }
}
