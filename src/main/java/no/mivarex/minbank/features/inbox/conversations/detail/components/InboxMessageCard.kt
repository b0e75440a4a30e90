/*
 * Renders one inbox message as a card, stacking sender, date, an optional subject, a markdown body
 * and attachment buttons in a column inside an EufemiaCard. When isLoading is true, each text
 * field gets a placeholder modifier with a fixed size from InboxDetailSizes and a shimmer test
 * tag, so the card can be drawn before any data arrives. AttachmentGroup lays out the attachment
 * rows, adding a divider above the first row and spacing below the last. Attachment clicks are
 * passed straight up through onAttachmentClicked.
 */
package no.mivarex.minbank.features.inbox.conversations.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import config.InboxMessageStrings
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import inbox.InboxMessageAttachment
import no.mivarex.eufemia.compose.components.card.EufemiaCard
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.view.compose.MarkdownDocument
import no.mivarex.tetris.library.components.divider.Divider

/**
 * The preview wraps the card in EufemiaTheme because the card reads typography and colours from
 * EufemiaTheme, and its attachments come from Stubs.
 */
@Composable
private fun InboxMessageCardPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        InboxMessageCard(
            date = "03 dec 2025",
            sender = "Eksempelfirma",
            subject = "Veiledning: Egne kostnader",
            body = """
                    For å hjelpe deg videre kan du gå til flere av linkene nedenfor: """.trimIndent(),
            attachments = Stubs.inboxAttachments,
            onAttachmentClicked = {},
        )
    }
}

@Composable
private fun AttachmentGroup(
    attachments: List<InboxMessageAttachment>,
    onAttachmentClicked: (InboxMessageAttachment) -> Unit,
) {
    // The divider and top spacer are emitted only at index 0, and the bottom spacer only at
    // lastIndex. With one attachment both apply, and an empty list emits nothing at all, not even
    // the divider.
    attachments.forEachIndexed { index, attachment ->
        val isFirst = index == 0
        val isLast = index == attachments.lastIndex

        if (isFirst) {
            Divider()
            Spacer(Modifier.height(Dimens.INSTANCE.xsmall.dp))
        }

        AttachmentButton(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
            attachment = attachment,
            onClick = onAttachmentClicked,
        )

        if (isLast) {
            Spacer(Modifier.height(Dimens.INSTANCE.xsmall.dp))
        }
    }
}

/**
 * Every data parameter has a default, so a loading card needs only isLoading = true and a click
 * handler. onAttachmentClicked has no default, so every caller must pass it.
 */
@Composable
fun InboxMessageCard(
    date: String = "",
    sender: String = "",
    subject: String? = null,
    body: String = "",
    attachments: List<InboxMessageAttachment> = emptyList(),
    isLoading: Boolean = false,
    onAttachmentClicked: (InboxMessageAttachment) -> Unit,
) {

    // The width is set before eufemiaPlaceholder so the shimmer has a fixed size even while the
    // date is an empty string. The padding that follows sits inside that width.
    val dateModifier = if (isLoading) {
        Modifier
            .width(InboxDetailSizes.INSTANCE.smallSize.dp)
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .eufemiaPlaceholder(isLoading)
            .testTag("inbox_conversation_detail_screen_message_card_date_shimmer")
    } else {
        Modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("inbox_conversation_detail_screen_message_card_date")
    }

    // Unlike the date, subject and body, the sender gets no test tag in either state.
    val senderModifier = if (isLoading) {
        Modifier
            .width(InboxDetailSizes.INSTANCE.mediumSize.dp)
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .eufemiaPlaceholder(isLoading)
    } else {
        Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
    }

    val subjectModifier = if (isLoading) {
        Modifier
            .width(InboxDetailSizes.INSTANCE.largeSize.dp)
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .eufemiaPlaceholder(isLoading)
            .testTag("inbox_conversation_detail_screen_message_card_subject_shimmer")
    } else {
        Modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("inbox_conversation_detail_screen_message_card_subject")
    }

    // While loading, the body placeholder fills the width and has a fixed height, so the shimmer's
    // size does not depend on the body content.
    val bodyModifier = if (isLoading) {
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .height(InboxDetailSizes.INSTANCE.defaultSize.dp)
            .eufemiaPlaceholder(isLoading)
            .testTag("inbox_conversation_detail_screen_message_card_body_shimmer")
    } else {
        Modifier
            .padding(horizontal = Dimens.INSTANCE.small.dp)
            .testTag("inbox_conversation_detail_screen_message_card_body")
    }

    EufemiaCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("inbox_conversation_detail_screen_message_card")
        ) {
            Spacer(Modifier.height(Dimens.INSTANCE.small.dp))

            // Sender and date go through format string resources, so the shown text includes the
            // resource's own wording. While loading, both still render with their empty default
            // arguments beneath the placeholder.
            Text(
                modifier = senderModifier,
                text = stringResource(InboxMessageStrings.senderFormat, sender),
                style = EufemiaTheme.typography.footnoteEmphasized,
                color = EufemiaTheme.colors.textPrimary,
            )

            Spacer(Modifier.height(Dimens.INSTANCE.xxsmall.dp))

            Text(
                modifier = dateModifier,
                text = stringResource(InboxMessageStrings.dateFormat, date),
                style = EufemiaTheme.typography.footnote,
                color = EufemiaTheme.colors.primary,
            )

            Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
            Divider()
            Spacer(Modifier.height(Dimens.INSTANCE.small.dp))

            // While loading, the subject row is shown even when subject is null, so its
            // placeholder keeps its slot. Once loaded, a null, empty or whitespace-only subject
            // removes both the row and its spacer; for example, subject = "  " with isLoading
            // false is skipped.
            if (isLoading || !subject.isNullOrBlank()) {
                Text(
                    modifier = subjectModifier,
                    text = subject ?: "",
                    style = EufemiaTheme.typography.bodyEmphasized,
                    color = EufemiaTheme.colors.textPrimary,
                )
                Spacer(Modifier.height(Dimens.INSTANCE.xsmall.dp))
            }

            MarkdownDocument(
                modifier = bodyModifier,
                markdown = body,
            )

            Spacer(Modifier.height(Dimens.INSTANCE.small.dp))

            // For an empty attachment list this adds nothing, so the card ends with the small
            // spacer above it.
            AttachmentGroup(
                attachments = attachments,
                onAttachmentClicked = onAttachmentClicked,
            )
        }
    }
}
