/*
 * Holds the state of one consumer finance application shared by its screens: server DTOs, the
 * ordered list of form fields, the selected field and the LiveData built from repository flows. A
 * flow goes through initFields or addExtraFields to build the list, then selectNextField and
 * selectPreviousField to move through it, areAllFieldsValid, updateApplication, confirmApplication
 * with the chosen due day, and buildSigningUri. Each load or request method puts a new LiveData
 * instance in its property, so an observer has to read the property again after every call.
 * Reading fields before it has been set throws, and resetState clears the flow for a new start.
 */
package no.mivarex.minbank.features.fenvirix.taltezo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.taltezo.TalteZoRepository
import resources.Strings
import app.resources.ResourceProvider
import accounts.AccountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import no.mivarex.minbank.common.util.AccountNumberMasker
import no.mivarex.minbank.models.aws.TalteZoAppConfirmationRequest
import no.mivarex.minbank.models.aws.TalteZoCreateAppRequest
import no.mivarex.minbank.models.aws.CreditDecisionCode
import no.mivarex.minbank.models.aws.FieldName
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.TalteZoAppConfirmationDto
import no.mivarex.minbank.models.dto.TalteZoAppUpdateDto
import no.mivarex.minbank.models.dto.TalteZoCreateAppDto
import no.mivarex.minbank.models.dto.TalteZoFieldDto
import no.mivarex.minbank.models.dto.TalteZoInfoDto
import no.mivarex.minbank.models.dto.FieldType
import no.mivarex.minbank.models.dto.ValidValue
import no.mivarex.minbank.models.dto.createDueDateField
import no.mivarex.minbank.models.dto.toUpdateRequest
import app.ui2.AccountFormatter
import app.card.epoxy.FooterTextItem
import no.mivarex.minbank.models.dto.TalteZoAppDto
import status.Resource

