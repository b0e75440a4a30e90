/*
 * Lays out a vertical poster: an icon image first, then an optional title, an optional subtitle
 * and an optional secondary button. Each item is centred horizontally and gets a test tag so UI
 * tests can find it. A null title or subtitle leaves that text out entirely rather than drawing an
 * empty line.
 */
package no.mivarex.tetris.library.components.poster

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import codes.ActivationCodes
import no.mivarex.eufemia.compose.components.button.EufemiaButtonSecondary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import ui.dialogs.PopUpKeys

/**
 * Takes the same parameters and defaults as Poster, so calls made through Poster behave the same
 * as direct calls.
 */
@Composable
internal fun PosterContent(
    title: String?,
    subtitle: String?,
    modifier: Modifier = Modifier,
    icon: IconSpec = IconSpec(
        iconRes = ActivationCodes.code4,
        contentDescription = null,
    ),
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
) {
    // Padding comes before fillMaxWidth, so the column spans the full width with the small inset
    // inside it. Each child overrides the Start alignment with CenterHorizontally.
    Column(
        modifier = modifier
            .padding(Dimens.INSTANCE.small.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is always drawn. A null contentDescription gives it no accessibility label.
        Image(
            painter = painterResource(icon.iconRes),
            contentDescription = icon.contentDescription,
            modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .testTag("image"),
        )

        title?.let {
            Text(
                modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.INSTANCE.small.dp)
                    .testTag(PopUpKeys.INSTANCE.titleKey),
                text = it,
                textAlign = TextAlign.Center,
                color = EufemiaTheme.colors.textRegular,
                style = EufemiaTheme.typography.title,
            )
        }

        // The subtitle uses the smaller xsmall top gap and the contrast colour, which sets it
        // apart from the title.
        subtitle?.let {
            Text(
                modifier =
                Modifier
                    .padding(top = Dimens.INSTANCE.xsmall.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag(PopUpKeys.INSTANCE.key),
                text = it,
                textAlign = TextAlign.Center,
                color = EufemiaTheme.colors.textContrast,
                style = EufemiaTheme.typography.body,
            )
        }

        // The button appears only when both label and handler are given. If either is null,
        // nothing is drawn and the column ends at the last text.
        if (buttonText != null && onButtonClick != null) {
            EufemiaButtonSecondary(
                text = buttonText,
                onClick = onButtonClick,
                modifier =
                Modifier
                    .padding(top = Dimens.INSTANCE.small.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag(PopUpKeys.INSTANCE.buttonKey),
            )
        }
    }
}
