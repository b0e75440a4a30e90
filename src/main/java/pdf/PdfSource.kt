package pdf

import retrofit2.Response

/** Where the PDF viewer loads a document from. */
interface PdfSource {
    suspend fun getPdf(docId: String): Response<*>
}
