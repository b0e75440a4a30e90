package no.mivarex.minbank.features.payments.paymentflow.adapters

import app.ui.AccessibilityUtils
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ProgressTextBinding
import app.constants.FontResources
import app.ui2.PaymentTextFormatter
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.TextFormatter
import no.mivarex.minbank.models.dto.RecipientDiffCallback
import no.mivarex.minbank.models.dto.RecipientDto
import app.constants2.SlotConstants
import app.util.StringUtils

/**
 * RecyclerView adapter for recipients list that supports filtering by search and displaying recipient details.
 *
 * @param context The context used to load the highlight font
 * @param listenerAccount Callback for when an account is selected
 */
class RecipientsAdapter(
    private var context: Context,
    private val recipientType: RecipientType,
    private var listenerAccount: (RecipientDto, View) -> Unit
) : RecyclerView.Adapter<RecipientsAdapter.RecipientViewHolder>() {

    /**
     * Holds the complete list of all available recipients before any filtering is applied.
     * This serves as the source of truth for filtering operations.
     */
    private var recipients: List<RecipientDto> = emptyList()

    /**
     * Contains only the currently visible and displayed recipients in the RecyclerView.
     * This list is updated through filtering and search operations.
     */
    private var visibleRecipients: List<RecipientDto> = emptyList()

    /**
     * Stores the current search query string used for filtering the recipients list.
     * Empty string indicates no active search filter.
     */
    private var searchQuery: String = ""

    /**
     * Optional text passed to every row and applied to its item view through
     * AccessibilityUtils. Null leaves the rows unchanged.
     */
    private var highlightText: String? = null

    /** Supported recipient types for different payment flows */
    enum class RecipientType {
        INVOICE_RECIPIENT,
        DIRECT_DEBIT_RECIPIENT
    }

    /** RecyclerView ViewHolder for recipient items. Handles display and click events for recipient rows. */
    class RecipientViewHolder(val binding: ProgressTextBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows progress bar and notifies listener about recipient selection.
         */
        private fun notifyListener(listener: (RecipientDto, View) -> Unit, recipient: RecipientDto) {
            // The progress bar stays visible after a click until the row is fully bound again.
            binding.progressBar.visibility = View.VISIBLE
            listener(recipient, itemView)
        }

        /** Binds recipient data to the view. Handles name, account number, and click events. */
        fun bind(
            item: RecipientDto,
            previousRecipient: RecipientDto?,
            listenerAccount: (RecipientDto, View) -> Unit,
            recipientType: RecipientType,
            highlightText: String?
        ) {
            // A blank name falls back to a string resource. A non-blank name is trimmed before
            // display and before building the description.
            val name =
                if (item.name.isNotBlank()) {
                    item.name.trim()
                } else {
                    itemView.context.getString(SlotConstants.missingRecipientName)
                }
            val accountNumber = AccountNumberMasker.INSTANCE.formatAccountNumber(item.accountNumber.toString())
            binding.label.text = name
            binding.amount.text = accountNumber

            // Set accessibility description using PaymentTextFormatter
            val contentDescription = PaymentTextFormatter.recipientDescription(
                binding.root.context,
                name.toString(),
                accountNumber
            )
            itemView.contentDescription = contentDescription

            highlightText?.let { text ->
                AccessibilityUtils.setAccessibilityLabel(itemView, text)
            }

            // Only the first recipient of each group shows the group letter
            val groupCharacter = TextFormatter.INSTANCE.sectionLetter(item.name)
            // The letter comes from the raw name, not the trimmed or fallback one. Grouping only
            // works when rows with the same letter are adjacent in visibleRecipients. For example,
            // "Anna" then "Arne" shows the letter only on the first row.
            when {
                previousRecipient != null && groupCharacter == TextFormatter.INSTANCE.sectionLetter(previousRecipient.name) -> {
                    // Holders are recycled, so the letter must be cleared explicitly. Otherwise a
                    // letter from an earlier row can remain.
                    binding.status.text = ""
                }
                else -> {
                    binding.status.text = groupCharacter
                }
            }
            // This resets a progress bar left visible by a click on a recycled holder.
            binding.progressBar.visibility = View.GONE
            binding.root.setOnClickListener {
                // Invoice rows always react to clicks. Other types react only when the account
                // number is not blank.
                when (recipientType) {
                    RecipientType.INVOICE_RECIPIENT -> notifyListener(listenerAccount, item)
                    else -> if (item.accountNumber.isNotBlank()) {
                        notifyListener(listenerAccount, item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val binding: ProgressTextBinding = ProgressTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecipientViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int) {
        // The neighbour is taken from the filtered list, so group letters follow what is visible.
        val recipient = visibleRecipients[position]
        val previousRecipient = if (position == 0) {
            null
        } else {
            visibleRecipients[position - 1]
        }
        holder.bind(
            item = recipient,
            previousRecipient = previousRecipient,
            listenerAccount = listenerAccount,
            recipientType = recipientType,
            highlightText = highlightText
        )
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind. Otherwise only the first payload is read as a
        // Bundle, and only the keys present are applied. The group letter, description and click
        // handler keep their earlier values.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Update name and/or account number from the payload
            val payloadBundle: Bundle = payloads[0] as Bundle
            val name: CharSequence? = payloadBundle.getCharSequence("NAME")
            val accountNumber: CharSequence? = payloadBundle.getCharSequence("ACCOUNT_NUMBER")
            name?.let { holder.binding.label.text = it }
            // The account number is masked again. The name is set as given, without trimming or a
            // blank fallback.
            accountNumber?.let {
                holder.binding.amount.text =
                    AccountNumberMasker.INSTANCE.formatAccountNumber(it.toString())
            }
        }
    }

    /** Filter the recipients list based on the search text. */
    fun filter(text: String?) {
        // The query is stored so setRecipients can re-apply it.
        searchQuery = text.toString()
        var filteredList: List<RecipientDto> = emptyList()
        if (searchQuery.isNotEmpty()) {
            // Numeric queries of four or more characters are matched without separators
            if (searchQuery.length >= 4) {
                StringUtils.removeSeparators(searchQuery).toLongOrNull()?.let {
                    searchQuery = StringUtils.removeSeparators(text.toString())
                }
            }

            val font = ResourcesCompat.getFont(
                context,
                FontResources.highlightFont
            )
            val typeface = Typeface.create(font, Typeface.BOLD)
            recipients
                .forEach { recipient ->
                    when {
                        // Name matching is case-insensitive and wins over the account match, so
                        // only the name is highlighted when both match.
                        recipient.name.contains(searchQuery, true) -> {
                            filteredList = filteredList.plus(
                                element = recipient.copy(
                                    name = TextFormatter.INSTANCE.boldEmphasis(recipient.name, searchQuery, typeface)
                                )
                            )
                        }

                        recipient.accountNumber.contains(searchQuery, true) -> {
                            filteredList = filteredList.plus(
                                element = recipient.copy(
                                    accountNumber = TextFormatter.INSTANCE.boldEmphasis(
                                        recipient.accountNumber,
                                        searchQuery,
                                        typeface
                                    )
                                )
                            )
                        }

                        else -> filteredList = filteredList.plus(element = recipient)
                    }
                }
        } else {
            // An empty query shows the full list without highlighting.
            filteredList = recipients
        }
        // The diff compares the old visible list with the new one. visibleRecipients is replaced
        // before dispatching, so counts and binds during the dispatch see the new list.
        DiffUtil.calculateDiff(
            RecipientDiffCallback(visibleRecipients, filteredList)
        ).run {
            visibleRecipients = filteredList
            dispatchUpdatesTo(this@RecipientsAdapter)
        }
    }

    /** Sets the complete list of recipients and updates the visible list using any current filter. */
    fun setRecipients(recipients: List<RecipientDto>, highlightText: String?) {
        this.recipients = recipients
        this.highlightText = highlightText
        // Re-applying the stored query keeps an active search when the list is refreshed.
        filter(searchQuery)
    }

    override fun getItemCount(): Int {
        return visibleRecipients.size
    }
}
