/*
 * Holds four composable lambdas as fields of one object, so each is created once, when the object
 * is first used, and the same instance is reused afterwards. The first draws one message card in
 * its loading state inside a lazy list item. The other three draw the conversation detail screen
 * from a fixed UI state that differs only in its messages value. No state is shared between the
 * fields.
 */
package no.mivarex.minbank.features.inbox.conversations.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import inbox.InboxAttachment
import inbox.InboxConversationDetailUiState
import inbox.InboxMessage
import inbox.InboxMessageGroup
import inbox.InboxMessagesUiState
import no.mivarex.minbank.features.inbox.conversations.detail.components.InboxMessageCard

// Preview content for the conversation detail screen: a single message card and the screen in its loaded, empty and error states.
internal object `ComposableSingletons$InboxConversationDetailScreenKt` {
    /**
     * The LazyItemScope parameter is ignored. It is declared only so the lambda has the shape of a
     * lazy list item's content.
     */
    val lambda1 = composableLambdaInstance(
        -1902284554,
        false
    ) @Composable { _: LazyItemScope -> InboxMessageCard(isLoading = true, onAttachmentClick = {}) }

    val lambda2 = composableLambdaInstance(
        -496393999, false
    ) @Composable {
        // The two groups are dated a day apart. The first message has a subject and one PDF
        // attachment, while the second has a null subject and no attachments, so both shapes of
        // message appear. The four trailing {} arguments are positional no-op callbacks. Which
        // screen parameter each one fills depends only on the screen's parameter order.
        InboxConversationDetailScreen(
            InboxConversationDetailUiState(
                header = "Interest rate change",
                messages = InboxMessagesUiState.Loaded(
                    messageGroups = listOf(
                        InboxMessageGroup(
                            header = "30. januar 2023",
                            messages = listOf(
                                InboxMessage(
                                    senderName = "Example Lender",
                                    content = "Norges Bank increased the key interest rate on 23 March. This is reflected in money market interest rates. We are now increasing the interest rate on loans with a floating interest rate. Attached is a new repayment plan.",
                                    subject = "Renteendring l\u00e5n - 31.03.2023",
                                    attachments = listOf(
                                        InboxAttachment(
                                            name = "some_attachment.pdf",
                                            url = "https://example.com/",
                                            mimeType = "application/pdf",
                                        )
                                    )
                                )
                            )
                        ),
                        InboxMessageGroup(
                            header = "31. januar 2023",
                            messages = listOf(
                                InboxMessage(
                                    senderName = "Example Lender",
                                    content = "You can pay off the loan at any time or make an extraordinary repayment at no extra cost. Thank you for being our customer.",
                                    subject = null,
                                    attachments = emptyList()
                                )
                            )
                        )
                    )
                )
            ),
            {},
            {},
            {},
            {}
        )
    }

    val lambda3 = composableLambdaInstance(
        -755549734,
        false
    ) @Composable {
        // It uses the same header as the loaded case, so only the messages area differs between
        // the two.
        InboxConversationDetailScreen(
            InboxConversationDetailUiState(
                header = "Interest rate change",
                messages = InboxMessagesUiState.Empty
            ),
            {},
            {},
            {},
            {}
        )
    }

    val lambda4 = composableLambdaInstance(
        -2127310746,
        false
    ) @Composable {
        // The IllegalStateException is only built and wrapped in Error, never thrown. Its message
        // is the only error detail the screen receives.
        InboxConversationDetailScreen(
            InboxConversationDetailUiState(
                header = "Interest rate change",
                messages = InboxMessagesUiState.Error(IllegalStateException("Some error"))
            ),
            {},
            {},
            {},
            {}
        )
    }
}
