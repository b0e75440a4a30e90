/*
 * Resolves an identifier string to a flag drawable id by trying it both as a country and as a
 * region identifier, and preferring the country's drawable. Returns null when neither lookup
 * matches.
 */
package no.mivarex.common.countryflags;

/**
 * Lookup-class for finding country flag.
 */
public final class CountryFlagLookup {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final CountryFlagLookup instance = new CountryFlagLookup();

    private CountryFlagLookup() {
    }

    public final Integer findFlagId(String input) {
        DnbCountry country;
        DnbRegion region;
        Integer countryId;
        Integer regionId;
        Integer result;
        country = DnbCountry.Companion.findByIdentifier(input);
        if (country != null) {
            countryId = country.getDrawableId();
        } else {
            countryId = null;
        }
        region = DnbRegion.Companion.findByIdentifier(input);
        if (region != null) {
            regionId = region.getDrawableId();
        } else {
            regionId = null;
        }
        // Both lookups always run, but a country match wins: an input known as both a country and
        // a region yields the country's drawable.
        if (countryId != null) {
            result = countryId;
        } else {
            result = regionId;
        }
        return result;
    }
}
