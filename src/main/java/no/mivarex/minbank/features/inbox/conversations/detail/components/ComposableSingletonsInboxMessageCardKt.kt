/*
 * Stores a ready-built composable lambda in a singleton object. The sample InboxMessageCard, with
 * its fixed date, sender, subject and body text, then comes from one shared instance instead of
 * being rebuilt by each caller.
 */
package no.mivarex.minbank.features.inbox.conversations.detail.components

import androidx.compose.runtime.Composable
import inbox.InboxMessageAttachment

// Sample content showing an InboxMessageCard with two attachments.
internal object ComposableSingletonsInboxMessageCardKt {
  /**
   * The trailing empty lambda fills the card's last function parameter, so any action the card
   * reports through it does nothing here.
   */
  val previewContent: @Composable () -> Unit = {
      InboxMessageCard(
          "21. august 2022",
          "Example Lender",
          "Renteendring lån - 31.03.2023",
          "Norges Bank increased the key interest rate on 23 March. This is reflected in money market interest rates. We are now increasing the interest rate on loans with a floating interest rate. Attached is a new repayment plan.",
          listOf(
          InboxMessageAttachment(
              "some_attachment.pdf",
              "https://example.com/",
              "application/pdf"
          ),
          InboxMessageAttachment(
              "some_other_attachment.pdf",
              "https://example.com/",
              "application/pdf"
          )),
      ) {}
  }
}
