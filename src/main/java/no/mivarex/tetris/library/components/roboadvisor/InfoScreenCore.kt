/*
 * Builds a generic info screen as one Column: a full-width, horizontally centered illustration, a
 * centered title, and then three caller-supplied slots for body content, a primary button and
 * optional bottom content, always in that order. The slots are ColumnScope lambdas, so callers can
 * use column-only modifiers such as align inside them.
 */
package no.mivarex.tetris.library.components.roboadvisor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Spacing
import model.Illustration
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
internal fun InfoScreenCore(
    illustration: Illustration,
    title: String,
    content: @Composable ColumnScope.() -> Unit,
    primaryButton: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    // The caller's modifier is applied only to this outer Column. Each child builds its own
    // modifier starting from a plain Modifier.
    Column(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(illustration.imageRes),
            contentDescription = illustration.contentDescription,
            modifier = Modifier
                .testTag("info_screen_illustration")
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
        )
        // The top padding from Spacing.titleSpacing separates the title from the illustration
        // above it.
        Text(
            text = title,
            modifier = Modifier
                .testTag("info_screen_title")
                .fillMaxWidth()
                .padding(top = Spacing.titleSpacing),
            style = EufemiaTheme.typography.titleMediumEmphasized,
            color = EufemiaTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        // The order of these calls sets the on-screen order. When bottomContent is null, nothing
        // is emitted after the button. invoke(this) passes this Column's scope as the lambda's
        // receiver.
        content()
        primaryButton()
        bottomContent?.invoke(this)
    }
}
