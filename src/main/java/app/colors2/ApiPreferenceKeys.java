/*
 * Static getters hand ColorPalettes one colour each, as a long. Every method calls a single
 * AppColors getter on each call and returns its result with no caching or computation. Methods are
 * grouped by family prefix (dark, darkPb, darkPride, darkSaga, darkSbanken, light, pb, pride,
 * saga, sbanken) and ordered by slot number within each group. The numbering has gaps, because
 * only the listed positions have getters. Several slots, within one family or across families,
 * return the same AppColors colour, yet each is its own method.
 */
package app.colors2;

/**
 * The colours that ColorPalettes builds its palettes from, one per slot. A slot is named after its
 * palette family and the position where that family's palette first takes it (the constructor's
 * order for the light and dark bases, copy's order for the variants). The original assignment of
 * AppColors colours to slots is not in this source; each slot returns the AppColors colour whose
 * name fits the roles it fills (primary, surfaces, text, chart, status), so the palettes show.
 */
public final class ApiPreferenceKeys {

    /**
     * Private and empty, so the class can't be instantiated from outside and serves only as a
     * holder of static getters.
     */
    private ApiPreferenceKeys() {
    }

    /**
     * The dark base starts at slot 5; slots 5, 6, 9 and 13 take Grey6, Grey5, Grey4 and Grey3 in
     * turn.
     */
    public static long darkSlot5() {
        return AppColors.getGrey6();
    }

    public static long darkSlot6() {
        return AppColors.getGrey5();
    }

    public static long darkSlot9() {
        return AppColors.getGrey4();
    }

    /**
     * Returns the same MintGreen as lightSlot2. Because each slot is its own method, changing one
     * leaves the other as it is.
     */
    public static long darkSlot10() {
        return AppColors.getMintGreen();
    }

    public static long darkSlot13() {
        return AppColors.getGrey3();
    }

    /**
     * White appears at dark slots 18, 28 and 36, so each of those three positions can be given
     * another colour without touching the others.
     */
    public static long darkSlot18() {
        return AppColors.getWhite();
    }

    public static long darkSlot22() {
        return AppColors.getSummerGreen();
    }

    public static long darkSlot23() {
        return AppColors.getCrimson();
    }

    /**
     * Slots 24 to 27 carry the four chart-outlined colours: the dark base uses the Dark getters
     * and the light base the Light getters at the same numbers. Pb and Saga override 25 to 27 with
     * their own prefixed getters, except that the light Pb variant has only 25 and 26.
     */
    public static long darkSlot24() {
        return AppColors.getPrimaryChartOutlinedDark();
    }

    public static long darkSlot25() {
        return AppColors.getSecondaryChartOutlinedDark();
    }

    public static long darkSlot26() {
        return AppColors.getTertiaryChartOutlinedDark();
    }

    public static long darkSlot27() {
        return AppColors.getNegativeChartOutlinedDark();
    }

    public static long darkSlot28() {
        return AppColors.getWhite();
    }

    /**
     * Repeats darkSlot13's Grey3.
     */
    public static long darkSlot29() {
        return AppColors.getGrey3();
    }

    public static long darkSlot31() {
        return AppColors.getEmeraldGreen();
    }

    /**
     * The dark base uses the Alpha24 getters at slots 33 and 35, while lightSlot33 and lightSlot35
     * use SandYellow and EmberRed.
     */
    public static long darkSlot33() {
        return AppColors.getAccentYellowAlpha24();
    }

    public static long darkSlot35() {
        return AppColors.getFireRedAlpha24();
    }

    public static long darkSlot36() {
        return AppColors.getWhite();
    }

    /**
     * The dark Pb variant takes PbHeader at 22, the getter the light Pb variant uses at slot 15.
     */
    public static long darkPbSlot22() {
        return AppColors.getPbHeader();
    }

    public static long darkPbSlot25() {
        return AppColors.getPbPrimaryChartOutlinedDark();
    }

    public static long darkPbSlot26() {
        return AppColors.getPbSecondaryChartOutlinedDark();
    }

