package no.mivarex.minbank.features.inbox.conversations.detail

import inbox.Attachment
import inbox.InboxMessage
import inbox.InboxMessageGroup

/** The message groups the detail screen's previews show (the conversation of its preview singleton). */
internal val previewInboxMessageGroupList = listOf(
    InboxMessageGroup(
        "30. januar 2023",
        listOf(
            InboxMessage(
                "Example Lender",
                "Renteendring l\u00e5n - 31.03.2023",
                "Norges Bank increased the key interest rate on 23 March. Attached is a new repayment plan.",
                listOf(Attachment("some_attachment.pdf", "https://example.com/", "application/pdf")),
            ),
        ),
    ),
)
