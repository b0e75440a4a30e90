/*
 * Draws a tappable action: a 48 dp circle in the theme's action-icon background holding a tinted
 * icon, with the text label centered beneath. The whole column is one clickable with button role
 * and the label as click label. When disabled, clicks are off and the circle and icon colors drop
 * to 40% alpha, while the label keeps full color.
 */
package no.mivarex.eufemia.compose.components.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.icon.TintedIcon
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.ui.dimens.Dimens

@Composable
fun EufemiaButtonAction(
    text: String, icon: TintedIcon,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    ) {
    // Disabled keeps the hue but fades it; an opaque background becomes 40% opaque.
    val backgroundColor = if(enabled) EufemiaTheme.colors.actionIconBackground else EufemiaTheme.colors.actionIconBackground.copy(alpha = 0.4f)
    // rememberUpdatedState returns a State refreshed with the newest color on each recomposition,
    // so toggling enabled repaints the circle.
    val currentColor by rememberUpdatedState(backgroundColor)
    val contentColor = if(enabled) EufemiaTheme.colors.actionIcon else EufemiaTheme.colors.actionIcon.copy(alpha = 0.4f)
    val currentContentColor by rememberUpdatedState(contentColor)
    // The test tag and click handling sit on the whole column after the caller's modifier, so taps
    // on the label also fire onClick.
    Column(
        modifier = modifier
            .testTag("eufemia_button_test_tag")
            .clickable(
                enabled = enabled,
                onClickLabel = text,
                role = Role.Button,
                onClick = {
                    onClick.invoke()
                }
            ), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    color = currentColor,
                    shape = CircleShape,
                )) {
            // Accessibility services read the icon's content description for this image.
            Icon(
                modifier = Modifier.align(Alignment.Center),
                painter = painterResource(id = icon.iconRes),
                contentDescription = icon.contentDescription,
                tint = currentContentColor,
            )
        }
        // Label color ignores enabled.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.INSTANCE.xxsmall.dp),
            text = text,
            color = EufemiaTheme.colors.actionText,
            style = EufemiaTheme.typography.actionLabel
        )
        
    }
}
