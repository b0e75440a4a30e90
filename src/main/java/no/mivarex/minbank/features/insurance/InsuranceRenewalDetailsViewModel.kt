/*
 * Builds the rows of the renewal details screen from a renewed agreement and an optional active
 * one, and sends one-off UI events. The host sets both agreements and then calls updateItems,
 * which rebuilds the whole list into the items LiveData; nothing is shown until the renewed
 * agreement is set. Tapping the product-details link starts a repository request, and every status
 * it emits rebuilds the list so the link's spinner follows the load. The result of that request
 * becomes either an open-document event or an error snackbar, and all events go through the
 * buffered channel exposed by getEventFlow.
 */
package no.mivarex.minbank.features.insurance

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.Link
import app.card.epoxy.TextModel
import no.mivarex.minbank.R as DesignR
import insurance.InsuranceRepository
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.aws.IPIDocument
import no.mivarex.minbank.models.dto.AgreementDetailsDto
import no.mivarex.minbank.models.dto.toInsuranceDocumentRequest
import no.mivarex.minbank.util.popup.SnackBarData
import no.mivarex.minbank.R
import app.resources.ResourceProvider
import status.Resource
import flags.InsuranceDocumentToggle
import flags.IpiDocumentToggle
import app.store.ItemStateStore

class InsuranceRenewalDetailsViewModel(
    private val contextService: ResourceProvider,
    private val insuranceRepository: InsuranceRepository,
    private val featureTogglingService: ItemStateStore,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    /**
     * Used only for comparison; when it is null, the active side of each difference text is an
     * empty string.
     */
    private var activeAgreement: AgreementDetailsDto? = null
    /**
     * Gates all content: while it is null, updateItems publishes an empty list and a document tap
     * does nothing.
     */
    private var renewedAgreement: AgreementDetailsDto? = null

    // One-off UI events, delivered through a buffered channel
    private val channel = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, so with several collectors an event
     * reaches only one of them; events sent while none is collecting wait in the buffer.
     */
    private val eventFlow = channel.receiveAsFlow()
    /**
     * Starts as an empty list, so observers get an empty list before the first updateItems call.
     */
    private val items = MutableLiveData(listOf<CarouselDefaults>())

    sealed class UiEvent {
        data class OpenInsuranceDocument(val url: String) : UiEvent()
        internal data class ShowSnackBar(val snackBarData: SnackBarData) : UiEvent()
        data class ChangeInsurance(val url: String) : UiEvent()
    }

    fun setActiveAgreement(agreement: AgreementDetailsDto?) {
        this.activeAgreement = agreement
    }

    fun setRenewedAgreement(agreement: AgreementDetailsDto?) {
        this.renewedAgreement = agreement
    }

    /**
     * A null error, or one with a null message, puts an empty string into the formatted message.
     */
    private fun createErrorPopup(error: Resource.ErrorCode?) = SnackBarData(
        message = contextService.getFormattedString(R.string.request_error_message, error?.message ?: "")
    )

    private fun buildDateRows(
        renewedAgreement: AgreementDetailsDto,
        activeAgreement: AgreementDetailsDto?
    ): List<CarouselDefaults> {
        val list = mutableListOf<CarouselDefaults>()
        // A row is added only when the renewed agreement has the date. The active date falls back
        // to an empty string, so with no active agreement differenceText receives the formatted
        // renewed date and "".
        renewedAgreement.startDate?.let { renewedDate ->
            val renewedDateText = DateUtils.INSTANCE.formatDate(renewedDate)
            val activeDateText = activeAgreement?.startDate?.let { DateUtils.INSTANCE.formatDate(it) } ?: ""
            list += TextModel(
                title = contextService.getString(R.string.insurance_start_date),
                rightSideDescription = renewedDateText,
                bottomDescription = InsuranceListMapper.INSTANCE.differenceText(
                    contextService,
                    renewedDateText,
                    activeDateText
                )
            )
        }

        renewedAgreement.endDate?.let { renewedDate ->
            val activeDateText = activeAgreement?.endDate?.let { DateUtils.INSTANCE.formatDate(it) } ?: ""
            val renewedDateText = DateUtils.INSTANCE.formatDate(renewedDate)
            list += TextModel(
                title = contextService.getString(R.string.insurance_end_date),
                rightSideDescription = renewedDateText,
                bottomDescription = InsuranceListMapper.INSTANCE.differenceText(
                    contextService,
                    renewedDateText,
                    activeDateText
                )
            )
        }
        return list
    }

    private fun buildAgreementRows(
        renewedAgreement: AgreementDetailsDto,
        activeAgreement: AgreementDetailsDto?
    ): List<CarouselDefaults> {
        return mutableListOf<CarouselDefaults>().apply {
            val dateRows = buildDateRows(renewedAgreement, activeAgreement)
            // The period header is added only when at least one date row exists, so an agreement
            // with neither date gets no empty section.
            if (dateRows.isNotEmpty()) {
                add(
                    SectionHeader(
                        id = contextService.getString(R.string.insurance_agreement_period),
                        showBottomSeparator = false,
                    )
                )
                addAll(dateRows)
            }
            renewedAgreement.coverage?.let { value ->
                add(
                    TextModel(
                        title = contextService.getString(R.string.insurance_coverage),
                        rightSideDescription = value,
                    )
                )
            }

            // Unlike coverage, the agreement number row is added unconditionally.
            add(
                TextModel(
                    title = contextService.getString(R.string.insurance_agreement_number),
                    rightSideDescription = renewedAgreement.agreementNumber
                )
            )

            val insuredItems = InsuranceListMapper.INSTANCE
                .buildInsuredObjectItems(renewedAgreement, contextService) as List<CarouselDefaults>
            val otherInsuredItems = InsuranceListMapper.INSTANCE
                .buildOtherInsuredObjectItems(renewedAgreement, contextService) as List<CarouselDefaults>
            // Insured objects come before other insured objects, both after the number row.
            addAll(insuredItems)
            addAll(otherInsuredItems)
        }
    }

    private fun buildDocumentItems(
        documentLoadingStatus: Status,
        canShowDocument: Boolean, ipiDocument: IPIDocument?
    ): List<CarouselDefaults> {
        return mutableListOf<CarouselDefaults>().apply {

            // This section needs both the toggle and canShowDocument. Its link fetches the URL
            // through requestInsuranceDocument and shows a spinner only while the status passed in
            // is LOADING.
            if (featureTogglingService.load(InsuranceDocumentToggle)) {
                if (canShowDocument) {
                    addAll(
                        listOf(
                            SectionHeader(
                                id = contextService.getString(R.string.insurance_section_title),
                            ),
                            Link(
                                linkIcon = R.drawable.ic_insurance_document,
                                navIcon = R.drawable.app_ic_arrow_circle,
                                text = contextService.getString(R.string.insurance_product_details),
                                onClickListener = View.OnClickListener {
                                    requestInsuranceDocument()
                                },
                                linkIconTintAttrRes = DesignR.attr.link_icon_tint,
                                showSpinner = documentLoadingStatus == Status.LOADING
                            )
                        )
                    )
                }
            }
            // The IPI link is independent of the section above. It needs its own toggle and a
            // document, opens the document's stored URL directly without a request, and has no
            // header of its own.
            if (featureTogglingService.load(IpiDocumentToggle) && ipiDocument != null) {
                add(
                    Link(
                        linkIcon = R.drawable.ic_insurance_document,
                        navIcon = R.drawable.app_ic_arrow_circle,
                        text = ipiDocument.title,
                        onClickListener = View.OnClickListener {
                            sendEvent(UiEvent.OpenInsuranceDocument(ipiDocument.url))
                        },
                        linkIconTintAttrRes = DesignR.attr.link_icon_tint
                    )
                )
            }
        }
    }

    private fun showError(error: Resource.ErrorCode?) =
        sendEvent(UiEvent.ShowSnackBar(createErrorPopup(error)))

    private fun sendEvent(event: UiEvent) {
        // Sending runs in a main-dispatcher coroutine, so callers on any thread return at once; if
        // the buffer is full, the coroutine suspends instead of dropping the event.
        viewModelScope.launch(Dispatchers.Main) {
            channel.send(event)
        }
    }

    fun getEventFlow(): Flow<UiEvent> {
        return eventFlow
    }

    private fun requestInsuranceDocument() {
        // With no renewed agreement the tap is ignored.
        renewedAgreement?.let { agreement ->
            viewModelScope.launch(dispatcherIo) {
                insuranceRepository.loadDocumentUrl(agreement.toInsuranceDocumentRequest())
                    .collect { res -> val resource = res as Resource<no.mivarex.minbank.models.aws.InsuranceDocumentUrlResponse>
                        // updateItems writes LiveData.value, which must happen on the main thread,
                        // so each emission switches off the IO dispatcher first. For example, a
                        // LOADING emission rebuilds the list with the spinner on, and a later
                        // SUCCESS rebuilds it with the spinner off.
                        withContext(Dispatchers.Main) {
                            updateItems(resource.status)
                        }
                        when (resource.status) {
                            // A success without a URL is treated as an error and shows the
                            // snackbar with the resource's error, which may be null.
                            Status.PARTIAL_SUCCESS, Status.SUCCESS -> resource.data?.url?.let {
                                sendEvent(UiEvent.OpenInsuranceDocument(it))
                            } ?: showError(resource.error)
                            // Other statuses, such as LOADING, only refresh the list above.
                            Status.ERROR -> showError(resource.error)
                            else -> {
                                //noop
                            }
                        }
                    }
            }
        }
    }

    /**
     * Rebuilds the whole list from scratch on each call and must run on the main thread; the
     * default SUCCESS status keeps the document spinner off.
     */
    fun updateItems(
        documentLoadingStatus: Status = Status.SUCCESS
    ) {
        val list = mutableListOf<CarouselDefaults>()
        // Order on screen: the details button when the mapper returns one, then agreement rows,
        // amount items and document items, with the empty-state item always last.
        renewedAgreement?.let { agreement ->
            InsuranceListMapper.INSTANCE
                .createDetailsButton(agreement, contextService) { sendEvent(UiEvent.ChangeInsurance(it as String)) }
                ?.let(list::add)
            list.addAll(buildAgreementRows(agreement, activeAgreement))
            list.addAll(InsuranceListMapper.INSTANCE.buildAmountItems(contextService, agreement, activeAgreement) as List<CarouselDefaults>)
            list.addAll(buildDocumentItems(
                documentLoadingStatus,
                canShowDocument = agreement.canShowDocument,
                ipiDocument = agreement.ipiDocument
            ))
            list.add(InsuranceListMapper.INSTANCE.createEmptyStateItem(contextService))
        }
        // With no renewed agreement this publishes an empty list, which clears any earlier rows.
        items.value = list
    }

    fun getItems(): LiveData<List<CarouselDefaults>> = items
}
