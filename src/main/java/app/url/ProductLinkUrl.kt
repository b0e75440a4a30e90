/*
 * Carries a product type and product id through navigation. resolve appends them to a base URL as
 * productType and productId query parameters, with values encoded by Uri.Builder.
 * fromSavedStateHandle reads the same two keys back. productId is exposed as a property, while
 * productType is exposed through a getter.
 */
package app.url

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.ArgumentResolver
import app.navigation.DeepLinkArguments

internal class ProductLinkUrl(
    private val productType: String,
    val productId: String
) : ArgumentResolver {
    override fun resolve(baseUrl: String): String =
        Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("productType", productType)
            .appendQueryParameter("productId", productId)
            .toString()

    fun getProductType(): String = productType

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = ProductLinkUrl(
            productType = DeepLinkArguments.getArgument(
                savedStateHandle,
                "productType"
            ),
            productId = DeepLinkArguments.getArgument(
                savedStateHandle,
                "productId"
            )
        )
    }
}
