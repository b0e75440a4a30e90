/*
 * Turns an invoice image into scan predictions and publishes each stage as a Resource on one
 * LiveData. A captured photo is downscaled and compressed on the IO dispatcher, then sent as
 * image/jpeg. A picked file is streamed straight from its Uri with the caller's MIME type. Both
 * paths hand a ScanParameters to the use case and forward each emitted Resource to the same store,
 * so observers see loading, error and result values in posting order. toPaymentFlowState then maps
 * a finished prediction into the payment form state.
 */
package no.mivarex.minbank.features.payments.quasalio

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui2.ViewExtensions
import quasalio.QuasaLioUseCase
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import log.Logger
import no.mivarex.minbank.common.util.ImageDecoder
import no.mivarex.minbank.models.dto.QuasaLioPredictionsDto
import no.mivarex.minbank.models.dto.PaymentFlowUIState
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.models.dto.RecipientDto
import status.Resource
import strings.StringLookup

open class QuasaLioViewModel(
    private val sendQuasaLioUseCase: QuasaLioUseCase,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * This is the single sink for loading, error and success values. Writes from background
     * coroutines go through postValue.
     */
    private val resultStore = MutableLiveData<Resource<QuasaLioPredictionsDto>>()

    val results: LiveData<Resource<QuasaLioPredictionsDto>>
        get() = resultStore

    var pendingUri: Uri? = null

    private fun scaleImage(
        contentResolver: ContentResolver,
        capturedImageUri: Uri,
        maxImgDimension: Int
    ): Bitmap? {
        // On any decode failure this posts an error Resource itself and returns null, so a null
        // result means the failure has already been reported.
        return try {
            ImageDecoder.INSTANCE.decodeSampledBitmap(contentResolver, capturedImageUri, maxImgDimension)
        } catch (e: Exception) {
            // Crash reporting has its own try, so a reporting failure is only logged and the error
            // Resource is still posted.
            try {
                FirebaseCrashlytics.getInstance().log("ImageUtils crash")
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (e1: Exception) {
                Logger.error(e1, "scaleAndSendInvoice")
            }
            resultStore.postValue(Resource.error(
                Resource.ErrorCode.ResourceException(Throwable("Failed to compress Bitmap."))
            ))
            null
        }
    }

    // Scales and compresses the captured image on the IO dispatcher, then sends it for scanning.
    fun sendScaledInvoice(
        capturedImageUri: Uri,
        contentResolver: ContentResolver,
        maxDimension: Int,
        compressionQuality: Int
    ) {
        // Loading is posted before the background work starts, so observers can show progress at
        // once.
        resultStore.postValue(Resource.loading(null))

        viewModelScope.launch(dispatcherIo) {
            val scaledImage: Bitmap? = scaleImage(contentResolver, capturedImageUri, maxDimension)
            // A null scaledImage skips compression and leaves inputStream null.
            val inputStream: InputStream? = scaledImage?.let {
                try {
                    ViewExtensions.toScanStream(it, maxDimension, compressionQuality)
                } catch (e: Exception) {
                    try {
                        FirebaseCrashlytics.getInstance().log(
                            StringLookup.lookup(10918)
                        )
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } catch (e1: Exception) {
                        Logger.error(e1, "scaleAndSendInvoice")
                    }
                    resultStore.postValue(
                        Resource.error(
                            Resource.ErrorCode.ResourceException(Throwable("Failed to compress to JPEG."))
                        )
                    )
                    // Ends the whole coroutine, so no scan starts after a compression failure.
                    return@launch
                }
            }
            if (inputStream != null) {
                val scanParams = QuasaLioUseCase.ScanParameters(
                    "image/jpeg", inputStream
                )
                // This inner launch runs on the scope's main dispatcher. flowOn moves only the
                // upstream scan work to IO, and each Resource is posted as it is emitted.
                viewModelScope.launch {
                    sendQuasaLioUseCase.scanInvoice(scanParams).flowOn(dispatcherIo).collect {
                        resultStore.postValue(it)
                    }
                }
            } else {
                resultStore.postValue(Resource.error(
                    Resource.ErrorCode.ResourceException(Throwable("Failed to scale image"))
                ))
            }
        }
    }

    /**
     * Scans the file as it is, using the caller's MIME type. The if/else expression yields a value
     * only for null arguments, and that error is posted by the trailing let. The else branch posts
     * its own values and returns from the function.
     */
    fun sendInvoiceFromUri(
        uri: Uri?,
        resolver: ContentResolver?,
        mimeType: String?
    ) {
        (
                if (uri == null || resolver == null || mimeType == null) {
                    Resource.error<QuasaLioPredictionsDto>(
                        Resource.ErrorCode.ResourceException(Throwable("Uri or contentResolver or MimeType was null."))
                    )
                } else {
                    // If openInputStream gives null, an error is posted and the function returns
                    // before loading is posted.
                    val inputStream = resolver.openInputStream(uri)
                        ?: return (
                                resultStore.postValue(
                                    Resource.error(
                                        Resource.ErrorCode.ResourceException(Throwable("inputStream was null."))
                                    )
                                )
                                )
                    resultStore.postValue(Resource.loading(null))
                    val scanParams =
                        QuasaLioUseCase.ScanParameters(
                            mimeType,
                            inputStream
                        )
                    viewModelScope.launch {
                        sendQuasaLioUseCase.scanInvoice(scanParams).flowOn(dispatcherIo).collect {
                            resultStore.postValue(it)
                        }
                    }
                    // Returning here stops the trailing let from posting anything on the success
                    // path.
                    return@sendInvoiceFromUri
                }
                ).let { resultStore.postValue(it) }
    }

    /**
     * Sets the value synchronously, so unlike postValue this must be called on the main thread.
     */
    fun setState(value: Resource<QuasaLioPredictionsDto>) {
        resultStore.value = value
    }

    /**
     * Builds a PAYMENT form prefilled from the scan. A recipient exists only when an account
     * number was found, and it gets an empty name. Amount, cid and due date pass through
     * unchanged.
     */
    fun toPaymentFlowState(scanData: QuasaLioPredictionsDto): PaymentFlowUIState {
        return PaymentFlowUIState(
            paymentType = PaymentType.PAYMENT,
            data = PaymentFlowUIState.DataState(
                recipient = scanData.accountNumber?.let {
                    RecipientDto(
                        name = "",
                        accountNumber = it
                    )
                },
                amount = scanData.amount,
                cid = scanData.cid,
                date = scanData.dueDate
            )
        )
    }
}
