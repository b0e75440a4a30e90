package no.mivarex.minbank.features.inbox.conversations.detail.components

import inbox.InboxMessageAttachment

/** Sample attachments for the message card's preview (the same two files its preview singleton lists). */
internal object Stubs {
    val inboxAttachments = listOf(
        InboxMessageAttachment("some_attachment.pdf", "https://example.com/", "application/pdf"),
        InboxMessageAttachment("some_other_attachment.pdf", "https://example.com/", "application/pdf"),
    )
}
