/*
 * Carries product name, product type and account identifier through navigation. resolve appends
 * the three values as query parameters to a base URL, keeping any parameters the URL already has.
 * For example, "base" becomes "base?productName=A&productType=B&accountIdentifier=C".
 * fromSavedStateHandle reads the same three keys back through DeepLinkArguments. The key strings
 * in both places must stay identical, or the round trip loses values.
 */
package app.url

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.navigation.ArgumentResolver
import app.navigation.DeepLinkArguments

internal class AccountIdentifierUrl(
    private val productName: String,
    private val productType: String,
    private val accountIdentifier: String
) : ArgumentResolver {
    override fun resolve(baseUrl: String): String =
        Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("productName", productName)
            .appendQueryParameter("productType", productType)
            .appendQueryParameter("accountIdentifier", accountIdentifier)
            .toString()

    fun getAccountIdentifier(): String = accountIdentifier

    fun getProductName(): String = productName

    fun getProductType(): String = productType

    companion object {
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = AccountIdentifierUrl(
            productName = DeepLinkArguments.getArgument(
                savedStateHandle,
                "productName"
            ),
            productType = DeepLinkArguments.getArgument(
                savedStateHandle,
                "productType"
            ),
            accountIdentifier = DeepLinkArguments.getArgument(
                savedStateHandle,
                "accountIdentifier"
            )
        )
    }
}