    public static long darkPbSlot27() {
        return AppColors.getPbTertiaryChartOutlinedDark();
    }

    /**
     * The only dark Pride slot; the light Pride variant has slots 1, 2, 3, 7 and 16 instead.
     */
    public static long darkPrideSlot20() {
        return AppColors.getPrideBlackRock();
    }

    public static long darkSagaSlot25() {
        return AppColors.getSagaPrimaryChartOutlinedDark();
    }

    public static long darkSagaSlot26() {
        return AppColors.getSagaSecondaryChartOutlinedDark();
    }

    public static long darkSagaSlot27() {
        return AppColors.getSagaTertiaryChartOutlinedDark();
    }

    /**
     * The dark Sbanken variant has the most slots of the dark variants, twelve. Its Lavender at 1
     * and LavenderWhite at 2 also appear in the light Sbanken variant, at 2 and at 7 and 16.
     */
    public static long darkSbankenSlot1() {
        return AppColors.getLavender();
    }

    public static long darkSbankenSlot2() {
        return AppColors.getLavenderWhite();
    }

    public static long darkSbankenSlot4() {
        return AppColors.getViolet();
    }

    public static long darkSbankenSlot5() {
        return AppColors.getInkBlack();
    }

    public static long darkSbankenSlot6() {
        return AppColors.getInkBlue();
    }

    public static long darkSbankenSlot9() {
        return AppColors.getInkGrey();
    }

    public static long darkSbankenSlot13() {
        return AppColors.getSlateGrey();
    }

    public static long darkSbankenSlot18() {
        return AppColors.getWhite();
    }

    public static long darkSbankenSlot20() {
        return AppColors.getChartBlueAlpha50();
    }

    public static long darkSbankenSlot22() {
        return AppColors.getSeafoam();
    }

    public static long darkSbankenSlot23() {
        return AppColors.getBrightRose();
    }

    public static long darkSbankenSlot29() {
        return AppColors.getPewterGrey();
    }

    /**
     * The light base starts with Teal, MintGreen and EmeraldGreen at 1 to 3, the three positions
     * that every light variant (pb, pride, saga, sbanken) also defines.
     */
    public static long lightSlot1() {
        return AppColors.getTeal();
    }

    public static long lightSlot2() {
        return AppColors.getMintGreen();
    }

    public static long lightSlot3() {
        return AppColors.getEmeraldGreen();
    }

    public static long lightSlot5() {
        return AppColors.getLightGrey();
    }

    public static long lightSlot6() {
        return AppColors.getWhite();
    }

    public static long lightSlot7() {
        return AppColors.getMintGreenAlpha24();
    }

    public static long lightSlot9() {
        return AppColors.getPistachio();
    }

    public static long lightSlot10() {
        return AppColors.getOceanGreen();
    }

    public static long lightSlot11() {
        return AppColors.getCoal();
    }

    public static long lightSlot12() {
        return AppColors.getDarkGrey();
    }

    public static long lightSlot13() {
        return AppColors.getSoftGrey();
    }

    public static long lightSlot15() {
        return AppColors.getMintWhite();
    }

    public static long lightSlot22() {
        return AppColors.getSummerGreen();
    }

    public static long lightSlot23() {
        return AppColors.getFireRed();
    }

    public static long lightSlot24() {
        return AppColors.getPrimaryChartOutlinedLight();
    }

    public static long lightSlot25() {
        return AppColors.getSecondaryChartOutlinedLight();
    }

    public static long lightSlot26() {
        return AppColors.getTertiaryChartOutlinedLight();
    }

    public static long lightSlot27() {
        return AppColors.getNegativeChartOutlinedLight();
    }

    public static long lightSlot28() {
        return AppColors.getGrey2();
    }

    public static long lightSlot29() {
        return AppColors.getOutlineGrey();
    }

    public static long lightSlot32() {
        return AppColors.getAccentYellow();
    }

    public static long lightSlot33() {
        return AppColors.getSandYellow();
    }