class TalteZoViewModel(
    private val internalAccountRepository: AccountRepository,
    private val talteZoRepository: TalteZoRepository,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher
) :
    ViewModel() {

    /**
     * Public state, read here to build fields, requests and the signing link, and cleared by
     * resetState and the clear methods.
     */
    var infoDto: TalteZoInfoDto? = null
    var createAppDto: TalteZoCreateAppDto? = null
    var updateDto: TalteZoAppUpdateDto? = null
    var confirmationDto: TalteZoAppConfirmationDto? = null
    var selectedAccount: AccountWithBalance? = null

    /**
     * Set only by initFields, addExtraFields and resetState; any read before one of them runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fields: MutableList<TalteZoFieldDto>

    var applicationsLiveData: LiveData<*> = MutableLiveData<Any?>()
        private set
    var selectedField: TalteZoFieldDto? = null
        private set
    /**
     * Found by equality in fields, and -1 when no field is selected.
     */
    val selectedFieldIndex: Int
        get() = selectedField?.let { fields.indexOf(it) } ?: -1

    /**
     * Replaced by each request method, so an observer of the old instance gets no later results.
     */
    var createAppLiveData: LiveData<Resource<TalteZoCreateAppDto>> = MutableLiveData()
        private set
    var updateLiveData: LiveData<Resource<TalteZoAppUpdateDto>> = MutableLiveData()
        private set
    var confirmLiveData: LiveData<Resource<TalteZoAppConfirmationDto>> = MutableLiveData()
        private set
    var statusLiveData: LiveData<*> = MutableLiveData<Any?>()
        private set
    lateinit var accountsLiveData: LiveData<*>

    var isApproved: Boolean = false
    var hasFieldError = false

    /**
     * Accounts start loading as soon as the ViewModel is created.
     */
    init {
        loadAccounts()
    }

    /**
     * Approved only for decision code I; false while updateDto is null, for example after
     * addExtraFields.
     */
    fun isCreditDecisionApproved() = updateDto?.creditDecision?.creditDecisionCode == CreditDecisionCode.I

    fun isSelectedFieldCreateDto() =
        createAppDto?.accountNumberField?.let { selectedField == it } ?: false

    /**
     * Reads the selected option of the due date dropdown as an Int; a selected value "15" gives
     * 15, and the result is null when there is no due date field, it is not a dropdown, or nothing
     * is selected.
     */
    fun selectedDueDay(): Int? {
        val dueDateField = fields.firstOrNull { it.fieldName == FieldName.DUE_DATE }
        return (dueDateField?.type as? FieldType.Dropdown)?.validValues?.firstOrNull { it.isSelected }?.value?.toInt()
    }

    /**
     * Without a selected account both footer texts stay null and the item carries only the title.
     */
    fun accountSummary(): FooterTextItem {
        var fromText: String? = null
        var accountInfoText: String? = null

        selectedAccount?.let { account ->
            val accountName = account.account.name
                ?: applicationContextService.getString(Strings.account_name_fallback)

            val accountNumberFormatted =
                AccountNumberMasker.INSTANCE.formatAccountNumber(account.account.accountNumber)
            val actNum: String = AccountFormatter.INSTANCE.formatAccountDescription(
                applicationContextService, accountNumberFormatted
            )
            accountInfoText = applicationContextService.getFormattedString(
                Strings.account_name_with_number,
                accountName,
                actNum
            )
            fromText = applicationContextService.getFormattedString(
                Strings.consumer_finance_from_account,
                accountName,
                accountNumberFormatted
            )
        }
        return FooterTextItem(
            title = applicationContextService.getString(Strings.consumer_finance_account_summary_title),
            footerTopText = fromText,
            footerBottomText = accountInfoText
        )
    }

    /**
     * Returns true only for a mandatory field with at least one selected value; isFieldValid calls
     * it only for mandatory fields.
     */
    private fun hasSelectedValidValue(field: TalteZoFieldDto, validValues: List<ValidValue>): Boolean {
        var hasValidValue = false
        if (field.isMandatory) {
            validValues.forEach { value ->
                hasValidValue = hasValidValue || value.isSelected
            }
        }
        return hasValidValue
    }

    /**
     * Mandatory dropdowns and checkboxes need a selected option, other mandatory fields need a
     * non-blank value (null counts as blank), and fields that are not mandatory always pass.
     */
    private fun isFieldValid(field: TalteZoFieldDto): Boolean {
        var isValid = true
        when (field.type) {
            is FieldType.Dropdown -> {
                if (field.isMandatory) {
                    val dropdownOptions = field.type.validValues
                    isValid = hasSelectedValidValue(field, dropdownOptions)
                }
            }
            is FieldType.Checkbox -> {
                if (field.isMandatory) {
                    val checkboxOptions = field.type.validValues
                    isValid = hasSelectedValidValue(field, checkboxOptions)
                }
            }
            else -> {
                val isEmpty = field.fieldValue?.isBlank() ?: true
                if (field.isMandatory) isValid = !isEmpty
            }
        }
        return isValid
    }

    /**
     * The due date field is appended last, and only when infoDto gives allowed due days; otherwise
     * the list has none, selectedDueDay returns null and confirmApplication sends nothing.
     */
    private fun addDueDateFieldIfMissing() {
        val existingDueDateField = fields.firstOrNull { it.fieldName == FieldName.DUE_DATE }
        // Add due date field manually if missing
        if (existingDueDateField == null) {
            infoDto?.allowedDueDays?.let {
                val dueDateField = createDueDateField(
                    it, applicationContextService.getString(Strings.consumer_finance_due_date_label)
                )
                fields.add(
                    dueDateField
                )
            }
        }
    }

    fun startApplication(applicationId: String) {
        viewModelScope.launch(dispatcherIo) {
            talteZoRepository.getApplication(applicationId).first()
        }
    }

    /**
     * Does nothing, and leaves confirmLiveData as it was, when createAppDto or a selected due day
     * is missing.
     */
    fun confirmApplication() {
        createAppDto
            ?.let { dto ->
                selectedDueDay()?.let { dueDay ->
                    val request = TalteZoAppConfirmationRequest(
                        monthlyDueDay = dueDay
                    )
                    confirmLiveData = talteZoRepository.confirmApplication(
                        applicationId = dto.applicationId.toString(),
                        talteZoAppUpdateRequest = request
                    ).asLiveData(dispatcherIo) as LiveData<Resource<TalteZoAppConfirmationDto>>
                }
            }
    }

    fun loadCancellationStatus() {
        statusLiveData = talteZoRepository.getLoanOffers()
            .asLiveData()
    }

    fun loadApplications() {
        applicationsLiveData = talteZoRepository.listApplications().asLiveData(dispatcherIo)
    }

    /**
     * Builds the list in a fixed order: the DTO's fields that are TalteZoFieldDto, then the
     * account number field, then a due date field if none is there. With no createAppDto the list
     * is empty and nothing is selected.
     */
    fun initFields() {
        fields = mutableListOf()
        createAppDto?.let { dto ->
            dto.fields?.let { fields.addAll(it.filterIsInstance<TalteZoFieldDto>()) }
            dto.accountNumberField?.let { fields.add(it) }
            addDueDateFieldIfMissing()
        }
        selectedField = fields.firstOrNull()
    }

    /**
     * Example: with four fields and index 2 selected, index 3 becomes selected; at the last field
     * getOrNull returns null and the selection stays; an unknown selection (-1) moves to index 0.
     */
    fun selectNextField() {
        val selectedFieldIndex = fields.indexOfFirst { it == selectedField }
        selectedField = fields.getOrNull(selectedFieldIndex + 1) ?: selectedField
        hasFieldError = false
    }

    /**
     * At the first field getOrNull(-1) is null, so the selection stays where it is.
     */
    fun selectPreviousField() {
        val selectedFieldIndex = fields.indexOfFirst { it == selectedField }
        selectedField = fields.getOrNull(selectedFieldIndex - 1) ?: selectedField
        hasFieldError = false
    }

    /**
     * Sends every current field as the update; nothing is sent when createAppDto is null.
     */
    fun updateApplication() {
        createAppDto?.let { dto ->
            updateLiveData = talteZoRepository.updateApplication(
                applicationId = dto.applicationId.toString(),
                talteZoAppUpdateRequest = fields.toUpdateRequest()
            ).asLiveData(dispatcherIo) as LiveData<Resource<TalteZoAppUpdateDto>>
        }
    }

    /**
     * Replaces the list with the server's extra fields and drops updateDto, so
     * isCreditDecisionApproved is false until a new update result is stored.
     */
    fun addExtraFields(extraFields: List<TalteZoFieldDto>) {
        fields = mutableListOf()
        fields.addAll(extraFields)
        addDueDateFieldIfMissing()
        selectedField = fields.firstOrNull()
        updateDto = null
    }

    /**
     * True for an empty list.
     */
    fun areAllFieldsValid(): Boolean {
        return fields.all { isFieldValid(it) }
    }

    fun createApplication(talteZoCreateAppRequest: TalteZoCreateAppRequest) {
        createAppLiveData = talteZoRepository
            .createApplication(talteZoCreateAppRequest)
            .asLiveData(dispatcherIo) as LiveData<Resource<TalteZoCreateAppDto>>
    }

    /**
     * The query parameters are appended to signingURL exactly as passed; with no confirmationDto
     * the result is an empty Uri.
     */
    fun buildSigningUri(
        exitRedirectUri: String,
        cancelRedirectUri: String,
        rejectRedirectUri: String
    ): Uri {

        return confirmationDto?.let { dto ->
            val url = dto.signingURL +
                    "&style=https://www.bank.example/portalfront/mob/styles/applications/signering/signng_nmb_v5.css" +
                    "&exit=$exitRedirectUri" +
                    "&cancel=$cancelRedirectUri" +
                    "&rejectstatusurl=$rejectRedirectUri"
            Uri.parse(url)
        } ?: Uri.parse("")
    }

    fun deleteApplication(applicationId: String) {
        talteZoRepository.getApplicationStatus(applicationId)
    }

    /**
     * refresh is passed on to the repository; the new LiveData replaces accountsLiveData.
     */
    fun loadAccounts(refresh: Boolean = false) {
        accountsLiveData = internalAccountRepository.getAccounts(refresh).asLiveData(context = dispatcherIo)
    }

    /**
     * updateDto and selectedAccount are left untouched; fields becomes an empty list, so reading
     * it afterwards does not throw.
     */
    fun resetState() {
        infoDto = null
        selectedField = null
        createAppDto = null
        confirmationDto = null
        fields = mutableListOf()
    }

    fun clearConfirmation() {
        confirmationDto = null
    }

    fun clearUpdate() {
        updateDto = null
    }

    // Written from the loans overview's calls (FenviRixFragment): the consumer-finance info it
    // observes after reload(), and the applications it lists (fetchAccounts, getAccounts).
    private var talteZoInfoResult: LiveData<Resource<TalteZoInfoDto>> = MutableLiveData()

    @Suppress("UNCHECKED_CAST")
    fun reload() {
        // The loan offers flow is cast unchecked to the info result type; observers must read
        // getTalteZoInfoResult again after each reload.
        talteZoInfoResult = talteZoRepository.getLoanOffers().asLiveData(dispatcherIo) as LiveData<Resource<TalteZoInfoDto>>
    }

    fun getTalteZoInfoResult(): LiveData<Resource<TalteZoInfoDto>> = talteZoInfoResult

    fun setTalteZoInfo(talteZoInfo: TalteZoInfoDto) {
        infoDto = talteZoInfo
    }

    fun getTalteZoInfo(): TalteZoInfoDto? = infoDto

    /**
     * Replaces applicationsLiveData, so getAccounts has to be called after this to get the new
     * instance.
     */
    fun fetchAccounts() = loadApplications()

    @Suppress("UNCHECKED_CAST")
    fun getAccounts(): LiveData<Resource<List<TalteZoAppDto>>> = applicationsLiveData as LiveData<Resource<List<TalteZoAppDto>>>

    // Written from the application steps' calls (ApplicationFlowFragment and the step screens),
    // over the members above. hasFieldError is the current field's done flag: it is cleared on
    // every move between fields, and a step goes on (proceedToNextStep) only once it is set.
    fun hasFieldErrorState(): Boolean = hasFieldError

    fun setFieldError(value: Boolean) {
        hasFieldError = value
    }

    /**
     * Writes the same flag as setFieldError, so setFieldValid(true) sets hasFieldError to true.
     */
    fun setFieldValid(isValid: Boolean) {
        hasFieldError = isValid
    }

    fun currentField(): TalteZoFieldDto? = selectedField

    fun currentFieldIndex(): Int = selectedFieldIndex

    fun fields(): MutableList<TalteZoFieldDto> = fields

    /**
     * The fields property already has the JVM getter getFields, so this function needs another JVM
     * name.
     */
    @JvmName("fieldsList")
    fun getFields(): MutableList<TalteZoFieldDto> = fields

    /**
     * Renamed on the JVM for the same reason: accountsLiveData already has the getter
     * getAccountsLiveData.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("accountsResource")
    fun getAccountsLiveData(): LiveData<Resource<*>> = accountsLiveData as LiveData<Resource<*>>

    /** The accounts again from the server (the step's retry). */
    fun resetAccounts() = loadAccounts(refresh = true)

    /** The chosen payout account's number (the summary step), null before one is chosen. */
    val accountNumber: String?
        get() = selectedAccount?.account?.accountNumber

    /** The summary's account item, as the summary step reads it. */
    val accountSummary: FooterTextItem
        get() = accountSummary()
}
