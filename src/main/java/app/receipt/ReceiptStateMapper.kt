/*
 * Turns a transaction's attachment info, a receipt flag and the current polling status into the
 * view state for the receipt section, or null when the section is hidden. mapState first checks
 * for an invoice. Otherwise it needs both the RECEIPT_UPLOAD toggle loaded from the ItemStateStore
 * and the receipt flag. buildState then picks a Receipt state when isReceiptReady holds, and
 * otherwise an UploadReceipt state carrying the polling status message. All shown text comes from
 * ResourceProvider using SlotConstants keys.
 */
package app.receipt

import app.constants2.SlotConstants
import app.flags.FeatureToggles
import app.receipt2.PollingStatusMessages
import app.resources.ResourceProvider
import app.store.ItemStateStore
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus.MAX_NUMBER_OF_ATTEMPTS
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus.SUCCESS
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus.UPLOADING
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus.VALIDATING
import no.mivarex.minbank.models.aws.TransactionReceipt
import no.mivarex.minbank.models.dto.AttachmentInfoDto

/**
 * Determines how to show the receipt info.
 *
 */
class ReceiptStateMapper(
  private val resourceProvider: ResourceProvider,
  private val featureTogglingService: ItemStateStore
) {

  fun mapState(
    accountReceiptInfo: AttachmentInfoDto?,
    transactionSwipeIsIndefinitelyReceipt: Boolean,
    pollingStatus: PollingStatus?
  ): UploadViewState? {
    return when {
      // An invoiceId takes priority over every other input, so the toggle, the flag and the
      // polling status are not consulted in that case.
      accountReceiptInfo?.invoiceId != null -> UploadViewState.CompletedViewState
      featureTogglingService.load(FeatureToggles.RECEIPT_UPLOAD) && transactionSwipeIsIndefinitelyReceipt -> {
        buildState(accountReceiptInfo, pollingStatus)
      }
      else -> null
    }
  }

  private fun buildState(
    accountReceiptInfo: AttachmentInfoDto?,
    pollingStatus: PollingStatus?
  ): UploadViewState {
    return when {
      isReceiptReady(accountReceiptInfo, pollingStatus) -> {
        buildReceiptState(
          receipt = accountReceiptInfo?.receipt,
          status = pollingStatus
        )
      }
      else -> buildErrorState(
        error = PollingStatusMessages.statusMessage(pollingStatus, resourceProvider)
      )
    }
  }

  private fun buildReceiptState(receipt: TransactionReceipt?, status: PollingStatus?): UploadViewState {
    val title = resourceProvider.getString2(SlotConstants.receiptTitle)
    val buttonText = resourceProvider.getString2(SlotConstants.receiptButtonText)
    // A progress message for a non-null status takes precedence over the upload date in the
    // description.
    var progressMessage = null as String?
    if (status != null) {
      progressMessage = PollingStatusMessages.progressMessage(status, resourceProvider)
    }
    var descriptionText = progressMessage

    if (receipt != null) {

      // uploadedDate is parsed as an instant and turned into a local date in the device's default
      // zone. The parse runs whenever a receipt exists, even if a progress message already fills
      // the description.
      val date = DateUtils.INSTANCE.parseInstant(receipt.uploadedDate, java.time.ZoneId.systemDefault()).toLocalDate()
      val formattedDate = DateUtils.INSTANCE.formatDate(date)

      if (descriptionText == null) {
        descriptionText = resourceProvider.getFormattedString(SlotConstants.receiptUploadedDate, formattedDate)
      }
    }
    // The progress-bar flag is true only when no receipt exists. Under isReceiptReady, that can
    // only happen while UPLOADING or VALIDATING.
    return UploadViewState.Receipt(
      title = title,
      buttonText = buttonText,
      description = descriptionText,
      showProgressBarViewButton = receipt == null
    )
  }

  private fun buildErrorState(error: String?): UploadViewState {
    val title = resourceProvider.getString2(SlotConstants.uploadReceiptTitle)
    val buttonText = resourceProvider.getString2(SlotConstants.uploadReceiptButtonText)
    return UploadViewState.UploadReceipt(title, buttonText, error)
  }

  /**
   * Returns true while uploading or validating, whether or not a receipt exists. It also returns
   * true when a receipt exists and the status is null, SUCCESS or MAX_NUMBER_OF_ATTEMPTS. For
   * example, a receipt with a null status is ready, while no receipt with a null status falls
   * through to the upload error state.
   */
  private fun isReceiptReady(
    accountReceiptInfo: AttachmentInfoDto?,
    pollingStatus: PollingStatus?
  ): Boolean {
    val isUploading = pollingStatus == UPLOADING
    val isValidating = pollingStatus == VALIDATING
    val isCompleted =
      (pollingStatus == null || pollingStatus == SUCCESS || pollingStatus == MAX_NUMBER_OF_ATTEMPTS)
    return (accountReceiptInfo?.receipt != null && isCompleted) || (isUploading) || (isValidating)
  }

  /**
   * buildReceiptState never sets the loadingState and error fields of Receipt, so they stay IDLE
   * and null. CompletedViewState carries no data.
   */
  sealed class UploadViewState {

    object CompletedViewState : UploadViewState()

    data class Receipt(
      val title: String,
      val buttonText: String,
      val loadingState: LoadingState = LoadingState.IDLE,
      val description: String? = null,
      val error: String? = null,
      val showProgressBarViewButton: Boolean = false
    ) : UploadViewState()

    data class UploadReceipt(
      val title: String,
      val buttonText: String,
      val error: String?
    ) : UploadViewState()
  }
}
