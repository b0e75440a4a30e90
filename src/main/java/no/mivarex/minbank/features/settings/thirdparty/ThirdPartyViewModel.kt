/*
 * Turns a JSON array into `ThirdPartyItem` objects with Moshi, drops unwanted entries and appends
 * the rest to the public `items` list that the fragment's adapter shows. The raw input is kept in
 * `json`.
 */
package no.mivarex.minbank.features.settings.thirdparty

import androidx.lifecycle.ViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import no.mivarex.minbank.models.ThirdPartyItem

class ThirdPartyViewModel : ViewModel() {
    private var json: String? = null
    val items = mutableListOf<ThirdPartyItem>()

    fun loadItems(json: String) {
        this.json = json
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<List<ThirdPartyItem>> = moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ThirdPartyItem::class.java
            )
        )
        // A JSON `null` result becomes an empty list, so the filters below always get a list.
        val itemsFromRequest = adapter.fromJson(json) ?: listOf()
        val exceptionList = listOf(
            "asm core",
            "play-services",
            "Guava",
            "Shield",
            "Spongy Castle Provider",
            "VersionedParcelable", "JCIP", "ASM"
        )
        // An item is dropped if its project is empty or starts with any listed name, ignoring
        // case. For example, "guava-android" matches "Guava" and is removed. Of the rest, only
        // items with a non-blank URL or at least one license are kept.
        val temp = itemsFromRequest.filter { item ->
            !exceptionList.any { name ->
                item.project.isEmpty() || item.project.startsWith(name,
                    true)
            }
        }.filter { !(it.url.isNullOrBlank() && it.licenses.isEmpty()) }

        // Appends to the list rather than replacing it.
        items.addAll(temp)
    }
}
