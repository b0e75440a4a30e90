package no.mivarex.minbank.features.settings.appearancesettings

/** A copy of this list with each element that [predicate] matches swapped for [item], as [ListReplacer.replaceWhere] builds it. */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.replaceWhere(item: T, predicate: (T) -> Boolean): List<T> =
    ListReplacer.replaceWhere(this, item, predicate) as List<T>