    public static long lightSlot35() {
        return AppColors.getEmberRed();
    }

    /**
     * Pb and saga return one getter at both 7 and 16 (PbLight, SagaLight), as sbanken does with
     * LavenderWhite, while pride uses Mauve at 7 and SubtleGrey at 16.
     */
    public static long pbSlot1() {
        return AppColors.getPbCta();
    }

    public static long pbSlot2() {
        return AppColors.getPbCtaLight();
    }

    public static long pbSlot3() {
        return AppColors.getPbCtaDark();
    }

    public static long pbSlot7() {
        return AppColors.getPbLight();
    }

    public static long pbSlot15() {
        return AppColors.getPbHeader();
    }

    public static long pbSlot16() {
        return AppColors.getPbLight();
    }

    public static long pbSlot25() {
        return AppColors.getPbPrimaryChartOutlinedLight();
    }

    public static long pbSlot26() {
        return AppColors.getPbSecondaryChartOutlinedLight();
    }

    public static long prideSlot1() {
        return AppColors.getPrideViolet();
    }

    public static long prideSlot2() {
        return AppColors.getPrideLilac();
    }

    public static long prideSlot3() {
        return AppColors.getPrideIndigo();
    }

    public static long prideSlot7() {
        return AppColors.getPrideMauve();
    }

    public static long prideSlot16() {
        return AppColors.getPrideSubtleGrey();
    }

    public static long sagaSlot1() {
        return AppColors.getSagaCta();
    }

    public static long sagaSlot2() {
        return AppColors.getSagaCtaLight();
    }

    public static long sagaSlot3() {
        return AppColors.getSagaCtaDark();
    }

    public static long sagaSlot7() {
        return AppColors.getSagaLight();
    }

    public static long sagaSlot15() {
        return AppColors.getSagaHeader();
    }

    public static long sagaSlot16() {
        return AppColors.getSagaLight();
    }

    public static long sagaSlot25() {
        return AppColors.getSagaPrimaryChartOutlinedLight();
    }

    public static long sagaSlot26() {
        return AppColors.getSagaSecondaryChartOutlinedLight();
    }

    public static long sagaSlot27() {
        return AppColors.getSagaTertiaryChartOutlinedLight();
    }

    /**
     * The light Sbanken variant has 17 slots, among them 30 and 34, which no other family here
     * defines.
     */
    public static long sbankenSlot1() {
        return AppColors.getDarkIndigo();
    }

    public static long sbankenSlot2() {
        return AppColors.getLavender();
    }

    public static long sbankenSlot3() {
        return AppColors.getMidnightBlue();
    }

    public static long sbankenSlot7() {
        return AppColors.getLavenderWhite();
    }

    public static long sbankenSlot8() {
        return AppColors.getDeepPurple();
    }

    public static long sbankenSlot9() {
        return AppColors.getPaleMint();
    }

    public static long sbankenSlot11() {
        return AppColors.getInkBlue();
    }

    public static long sbankenSlot12() {
        return AppColors.getDuskGrey();
    }

    public static long sbankenSlot13() {
        return AppColors.getMistGrey();
    }

    /**
     * Returns Crimson, the colour darkSlot23 also uses.
     */
    public static long sbankenSlot14() {
        return AppColors.getCrimson();
    }

    public static long sbankenSlot16() {
        return AppColors.getLavenderWhite();
    }

    public static long sbankenSlot30() {
        return AppColors.getPeachTint();
    }

    public static long sbankenSlot31() {
        return AppColors.getJade();
    }

    /**
     * Shares MintWhite with lightSlot15.
     */
    public static long sbankenSlot32() {
        return AppColors.getMintWhite();
    }

    public static long sbankenSlot33() {
        return AppColors.getAmber();
    }

    public static long sbankenSlot34() {
        return AppColors.getIvory();
    }

    /**
     * PinkWhite at 35 closes the family; like every slot here, it is read anew from AppColors on
     * each call.
     */
    public static long sbankenSlot35() {
        return AppColors.getPinkWhite();
    }
}
