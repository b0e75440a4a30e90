package pdf

import java.io.InputStream
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The PDF viewer's download call (PdfFileService): a document fetched from its full URL, read as a
 * stream by the app's InputStream converter.
 */
interface PdfApi {
    @GET
    @Streaming
    suspend fun getPdf(@Url url: String): Response<InputStream>
}
