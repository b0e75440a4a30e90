/*
 * Builds the list of card models for one invoice issuer's screen: an optional notice when the
 * receiver has blocked the issuer, followed by the issuer's document history grouped by due year
 * and month. Two private states, issuerState and trafficState, each Empty, Loading or Loaded, are
 * set by repository flows collected on the IO dispatcher. Every change calls buildTrafficItems,
 * which rebuilds the whole list from both states and posts it to trafficItems. One-off UI actions
 * such as snackbars, progress, refresh and opening an invoice URL go through a buffered channel
 * exposed as effects. setIssuerId must run before the agreement actions or loadIssuerInvoices,
 * because they read the lateinit issuerId.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.issuer

import app.agreement.api.AgreementApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.card.epoxy.InvoiceItem
import app.card.epoxy.MarketingTextModel
import app.card.epoxy.MessageCard
import app.card.epoxy.ShimmerPlaceholder
import app.card.epoxy.Spacer
import app.constants2.DimenIds
import app.constants2.IconRes
import app.constants2.SlotConstants
import einvoice.InvoiceIssuerHistoryItemFactory
import errors.formatErrorWithContext
import app.invoice.usecases.GetInvoiceUrlUseCase
import app.invoice.usecases.GetInvoiceUrlUseCaseParams
import app.items.SectionHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults
import no.mivarex.minbank.models.aws.InvoiceIssuerHistoryResponse
import no.mivarex.minbank.models.dto.InvoiceIssuerDto
import no.mivarex.minbank.models.dto.InvoiceIssuerHistoryDto
import app.resources.ResourceProvider
import styles.SpacerBackground

class EInvoiceIssuerTrafficListViewModel(
  private val applicationContextService: ResourceProvider,
  private val agreementRepository: AgreementApi,
  private val getInvoiceUrlUseCase: GetInvoiceUrlUseCase,
  private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

  /**
   * Reading this before setIssuerId throws UninitializedPropertyAccessException; approveInvoice,
   * resendInvoice and cancelAgreement read it, and so does the issuer filter in
   * loadIssuerInvoices.
   */
  private lateinit var issuerId: String
  /**
   * Nothing in this class assigns it; its current value is passed into GetInvoiceUrlUseCaseParams
   * on every fetch.
   */
  var invoiceUrl: String? = null
  private val selectedIssuer = MutableLiveData<InvoiceIssuerDto?>()
  private val trafficItems = MutableLiveData<List<CarouselDefaults>>()

  /**
   * With a buffer, send suspends only when the buffer is full; receiveAsFlow delivers each effect
   * to a single collector and never replays it.
   */
  private val effectChannel = Channel<ViewEffect>(Channel.BUFFERED)
  val effects = effectChannel.receiveAsFlow()

  /**
   * issuerState drives the top section of the list and trafficState drives the history section;
   * because they are star-projected, buildTrafficItems casts the Loaded values back.
   */
  private var issuerState: ViewState<*> = ViewState.Empty()
  private var trafficState: ViewState<*> = ViewState.Empty()

  sealed class ViewState<out T> {
    class Loading : ViewState<Nothing>()
    class Loaded<T>(val value: T?) : ViewState<T>()
    class Empty : ViewState<Nothing>()
  }

  sealed class ViewEffect {
    data class ShowSnackbar(val message: String) : ViewEffect()
    object RefreshList : ViewEffect()
    object ShowProgress : ViewEffect()
    object HideProgress : ViewEffect()
    data class OpenInvoice(val invoiceUrl: String) : ViewEffect()
  }

  fun getSelectedIssuer(): LiveData<InvoiceIssuerDto?> = selectedIssuer
  fun getTrafficItems(): LiveData<List<CarouselDefaults>> = trafficItems

  fun setIssuerId(issuerId: String) {
    this.issuerId = issuerId
  }

  /**
   * Both whens run in a fixed order, so the issuer section always comes before the history.
   * postValue is used because callers run on the IO dispatcher. Example: issuer Loading with
   * traffic Loaded(emptyList) gives a one-row shimmer followed by the empty-history message card.
   */
  private fun buildTrafficItems() {
    val items = mutableListOf<CarouselDefaults>()

    when (val state = issuerState) {
      is ViewState.Empty -> {
      }

      is ViewState.Loading -> {
        items.add(ShimmerPlaceholder(itemCount = 1))
      }

      is ViewState.Loaded -> {
        // Loaded(null), which means no matching issuer, adds nothing; the notice between two
        // spacers appears only when blockedByReceiver is true.
        val issuer = state.value as InvoiceIssuerDto?
        if (issuer != null && issuer.blockedByReceiver) {
          items.add(Spacer(size = DimenIds.itemSpacing, background = SpacerBackground.DEFAULT))
          items.add(
            MarketingTextModel(
              null,
              applicationContextService.getString(SlotConstants.issuerBlockedText),
              null,
            ),
          )
          items.add(Spacer(size = DimenIds.itemSpacing, background = SpacerBackground.DEFAULT))
        }
      }
    }

    when (val state = trafficState) {
      is ViewState.Empty -> {
      }

      is ViewState.Loading -> {
        items.add(ShimmerPlaceholder(itemCount = 3))
      }

      is ViewState.Loaded -> {
        @Suppress("UNCHECKED_CAST")
        val trafficList = state.value as List<InvoiceIssuerHistoryDto>? ?: emptyList()
        items.addAll(buildHistoryItems(trafficList))
      }
    }

    trafficItems.postValue(items)
  }

  /**
   * groupBy keeps the order in which keys first appear, so years and months follow the input order
   * and are not sorted. Example: entries due in March 2024, January 2024 and December 2023 produce
   * header 2024, the March item, a spacer, the January item, header 2023, the December item and a
   * bottom spacer.
   */
  private fun buildHistoryItems(history: List<InvoiceIssuerHistoryDto>): List<CarouselDefaults> {
    val items = mutableListOf<CarouselDefaults>()
    history.groupBy { it.dueDate.year }
      .forEach { (year, entriesInYear) ->
        items.add(SectionHeader(year.toString()))
        // Reset for each year, so spacers separate months within a year but never come right after
        // a year header.
        var firstMonth = true
        entriesInYear.groupBy { it.dueDate.month }
          .forEach { (_, entriesInMonth) ->
            if (!firstMonth) {
              items.add(Spacer(size = DimenIds.itemSpacing, background = SpacerBackground.DEFAULT))
            }
            entriesInMonth.forEach { dto ->
              items.add(dto.toHistoryItem { invoiceId -> fetchInvoiceUrl(invoiceId) })
            }
            firstMonth = false
          }
      }
    // Every non-empty year adds a header, so the list is empty only when the history itself is
    // empty.
    if (items.isEmpty()) {
      items.add(
        MessageCard(
          title = null,
          message = applicationContextService.getString(SlotConstants.emptyHistoryMessage),
          iconRes = IconRes.emptyHistoryIcon,
        ),
      )
    } else {
      items.add(Spacer(size = DimenIds.bottomSpacing, background = SpacerBackground.DEFAULT))
    }
    return items
  }

  /**
   * The factory method is chosen by document type. Because this when is an expression with no else
   * branch, it must cover every DocumentType constant to compile.
   */
  private fun InvoiceIssuerHistoryDto.toHistoryItem(onClickInvoiceItem: (String) -> Unit): InvoiceItem {
    return when (documentType) {
      InvoiceIssuerHistoryResponse.DocumentType.INVOICE,
      InvoiceIssuerHistoryResponse.DocumentType.REMINDER,
      InvoiceIssuerHistoryResponse.DocumentType.DUNNING,
      InvoiceIssuerHistoryResponse.DocumentType.COLLECTION_NOTICE,
      InvoiceIssuerHistoryResponse.DocumentType.PAYMENT_REQUEST,
      InvoiceIssuerHistoryResponse.DocumentType.ENFORCEMENT_WARNING,
      -> InvoiceIssuerHistoryItemFactory.INSTANCE.createDetailedModel(
        applicationContextService,
        this,
        onClickInvoiceItem,
      )

      InvoiceIssuerHistoryResponse.DocumentType.INVOICE_WITH_AVTALEGIRO,
      -> InvoiceIssuerHistoryItemFactory.INSTANCE.createAlternateModel(
        applicationContextService,
        this,
        onClickInvoiceItem,
      )

      InvoiceIssuerHistoryResponse.DocumentType.CREDIT_NOTE,
      -> InvoiceIssuerHistoryItemFactory.INSTANCE.createModel(
        applicationContextService,
        this,
        onClickInvoiceItem,
      )
    }
  }

  /**
   * The strings are resolved before the coroutine starts. On success, RefreshList is sent before
   * the snackbar. On success or error the issuer is reloaded with the same invoiceId. During
   * loading only the issuer section shows a shimmer.
   */
  fun approveInvoice(invoiceId: String) {
    val doneStr = applicationContextService.getString(SlotConstants.approveInvoiceDone)
    val errorStr = applicationContextService.getString(SlotConstants.agreementActionError)

    viewModelScope.launch(dispatcherIo) {
      agreementRepository.getAgreement(issuerId, invoiceId)
        .collect { response ->
          when (response.status) {
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
              effectChannel.send(ViewEffect.RefreshList)
              effectChannel.send(ViewEffect.ShowSnackbar(doneStr))
              // loadIssuerInvoices launches its own coroutine, so this collector does not wait for
              // the reload to finish.
              loadIssuerInvoices(invoiceId)
            }

            Status.ERROR -> {
              effectChannel.send(ViewEffect.ShowSnackbar(errorStr))
              loadIssuerInvoices(invoiceId)
            }

            Status.LOADING -> {
              issuerState = ViewState.Loading()
              buildTrafficItems()
            }

            else -> {
              // do nothing
            }
          }
        }
    }
  }

  /**
   * On success, takes the first issuer whose issuerId matches the one set through setIssuerId. If
   * none matches, null is posted and the state becomes Loaded(null). On error, the selected issuer
   * is cleared and the issuer section becomes empty.
   */
  fun loadIssuerInvoices(invoiceId: String) {
    viewModelScope.launch(dispatcherIo) {
      agreementRepository.getAgreements(invoiceId).collect { response ->
        when (response.status) {
          Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
            val issuer = response.data?.firstOrNull { it.issuerId == issuerId }
            selectedIssuer.postValue(issuer)
            issuerState = ViewState.Loaded(issuer)
            buildTrafficItems()
          }

          Status.ERROR -> {
            selectedIssuer.postValue(null)
            issuerState = ViewState.Empty()
            buildTrafficItems()
          }

          Status.LOADING -> {
            issuerState = ViewState.Loading()
            buildTrafficItems()
          }

          else -> {
            // do nothing
          }
        }
      }
    }
  }

  /**
   * Follows the same flow as approveInvoice but with its own success text: effects first, then a
   * reload of the issuer.
   */
  fun resendInvoice(invoiceId: String) {
    val doneStr = applicationContextService.getString(SlotConstants.resendInvoiceDone)
    val errorStr = applicationContextService.getString(SlotConstants.agreementActionError)
    viewModelScope.launch(dispatcherIo) {
      agreementRepository.setAgreementEnabled(issuerId, invoiceId)
        .collect { response ->
          when (response.status) {
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
              effectChannel.send(ViewEffect.RefreshList)
              effectChannel.send(ViewEffect.ShowSnackbar(doneStr))
              loadIssuerInvoices(invoiceId)
            }

            Status.ERROR -> {
              effectChannel.send(ViewEffect.ShowSnackbar(errorStr))
              loadIssuerInvoices(invoiceId)
            }

            Status.LOADING -> {
              issuerState = ViewState.Loading()
              buildTrafficItems()
            }

            else -> {
              // do nothing
            }
          }
        }
    }
  }

  /**
   * Unlike the other actions, this one drives trafficState: the response data becomes the history
   * list that is shown, and the issuer section is left as it was.
   */
  fun cancelAgreement(invoiceId: String) {
    viewModelScope.launch(dispatcherIo) {
      agreementRepository.cancelAgreement(issuerId, invoiceId)
        .collect { response ->
          when (response.status) {
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
              trafficState = ViewState.Loaded(response.data)
              buildTrafficItems()
            }

            Status.ERROR -> {
              // When the response carries no error object, an empty string is formatted into the
              // message.
              val errorMsg = response.error?.let {
                formatErrorWithContext(it, applicationContextService)
              } ?: ""
              effectChannel.send(
                ViewEffect.ShowSnackbar(
                  applicationContextService.getFormattedString(SlotConstants.cancelAgreementError, errorMsg),
                ),
              )
              // Empty removes the history section entirely; the empty-history card appears only
              // for Loaded.
              trafficState = ViewState.Empty()
              buildTrafficItems()
            }

            Status.LOADING -> {
              trafficState = ViewState.Loading()
              buildTrafficItems()
            }

            else -> {
              // do nothing
            }
          }
        }
    }
  }

  /**
   * LOADING shows progress. A success with data hides progress, then opens the URL. A success
   * carrying no data sends no effect. An error shows a snackbar and then hides progress.
   */
  private fun fetchInvoiceUrl(invoiceId: String) {
    viewModelScope.launch(dispatcherIo) {
      getInvoiceUrlUseCase.getInvoiceUrl(GetInvoiceUrlUseCaseParams(invoiceId, invoiceUrl))
        .collect { resource ->
          when (resource.status) {
            Status.PARTIAL_SUCCESS,
            Status.SUCCESS,
            -> {
              resource.data?.let {
                effectChannel.send(ViewEffect.HideProgress)
                effectChannel.send(ViewEffect.OpenInvoice(it.url))
              }
            }

            Status.ERROR -> {
              effectChannel.send(
                ViewEffect.ShowSnackbar(applicationContextService.getString(SlotConstants.invoiceUrlError)),
              )
              effectChannel.send(ViewEffect.HideProgress)
            }

            Status.LOADING -> {
              effectChannel.send(ViewEffect.ShowProgress)
            }

            else -> {
              // do nothing
            }
          }
        }
    }
  }
}
