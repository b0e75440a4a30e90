/*
 * Offers the same identifier-to-resource mapping and case-insensitive lookup as DnbCountry, but
 * for regions; with EUROPEAN_UNION as the only entry, findByIdentifier returns it for "eu" or "EU"
 * and null otherwise.
 */
package no.mivarex.common.countryflags

import resources.Drawables
import resources.Strings
/**
 * regionNameId is private, so unlike DnbCountry's name id it can't be read from outside this enum.
 */
enum class DnbRegion(val identifier: String, private val regionNameId: Int, val drawableId: Int) {
    EUROPEAN_UNION("EU", Strings.european_union, Drawables.flag_european_union);

    companion object {
        // Case-insensitive lookup by identifier; null when nothing matches
        fun findByIdentifier(identifier: String?): DnbRegion? {
            if (identifier != null) {
                for (value in values()) {
                    if (value.identifier.equals(identifier, ignoreCase = true)) {
                        return value
                    }
                }
            }
            return null
        }
    }
}
