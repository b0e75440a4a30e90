/*
 * Builds a fixed set of color palettes once, while the class initializes, and exposes them through
 * static getters and a string-keyed map. Two palettes, lightBase and darkBase, are built from 36
 * preference-key values with fromValues. Most others start from one of those two, or from a
 * variant of them, through copyMasked, which takes a source palette, 36 values and two int masks.
 * sbankenLightBase comes from lightBase.copyWith, and darkSbankenBase is built from scratch. Many
 * fields are plain aliases, so several names and map keys share one instance. Every field is
 * final, and the static block must build each source before any palette derived from it.
 */
package app.colors2;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import strings.StringLookup;

/**
 * All state and accessors are static, and nothing shown creates an instance. Callers read palettes
 * only through the getters, after the static block has finished.
 */
public abstract class ColorPalettes {

    /**
     * Public and null. It is the key of the lightBase entry in paletteMap, so a lookup with a null
     * key, or with baseKey, returns lightBase.
     */
    public static final String baseKey = null;
    /**
     * Root of the light family. lightSaga, lightPb, lightLightAlternative, lightForms,
     * lightAuthentication and lightPride are copied from it, and so is sbankenLightBase.
     */
    private static final ColorPalette lightBase;
    private static final ColorPalette lightSaga;
    private static final ColorPalette lightPb;
    private static final ColorPalette lightLightAlternative;
    private static final ColorPalette lightForms;
    private static final ColorPalette lightFormsSaga;
    private static final ColorPalette lightFormsPb;
    private static final ColorPalette lightFormsLightAlternative;
    /**
     * The next three fields are assigned from this one in a chain, so all four refer to the same
     * instance.
     */
    private static final ColorPalette lightAuthentication;
    private static final ColorPalette lightAuthenticationSaga;
    private static final ColorPalette lightAuthenticationPb;
    private static final ColorPalette lightAuthenticationLightAlternative;
    /**
     * Root of the dark family. darkPrimary and darkEufemia end up as this same instance, and
     * darkSaga, darkPb, darkForms, darkAuthentication and darkPride are copied from it.
     */
    private static final ColorPalette darkBase;
    private static final ColorPalette darkSaga;
    private static final ColorPalette darkPb;
    private static final ColorPalette darkPrimary;
    private static final ColorPalette darkForms;
    private static final ColorPalette darkFormsSaga;
    private static final ColorPalette darkFormsPb;
    private static final ColorPalette darkAuthentication;
    /**
     * Assigned from darkForms, so both names share one instance.
     */
    private static final ColorPalette darkFormsLightAlternative;
    private static final ColorPalette darkAuthenticationSaga;
    private static final ColorPalette darkAuthenticationPb;
    private static final ColorPalette darkEufemia;
    /**
     * lightPrideSource and lightPrideStandard end up as this same instance, as do darkPrideSource
     * and darkPrideStandard for darkPride.
     */
    private static final ColorPalette lightPride;
    private static final ColorPalette darkPride;
    private static final ColorPalette lightPrideSource;
    private static final ColorPalette darkPrideSource;
    private static final ColorPalette lightPrideStandard;
    private static final ColorPalette darkPrideStandard;
    /**
     * Both sbanken source and standard fields, light and dark, alias their base palettes.
     */
    private static final ColorPalette sbankenLightBase;
    private static final ColorPalette darkSbankenBase;
    private static final ColorPalette sbankenLightSource;
    private static final ColorPalette darkSbankenSource;
    private static final ColorPalette lightSbankenStandard;
    private static final ColorPalette darkSbankenStandard;
    /**
     * Raw Map from a String key, or the null baseKey, to a ColorPalette, holding 36 entries.
     * Several keys point at the same instance.
     */
    private static final Map paletteMap;

