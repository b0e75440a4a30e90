/*
 * Maps two-letter country identifiers to a country's name string id and flag drawable id, and
 * resolves an incoming identifier back to its entry. Each entry fixes all three values when it is
 * declared. Callers look an entry up through the companion findByIdentifier, which scans the
 * entries in declaration order and compares identifiers ignoring case. No state is held or
 * changed, so calls can come in any order.
 */
package no.mivarex.common.countryflags

import resources.Drawables
import resources.Strings
/**
 * Each constructor value is public and fixed per entry, so callers read identifier, countryNameId
 * and drawableId straight off the constant; the two ids are Ints taken from Strings and Drawables.
 */
enum class DnbCountry(val identifier: String, val countryNameId: Int, val drawableId: Int) {
    /**
     * Declaration order sets each ordinal and the order values() returns, which is also the order
     * findByIdentifier scans; inserting an entry mid-list shifts the ordinal of every entry after
     * it.
     */
    NORWAY("NO", Strings.norway, Drawables.flag_norway),
    UNITED_STATES("US", Strings.united_states, Drawables.flag_united_states),
    SWEDEN("SE", Strings.sweden, Drawables.flag_sweden),
    FINLAND("FI", Strings.finland, Drawables.flag_finland),
    SPAIN("ES", Strings.spain, Drawables.flag_spain),
    ITALY("IT", Strings.italy, Drawables.flag_italy),
    GERMANY("DE", Strings.germany, Drawables.flag_germany),
    DENMARK("DK", Strings.denmark, Drawables.flag_denmark),
    UNITED_KINGDOM("GB", Strings.united_kingdom, Drawables.flag_united_kingdom),

    // Identifier "CH" is short for Confoederatio Helvetica (Latin for Swiss Confederation)
    SWITZERLAND("CH", Strings.switzerland, Drawables.flag_switzerland),

