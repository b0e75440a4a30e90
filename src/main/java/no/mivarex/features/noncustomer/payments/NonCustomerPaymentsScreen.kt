/*
 * Renders the payments screen shown to non-customers. It is a scaffold with a titled top bar over
 * a full-size list that holds two items: a feature card that invites the user to log in, and a
 * poster. The card's button forwards to the caller's `onClick`, which is the screen's only
 * callback; the poster has no action. Both icons are theme attributes resolved to resource ids
 * against the current context, so they follow the active theme.
 */
package no.mivarex.features.noncustomer.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.constants2.IconRes
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.card.CardFeature
import no.mivarex.tetris.library.components.poster.Poster
import theme2.ThemeUtils

@Composable
fun NonCustomerPaymentsScreen(
	onClick: () -> Unit
) {
	Scaffold(
		modifier = Modifier
			.fillMaxSize(),
		topBar = {
			TopAppBar(
				title = stringResource(id = NonCustomerPaymentsKeys.NON_CUSTOMER_PAYMENTS)
			)
		}
	) { paddingValues ->
		// The scaffold padding is read but not applied to the list
		paddingValues.calculateBottomPadding()
		// Resolved inside the scaffold content, before the list, and captured by the card item.
		// The lock icon further down is resolved inside its own item instead.
		val cardIconRes = ThemeUtils.INSTANCE.resolveAttrResId(
			LocalContext.current,
			IconRes.cardIcon
		)
		LazyColumn(
			modifier = Modifier
				.fillMaxSize()
				.background(EufemiaTheme.colors.background)
		) {
			item {
				// Only the button is wired, to `onClick`; `onCloseClick` is passed as null.
				CardFeature(
					title = stringResource(id = NonCustomerPaymentsKeys.ACCESS_YOUR_ACCOUNT),
					description = stringResource(id = NonCustomerPaymentsKeys.MAKE_PAYMENTS_ACCESS_ACCOUNT),
					illustrationDrawable = IconSpec(cardIconRes, null),
					modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
					onCloseClick = null,
					buttonText = stringResource(id = NonCustomerPaymentsKeys.NON_CUSTOMER_LOGIN_LABEL),
					onButtonClick = onClick
				)
			}
			item {
				// The poster has a title and an icon only; its subtitle is null.
				Poster(
					title = stringResource(id = NonCustomerPaymentsKeys.NO_RISK),
					subtitle = null,
					icon = IconSpec(
						ThemeUtils.INSTANCE.resolveAttrResId(
							LocalContext.current,
							IconRes.lock
						), null
					)
				)
			}
		}
	}
}

@Preview(name = "PaymentsPreview")
@Composable
private fun PaymentsPreview() {
	// The preview uses the standard overlay and the default loyalty program, and passes a no-op
	// click so tapping the button does nothing.
	EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
		NonCustomerPaymentsScreen(onClick = {})
	}
}