    static {
        // Runs before any palette is built, as the first step of static initialization.
        StringLookup.register(ColorPalettes.class, 0);
        // Takes 36 slot values. Some keys fill several slots: lightSlot1 goes
        // to slots 0 and 3, and lightSlot6 to slots 5, 15 and 16.
        lightBase = ColorPalette.fromValues(ApiPreferenceKeys.lightSlot1(), ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.lightSlot1(), ApiPreferenceKeys.lightSlot5(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.lightSlot7(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.lightSlot9(), ApiPreferenceKeys.lightSlot10(), ApiPreferenceKeys.lightSlot11(), ApiPreferenceKeys.lightSlot12(), ApiPreferenceKeys.lightSlot13(), ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.lightSlot15(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.lightSlot9(), ApiPreferenceKeys.lightSlot15(), ApiPreferenceKeys.lightSlot7(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.lightSlot22(), ApiPreferenceKeys.lightSlot23(), ApiPreferenceKeys.lightSlot24(), ApiPreferenceKeys.lightSlot25(), ApiPreferenceKeys.lightSlot26(), ApiPreferenceKeys.lightSlot27(), ApiPreferenceKeys.lightSlot28(), ApiPreferenceKeys.lightSlot29(), ApiPreferenceKeys.lightSlot22(), ApiPreferenceKeys.lightSlot15(), ApiPreferenceKeys.lightSlot32(), ApiPreferenceKeys.lightSlot33(), ApiPreferenceKeys.lightSlot23(), ApiPreferenceKeys.lightSlot35(), ApiPreferenceKeys.lightSlot11());
        // every set bit in the two masks keeps the matching value of the source palette
        lightSaga = ColorPalette.copyMasked(lightBase, ApiPreferenceKeys.sagaSlot1(), ApiPreferenceKeys.sagaSlot2(), ApiPreferenceKeys.sagaSlot3(), ApiPreferenceKeys.sagaSlot1(), 0L, 0L, ApiPreferenceKeys.sagaSlot7(), ApiPreferenceKeys.sagaSlot3(), 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.sagaSlot15(), ApiPreferenceKeys.sagaSlot16(), 0L, 0L, 0L, ApiPreferenceKeys.sagaSlot16(), ApiPreferenceKeys.sagaSlot3(), ApiPreferenceKeys.sagaSlot1(), ApiPreferenceKeys.sagaSlot2(), ApiPreferenceKeys.lightSlot23(), ApiPreferenceKeys.sagaSlot25(), ApiPreferenceKeys.sagaSlot26(), ApiPreferenceKeys.sagaSlot27(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -133742800, 15);
        // The mask differs from lightSaga's by exactly 2^26 (133742800 - 66633936 = 67108864).
        // That bit matches argument index 26, which lightSaga fills with sagaSlot27 and this call
        // leaves at 0L. Indexes 20 to 23 reuse the Saga and light keys.
        lightPb = ColorPalette.copyMasked(lightBase, ApiPreferenceKeys.pbSlot1(), ApiPreferenceKeys.pbSlot2(), ApiPreferenceKeys.pbSlot3(), ApiPreferenceKeys.pbSlot1(), 0L, 0L, ApiPreferenceKeys.pbSlot7(), ApiPreferenceKeys.pbSlot3(), 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.pbSlot15(), ApiPreferenceKeys.pbSlot16(), 0L, 0L, 0L, ApiPreferenceKeys.pbSlot16(), ApiPreferenceKeys.sagaSlot3(), ApiPreferenceKeys.sagaSlot1(), ApiPreferenceKeys.sagaSlot2(), ApiPreferenceKeys.lightSlot23(), ApiPreferenceKeys.pbSlot25(), ApiPreferenceKeys.pbSlot26(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -66633936, 15);
        // Index 2 gets lightSlot1, and index 14 gets lightBase.getValue(), read from the palette
        // built just above. Because -16389 is ~16388 and 16388 = 2^14 + 2^2, the mask has exactly
        // bits 2 and 14 clear, the two indexes that get values.
        lightLightAlternative = ColorPalette.copyMasked(lightBase, 0L, 0L, ApiPreferenceKeys.lightSlot1(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, lightBase.getValue(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16389, 15);
        // -16385 is ~16384, so only bit 14 is clear, matching the single value, lightSlot6, at
        // index 14. The next two lines and the three dark Forms lines use the same mask and index.
        lightForms = ColorPalette.copyMasked(lightBase, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot6(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16385, 15);
        // Starts from lightSaga rather than lightBase, so it keeps the Saga values and changes
        // only index 14. The Pb line below works the same way from lightPb.
        lightFormsSaga = ColorPalette.copyMasked(lightSaga, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot6(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16385, 15);
        lightFormsPb = ColorPalette.copyMasked(lightPb, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot6(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16385, 15);
        // Starts from lightForms and repeats lightLightAlternative's pattern and mask (-16389).
        // Index 14 takes lightForms.getValue(), so lightForms must be assigned first.
        lightFormsLightAlternative = ColorPalette.copyMasked(lightForms, 0L, 0L, ApiPreferenceKeys.lightSlot1(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, lightForms.getValue(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16389, 15);
        // Only indexes 4, 5, 11, 12 and 14 receive values. lightSlot6 fills both 4 and 14.
        lightAuthentication = ColorPalette.copyMasked(lightBase, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.lightSlot5(), 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot12(), ApiPreferenceKeys.lightSlot1(), 0L, ApiPreferenceKeys.lightSlot6(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -22577, 15);
        // Each of these three lines reads the field assigned on the line before. Moving one above
        // its source would not compile under Java's definite-assignment rule for static finals.
        lightAuthenticationSaga = lightAuthentication;
        lightAuthenticationPb = lightAuthenticationSaga;
        lightAuthenticationLightAlternative = lightAuthenticationPb;
        // Built directly, not copied from lightBase, but it still reuses many light keys.
        // lightSlot2 fills indexes 0 to 3 and 20, and lightSlot3 fills 7, 15 and 16.
        darkBase = ColorPalette.fromValues(ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.darkSlot5(), ApiPreferenceKeys.darkSlot6(), ApiPreferenceKeys.lightSlot7(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.darkSlot9(), ApiPreferenceKeys.darkSlot10(), ApiPreferenceKeys.lightSlot5(), ApiPreferenceKeys.lightSlot13(), ApiPreferenceKeys.darkSlot13(), ApiPreferenceKeys.darkSlot6(), ApiPreferenceKeys.darkSlot9(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.darkSlot18(), ApiPreferenceKeys.lightSlot15(), ApiPreferenceKeys.lightSlot15(), ApiPreferenceKeys.lightSlot2(), ApiPreferenceKeys.darkSlot22(), ApiPreferenceKeys.darkSlot23(), ApiPreferenceKeys.darkSlot24(), ApiPreferenceKeys.darkSlot25(), ApiPreferenceKeys.darkSlot26(), ApiPreferenceKeys.darkSlot27(), ApiPreferenceKeys.darkSlot28(), ApiPreferenceKeys.darkSlot29(), ApiPreferenceKeys.darkSlot22(), ApiPreferenceKeys.darkSlot31(), ApiPreferenceKeys.lightSlot32(), ApiPreferenceKeys.darkSlot33(), ApiPreferenceKeys.lightSlot23(), ApiPreferenceKeys.darkSlot35(), ApiPreferenceKeys.darkSlot36());
        // The nonzero indexes are 0, 3, 6, 7, 16, 17 and 19 to 26. Summing 2^0+2^3+2^6+2^7 = 201,
        // 2^16+2^17 = 196608 and 2^19..2^26 = 133693440 gives 133890249. The mask -133890250 is
        // ~133890249, so its clear bits are exactly those indexes.
        darkSaga = ColorPalette.copyMasked(darkBase, ApiPreferenceKeys.sagaSlot2(), 0L, 0L, ApiPreferenceKeys.sagaSlot2(), 0L, 0L, ApiPreferenceKeys.sagaSlot7(), ApiPreferenceKeys.sagaSlot3(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.sagaSlot3(), ApiPreferenceKeys.sagaSlot3(), 0L, ApiPreferenceKeys.sagaSlot16(), ApiPreferenceKeys.sagaSlot16(), ApiPreferenceKeys.sagaSlot15(), ApiPreferenceKeys.sagaSlot1(), ApiPreferenceKeys.darkSlot23(), ApiPreferenceKeys.darkSagaSlot25(), ApiPreferenceKeys.darkSagaSlot26(), ApiPreferenceKeys.darkSagaSlot27(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -133890250, 15);
        // Same mask as darkSaga because values sit at the same indexes. Only the keys differ; for
        // example, index 21 gets darkPbSlot22 and index 22 gets pbSlot3.
        darkPb = ColorPalette.copyMasked(darkBase, ApiPreferenceKeys.pbSlot2(), 0L, 0L, ApiPreferenceKeys.pbSlot2(), 0L, 0L, ApiPreferenceKeys.pbSlot7(), ApiPreferenceKeys.pbSlot3(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.pbSlot3(), ApiPreferenceKeys.pbSlot3(), 0L, ApiPreferenceKeys.pbSlot16(), ApiPreferenceKeys.pbSlot16(), ApiPreferenceKeys.darkPbSlot22(), ApiPreferenceKeys.pbSlot3(), ApiPreferenceKeys.darkSlot23(), ApiPreferenceKeys.darkPbSlot25(), ApiPreferenceKeys.darkPbSlot26(), ApiPreferenceKeys.darkPbSlot27(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -133890250, 15);
        // Alias; darkPrimary is the darkBase instance.
        darkPrimary = darkBase;
        // Same slot-14 pattern and -16385 mask as lightForms, but it uses darkSlot5 instead of
        // lightSlot6. The Saga and Pb Forms lines below start from darkSaga and darkPb.
        darkForms = ColorPalette.copyMasked(darkBase, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.darkSlot5(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16385, 15);
        darkFormsSaga = ColorPalette.copyMasked(darkSaga, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.darkSlot5(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16385, 15);
        darkFormsPb = ColorPalette.copyMasked(darkPb, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.darkSlot5(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16385, 15);
        // -4097 is ~4096, leaving only bit 12 clear, which matches lightSlot2 at index 12. The
        // Saga and Pb Authentication lines below repeat this with sagaSlot2 and pbSlot2.
        darkAuthentication = ColorPalette.copyMasked(darkBase, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot2(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -4097, 15);
        // Alias of darkForms, so the two map keys that use it share that instance.
        darkFormsLightAlternative = darkForms;
        darkAuthenticationSaga = ColorPalette.copyMasked(darkSaga, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.sagaSlot2(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -4097, 15);
        darkAuthenticationPb = ColorPalette.copyMasked(darkPb, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.pbSlot2(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -4097, 15);
        // Through darkPrimary this is the darkBase instance itself.
        darkEufemia = darkPrimary;
        // Values sit at indexes 0 to 3, 5 to 7, 14, 15 and 20 to 22. Summing 239 + 49152 + 7340032
        // gives 7389423, and -7389424 is ~7389423, so the clear bits match those indexes.
        lightPride = ColorPalette.copyMasked(lightBase, ApiPreferenceKeys.prideSlot1(), ApiPreferenceKeys.prideSlot2(), ApiPreferenceKeys.prideSlot3(), ApiPreferenceKeys.prideSlot1(), 0L, ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.prideSlot7(), ApiPreferenceKeys.prideSlot3(), 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.prideSlot16(), 0L, 0L, 0L, 0L, ApiPreferenceKeys.prideSlot3(), ApiPreferenceKeys.prideSlot1(), ApiPreferenceKeys.prideSlot2(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -7389424, 15);
        // Values sit at indexes 0, 3, 6, 7, 16, 17 and 19 to 23. Summing 201 + 196608 + 16252928
        // gives 16449737, which -16449738 complements.
        darkPride = ColorPalette.copyMasked(darkBase, ApiPreferenceKeys.prideSlot2(), 0L, 0L, ApiPreferenceKeys.prideSlot2(), 0L, 0L, ApiPreferenceKeys.prideSlot7(), ApiPreferenceKeys.prideSlot1(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, ApiPreferenceKeys.lightSlot11(), ApiPreferenceKeys.lightSlot11(), 0L, ApiPreferenceKeys.darkPrideSlot20(), ApiPreferenceKeys.darkPrideSlot20(), ApiPreferenceKeys.prideSlot2(), ApiPreferenceKeys.prideSlot1(), ApiPreferenceKeys.darkSlot23(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -16449738, 15);
        // lightPrideSource must be assigned before lightPrideStandard reads it two lines down. The
        // dark pair follows the same order.
        lightPrideSource = lightPride;
        darkPrideSource = darkPride;
        lightPrideStandard = lightPrideSource;
        darkPrideStandard = darkPrideSource;
        // copyWith gets all 36 values and no mask, unlike the copyMasked calls above.
        sbankenLightBase = lightBase.copyWith(ApiPreferenceKeys.sbankenSlot1(), ApiPreferenceKeys.sbankenSlot2(), ApiPreferenceKeys.sbankenSlot3(), ApiPreferenceKeys.sbankenSlot3(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.sbankenSlot7(), ApiPreferenceKeys.sbankenSlot8(), ApiPreferenceKeys.sbankenSlot9(), ApiPreferenceKeys.lightSlot10(), ApiPreferenceKeys.sbankenSlot11(), ApiPreferenceKeys.sbankenSlot12(), ApiPreferenceKeys.sbankenSlot13(), ApiPreferenceKeys.sbankenSlot14(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.sbankenSlot16(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.sbankenSlot2(), ApiPreferenceKeys.sbankenSlot9(), ApiPreferenceKeys.sbankenSlot16(), ApiPreferenceKeys.lightSlot7(), ApiPreferenceKeys.lightSlot3(), ApiPreferenceKeys.lightSlot22(), ApiPreferenceKeys.lightSlot23(), ApiPreferenceKeys.lightSlot24(), ApiPreferenceKeys.lightSlot25(), ApiPreferenceKeys.lightSlot26(), ApiPreferenceKeys.lightSlot26(), ApiPreferenceKeys.sbankenSlot3(), ApiPreferenceKeys.sbankenSlot30(), ApiPreferenceKeys.sbankenSlot31(), ApiPreferenceKeys.sbankenSlot32(), ApiPreferenceKeys.sbankenSlot33(), ApiPreferenceKeys.sbankenSlot34(), ApiPreferenceKeys.sbankenSlot35(), ApiPreferenceKeys.sbankenSlot3());
        // Not derived from darkBase. It mixes darkSbanken, sbanken and light keys, and
        // sbankenSlot3 fills indexes 2 and 35.
        darkSbankenBase = ColorPalette.fromValues(ApiPreferenceKeys.darkSbankenSlot1(), ApiPreferenceKeys.darkSbankenSlot2(), ApiPreferenceKeys.sbankenSlot3(), ApiPreferenceKeys.darkSbankenSlot4(), ApiPreferenceKeys.darkSbankenSlot5(), ApiPreferenceKeys.darkSbankenSlot6(), ApiPreferenceKeys.darkSbankenSlot2(), ApiPreferenceKeys.sbankenSlot1(), ApiPreferenceKeys.darkSbankenSlot9(), ApiPreferenceKeys.lightSlot10(), ApiPreferenceKeys.sbankenSlot9(), ApiPreferenceKeys.sbankenSlot13(), ApiPreferenceKeys.darkSbankenSlot13(), ApiPreferenceKeys.darkSbankenSlot5(), ApiPreferenceKeys.sbankenSlot30(), ApiPreferenceKeys.sbankenSlot7(), ApiPreferenceKeys.sbankenSlot7(), ApiPreferenceKeys.darkSbankenSlot18(), ApiPreferenceKeys.lightSlot6(), ApiPreferenceKeys.darkSbankenSlot20(), ApiPreferenceKeys.darkSbankenSlot1(), ApiPreferenceKeys.darkSbankenSlot22(), ApiPreferenceKeys.darkSbankenSlot23(), ApiPreferenceKeys.lightSlot24(), ApiPreferenceKeys.lightSlot25(), ApiPreferenceKeys.lightSlot26(), ApiPreferenceKeys.lightSlot27(), ApiPreferenceKeys.darkSbankenSlot13(), ApiPreferenceKeys.darkSbankenSlot29(), ApiPreferenceKeys.darkSbankenSlot20(), ApiPreferenceKeys.sbankenSlot32(), ApiPreferenceKeys.sbankenSlot33(), ApiPreferenceKeys.sbankenSlot34(), ApiPreferenceKeys.darkSbankenSlot23(), ApiPreferenceKeys.sbankenSlot35(), ApiPreferenceKeys.sbankenSlot3());
        // Alias chain: source and standard, light and dark, are the base instances.
        sbankenLightSource = sbankenLightBase;
        darkSbankenSource = darkSbankenBase;
        lightSbankenStandard = sbankenLightSource;
        darkSbankenStandard = darkSbankenSource;
        // The size has to match the 36 assignments below. An index left unassigned would stay null
        // and be handed to mapOf as a null pair.
        Pair[] pairArr = new Pair[36];
        // Uses the null baseKey, so the map has a null key mapped to lightBase.
        pairArr[0] = TuplesKt.to(baseKey, lightBase);
        pairArr[1] = TuplesKt.to("LightSagaEufemiaColorPalette", lightSaga);
        pairArr[2] = TuplesKt.to("LightPbEufemiaColorPalette", lightPb);
        pairArr[3] = TuplesKt.to("LightLightAlternativeEufemiaColorPalette", lightLightAlternative);
        pairArr[4] = TuplesKt.to("LightFormsEufemiaColorPalette", lightForms);
        pairArr[5] = TuplesKt.to("LightFormsSagaEufemiaColorPalette", lightFormsSaga);
        pairArr[6] = TuplesKt.to("LightFormsPbEufemiaColorPalette", lightFormsPb);
        pairArr[7] = TuplesKt.to("LightFormsLightAlternativeEufemiaColorPalette", lightFormsLightAlternative);
        // Entries 8 to 11 all resolve to the single lightAuthentication instance.
        pairArr[8] = TuplesKt.to("LightAuthenticationEufemiaColorPalette", lightAuthenticationLightAlternative);
        pairArr[9] = TuplesKt.to("LightAuthenticationSagaEufemiaColorPalette", lightAuthenticationLightAlternative);
        pairArr[10] = TuplesKt.to("LightAuthenticationPbEufemiaColorPalette", lightAuthenticationLightAlternative);
        pairArr[11] = TuplesKt.to("LightAuthenticationLightAlternativeEufemiaColorPalette", lightAuthenticationLightAlternative);
        // Entries 12, 15 and 25 all map to darkEufemia, which is the darkBase instance.
        pairArr[12] = TuplesKt.to("DarkEufemiaColorPalette", darkEufemia);
        pairArr[13] = TuplesKt.to("DarkSagaEufemiaColorPalette", darkSaga);
        pairArr[14] = TuplesKt.to("DarkPbEufemiaColorPalette", darkPb);
        pairArr[15] = TuplesKt.to("DarkLightAlternativeEufemiaColorPalette", darkEufemia);
        // Entries 16 and 19 both map to the darkForms instance.
        pairArr[16] = TuplesKt.to("DarkFormsEufemiaColorPalette", darkFormsLightAlternative);
        pairArr[17] = TuplesKt.to("DarkFormsSagaEufemiaColorPalette", darkFormsSaga);
        pairArr[18] = TuplesKt.to("DarkFormsPbEufemiaColorPalette", darkFormsPb);
        pairArr[19] = TuplesKt.to("DarkFormsLightAlternativeEufemiaColorPalette", darkFormsLightAlternative);
        pairArr[20] = TuplesKt.to("DarkAuthenticationEufemiaColorPalette", darkAuthentication);
        pairArr[21] = TuplesKt.to("DarkAuthenticationSagaEufemiaColorPalette", darkAuthenticationSaga);
        pairArr[22] = TuplesKt.to("DarkAuthenticationPbEufemiaColorPalette", darkAuthenticationPb);
        // The Pride Standard, Forms and Authentication keys (23 to 24 and 26 to 29) share the
        // lightPride or darkPride instance.
        pairArr[23] = TuplesKt.to("LightPrideStandardEufemiaColorPalette", lightPrideStandard);
        pairArr[24] = TuplesKt.to("DarkPrideStandardEufemiaColorPalette", darkPrideStandard);
        pairArr[25] = TuplesKt.to("DarkAuthenticationLightAlternativeEufemiaColorPalette", darkEufemia);
        pairArr[26] = TuplesKt.to("LightPrideFormsEufemiaColorPalette", lightPrideStandard);
        pairArr[27] = TuplesKt.to("DarkPrideFormsEufemiaColorPalette", darkPrideStandard);
        pairArr[28] = TuplesKt.to("LightPrideAuthenticationEufemiaColorPalette", lightPrideStandard);
        pairArr[29] = TuplesKt.to("DarkPrideAuthenticationEufemiaColorPalette", darkPrideStandard);
        // All six sbanken keys map to just two instances, sbankenLightBase and darkSbankenBase.
        pairArr[30] = TuplesKt.to("LightSbankenStandardEufemiaColorPalette", lightSbankenStandard);
        pairArr[31] = TuplesKt.to("DarkSbankenStandardEufemiaColorPalette", darkSbankenStandard);
        pairArr[32] = TuplesKt.to("LightSbankenFormsEufemiaColorPalette", lightSbankenStandard);
        pairArr[33] = TuplesKt.to("DarkSbankenFormsEufemiaColorPalette", darkSbankenStandard);
        pairArr[34] = TuplesKt.to("LightSbankenAuthenticationEufemiaColorPalette", lightSbankenStandard);
        pairArr[35] = TuplesKt.to("DarkSbankenAuthenticationEufemiaColorPalette", darkSbankenStandard);
        // Kotlin's mapOf keeps the array's iteration order. If two pairs shared a key, the later
        // pair's value would win, so keys must stay distinct to keep all 36 entries.
        paletteMap = MapsKt.mapOf(pairArr);
    }

    public static final ColorPalette getLightPrideSource() {
        return lightFormsSaga;
    }

    public static final ColorPalette getDarkPrideSource() {
        return lightLightAlternative;
    }

    /**
     * Returns the Pb variant copied from lightBase.
     */
    public static final ColorPalette getLightPb() {
        return lightPb;
    }

    public static final ColorPalette getDarkPrideStandard() {
        return lightPrideStandard;
    }

    /**
     * Returns the lightPride instance, the same object as getLightPride.
     */
    public static final ColorPalette getLightPrideSource2() {
        return lightPrideSource;
    }

    public static final ColorPalette getLightPride() {
        return lightPride;
    }

    public static final ColorPalette getLightSaga() {
        return lightSaga;
    }

    /**
     * These three sbanken light getters all return the sbankenLightBase instance.
     */
    public static final ColorPalette getLightSbankenStandard() {
        return lightSbankenStandard;
    }

    public static final ColorPalette getLightSbankenSource() {
        return sbankenLightSource;
    }

    public static final ColorPalette getLightSbankenBase() {
        return sbankenLightBase;
    }

    public static final ColorPalette getDarkAuthentication() {
        return darkAuthentication;
    }

    /**
     * Returns the darkBase instance, as do getDarkPrimary and getDarkBase.
     */
    public static final ColorPalette getDarkEufemia() {
        return darkEufemia;
    }

    public static final ColorPalette getDarkAuthenticationPb() {
        return darkAuthenticationPb;
    }

    public static final ColorPalette getDarkAuthenticationSaga() {
        return darkAuthenticationSaga;
    }

    public static final ColorPalette getDarkBase() {
        return darkBase;
    }

    public static final ColorPalette getDarkForms() {
        return darkForms;
    }

    /**
     * Returns the darkForms instance, the same object as getDarkForms.
     */
    public static final ColorPalette getDarkFormsLightAlternative() {
        return darkFormsLightAlternative;
    }

    public static final ColorPalette getDarkFormsPb() {
        return darkFormsPb;
    }

    public static final ColorPalette getDarkFormsSaga() {
        return darkFormsSaga;
    }

    public static final ColorPalette getDarkPrimary() {
        return darkPrimary;
    }

    public static final ColorPalette getDarkPb() {
        return darkPb;
    }

    /**
     * This getter and the two below it all return the darkPride instance.
     */
    public static final ColorPalette getDarkPrideStandard2() {
        return darkPrideStandard;
    }

    public static final ColorPalette getDarkPrideSource2() {
        return darkPrideSource;
    }

    public static final ColorPalette getDarkPride() {
        return darkPride;
    }

    public static final ColorPalette getDarkSaga() {
        return darkSaga;
    }

    /**
     * The three dark sbanken getters all return darkSbankenBase.
     */
    public static final ColorPalette getDarkSbankenStandard() {
        return darkSbankenStandard;
    }

    public static final ColorPalette getDarkSbankenSource() {
        return darkSbankenSource;
    }

    public static final ColorPalette getDarkSbankenBase() {
        return darkSbankenBase;
    }

    /**
     * This getter and the next three all return one shared instance.
     */
    public static final ColorPalette getLightAuthentication() {
        return lightAuthentication;
    }

    public static final ColorPalette getLightAuthenticationLightAlternative() {
        return lightAuthenticationLightAlternative;
    }

    public static final ColorPalette getLightAuthenticationPb() {
        return lightAuthenticationPb;
    }

    public static final ColorPalette getLightAuthenticationSaga() {
        return lightAuthenticationSaga;
    }

    /**
     * Returns the root palette that most light variants were copied from.
     */
    public static final ColorPalette getLightBase() {
        return lightBase;
    }

    public static final ColorPalette getLightForms() {
        return lightForms;
    }

    /**
     * Returns the copy of lightForms with indexes 2 and 14 replaced.
     */
    public static final ColorPalette getLightFormsLightAlternative() {
        return lightFormsLightAlternative;
    }

    /**
     * Returns lightPb with index 14 set to lightSlot6.
     */
    public static final ColorPalette getLightFormsPb() {
        return lightFormsPb;
    }
}
