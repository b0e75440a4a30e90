/*
 * Turns a captured receipt photo into a compressed stream, uploads it to a pre-signed URL, then
 * polls until the server reports a final result, publishing progress as UploadState values. In
 * upload, the upload response flow is switched into a polling flow on success, and
 * handlePollingStatus maps each PollingStatus into uploadStateFlow. lastUploadState is shared by
 * upload, handlePollingStatus and retry, and it only ever holds an Uploading value. Observers read
 * states through uploadState, which hides the initial null.
 */
package no.mivarex.minbank.features.transactiondetails.receipt

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.pagination.ReceiptServiceAsync
import app.receipt.ApiUrlBuilder
import app.receipt2.ReceiptPoller
import app.remoteconfig2.ImageMaxDimensionToggle
import app.remoteconfig2.ImageQualityToggle
import app.ui2.ViewExtensions
import app.resources.ResourceProvider
import app.store.ItemStateStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.ImageDecoder
import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus
import no.mivarex.minbank.models.dto.PollingDto
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import java.io.File
import java.io.InputStream
import kotlin.math.roundToInt

class ReceiptUploadViewModel(
    private val transactionRepository: ReceiptServiceAsync,
    private val dispatcherIo: CoroutineDispatcher,
    private val applicationContextService: ResourceProvider,
    private val awsUrlHelper: ApiUrlBuilder,
    private val pollingUseCase: ReceiptPoller,
    private val featureTogglingService: ItemStateStore,
) : ViewModel() {

    /**
     * Uploading and Validating carry the polling URL and interval from the PollingDto, while Error
     * carries the text to show.
     */
    sealed class UploadState {
        data class Uploading(val fileName: String, val pollingUrl: String, val interval: Long) : UploadState()
        data class Validating(val fileName: String, val pollingUrl: String, val interval: Long) : UploadState()
        data class Error(val errorMessage: String) : UploadState()
        data class Done(val fileName: String) : UploadState()
    }

    data class UploadData(
        val url: String,
        val file: File,
        val contentType: String?
    )

    /**
     * Starts as null so that nothing is published before the first real state.
     */
    private val uploadStateFlow = MutableStateFlow<UploadState?>(null)

    // Last uploading state, restored on retry
    private var lastUploadState: UploadState? = null

    /**
     * Returns null when decoding throws. The exception goes to Crashlytics, and if that reporting
     * fails too it is only logged with Timber, so no exception reaches the caller.
     */
    private fun decodeCapturedImage(
        contentResolver: ContentResolver,
        capturedImageUri: Uri,
        imageMaxDimen: Int,
    ): Bitmap? {

        var compressedBitmap: Bitmap? = null

        try {
            compressedBitmap = ImageDecoder.INSTANCE.decodeSampledBitmap(
                contentResolver,
                capturedImageUri,
                imageMaxDimen
            )
        } catch (exception: java.lang.Exception) {
            try {
                FirebaseCrashlytics.getInstance().log("ImageUtils crash")
                FirebaseCrashlytics.getInstance().recordException(exception)
            } catch (e: java.lang.Exception) {
                Timber.e(e, "getCompressedReceiptImage")
            }
        }

        return compressedBitmap
    }

    /**
     * UPLOADING updates only lastUploadState and never uploadStateFlow, so observers see it only
     * through retry. MAX_NUMBER_OF_ATTEMPTS ends as Done whenever an upload has set
     * lastUploadState, and as Error otherwise.
     */
    private fun handlePollingStatus(status: PollingStatus, file: File, dto: PollingDto) {
        when (status) {
            PollingStatus.VALIDATING ->
                uploadStateFlow.value =
                    UploadState.Validating(file.name, dto.url, dto.intervalMilliseconds)
            PollingStatus.SUCCESS -> setDone(file)
            PollingStatus.MAX_NUMBER_OF_ATTEMPTS ->
                if (lastUploadState == null) {
                    setError(null)
                } else {
                    setDone(file)
                }
            PollingStatus.ERROR -> setError(null)
            PollingStatus.NO_CONTENT -> setError(
                applicationContextService.getString(
                    SlotConstants.receiptNoContentError
                )
            )
            PollingStatus.UPLOADING ->
                lastUploadState =
                    UploadState.Uploading(file.name, dto.url, dto.intervalMilliseconds)
        }
    }

    private fun setDone(file: File) {
        uploadStateFlow.value = UploadState.Done(file.name)
    }

    /**
     * A null message falls back to the generic receiptUploadError string.
     */
    private fun setError(message: String?) {
        uploadStateFlow.value =
            UploadState.Error(
                message ?: applicationContextService.getString(
                    SlotConstants.receiptUploadError
                )
            )
    }

    fun uploadState(): LiveData<UploadState?> {
        // Each call builds a new LiveData that collects on dispatcherIo while it is observed.
        // filterNotNull drops the initial null, so observers only receive real states.
        return uploadStateFlow.filterNotNull().asLiveData(dispatcherIo)
    }

    fun compressCapturedImage(capturedImageUri: Uri, contentResolver: ContentResolver): InputStream? {

        val imageMaxDimen = featureTogglingService.load(ImageMaxDimensionToggle).toInt()
        // The quality toggle is a fraction scaled to a percentage, so a toggle value of 0.85
        // becomes 85. The max-dimension toggle is converted with toInt, which truncates the value.
        val imageQuality = (featureTogglingService.load(ImageQualityToggle) * 100).roundToInt()

        var compressedStream: InputStream? = null

        val decodedBitmap = decodeCapturedImage(
            contentResolver = contentResolver,
            capturedImageUri = capturedImageUri,
            imageMaxDimen = imageMaxDimen,
        )

        // The result stays null if decoding returned nothing or threw, or if toScanStream throws.
        // Compression failures are reported the same way as decoding failures.
        decodedBitmap?.let {
            try {
                compressedStream = ViewExtensions.toScanStream(
                    it,
                    imageMaxDimen,
                    imageQuality,
                )
            } catch (exception: Exception) {
                try {
                    FirebaseCrashlytics.getInstance().log("toCompressedImageCrash")
                    FirebaseCrashlytics.getInstance().recordException(exception)
                } catch (e: Exception) {
                    Timber.e(e, "getCompressedReceiptImage")
                }
            }
        }

        return compressedStream
    }

    /**
     * Sets lastUploadState before launching, so retry can replay it even if the upload fails at
     * once. Each call starts its own collection in viewModelScope and does not cancel earlier
     * ones.
     */
    fun upload(uploadData: UploadData, pollingDto: PollingDto) {
        lastUploadState =
            UploadState.Uploading(
                uploadData.file.name,
                pollingDto.url,
                pollingDto.intervalMilliseconds
            )

        uploadData.let {
            transactionRepository.uploadReceiptAsync(
                it.url,
                it.file,
                it.contentType,
                null
            )
        }.flatMapLatest { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    pollingUseCase.poll(
                        awsUrlHelper.buildUrl(pollingDto.url),
                        true
                    )
                }
                Status.ERROR -> flow { emit(PollingStatus.ERROR) }
                Status.LOADING -> flow { emit(PollingStatus.UPLOADING) }
                else -> flow { emit(PollingStatus.ERROR) }
            }
        }.onEach { status ->
            handlePollingStatus(status, uploadData.file, pollingDto)
        }.flowOn(dispatcherIo)
            .launchIn(viewModelScope)
    }

    /**
     * Only republishes the saved Uploading state and starts no new upload or polling. With no
     * saved state it publishes the receiptRetryError message instead.
     */
    fun retry() {
        if (lastUploadState != null)
            uploadStateFlow.value = lastUploadState
        else uploadStateFlow.value =
            UploadState.Error(applicationContextService.getString(SlotConstants.receiptRetryError))
    }

    /**
     * Requests a pre-signed upload URL for the transaction and content type, and returns the
     * repository's result flow as LiveData collected on dispatcherIo.
     */
    fun accountTransactionList(
        transactionId: String,
        accountIdentifier: String,
        contentType: String
    ) =
        transactionRepository.getPreSignedUploadReceiptUrlAsync(
            transactionId,
            accountIdentifier,
            contentType
        ).asLiveData(dispatcherIo)
}
