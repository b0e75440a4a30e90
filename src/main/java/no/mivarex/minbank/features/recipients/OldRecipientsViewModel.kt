/*
 * Holds the loaded recipient list and a search string, and turns them into rows for a list screen.
 * loadRecipients collects the combiner's flow into recipientGroups. setSearchInput and
 * filterRecipients only store the text, so getSortedRecipientItems must be called again to rebuild
 * the rows: filtered, sorted by name, with a section header per initial and bold matches. The
 * remaining calls each wrap one repository or fee-API flow as LiveData collected on dispatcherIo,
 * and none of them touches recipientGroups.
 */
package no.mivarex.minbank.features.recipients

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.epoxy.EmptyListIconWithTextModel
import app.card.epoxy.TextWithAvatar
import app.constants.FontResources
import app.constants2.SlotConstants
import status.Resource
import app.items.SectionHeader
import app.payment2.InstantPaymentFeeApi
import app.resources.ResourceProvider
import app.util.StringUtils
import app.ui2.PaymentTextFormatter
import recipients.RecipientRepository
import recipients2.RecipientsCombiner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.common.util.TextFormatter
import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.models.dto.PaymentValidationRulesDto
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.models.aws.RecipientRequest
import no.mivarex.minbank.models.dto.RecipientDto

class OldRecipientsViewModel(
    private val paymentUtilsRepository: InstantPaymentFeeApi,
    private val recipientsRepository: RecipientRepository,
    private val loadRecipientsUseCase: RecipientsCombiner,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
) : ViewModel() {

    /**
     * Only loadRecipients writes this. getSortedRecipientItems and areAllMatchingSearch read its
     * current value, so they see no data until the first emission arrives.
     */
    private val recipientGroups = MutableLiveData<Resource<List<RecipientDto>>>()

    /**
     * Matching, highlighting and the section-header choice all read this. The empty default makes
     * every recipient match, because contains("") is always true.
     */
    private var searchInput: String = ""

    fun loadRecipients(refresh: Boolean = false) {
        // viewModelScope runs on the main thread, so assigning value directly is allowed. Each
        // call starts its own collection, which lasts as long as the scope.
        viewModelScope.launch {
            // The combiner's Java flow is untyped; it emits Resource<List<RecipientDto>>.
            @Suppress("UNCHECKED_CAST")
            loadRecipientsUseCase.recipientsFlow(refresh).collect {
                recipientGroups.value = it as Resource<List<RecipientDto>>
            }
        }
    }

    /**
     * A recipient matches if the search text occurs, ignoring case, in the name, in the stored
     * account number, or in the account number after separators are removed from both sides. This
     * lets a query typed with different grouping still match.
     */
    private fun matchesSearch(recipientDto: RecipientDto): Boolean {
        val nameMatches = recipientDto.name.contains(
            searchInput, ignoreCase = true
        )
        val accountNumberMatches = recipientDto.accountNumber.contains(
            searchInput, ignoreCase = true
        )
        val accountNumberSeparatorsRemoved = StringUtils.removeSeparators(
            recipientDto.accountNumber.toString()
        ).contains(
            StringUtils.removeSeparators(searchInput), ignoreCase = true
        )
        return nameMatches || accountNumberMatches || accountNumberSeparatorsRemoved
    }

    private fun buildItem(
        recipientDto: RecipientDto,
        onRecipientSelectedListener: (RecipientDto, View) -> Unit,
    ): TextWithAvatar {
        // Blank names fall back to a localized placeholder. The avatar initial below still comes
        // from the raw name.
        var name: CharSequence = if (!recipientDto.name.isBlank()) {
            recipientDto.name.trim()
        } else {
            applicationContextService.getString2(SlotConstants.recipientNameMissing)
        }
        var accountNumber: CharSequence =
            AccountNumberMasker.INSTANCE.formatAccountNumber(recipientDto.accountNumber.toString())

        // Matches are bolded in the title and the formatted account number only while a search is
        // active. The bold face is built from the configured search-highlight font.
        if (searchInput.isNotEmpty()) {
            val boldTypeface = Typeface.create(
                applicationContextService.getFont(FontResources.searchHighlight), Typeface.BOLD
            )
            name = TextFormatter.INSTANCE.boldEmphasis(
                name, searchInput, boldTypeface
            )
            accountNumber = TextFormatter.INSTANCE.boldEmphasis(
                accountNumber, searchInput, boldTypeface
            )
        }

        // The bank name is appended only for recipients that have a bank identifier,
        // and is cut to 18 characters.
        val subtitle: CharSequence = if (recipientDto.bankIdentifier != null) {
            SpannableStringBuilder(accountNumber).append(" - ").append(
                StringUtils.truncateWithEllipsis(
                    recipientDto.bankIdentifier!!.name.toString(), 18
                )
            )
        } else {
            accountNumber
        }

        // The accessibility text uses toString() of name and accountNumber, which drops the bold
        // spans.
        return TextWithAvatar(
            title = name,
            description = subtitle,
            avatarModel = AvatarView.Avatar(
                initial = StringUtils.firstLetterInitial(
                    recipientDto.name.toString()
                ), photoUri = null
            ),
            onClickListener = { view: View ->
                onRecipientClick(
                    onRecipientSelectedListener, recipientDto, view
                )
            },
            accessibilityContentDescription = PaymentTextFormatter.recipientDescription(
                applicationContextService, name.toString(), accountNumber.toString()
            ),
            accessibilityActionHint = applicationContextService.getString2(SlotConstants.recipientAccessibilityAction),
        )
    }

    /**
     * Filters by the search, sorts by name ignoring case, builds rows and groups them by avatar
     * initial. groupBy keeps keys in first-seen order, so the sections follow the sort. Headers
     * are left out while the search is not blank, so a whitespace-only search such as " " still
     * shows them. The empty-list placeholder appears only when no data is loaded; an empty or
     * fully filtered list yields an empty result.
     */
    fun getSortedRecipientItems(onRecipientSelectedListener: (RecipientDto, View) -> Unit): List<Any> {

        // Section headers are only shown while no search input is active
        return recipientGroups.value?.data?.asSequence()?.filter { recipientDto ->
            matchesSearch(recipientDto)
        }?.sortedWith(RecipientComparator(String.CASE_INSENSITIVE_ORDER))?.map {
            buildItem(
                it, onRecipientSelectedListener
            )
        }?.groupBy {
            SectionHeader(
                id = it.avatarModel.initial.toString(),
                showTopSeparator = false,
                showBottomSeparator = false,
            )
        }?.map { entry ->
            val items = entry.value
            if (searchInput.isNotEmpty() && !searchInput.isBlank()) {
                items
            } else {
                listOf(entry.key) + items
            }
        }?.flatten()?.toList() ?: listOf(
            EmptyListIconWithTextModel(applicationContextService.getString2(SlotConstants.emptyRecipients))
        )
    }

    /**
     * Only stores the text and emits nothing, so the caller must rebuild the rows with
     * getSortedRecipientItems.
     */
    fun setSearchInput(searchInput: String) {
        this.searchInput = searchInput
    }

    /** The payment flow's recipient step: the typed text filters the rows (getSortedRecipientItems again applies it). */
    fun filterRecipients(input: String) = setSearchInput(input)

    /**
     * Wraps recipientsRepository.deleteRecipient for the account. asLiveData starts collecting on
     * dispatcherIo once the LiveData becomes active, and recipientGroups is not updated.
     */
    fun loadRecipientsForAccount(accountNumber: String): LiveData<Resource<Unit>> {
        @Suppress("UNCHECKED_CAST")
        return (recipientsRepository.deleteRecipient(
            accountNumber
        ) as Flow<Resource<Unit>>).asLiveData(dispatcherIo)
    }

    fun loadPaymentRecipientsForAccount(accountNumber: String): LiveData<Resource<PaymentValidationRulesDto>> {
        // Separators are stripped before the account number is passed to fetchFee.
        return paymentUtilsRepository.fetchFee(StringUtils.removeSeparators(accountNumber)).asLiveData(
            dispatcherIo
        )
    }

    fun getRecipientGroups(): LiveData<Resource<List<RecipientDto>>> {
        return recipientGroups
    }

    // True when no loaded recipient matches the current search input
    fun areAllMatchingSearch(): Boolean {
        // When no data is loaded yet, the result is true.
        return recipientGroups.value?.data?.none { matchesSearch(it) } ?: true
    }

    fun createRecipient(accountNumber: String, request: RecipientRequest): LiveData<Resource<Unit>> {
        @Suppress("UNCHECKED_CAST")
        return (recipientsRepository.patchRecipient(accountNumber, request) as Flow<Resource<Unit>>).asLiveData(
            dispatcherIo
        )
    }

    fun saveRecipient(recipient: RecipientDto): LiveData<Resource<Unit>> {
        @Suppress("UNCHECKED_CAST")
        return (recipientsRepository.saveRecipient(recipient) as Flow<Resource<Unit>>).asLiveData(dispatcherIo)
    }

    private fun onRecipientClick(
        onItemClickListener: (RecipientDto, View) -> Unit,
        selectedRecipient: RecipientDto,
        view: View,
    ) {
        onItemClickListener(selectedRecipient, view)
    }
}
