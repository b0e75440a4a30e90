/*
 * Shows a full-screen blocking message built from a remote-config ConstantBlockApp. AppBlockScreen
 * picks the Norwegian or English strings into a BlockApp. AppBlockContent then lays out an icon,
 * the title and description, and up to two buttons. Each button click hands the matching action's
 * localised URL, which may be null, back to the caller's callback. The caller decides what to do
 * with that URL. A button is drawn only when its action is enabled and has a title.
 */
package no.mivarex.minbank.features.security

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.constants2.IconRes
import app.ui.dimens.Dimens
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import theme2.ThemeUtils

/**
 * Both BlockAppAction objects are always built, even when the config action is missing; their
 * fields are then null, so AppBlockButtons hides that button instead of the screen failing. The
 * title and description are read without null checks, so the config must supply both.
 */
@Composable
fun AppBlockScreen(
    blockAppData: ConfigResponse.ConstantBlockApp,
    isNorwegian: Boolean,
    primaryButtonClicked: (String?) -> Unit,
    continueButton: (String?) -> Unit
) {
    // Texts are picked in Norwegian (nb) when isNorwegian is set, otherwise in English (en)
    AppBlockContent(
        BlockApp(
            title = if (isNorwegian) blockAppData.title.nb else blockAppData.title.en,
            description = if (isNorwegian) blockAppData.description.nb else blockAppData.description.en,
            action = BlockApp.BlockAppAction(
                enabled = blockAppData.action?.isEnabled,
                title = if (isNorwegian) blockAppData.action?.title?.nb else blockAppData.action?.title?.en,
                url = if (isNorwegian) blockAppData.action?.url?.nb else blockAppData.action?.url?.en
            ),
            continueAction = BlockApp.BlockAppAction(
                enabled = blockAppData.continueAction?.isEnabled,
                title = if (isNorwegian) blockAppData.continueAction?.title?.nb else blockAppData.continueAction?.title?.en,
                url = if (isNorwegian) blockAppData.continueAction?.url?.nb else blockAppData.continueAction?.url?.en
            ),
            isEnabled = blockAppData.isEnabled
        ),
        onPrimaryButtonClicked = primaryButtonClicked,
        onContinueButtonClicked = continueButton
    )
}

/**
 * Lays the screen out top to bottom: a fixed 80 dp gap, the icon, the text block, a weighted
 * spacer, and then the buttons.
 */
@Composable
private fun AppBlockContent(
    blockApp: BlockApp,
    onPrimaryButtonClicked: (String?) -> Unit,
    onContinueButtonClicked: (String?) -> Unit
) {

    // background comes before padding in the modifier chain, so the theme colour also fills the
    // padded edge. The scroll lets long descriptions stay reachable on short screens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = EufemiaTheme.colors.background)
            .padding(Dimens.INSTANCE.small.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(
            modifier = Modifier
                .height(80.dp)
        )
        // The drawable id is looked up through ThemeUtils with the current context and
        // IconRes.appBlockIcon before painterResource loads it. The null contentDescription marks
        // the image as decorative for accessibility services.
        Image(
            painter = painterResource(
                id = ThemeUtils.INSTANCE.resolveAttrResId(
                    LocalContext.current,
                    IconRes.appBlockIcon
                )
            ), contentDescription = null
        )
        AppBlockTextContent(
            title = blockApp.title,
            description = blockApp.description,
            modifier = Modifier.padding(
                top = Dimens.INSTANCE.medium.dp
            )
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        // The click lambdas read the URL only when a click happens. If the action has no URL for
        // the chosen language, the caller receives null. For example, the preview's continue
        // action gets null.
        AppBlockButtons(
            primaryEnabled = blockApp.action?.enabled,
            primaryText = blockApp.action?.title,
            onPrimaryClick = { onPrimaryButtonClicked(blockApp.action?.url) },
            continueEnabled = blockApp.continueAction?.enabled,
            continueText = blockApp.continueAction?.title,
            modifier = Modifier
                .padding(
                    top = Dimens.INSTANCE.large.dp
                ),
            onContinueClick = { onContinueButtonClicked(blockApp.continueAction?.url) }
        )
    }
}

/**
 * Centres the title above the description. The description gets a small top gap and centred text
 * alignment, so wrapped lines stay centred.
 */
@Composable
private fun AppBlockTextContent(title: String, description: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            style = EufemiaTheme.typography.title
        )
        Text(
            text = description,
            modifier = Modifier
                .padding(
                    top = Dimens.INSTANCE.small.dp
                ),
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.body
        )
    }
}

/**
 * Stacks the primary button over the text-style continue button, with xsmall spacing between them.
 * If neither button qualifies, the column is empty.
 */
@Composable
private fun AppBlockButtons(
    primaryEnabled: Boolean?,
    primaryText: String?,
    onPrimaryClick: () -> Unit,
    continueEnabled: Boolean?,
    continueText: String?,
    modifier: Modifier = Modifier,
    onContinueClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        horizontalAlignment = CenterHorizontally
    ) {
        // enabled is a nullable Boolean, so comparing it with true treats a null value as
        // disabled. For example, enabled = null hides the button, and so do enabled = true with
        // text = null.
        if (primaryEnabled == true && primaryText != null) {
            EufemiaButtonPrimary(
                text = primaryText,
                onClick = onPrimaryClick
            )
        }

        // The same rule applies to the continue button, independently of the primary one. Either
        // button, both, or neither can appear.
        if (continueEnabled == true && continueText != null) {
            EufemiaButtonText(
                text = continueText,
                onClick = onContinueClick,
            )
        }
    }
}

/**
 * The preview passes true for isNorwegian, so the nb texts render. Both callbacks are no-ops. Both
 * actions are enabled with titles, so both buttons appear. The continue action sets no URL, so its
 * click would pass null.
 */
@Preview
@Composable
fun AppBlockScreenPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT
    ) {
        AppBlockScreen(
            ConfigResponse.ConstantBlockApp(
                type = "WARNING",
                action = ConfigResponse.ConstantBlockApp.Action(
                    isEnabled = true,
                    title = ConfigResponse.LocalisedString(
                        en = "Go to bank.example",
                        nb = "Gå til bank.example"
                    ),
                    url = ConfigResponse.LocalisedString(
                        en = "https://m.bank.example",
                        nb = "https://m.bank.example"
                    )
                ),
                continueAction = ConfigResponse.ConstantBlockApp.Action(
                    isEnabled = true,
                    title = ConfigResponse.LocalisedString(
                        en = "Continue",
                        nb = "Fortsett"
                    )
                ),
                isEnabled = false,
                title = ConfigResponse.LocalisedString(
                    en = "Scheduled maintenance",
                    nb = "Planlagt vedlikehold"
                ),
                description = ConfigResponse.LocalisedString(
                    en = "BankID and BankID on mobile will not work from 00:01 to 08:00. " +
                            "Due to that our payment services will not be available during " +
                            "this period.",
                    nb = "BankID og BankID på mobil vil ikke fungere i " +
                            "natt fra kl 00:01-08:00, derfor er våre betalingstjenester ikke " +
                            "tilgjengelig i denne perioden"
                )
            ),
            true,
            {},
            {}
        )
    }
}
