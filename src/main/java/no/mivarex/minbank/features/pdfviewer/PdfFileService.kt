/*
 * Downloads a PDF from a URL and stores it as a local temporary file, returning its Uri wrapped in
 * a Resource. loadPdf drives the work on the IO dispatcher: it first removes earlier downloads,
 * then fetches the body as an InputStream, and on success copies it into a new temp file. Temp
 * files are recognised by a fixed name fragment, which both creation and cleanup share.
 */
package no.mivarex.minbank.features.pdfviewer

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import api.ApiProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.ImageFileHelper
import no.mivarex.minbank.common.util.ToggleState
import pdf.PdfApi
import app.remote.response.RemoteResponseMapper
import status.Resource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

internal class PdfFileService(
    private val context: Context,
    private val dispatcherIo: CoroutineDispatcher,
    private val apiServiceManager: ApiProvider
) {
    companion object {
        private const val pdfFileName = "temp_downloaded_PdfFileService"
    }

    /**
     * Matches by substring, so the file still counts as a temp file when the helper adds other
     * text to the name around the fragment.
     */
    private fun isTempFile(file: File) =
        file.name.contains(pdfFileName)

    /**
     * Goes through the uncached API so every call downloads the document again instead of reusing
     * an earlier response.
     */
    private suspend fun fetchPdf(url: String): Resource<InputStream> =
        RemoteResponseMapper.getResponse(PdfApi::getPdf) {
            (apiServiceManager.getApiUncached(PdfApi::class.java) as PdfApi).getPdf(url)
        }

    /**
     * Expects a successful resource whose data holds an open stream, and closes that stream once
     * it has been copied.
     */
    private fun saveToFile(resource: Resource<InputStream>): Resource<Uri> {
        // Creation here and the listing in deleteCacheFiles both pass ToggleState.Off to the
        // helper.
        val capturedUri = ImageFileHelper.INSTANCE.createTempFile2(
            context,
            pdfFileName,
            ".pdf",
            ToggleState.Off
        ).toUri()

        return try {
            // A null output stream skips the copy and returns an error right away, so success is
            // only reported after a full copy.
            context.contentResolver.openOutputStream(capturedUri)?.use { outputStream ->
                resource.data!!.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            } ?: return Resource.error(Resource.ErrorCode.ResourceException(IllegalStateException("Unknown error")))

            Resource.success(capturedUri)
        } catch (e: FileNotFoundException) {
            // Both exception types end up as the same error with no data.
            Resource.error(Resource.ErrorCode.ResourceException(e), null)
        } catch (e: IOException) {
            Resource.error(Resource.ErrorCode.ResourceException(e), null)
        }
    }

    // Removes previously downloaded PDF files; true when none of them is left behind.
    fun deleteCacheFiles(): Boolean =
        ImageFileHelper.INSTANCE.getVisibilityDirectory(context, ToggleState.Off).listFiles {
            isTempFile(it)
        }?.all { it.delete() || !it.exists() } ?: true

    /**
     * Runs on the IO dispatcher because it deletes files, does network IO and copies a stream.
     */
    suspend fun loadPdf(url: String): Resource<Uri> =
        withContext(dispatcherIo) {
            // Runs before the fetch, so each load leaves at most the newest download on disk, even
            // when the fetch then fails.
            deleteCacheFiles()
            val response = fetchPdf(url)
            when (response.status) {
                Status.SUCCESS ->
                    saveToFile(response)
                Status.ERROR -> {
                    Resource.error(response.error)
                }
                Status.LOADING -> {
                    Resource.loading()
                }
                else ->
                    Resource.error(Resource.ErrorCode.ResourceException(IllegalStateException("Unknown state")))
            }
        }
}
