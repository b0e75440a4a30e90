/*
 * Loads a transaction's receipt and exposes it as LiveData. loadReceipt collects the repository's
 * pre-signed download URL flow and mirrors each status into a private state flow, which
 * receiptStateLiveData exposes. A successful result becomes a ReceiptLink holding the URL and a
 * file name. The other methods pass repository flows through as LiveData, and buildReceiptFileName
 * adds a timestamp to a file name.
 */
package no.mivarex.minbank.features.transactiondetails.receipt

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.pagination.ReceiptServiceAsync
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.dto.ReceiptDownloadPreSignDto
import status.Resource

class ReceiptImageViewModel(
    private val transactionRepository: ReceiptServiceAsync,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {

    data class ReceiptLink(val url: String, val name: String)

    /**
     * Stays null until loadReceipt writes to it, and goes back to null on any status not handled
     * below.
     */
    private val receiptState = MutableStateFlow<Resource<ReceiptLink?>?>(null)
    /**
     * The getter builds a new LiveData around the state flow each time the property is read.
     */
    val receiptStateLiveData: LiveData<Resource<ReceiptLink?>?>
        get() = receiptState.asStateFlow().asLiveData(dispatcherIo)

    /**
     * The name comes from the URL path alone, so a query string is dropped: a URL ending in
     * /r/scan.jpg?sig=x gives scan.jpg.
     */
    private fun buildReceiptLink(dto: ReceiptDownloadPreSignDto) =
        ReceiptLink(
            url = dto.url,
            name = Uri.parse(dto.url).path!!.substringAfterLast("/")
        )

    fun getDomainReceipts(domainReferenceId: String) =
        transactionRepository.deleteReceiptAsync(domainReferenceId).asLiveData(dispatcherIo)

    fun getReceiptByUrl(url: String) =
        transactionRepository.downloadReceiptAsync(url).asLiveData(dispatcherIo)

    fun loadReceipt(domainReferenceId: String, receiptId: String) {
        /**
         * Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
         */
        viewModelScope.launch {
            transactionRepository.getPreSignedDownloadReceiptUrlAsync(domainReferenceId, receiptId)
                .flowOn(dispatcherIo).collect {

                    when (it.status) {
                        Status.LOADING ->
                            receiptState.value =
                                Resource.loading()

                        Status.SUCCESS -> {
                            // A success without data is still published as success, with a null
                            // ReceiptLink.
                            val receiptUrl = it.data?.let { receiptDto ->
                                buildReceiptLink(receiptDto)
                            }
                            receiptState.value = Resource.success(receiptUrl)
                        }

                        Status.ERROR ->
                            receiptState.value = Resource.error(it.message)

                        else ->
                            receiptState.value = null
                    }
                }
        }
    }

    /**
     * The timestamp goes before the last extension, so scan.jpg becomes
     * scan_yyyy_MM_dd_HH_mm_ss.jpg. A name with no dot gets the suffix at its end.
     */
    fun buildReceiptFileName(receiptName: String): String {
        val fileTimeSuffix = DateUtils.INSTANCE.nowSystem().format(DateTimeFormatter.ofPattern("_yyyy_MM_dd_HH_mm_ss"))
        val lastDotIndex = receiptName.substringBeforeLast('.')
        val nameWithTime = lastDotIndex + fileTimeSuffix + receiptName.substringAfter(lastDotIndex)

        return nameWithTime
    }
}
