package no.mivarex.eufemia.compose.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * EufemiaTag
 *
 * Used to highlight weight or categorize something.
 *
 * @param text Text label for the tag
 * @param onClick call when tag is clicked
 * if null element will not be clickable
 */
@Composable
fun EufemiaTag(
    text: String,
    onClick: ((String) -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Plain variant: never selected, no border, color or icon, so only the text label shows.
    EufemiaTagCore(
        text = text,
        selected = false,
        hasBorder = false,
        color = null,
        icon = null,
        onClick = onClick,
        modifier = modifier
    )
}
