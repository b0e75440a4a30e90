/*
 * Renders a fixed recommended-strategy screen in one Column, from top to bottom: a centered title,
 * body text, an illustration, a 56 dp gap and a centered primary button. Unlike the slot-based
 * info screen, every part here comes in as plain parameters. The only interaction is the button,
 * which forwards each click to onPrimaryButtonClicked. Each element carries its own test tag so UI
 * tests can find it.
 */
package no.mivarex.tetris.library.components.roboadvisor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Spacing
import model.Illustration
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
internal fun RecommendedStrategyScreen(
    title: String,
    content: String,
    illustration: Illustration,
    buttonText: String,
    onPrimaryButtonClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            modifier = Modifier
                .testTag("recommended_strategy_screen_title")
                .fillMaxWidth(),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.titleMediumEmphasized,
            textAlign = TextAlign.Center
        )
        // The body text sets no textAlign, so it uses the default alignment rather than centered
        // like the title. Its gap from the title comes from Spacing.textSpacing.
        Text(
            text = content,
            modifier = Modifier
                .testTag("recommended_strategy_screen_content")
                .fillMaxWidth()
                .padding(top = Spacing.textSpacing),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.body
        )
        // The image's content description comes from the Illustration model. The padding from
        // Spacing.illustrationSpacing separates it from the body text.
        Image(
            painter = painterResource(illustration.imageRes),
            contentDescription = illustration.contentDescription,
            modifier = Modifier
                .testTag("recommended_strategy_screen_illustration")
                .fillMaxWidth()
                .padding(top = Spacing.illustrationSpacing)
                .align(Alignment.CenterHorizontally)
        )

        // This gap between the illustration and the button is a fixed 56 dp, not one of the
        // Spacing values used above.
        Spacer(modifier = Modifier.height(56.dp))

        // The button does not fill the width, so align centers it within the Column. The wrapping
        // lambda calls onPrimaryButtonClicked once per click.
        EufemiaButtonPrimary(
            text = buttonText,
            onClick = { onPrimaryButtonClicked() },
            modifier = Modifier
                .testTag("recommended_strategy_screen_primary_button")
                .align(Alignment.CenterHorizontally)
        )
    }
}
