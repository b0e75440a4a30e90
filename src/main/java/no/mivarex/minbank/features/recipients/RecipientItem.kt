package no.mivarex.minbank.features.recipients

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.util.StringUtils
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.models.dto.RecipientDto
import no.mivarex.minbank.models.dto.RecipientType
import no.mivarex.minbank.models.dto.brirozo.InternationalRecipientsItemDto
import theme2.ThemeUtils

/**
 * Case-insensitive. The separator-stripped comparison is made against name, not identifier.
 */
fun RecipientItem.matchesSearch(searchString: String): Boolean {
    val matchesAccountNumber = this.identifier.contains(searchString, ignoreCase = true)
    val matchesName = this.name.contains(searchString, ignoreCase = true)
    val matchesSearchIdNoHyphens = ThemeUtils.INSTANCE.stripSeparators(this.name).contains(
        ThemeUtils.INSTANCE.stripSeparators(searchString), ignoreCase = true
    )
    return matchesAccountNumber || matchesName || matchesSearchIdNoHyphens
}

@Composable
fun RecipientItem.getTitle(): String {
    // Title is the trimmed identifier, or a localized placeholder when it is blank.
    return if (!identifier.isBlank()) identifier.trim()
        .toString() else stringResource(SlotConstants.recipientNameMissing)
}

/**
 * A sealed class representing a recipient item that can be either a domestic or international recipient.
 */
sealed class RecipientItem {
    /**
     * Abstract property to get the account number shown for the recipient.
     */
    abstract val name: String

    /**
     * Abstract property to get the text shown for the recipient in the list.
     */
    abstract val displayText: String

    /**
     * Abstract property to get the recipient's name.
     */
    abstract val identifier: String

    /**
     * Abstract property to get the recipient's id.
     */
    abstract val detail: String

    /**
     * Abstract property to indicate the type of recipient (domestic or international).
     */
    abstract val recipientType: RecipientType

    /**
     * Abstract function to handle the action when a recipient is selected, navigating
     * to the appropriate details screen.
     */
    abstract fun openDetails()

    /**
     * Represents a domestic recipient with financial institution information.
     *
     * @property recipientDto The recipient DTO containing account information and bank identifier
     * @property navigateToDomesticDetailsScreen Callback function to handle navigation to recipient details screen
     */
    data class DomesticRecipientItem(
        private val recipientDto: RecipientDto,
        private val navigateToDomesticDetailsScreen: (RecipientDto) -> Unit
    ) : RecipientItem() {
        /**
         * Returns the account number of the recipient.
         */
        override val name: String
            get() = recipientDto.accountNumber.toString()

        /**
         * Returns the formatted account number, followed by the shortened bank name
         * when the bank identifier has been fetched.
         */
        override val displayText: String
            get() {
                // name is the account number as text, so the list line always starts with the
                // formatted account number.
                var text = AccountNumberMasker.INSTANCE.formatAccountNumber(name)
                // The bank name is added only once the bank identifier has been fetched and is
                // present. Until then, or when there is none, the text is the formatted number
                // alone.
                if (recipientDto.bankIdentifierFetched && recipientDto.bankIdentifier != null) {
                    // The bank name is cut to 18 by truncateWithEllipsis, giving e.g. "<formatted
                    // number> - <bank name, at most 18>". The !! relies on the null check just
                    // above.
                    text = text + " - " + StringUtils.truncateWithEllipsis(recipientDto.bankIdentifier!!.name, 18)
                }
                return text
            }

        /**
         * Provides the recipient's name.
         */
        override val identifier: String
            get() = recipientDto.name.toString()

        /**
         * Returns the recipient's ID as additional information.
         */
        override val detail: String
            get() = recipientDto.id.toString()

        /**
         * Identifies this as a domestic recipient type.
         */
        override val recipientType: RecipientType
            get() = RecipientType.DOMESTIC

        /**
         * Navigates to the recipient details screen using the provided callback.
         */
        override fun openDetails() = navigateToDomesticDetailsScreen(recipientDto)
    }

    /**
     * Represents an international recipient.
     *
     * @property recipient The international recipient DTO containing necessary information
     * @property navigateToInternationalDetailsScreen Callback function to handle navigation to recipient details screen
     */
    data class InternationalRecipientItem(
        private val recipient: InternationalRecipientsItemDto,
        private val navigateToInternationalDetailsScreen: (InternationalRecipientsItemDto) -> Unit
    ) : RecipientItem() {
        /**
         * Returns the account number shown for the recipient.
         */
        override val name: String
            get() = recipient.displayAccountNumber

        /**
         * For international recipients, the display text is the same as the name.
         */
        override val displayText: String
            get() = name

        /**
         * Provides the recipient's name.
         */
        override val identifier: String
            get() = recipient.name

        /**
         * Returns the recipient's id as additional information.
         */
        override val detail: String
            get() = recipient.recipientId

        /**
         * Identifies this as an international recipient type.
         */
        override val recipientType: RecipientType
            get() = RecipientType.INTERNATIONAL

        /**
         * Navigates to the international recipient details screen using the provided callback.
         */
        override fun openDetails() = navigateToInternationalDetailsScreen(recipient)
    }
}