    JAPAN("JP", Strings.japan, Drawables.flag_japan),
    ICELAND("IS", Strings.iceland, Drawables.flag_iceland),
    /**
     * From UNITED_ARAB_EMIRATES to SOUTH_AFRICA the entries are sorted by identifier, while those
     * before and after are not; this only affects values() order, never which entry a lookup
     * returns.
     */
    UNITED_ARAB_EMIRATES("AE", Strings.united_arab_emirates, Drawables.flag_united_arab_emirates),
    AUSTRALIA("AU", Strings.australia, Drawables.flag_australia),
    BULGARIA("BG", Strings.bulgaria, Drawables.flag_bulgaria),
    BAHRAIN("BH", Strings.bahrain, Drawables.flag_bahrain),
    BRAZIL("BR", Strings.brazil, Drawables.flag_brazil),
    THE_BAHAMAS("BS", Strings.the_bahamas, Drawables.flag_the_bahamas),
    BOTSWANA("BW", Strings.botswana, Drawables.flag_botswana),
    CANADA("CA", Strings.canada, Drawables.flag_canada),
    CHILE("CL", Strings.chile, Drawables.flag_chile),
    CHINA("CN", Strings.china, Drawables.flag_china),
    CZECHIA("CZ", Strings.czechia, Drawables.flag_czechia),
    DOMINICAN_REPUBLIC("DO", Strings.dominican_republic, Drawables.flag_dominican_republic),
    EGYPT("EG", Strings.egypt, Drawables.flag_egypt),
    ETHIOPIA("ET", Strings.ethiopia, Drawables.flag_ethiopia),
    THE_GAMBIA("GM", Strings.the_gambia, Drawables.flag_the_gambia),
    HONG_KONG("HK", Strings.hong_kong, Drawables.flag_hong_kong),
    CROATIA("HR", Strings.croatia, Drawables.flag_croatia),
    HUNGARY("HU", Strings.hungary, Drawables.flag_hungary),
    INDONESIA("ID", Strings.indonesia, Drawables.flag_indonesia),
    ISRAEL("IL", Strings.israel, Drawables.flag_israel),
    INDIA("IN", Strings.india, Drawables.flag_india),
    JORDAN("JO", Strings.jordan, Drawables.flag_jordan),
    KENYA("KE", Strings.kenya, Drawables.flag_kenya),
    SOUTH_KOREA("KR", Strings.south_korea, Drawables.flag_south_korea),
    KUWAIT("KW", Strings.kuwait, Drawables.flag_kuwait),
    SRI_LANKA("LK", Strings.sri_lanka, Drawables.flag_sri_lanka),
    MOROCCO("MA", Strings.morocco, Drawables.flag_morocco),
    NORTH_MACEDONIA("MK", Strings.north_macedonia, Drawables.flag_north_macedonia),
    MAURITIUS("MU", Strings.mauritius, Drawables.flag_mauritius),
    MALDIVES("MV", Strings.maldives, Drawables.flag_maldives),
    MEXICO("MX", Strings.mexico, Drawables.flag_mexico),
    MALAYSIA("MY", Strings.malaysia, Drawables.flag_malaysia),
    NEW_ZEALAND("NZ", Strings.new_zealand, Drawables.flag_new_zealand),
    OMAN("OM", Strings.oman, Drawables.flag_oman),
    PHILIPPINES("PH", Strings.philippines, Drawables.flag_philippines),
    PAKISTAN("PK", Strings.pakistan, Drawables.flag_pakistan),
    POLAND("PL", Strings.poland, Drawables.flag_poland),
    QATAR("QA", Strings.qatar, Drawables.flag_qatar),
    ROMANIA("RO", Strings.romania, Drawables.flag_romania),
    SERBIA("RS", Strings.serbia, Drawables.flag_serbia),
    RUSSIA("RU", Strings.russia, Drawables.flag_russia),
    SAUDI_ARABIA("SA", Strings.saudi_arabia, Drawables.flag_saudi_arabia),
    SINGAPORE("SG", Strings.singapore, Drawables.flag_singapore),
    THAILAND("TH", Strings.thailand, Drawables.flag_thailand),
    TUNISIA("TN", Strings.tunisia, Drawables.flag_tunisia),
    TURKEY("TR", Strings.turkey, Drawables.flag_turkey),
    TAIWAN("TW", Strings.taiwan, Drawables.flag_taiwan),
    TANZANIA("TZ", Strings.tanzania, Drawables.flag_tanzania),
    VIETNAM("VN", Strings.vietnam, Drawables.flag_vietnam),
    VANUATU("VU", Strings.vanuatu, Drawables.flag_vanuatu),
    SOUTH_AFRICA("ZA", Strings.south_africa, Drawables.flag_south_africa),
    /**
     * A new entry needs an identifier no other entry uses, otherwise the earlier-declared one
     * shadows it in findByIdentifier.
     */
    LATVIA("LV", Strings.latvia, Drawables.flag_latvia),
    ESTONIA("EE", Strings.estonia, Drawables.flag_estonia),
    LITHUANIA("LT", Strings.lithuania, Drawables.flag_lithuania),
    LUXEMBOURG("LU", Strings.luxembourg, Drawables.flag_luxembourg),
    ANDORRA("AD", Strings.andorra, Drawables.flag_andorra),
    AUSTRIA("AT", Strings.austria, Drawables.flag_austria),
    BELGIUM("BE", Strings.belgium, Drawables.flag_belgium),
    CYPRUS("CY", Strings.cyprus, Drawables.flag_cyprus),
    FRANCE("FR", Strings.france, Drawables.flag_france),
    GIBRALTAR("GI", Strings.gibraltar, Drawables.flag_gibraltar),
    GREECE("GR", Strings.greece, Drawables.flag_greece),
    IRELAND("IE", Strings.ireland, Drawables.flag_ireland),
    LIECHTENSTEIN("LI", Strings.liechtenstein, Drawables.flag_liechtenstein),
    MALTA("MT", Strings.malta, Drawables.flag_malta),
    MONACO("MC", Strings.monaco, Drawables.flag_monaco),
    NETHERLANDS("NL", Strings.netherlands, Drawables.flag_netherlands),
    PORTUGAL("PT", Strings.portugal, Drawables.flag_portugal),
    SAN_MARINO("SM", Strings.san_marino, Drawables.flag_san_marino),
    SLOVAKIA("SK", Strings.slovakia, Drawables.flag_slovakia),
    /**
     * The semicolon ends the entry list, which Kotlin requires before the enum body can declare
     * the companion object.
     */
    SLOVENIA("SI", Strings.slovenia, Drawables.flag_slovenia);

    /**
     * Companion members are called on the type itself, as DnbCountry.findByIdentifier(code).
     */
    companion object {
        // Case-insensitive lookup by identifier; null when nothing matches
        fun findByIdentifier(identifier: String?): DnbCountry? {
            // A null identifier skips the scan entirely and falls through to return null.
            if (identifier != null) {
                // Linear scan over every entry on each call, and values() returns a fresh array
                // each time, so every lookup allocates.
                for (value in values()) {
                    // With ignoreCase, "se", "Se" and "SE" all resolve to SWEDEN, while "SWE"
                    // matches nothing because equals compares whole strings; if two entries shared
                    // an identifier, the earlier-declared one would win.
                    if (value.identifier.equals(identifier, ignoreCase = true)) {
                        return value
                    }
                }
            }
            // Reached both for null input and for codes with no entry, so the result alone can't
            // tell those two cases apart.
            return null
        }
    }
}
