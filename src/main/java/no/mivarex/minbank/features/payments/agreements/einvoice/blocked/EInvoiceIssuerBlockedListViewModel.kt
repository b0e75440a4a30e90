/*
 * Loads e-invoice agreements for an optional requester, keeps only issuers blocked by the
 * receiver, and exposes them as a list of UI items through LiveData. loadIssuers collects
 * repository emissions on the IO dispatcher and posts a shimmer, an empty list or the built list
 * depending on each emission's status. buildIssuerList yields either a single message card or a
 * header, the sorted issuer rows and a description. Each row's click sends an OpenIssuer event
 * through a buffered channel exposed as a flow, carrying the issuer id and the requester uuid as
 * customer id, the same two values BlockedListActions.create takes.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.blocked

import app.agreement.api.AgreementApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import no.mivarex.minbank.R
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.card.epoxy.Description
import app.card.epoxy.MessageCard
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.TextWithAvatar
import app.text.AvatarInitials
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.core.customviews.AvatarView
import no.mivarex.minbank.models.dto.InvoiceIssuerDto
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto
import kotlin.text.trim
import app.resources.ResourceProvider

class EInvoiceIssuerBlockedListViewModel(private val applicationContext: ResourceProvider,
                                         private val agreementRepository: AgreementApi,
                                         private val dispatcherIo: CoroutineDispatcher) : ViewModel() {
    /**
     * The list mixes different item model types, hence List<Any>.
     */
    private val issuers = MutableLiveData<List<Any>>()

    fun getIssuers(): LiveData<List<Any>> {
        return issuers
    }

    /**
     * With a buffered channel, send suspends only when the buffer is full, and receiveAsFlow hands
     * each event to a single collector, so an event is consumed once.
     */
    private val events = Channel<Action>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    // Loads only when nothing has been loaded yet, unless forced.
    fun loadIssuers(requester: ReceivedInvoiceForwardDto?, force: Boolean = false) {
        // The value is null before the first load and empty after an error, so an errored load is
        // retried on the next call even without force; a message card list is not empty and is
        // kept.
        if (getIssuers().value.isNullOrEmpty() || force) {
            // Posting happens off the main thread here, which is why postValue is used instead of
            // setting value.
            viewModelScope.launch(dispatcherIo) {
                agreementRepository.getAgreements(requester?.requestorUuid).collect {

                    when (it.status) {
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> issuers.postValue(buildIssuerList(it.data, requester))
                        // The empty list also replaces any shimmer still showing.
                        Status.ERROR -> issuers.postValue(emptyList())
                        Status.LOADING -> {
                            val shimmerItemCount = 2
                            issuers.postValue(listOf(ShimmerPlaceholder(itemCount = shimmerItemCount)))
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun buildIssuerList(
        invoiceIssuers: List<InvoiceIssuerDto>?,
        requester: ReceivedInvoiceForwardDto?
    ): List<Any> {
        // A null agreement list gives a null result here and falls into the message card branch
        // below.
        val blockedIssuers = invoiceIssuers?.filter { it.blockedByReceiver }
        if (blockedIssuers.isNullOrEmpty()) {
            return listOf(
                MessageCard(
                    message = applicationContext.getString(R.string.e_invoice_issuer_blocked_list_no_issuers),
                    iconRes = R.drawable.ic_e_invoice_no_bills,
                )
            )
        }

        // Names are compared with case-sensitive String ordering, so for example "Zeta" sorts
        // before "bank".
        val sortedIssuers = blockedIssuers.sortedWith(compareBy { it.issuerName })
        val itemList = sortedIssuers.map { issuerDto ->
            TextWithAvatar(
                title = issuerDto.issuerName,
                avatarModel = AvatarView.Avatar(AvatarInitials.getInitials(issuerDto.issuerName.trim()), null, false),
                onClickListener = {
                    onIssuerClick(issuerDto, requester)
                },
                accessibilityActionHint = issuerDto.issuerName,
            )
        }
        val header = SectionHeader(
            id = applicationContext.getString(R.string.e_invoice_issuer_blocked_header),
            showTopSeparator = false
        )

        val description = when {
            requester != null -> Description(
                applicationContext.getFormattedString(
                    R.string.e_invoice_issuer_blocked_requester_description,
                    requester.requestorName
                )
            )
            else -> Description(applicationContext.getString(R.string.e_invoice_issuer_blocked_description))
        }

        // The order is always header, then issuer rows, then description.
        return listOf(header) + itemList + listOf(description)
    }

    private fun onIssuerClick(
        issuerDto: InvoiceIssuerDto,
        requester: ReceivedInvoiceForwardDto?
    ) {
        // This runs on the scope's default dispatcher rather than the IO dispatcher used for
        // loading.
        viewModelScope.launch {
            events.send(
                Action.OpenIssuer(
                    issuerId = issuerDto.issuerId,
                    customerId = requester?.requestorUuid
                )
            )
        }
    }

    sealed class Action {
        data class OpenIssuer(
            val issuerId: String,
            val customerId: String?
        ) : Action()
    }
}
