package no.mivarex.minbank.features.inbox.conversations.detail.components

import inbox.AppBlockContentData

/** Sample attachments for the message card's preview (the same two files its preview singleton lists). */
internal object Stubs {
    val inboxAttachments = listOf(
        AppBlockContentData("some_attachment.pdf", "https://example.com/", "application/pdf"),
        AppBlockContentData("some_other_attachment.pdf", "https://example.com/", "application/pdf"),
    )
}
