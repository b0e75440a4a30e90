/*
 * Shows a promotion card built from one PromotionContent value: a lazy column with an icon, a
 * centred title and body, and a primary button, separated by spacers. HomeRedesignPromotionScreen
 * reads that value from the view model's state flow and sends button taps back to the view model.
 * The preview passes fixed strings inside the theme instead. HomeRedesignPromotionContent holds no
 * state, so all text and click handling come in through its parameters.
 */
package no.mivarex.minbank.features.homeredesignpromotion

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.R

@Composable
fun HomeRedesignPromotionContent(
	modifier: Modifier = Modifier,
	promotion: PromotionContent,
	onButtonClick: () -> Unit,
) {
	val spacing = Dimens.INSTANCE
	// The background is applied before the padding, so the padded space stays inside the coloured,
	// top-rounded area.
	LazyColumn(
		modifier = modifier
			.background(
				EufemiaTheme.colors.background,
				// Only the top corners stay rounded
				EufemiaTheme.shape.large.copy(
					bottomEnd = CornerSize(0),
					bottomStart = CornerSize(0),
				),
			)
			.padding(horizontal = spacing.small.dp, vertical = spacing.large.dp),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		// Vertical padding on an empty Spacer adds the value above and below it, so each spacer is
		// twice the given dimension tall.
		item { Spacer(modifier = Modifier.padding(vertical = spacing.small.dp)) }
		// A null contentDescription marks the icon as decorative, so accessibility services skip
		// it.
		item { Image(painter = painterResource(id = R.drawable.icon), contentDescription = null, modifier = Modifier.size(Dimens.INSTANCE.xlarge.dp)) }

		item { Text(text = promotion.title, color = EufemiaTheme.colors.textPrimary, textAlign = TextAlign.Center, style = EufemiaTheme.typography.bodyEmphasized) }
		item { Spacer(modifier = Modifier.padding(vertical = spacing.small.dp)) }
		item { Text(text = promotion.body, color = EufemiaTheme.colors.textPrimary, textAlign = TextAlign.Center, style = EufemiaTheme.typography.body) }
		item { Spacer(modifier = Modifier.padding(vertical = spacing.xsmall.dp)) }
        // The tap goes straight to the caller's onButtonClick.
        item {
            EufemiaButtonPrimary(promotion.buttonText, onClick = onButtonClick)
        }
	}
}

@Preview
@Composable
fun HomeRedesignPromotionPreview(modifier: Modifier = Modifier) {
	// Gives the content the theme values it reads for colours, shapes and typography.
	EufemiaTheme(overlayType = OverlayType.FORMS) {
		HomeRedesignPromotionContent(
			promotion = PromotionContent("Rediserte Landing Page", "Nu rediserter vi vores Minbank side", "Gå til landing page"),
			onButtonClick = {},
		)
	}
}

@Composable
fun HomeRedesignPromotionScreen(
    model: HomeRedesignPromotionViewModel = viewModel()
) {
    // collectAsState recomposes this screen whenever the view model's state flow emits a new
    // PromotionContent.
    val uiState by model.uiState.collectAsState()

	HomeRedesignPromotionContent(
		promotion = uiState,
		onButtonClick = model::onButtonClick,
	)
}
