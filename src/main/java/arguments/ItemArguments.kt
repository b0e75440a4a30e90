package arguments

import android.net.Uri
import app.navigation.ArgumentResolver

/**
 * Navigation arguments for one item picked from a list: the item's text is added to the destination
 * URL as the "item" query parameter.
 */
class ItemArguments(private val item: String) : ArgumentResolver {
    override fun resolve(baseUrl: String): String =
        Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("item", item)
            .toString()
}
