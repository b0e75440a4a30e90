/*
 * Renders one message attachment as a text button that shows an icon and the file name. A tap
 * passes that same attachment to the caller's callback, and a themed preview shows the button with
 * sample data.
 */
package no.mivarex.minbank.features.inbox.conversations.detail.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import inbox.InboxMessageAttachment
import resources.Drawables
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun AttachmentButton(
    modifier: Modifier = Modifier,
    attachment: InboxMessageAttachment,
    onClick: (InboxMessageAttachment) -> Unit,
) {
    // Capturing attachment lets one shared handler serve many buttons and still learn which file
    // was tapped. The test tag is a fixed string, so every attachment button carries the same tag.
    TextButton(
        onClick = { onClick(attachment) },
        modifier = modifier.testTag("inbox_conversation_detail_screen_attachment_button"),
    ) {
        // The icon has no content description because the file name beside it already labels the
        // button.
        Icon(
            painter = painterResource(Drawables.attachmentIcon),
            contentDescription = null,
            modifier = Modifier.size(InboxDetailSpacing.INSTANCE.spacing.dp),
        )

        Spacer(modifier = Modifier.width(Dimens.INSTANCE.xsmall.dp))

        Text(
            text = attachment.fileName,
            style = EufemiaTheme.typography.body,
        )
    }
}

@Preview
@Composable
private fun AttachmentButtonPreview() {
    // Supplies the EufemiaTheme that the button's text style reads.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        AttachmentButton(
            attachment = InboxMessageAttachment(
                fileIri = "https://example.com/",
                fileName = "some_attachment.pdf",
                fileType = "application/pdf",
            ),
            onClick = { },
        )
    }
}
