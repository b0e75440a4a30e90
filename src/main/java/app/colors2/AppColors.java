/*
 * Defines the app's fixed colour set as Compose colour values kept in private static final longs,
 * and hands a subset of them out through static getters that return the stored long unchanged.
 * Class initialization runs top to bottom: the StringLookup call, then the base colours built from
 * ARGB literals, then alpha variants derived from those bases through ColorValues.copyWithAlpha,
 * then a colour-to-name map, then the composition local. The composition local carries a
 * ColorPalette through the Compose tree. Its default factory is FallbackColors, whose invoke
 * throws, so a palette has to be provided above any composable that reads it.
 */
package app.colors2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import strings.StringLookup;

/**
 * Declared abstract with a public constructor, so it cannot be instantiated directly. All of its
 * fields and methods are static and are reached through the class name, and the first use of any
 * of them runs the whole static initialization below, once.
 */
public abstract class AppColors {

    // Display name of Teal in the lookup map; it has none.
    public static final String Unlabeled = null;

    static {
        // Java runs static blocks and static field initializers in textual order, so this call
        // completes before any colour field is assigned. If it throws, class initialization fails,
        // and every later use of AppColors fails with it.
        StringLookup.init(AppColors.class, 1);
    }

    /*
    /////////////////// BASE COLORS
     */
    private static final long Teal = ColorKt.Color(0xFF007272L);
    /**
     * Compose's Color(Long) reads each literal as 0xAARRGGBB, so the leading FF byte makes this
     * and every other FF-prefixed colour fully opaque. The long stored is Compose's packed Color
     * value rather than the literal itself, so compare colours by these fields, not by the hex
     * digits.
     */
    private static final long OceanGreen = ColorKt.Color(0xFF00343EL);
    private static final long EmeraldGreen = ColorKt.Color(0xFF14555AL);
    private static final long SummerGreen = ColorKt.Color(0xFF28B482L);
    private static final long MintGreen = ColorKt.Color(0xFFA5E1D2L);
    private static final long AccentYellow = ColorKt.Color(0xFFFDBB31L);
    private static final long SuccessGreen = ColorKt.Color(0xFF008000L);
    private static final long FireRed = ColorKt.Color(0xFFDC2A2AL);
    private static final long SignalOrange = ColorKt.Color(0xFFFF5400L);
    /**
     * Passing LightGrey to copyWithAlpha hands over a primitive copy, so deriving LightGreyAlpha40
     * from it at 0.4F can never change this field.
     */
    private static final long LightGrey = ColorKt.Color(0xFFFAFAFAL);
    private static final long SandYellow = ColorKt.Color(0xFFFBF6ECL);
    private static final long Pistachio = ColorKt.Color(0xFFF2F4ECL);
    private static final long EmberRed = ColorKt.Color(0xFFFCEEEEL);
    private static final long Black = ColorKt.Color(0xFF000000L);
    private static final long Coal = ColorKt.Color(0xFF333333L);
    private static final long DarkGrey = ColorKt.Color(0xFF737373L);
    private static final long SoftGrey = ColorKt.Color(0xFFCCCCCCL);
    private static final long SubtleGrey = ColorKt.Color(0xFFF8F8F8L);
    private static final long OutlineGrey = ColorKt.Color(0xFFEBEBEBL);
    private static final long White = ColorKt.Color(0xFFFFFFFFL);
    private static final long SkyBlue = ColorKt.Color(0xFF4BBED2L);
    /**
     * Grey1 to Grey6 each have a getter and a colorsByName entry. Grey1 is also the base of
     * Grey1Alpha33, so it must stay declared above that field.
     */
    private static final long Grey1 = ColorKt.Color(0xFF8E8E93L);
    private static final long Grey2 = ColorKt.Color(0xFF636366L);
    private static final long Grey3 = ColorKt.Color(0xFF48484AL);
    private static final long Grey4 = ColorKt.Color(0xFF3A3A3CL);
    private static final long Grey5 = ColorKt.Color(0xFF2C2C2EL);
    private static final long Grey6 = ColorKt.Color(0xFF1C1C1EL);

    /**
     * Every Pb-prefixed field here has both a getter and a colorsByName entry. PbLight, PbCta and
     * PbCtaLight are also bases for alpha variants declared further down, so editing their
     * literals moves those variants too.
     */
    private static final long PbHeader = ColorKt.Color(0xFFE0E0E0L);
    private static final long PbCta = ColorKt.Color(0xFF696562L);
    private static final long PbCtaLight = ColorKt.Color(0xFFD7D5D1L);
    private static final long PbCtaDark = ColorKt.Color(0xFF454545L);
    private static final long PbLight = ColorKt.Color(0xFFF4F4F4L);
    private static final long PbDark = ColorKt.Color(0xFF252525L);
    private static final long PbPrimaryChartOutlinedLight = ColorKt.Color(0xFFE1E1E1L);
    private static final long PbPrimaryChartOutlinedDark = ColorKt.Color(0xFF272727L);
    private static final long PbSecondaryChartOutlinedLight = ColorKt.Color(0xFFE7E6E6L);
    private static final long PbSecondaryChartOutlinedDark = ColorKt.Color(0xFF171718L);
    private static final long PbTertiaryChartOutlinedDark = ColorKt.Color(0xFF0B0B0BL);

    /**
     * Every Saga-prefixed field has both a getter and a colorsByName entry. SagaCta is also the
     * base of SagaCtaAlpha40 and SagaCtaAlpha50, which are computed from it once at class
     * initialization.
     */
    private static final long SagaHeader = ColorKt.Color(0xFFE9DBADL);
    private static final long SagaCta = ColorKt.Color(0xFF7D6726L);
    private static final long SagaCtaLight = ColorKt.Color(0xFFBFA970L);
    private static final long SagaCtaDark = ColorKt.Color(0xFF544414L);
    private static final long SagaLight = ColorKt.Color(0xFFFBF6ECL);
    private static final long SagaDark = ColorKt.Color(0xFF1F1B10L);
    private static final long SagaPrimaryChartOutlinedLight = ColorKt.Color(0xFFF1F0ECL);
    private static final long SagaPrimaryChartOutlinedDark = ColorKt.Color(0xFF161616L);
    private static final long SagaSecondaryChartOutlinedLight = ColorKt.Color(0xFFF5F3EEL);
    private static final long SagaSecondaryChartOutlinedDark = ColorKt.Color(0xFF25231CL);
    private static final long SagaTertiaryChartOutlinedLight = ColorKt.Color(0xFFFAF8F4L);
    private static final long SagaTertiaryChartOutlinedDark = ColorKt.Color(0xFF141006L);

    /**
     * Each of these six Pride colours has a getter and a colorsByName entry, and none of them is
     * the base of a derived alpha variant.
     */
    private static final long PrideViolet = ColorKt.Color(0xFF6E2382L);
    private static final long PrideLilac = ColorKt.Color(0xFFCD8AE4L);
    private static final long PrideIndigo = ColorKt.Color(0xFF23195AL);
    private static final long PrideSubtleGrey = ColorKt.Color(0xFFF8F8F8L);
    private static final long PrideMauve = ColorKt.Color(0xFFF2D7FFL);
    private static final long PrideBlackRock = ColorKt.Color(0xFF0B0832L);

    /**
     * Red has a single field, while orange, yellow, green, blue and purple each come as a Dark and
     * a Light field. That gives eleven gradient colours, all with getters and colorsByName
     * entries.
     */
    private static final long PrideGradientRed = ColorKt.Color(0xFFFD0101L);
    private static final long PrideGradientOrangeDark = ColorKt.Color(0xFFFFC275L);//orange
    private static final long PrideGradientYellowDark = ColorKt.Color(0xFFFFEE4EL);
    private static final long PrideGradientGreenDark = ColorKt.Color(0xFF9AEE97L);
    private static final long PrideGradientBlueDark = ColorKt.Color(0xFF70B2D8L);//blue
    private static final long PrideGradientPurpleDark = ColorKt.Color(0xFF9F45AFL);
    private static final long PrideGradientOrangeLight = ColorKt.Color(0xFFFD8D01L);
    private static final long PrideGradientYellowLight = ColorKt.Color(0xFFFFE601L);
    private static final long PrideGradientGreenLight = ColorKt.Color(0xFF28B482L);
    private static final long PrideGradientBlueLight = ColorKt.Color(0xFF255FC8L);
    private static final long PrideGradientPurpleLight = ColorKt.Color(0xFFC22EDCL);

    /**
     * None of the fields from here down to SilverGrey is passed to colorsByName, so unlike the
     * colours above, they are reachable only through their own getters.
     */
    private static final long DarkIndigo = ColorKt.Color(0xFF222163L);
    private static final long MidnightBlue = ColorKt.Color(0xFF1C1B4EL);
    private static final long Aquamarine = ColorKt.Color(0xFF92EECDL);
    private static final long Crimson = ColorKt.Color(0xFFD8134BL);
    private static final long BrightRose = ColorKt.Color(0xFFFF3C64L);
    private static final long Tomato = ColorKt.Color(0xFFFF5B44L);
    private static final long Amber = ColorKt.Color(0xFFF7BF16L);
    private static final long Lemon = ColorKt.Color(0xFFFFEF57L);
    private static final long Jade = ColorKt.Color(0xFF1E9F73L);
    private static final long PineGreen = ColorKt.Color(0xFF00785BL);
    private static final long DeepPurple = ColorKt.Color(0xFF4E08BCL);
    private static final long Violet = ColorKt.Color(0xFF7129E2L);
    private static final long RoyalBlue = ColorKt.Color(0xFF044CCCL);
    private static final long ElectricBlue = ColorKt.Color(0xFF005CFFL);
    private static final long AzureBlue = ColorKt.Color(0xFF008EFFL);
    private static final long Salmon = ColorKt.Color(0xFFFF817BL);
    private static final long BlushPink = ColorKt.Color(0xFFFFD7D5L);
    private static final long RoseWhite = ColorKt.Color(0xFFFFF7F6L);
    private static final long CandyPink = ColorKt.Color(0xFFFFB6D2L);
    private static final long PalePink = ColorKt.Color(0xFFFFDBE9L);
    private static final long PinkWhite = ColorKt.Color(0xFFFFF5F9L);
    private static final long PaleYellow = ColorKt.Color(0xFFFFF489L);
    private static final long Cream = ColorKt.Color(0xFFFFF9C4L);
    private static final long Ivory = ColorKt.Color(0xFFFFFCE5L);
    private static final long Seafoam = ColorKt.Color(0xFF64D7B4L);
    private static final long PaleMint = ColorKt.Color(0xFFC8F6E5L);
    private static final long MintWhite = ColorKt.Color(0xFFE5FFF7L);
    private static final long Lavender = ColorKt.Color(0xFFBE99FFL);
    private static final long PaleLavender = ColorKt.Color(0xFFE0D0FFL);
    private static final long LavenderWhite = ColorKt.Color(0xFFF1EBFFL);
    private static final long LightAzure = ColorKt.Color(0xFF61B9FFL);
    private static final long PaleAzure = ColorKt.Color(0xFFBFE3FFL);
    private static final long AzureWhite = ColorKt.Color(0xFFEBF6FFL);

    private static final long InkBlue = ColorKt.Color(0xFF18172AL);
    private static final long InkBlack = ColorKt.Color(0xFF161620L);
    private static final long InkGrey = ColorKt.Color(0xFF21202DL);
    /**
     * ChartBlueBase is the one field in this group that another field reads: ChartBlueAlpha50
     * derives from it at 0.5F, and neither of them is passed to colorsByName.
     */
    private static final long ChartBlueBase = ColorKt.Color(0xFF3A3A4AL);
    private static final long SlateGrey = ColorKt.Color(0xFF4A4A5BL);
    private static final long DuskGrey = ColorKt.Color(0xFF666578L);
    private static final long MistGrey = ColorKt.Color(0xFF9C9CB5L);
    private static final long HazeGrey = ColorKt.Color(0xFFD9D9E4L);
    private static final long PeachTint = ColorKt.Color(0xFFD9D9E4L);
    private static final long CloudGrey = ColorKt.Color(0xFFF1F1F7L);
    private static final long StoneGrey = ColorKt.Color(0xFF3E3E4AL);
    private static final long PewterGrey = ColorKt.Color(0xFF656472L);
    private static final long AshGrey = ColorKt.Color(0xFF9494A3L);

    /**
     * This one goes through Color(int) with an int literal, unlike its neighbours, which use
     * Color(long) with long literals. Its digits are therefore not comparable with the others. It
     * also has no entry in colorsByName.
     */
    private static final long DisabledGrey = ColorKt.Color(0x05469698);
    /**
     * Every derived field that follows reads a base declared above this line, which is what lets
     * each of those initializers name its base directly.
     */
    private static final long SilverGrey = ColorKt.Color(0xFFBDBDC6L);

    /**
     * Each derived value reads its base field, so the base must stay declared above it. Java
     * assigns static fields in source order and rejects reading one by simple name before its
     * declaration. Only the base field and the alpha differ between calls.
     */
    private static final long WhiteAlpha24 = ColorValues.copyWithAlpha(White, 0.24F);
    /**
     * The Alpha suffix gives the alpha in hundredths: WhiteAlpha16 passes 0.16F and CoalAlpha08
     * passes 0.08F, while SagaCtaAlpha40 writes forty hundredths as 0.4F. Keep the name and the
     * argument in step when adding a variant.
     */
    private static final long WhiteAlpha16 = ColorValues.copyWithAlpha(White, 0.16F);
    private static final long CoalAlpha08 = ColorValues.copyWithAlpha(Coal, 0.08F);
    private static final long CoalAlpha32 = ColorValues.copyWithAlpha(Coal, 0.32F);
    private static final long DarkGreyAlpha33 = ColorValues.copyWithAlpha(DarkGrey, 0.33F);
    private static final long SoftGreyAlpha33 = ColorValues.copyWithAlpha(SoftGrey, 0.33F);
    /**
     * AccentYellow, MintGreen and Pistachio all get the same 0.24F alpha, and all three results
     * are listed in colorsByName. Only the first two have getters.
     */
    private static final long AccentYellowAlpha24 = ColorValues.copyWithAlpha(AccentYellow, 0.24F);
    private static final long MintGreenAlpha24 = ColorValues.copyWithAlpha(MintGreen, 0.24F);
    private static final long PistachioAlpha24 = ColorValues.copyWithAlpha(Pistachio, 0.24F);
    private static final long SkyBlueAlpha16 = ColorValues.copyWithAlpha(SkyBlue, 0.16F);
    private static final long SkyBlueAlpha32 = ColorValues.copyWithAlpha(SkyBlue, 0.32F);
    private static final long SagaCtaAlpha40 = ColorValues.copyWithAlpha(SagaCta, 0.4F);
    private static final long SagaCtaAlpha50 = ColorValues.copyWithAlpha(SagaCta, 0.5F);
    private static final long PbLightAlpha48 = ColorValues.copyWithAlpha(PbLight, 0.48F);
    private static final long PbCtaAlpha40 = ColorValues.copyWithAlpha(PbCta, 0.4F);
    /**
     * PbCtaLight gets two variants, at 0.4F and 0.5F, the same two steps SagaCta gets a few lines
     * above.
     */
    private static final long PbCtaLightAlpha40 = ColorValues.copyWithAlpha(PbCtaLight, 0.4F);
    private static final long PbCtaLightAlpha50 = ColorValues.copyWithAlpha(PbCtaLight, 0.5F);
    private static final long LightGreyAlpha40 = ColorValues.copyWithAlpha(LightGrey, 0.4F);
    private static final long Grey1Alpha33 = ColorValues.copyWithAlpha(Grey1, 0.33F);
    private static final long FireRedAlpha24 = ColorValues.copyWithAlpha(FireRed, 0.24F);
    /**
     * Black and White share the alpha steps 0.2F and 0.6F, and all four of these variants have
     * getters. White also has the 0.24F and 0.16F variants declared at the top of this group.
     */
    private static final long BlackAlpha20 = ColorValues.copyWithAlpha(Black, 0.2F);
    private static final long BlackAlpha60 = ColorValues.copyWithAlpha(Black, 0.6F);
    private static final long WhiteAlpha20 = ColorValues.copyWithAlpha(White, 0.2F);
    private static final long WhiteAlpha60 = ColorValues.copyWithAlpha(White, 0.6F);
    /**
     * The only derived value that colorsByName does not list. Its base sits far up in the grey
     * group, which is still above this line as the initializer requires.
     */
    private static final long ChartBlueAlpha50 = ColorValues.copyWithAlpha(ChartBlueBase, 0.5F);
    /**
     * These chart outlines are plain literals rather than derived values, so they depend on
     * nothing above. They must still come before colorsByName, which reads each of them, and each
     * one has a getter.
     */
    private static final long PrimaryChartOutlinedLight = ColorKt.Color(0xFFEBEFF0L);
    private static final long PrimaryChartOutlinedDark = ColorKt.Color(0xFF272726L);
    private static final long SecondaryChartOutlinedLight = ColorKt.Color(0xFFECF1F2L);
    private static final long SecondaryChartOutlinedDark = ColorKt.Color(0xFF1A2422L);
    private static final long TertiaryChartOutlinedLight = ColorKt.Color(0xFFEBF4F2L);
    private static final long TertiaryChartOutlinedDark = ColorKt.Color(0xFF061D15L);
    private static final long NegativeChartOutlinedLight = ColorKt.Color(0xFFFCEEEEL);
    private static final long NegativeChartOutlinedDark = ColorKt.Color(0xFF230707L);


    /**
     * Pairs each colour, boxed as a Color, with its field name as a string. It is built
     * during the same static initialization, so it must stay below every field it reads. Teal's
     * value is Unlabeled, which is null, so get on Teal's key returns null, exactly as it does for
     * a colour with no entry. Four pairs of fields share identical literals: SubtleGrey and
     * PrideSubtleGrey, SandYellow and SagaLight, SummerGreen and PrideGradientGreenLight, EmberRed
     * and NegativeChartOutlinedLight. Which name such a key ends up with is decided inside
     * mapOf and should not be assumed.
     */
    private static final Map colorsByName = MapsKt.mapOf(new Pair[]{
            TuplesKt.to(ColorValues.boxColor(Teal), Unlabeled),
            TuplesKt.to(ColorValues.boxColor(OceanGreen), "OceanGreen"),
            TuplesKt.to(ColorValues.boxColor(EmeraldGreen), "EmeraldGreen"),
            TuplesKt.to(ColorValues.boxColor(SummerGreen), "SummerGreen"),
            TuplesKt.to(ColorValues.boxColor(MintGreen), "MintGreen"),
            TuplesKt.to(ColorValues.boxColor(AccentYellow), "AccentYellow"),
            TuplesKt.to(ColorValues.boxColor(SuccessGreen), "SuccessGreen"),
            TuplesKt.to(ColorValues.boxColor(FireRed), "FireRed"),
            TuplesKt.to(ColorValues.boxColor(SignalOrange), "SignalOrange"),
            TuplesKt.to(ColorValues.boxColor(LightGrey), "LightGrey"),
            TuplesKt.to(ColorValues.boxColor(SandYellow), "SandYellow"),
            TuplesKt.to(ColorValues.boxColor(Pistachio), "Pistachio"),
            TuplesKt.to(ColorValues.boxColor(EmberRed), "EmberRed"),
            TuplesKt.to(ColorValues.boxColor(Black), "Black"),
            TuplesKt.to(ColorValues.boxColor(Coal), "Coal"),
            TuplesKt.to(ColorValues.boxColor(DarkGrey), "DarkGrey"),
            TuplesKt.to(ColorValues.boxColor(SoftGrey), "SoftGrey"),
            TuplesKt.to(ColorValues.boxColor(SubtleGrey), "SubtleGrey"),
            TuplesKt.to(ColorValues.boxColor(OutlineGrey), "OutlineGrey"),
            TuplesKt.to(ColorValues.boxColor(White), "White"),
            TuplesKt.to(ColorValues.boxColor(SkyBlue), "SkyBlue"),
            TuplesKt.to(ColorValues.boxColor(Grey1), "Grey1"),
            TuplesKt.to(ColorValues.boxColor(Grey2), "Grey2"),
            TuplesKt.to(ColorValues.boxColor(Grey3), "Grey3"),
            TuplesKt.to(ColorValues.boxColor(Grey4), "Grey4"),
            TuplesKt.to(ColorValues.boxColor(Grey5), "Grey5"),
            TuplesKt.to(ColorValues.boxColor(Grey6), "Grey6"),
            TuplesKt.to(ColorValues.boxColor(PbHeader), "PbHeader"),
            TuplesKt.to(ColorValues.boxColor(PbCta), "PbCta"),
            TuplesKt.to(ColorValues.boxColor(PbCtaLight), "PbCtaLight"),
            TuplesKt.to(ColorValues.boxColor(PbCtaDark), "PbCtaDark"),
            TuplesKt.to(ColorValues.boxColor(PbLight), "PbLight"),
            TuplesKt.to(ColorValues.boxColor(PbDark), "PbDark"),
            TuplesKt.to(ColorValues.boxColor(PbPrimaryChartOutlinedLight), "PbPrimaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(PbPrimaryChartOutlinedDark), "PbPrimaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(PbSecondaryChartOutlinedLight), "PbSecondaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(PbSecondaryChartOutlinedDark), "PbSecondaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(PbTertiaryChartOutlinedDark), "PbTertiaryChartOutlinedDark"),

            TuplesKt.to(ColorValues.boxColor(SagaHeader), "SagaHeader"),
            TuplesKt.to(ColorValues.boxColor(SagaCta), "SagaCta"),
            TuplesKt.to(ColorValues.boxColor(SagaCtaLight), "SagaCtaLight"),
            TuplesKt.to(ColorValues.boxColor(SagaCtaDark), "SagaCtaDark"),
            TuplesKt.to(ColorValues.boxColor(SagaLight), "SagaLight"),
            TuplesKt.to(ColorValues.boxColor(SagaDark), "SagaDark"),
            TuplesKt.to(ColorValues.boxColor(SagaPrimaryChartOutlinedLight), "SagaPrimaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(SagaPrimaryChartOutlinedDark), "SagaPrimaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(SagaSecondaryChartOutlinedLight), "SagaSecondaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(SagaSecondaryChartOutlinedDark), "SagaSecondaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(SagaTertiaryChartOutlinedLight), "SagaTertiaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(SagaTertiaryChartOutlinedDark), "SagaTertiaryChartOutlinedDark"),

            TuplesKt.to(ColorValues.boxColor(PrideViolet), "PrideViolet"),
            TuplesKt.to(ColorValues.boxColor(PrideLilac), "PrideLilac"),
            TuplesKt.to(ColorValues.boxColor(PrideIndigo), "PrideIndigo"),
            TuplesKt.to(ColorValues.boxColor(PrideSubtleGrey), "PrideSubtleGrey"),
            TuplesKt.to(ColorValues.boxColor(PrideMauve), "PrideMauve"),
            TuplesKt.to(ColorValues.boxColor(PrideBlackRock), "PrideBlackRock"),

            TuplesKt.to(ColorValues.boxColor(PrideGradientRed), "PrideGradientRed"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientOrangeDark), "PrideGradientOrangeDark"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientYellowDark), "PrideGradientYellowDark"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientGreenDark), "PrideGradientGreenDark"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientBlueDark), "PrideGradientBlueDark"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientPurpleDark), "PrideGradientPurpleDark"),

            TuplesKt.to(ColorValues.boxColor(PrideGradientOrangeLight), "PrideGradientOrangeLight"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientYellowLight), "PrideGradientYellowLight"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientGreenLight), "PrideGradientGreenLight"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientBlueLight), "PrideGradientBlueLight"),
            TuplesKt.to(ColorValues.boxColor(PrideGradientPurpleLight), "PrideGradientPurpleLight"),

            TuplesKt.to(ColorValues.boxColor(WhiteAlpha24), "WhiteAlpha24"),
            TuplesKt.to(ColorValues.boxColor(WhiteAlpha16), "WhiteAlpha16"),
            TuplesKt.to(ColorValues.boxColor(CoalAlpha08), "CoalAlpha08"),
            TuplesKt.to(ColorValues.boxColor(CoalAlpha32), "CoalAlpha32"),
            TuplesKt.to(ColorValues.boxColor(DarkGreyAlpha33), "DarkGreyAlpha33"),
            TuplesKt.to(ColorValues.boxColor(SoftGreyAlpha33), "SoftGreyAlpha33"),
            TuplesKt.to(ColorValues.boxColor(AccentYellowAlpha24), "AccentYellowAlpha24"),
            TuplesKt.to(ColorValues.boxColor(MintGreenAlpha24), "MintGreenAlpha24"),
            TuplesKt.to(ColorValues.boxColor(PistachioAlpha24), "PistachioAlpha24"),
            TuplesKt.to(ColorValues.boxColor(SkyBlueAlpha16), "SkyBlueAlpha16"),
            TuplesKt.to(ColorValues.boxColor(SkyBlueAlpha32), "SkyBlueAlpha32"),
            TuplesKt.to(ColorValues.boxColor(SagaCtaAlpha40), "SagaCtaAlpha40"),
            TuplesKt.to(ColorValues.boxColor(SagaCtaAlpha50), "SagaCtaAlpha50"),
            TuplesKt.to(ColorValues.boxColor(PbLightAlpha48), "PbLightAlpha48"),
            TuplesKt.to(ColorValues.boxColor(PbCtaAlpha40), "PbCtaAlpha40"),
            TuplesKt.to(ColorValues.boxColor(PbCtaLightAlpha40), "PbCtaLightAlpha40"),
            TuplesKt.to(ColorValues.boxColor(PbCtaLightAlpha50), "PbCtaLightAlpha50"),
            TuplesKt.to(ColorValues.boxColor(LightGreyAlpha40), "LightGreyAlpha40"),
            TuplesKt.to(ColorValues.boxColor(Grey1Alpha33), "Grey1Alpha33"),
            TuplesKt.to(ColorValues.boxColor(FireRedAlpha24), "FireRedAlpha24"),
            TuplesKt.to(ColorValues.boxColor(BlackAlpha20), "BlackAlpha20"),
            TuplesKt.to(ColorValues.boxColor(BlackAlpha60), "BlackAlpha60"),
            TuplesKt.to(ColorValues.boxColor(WhiteAlpha20), "WhiteAlpha20"),
            TuplesKt.to(ColorValues.boxColor(WhiteAlpha60), "WhiteAlpha60"),
            TuplesKt.to(ColorValues.boxColor(PrimaryChartOutlinedLight), "PrimaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(PrimaryChartOutlinedDark), "PrimaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(SecondaryChartOutlinedLight), "SecondaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(SecondaryChartOutlinedDark), "SecondaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(TertiaryChartOutlinedLight), "TertiaryChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(TertiaryChartOutlinedDark), "TertiaryChartOutlinedDark"),
            TuplesKt.to(ColorValues.boxColor(NegativeChartOutlinedLight), "NegativeChartOutlinedLight"),
            TuplesKt.to(ColorValues.boxColor(NegativeChartOutlinedDark), "NegativeChartOutlinedDark")
    });

    /**
     * staticCompositionLocalOf takes FallbackColors.INSTANCE as its default factory. Compose calls
     * that factory only when a composable reads the local with no provider above it, and that call
     * throws IllegalStateException with a message fetched from StringLookup. Because the local is
     * static, a change in the provided palette recomposes everything under the provider rather
     * than only the readers.
     */
    private static final ProvidableCompositionLocal<ColorPalette> localColors =
            CompositionLocalKt.staticCompositionLocalOf(FallbackColors.INSTANCE);

    /**
     * Callable only from a subclass constructor, because the class is abstract. Nothing in the
     * class needs an instance, since every field and getter is static.
     */
    public AppColors() {
    }

    /**
     * Returns the long assigned during class initialization. As a primitive it is returned by
     * value, so no caller can change the stored colour, and every getter below behaves the same
     * way.
     */
    public static final long getOceanGreen() {
        return OceanGreen;
    }

    public static final long getEmeraldGreen() {
        return EmeraldGreen;
    }

    public static final long getSummerGreen() {
        return SummerGreen;
    }

    public static final long getMintGreen() {
        return MintGreen;
    }

    public static final long getAccentYellow() {
        return AccentYellow;
    }

    public static final long getWhite() {
        return White;
    }

    /**
     * Coal is also the base of CoalAlpha08 and CoalAlpha32, so changing its literal shifts both of
     * those variants, which are computed from it once at class initialization.
     */
    public static final long getCoal() {
        return Coal;
    }

    public static final long getLightGrey() {
        return LightGrey;
    }

    /**
     * Grey1 also feeds Grey1Alpha33, so an edit to its literal moves that variant as well.
     */
    public static final long getGrey1() {
        return Grey1;
    }

    public static final long getGrey2() {
        return Grey2;
    }

    public static final long getGrey3() {
        return Grey3;
    }

    public static final long getGrey4() {
        return Grey4;
    }

    public static final long getGrey5() {
        return Grey5;
    }

    public static final long getSubtleGrey() {
        return SubtleGrey;
    }

    public static final long getGrey6() {
        return Grey6;
    }

    public static final long getSoftGrey() {
        return SoftGrey;
    }

    public static final long getDarkGrey() {
        return DarkGrey;
    }

    public static final long getOutlineGrey() {
        return OutlineGrey;
    }

    /**
     * Returns the opaque base. The translucent forms SagaCtaAlpha40 and SagaCtaAlpha50 are private
     * fields read only by colorsByName.
     */
    public static final long getSagaCta() {
        return SagaCta;
    }

    /**
     * PbCta is the base for PbCtaAlpha40 at 0.4F, and this getter returns the base at full
     * opacity.
     */
    public static final long getPbCta() {
        return PbCta;
    }

    public static final long getPbHeader() {
        return PbHeader;
    }

    public static final long getSuccessGreen() {
        return SuccessGreen;
    }

    /**
     * FireRed's translucent form, FireRedAlpha24, has its own getter further down, and the two
     * values are fixed independently at class initialization.
     */
    public static final long getFireRed() {
        return FireRed;
    }

    public static final long getEmberRed() {
        return EmberRed;
    }

    public static final long getSignalOrange() {
        return SignalOrange;
    }

    public static final long getPistachio() {
        return Pistachio;
    }

    public static final long getSandYellow() {
        return SandYellow;
    }

    /**
     * Returns the only value in this class built through Color(int).
     */
    public static final long getDisabledGrey() {
        return DisabledGrey;
    }

    public static final long getChartBlueBase() {
        return ChartBlueBase;
    }

    /**
     * Returns the value ColorValues.copyWithAlpha produced from ChartBlueBase at 0.5F during class
     * initialization. Nothing is recomputed per call.
     */
    public static final long getChartBlueAlpha50() {
        return ChartBlueAlpha50;
    }

    /**
     * Teal is opaque like the other base colours. Only its colorsByName value sets it apart, being
     * Unlabeled, which is null.
     */
    public static final long getTeal() {
        return Teal;
    }

    /**
     * The chart outline getters come in light and dark pairs for primary, secondary, tertiary and
     * negative, eight in all. Each returns a plain literal with no derivation behind it.
     */
    public static final long getTertiaryChartOutlinedLight() {
        return TertiaryChartOutlinedLight;
    }

    public static final long getNegativeChartOutlinedLight() {
        return NegativeChartOutlinedLight;
    }

    public static final long getPrimaryChartOutlinedLight() {
        return PrimaryChartOutlinedLight;
    }

    public static final long getSecondaryChartOutlinedLight() {
        return SecondaryChartOutlinedLight;
    }

    public static final long getTertiaryChartOutlinedDark() {
        return TertiaryChartOutlinedDark;
    }

    public static final long getNegativeChartOutlinedDark() {
        return NegativeChartOutlinedDark;
    }

    public static final long getPrimaryChartOutlinedDark() {
        return PrimaryChartOutlinedDark;
    }

    public static final long getSecondaryChartOutlinedDark() {
        return SecondaryChartOutlinedDark;
    }

    /**
     * Computed once as copyWithAlpha(White, 0.16F) when the class initializes and kept in the
     * field, so repeated calls cost only a field read.
     */
    public static final long getWhiteAlpha16() {
        return WhiteAlpha16;
    }

    /**
     * Coal at 0.08F alpha. The 08 in the name is that alpha in hundredths.
     */
    public static final long getCoalAlpha08() {
        return CoalAlpha08;
    }

    public static final long getAccentYellowAlpha24() {
        return AccentYellowAlpha24;
    }

    public static final long getPrideViolet() {
        return PrideViolet;
    }

    public static final long getMintGreenAlpha24() {
        return MintGreenAlpha24;
    }

    public static final long getFireRedAlpha24() {
        return FireRedAlpha24;
    }

    /**
     * Black at 0.2F. As with the other derived colours, the 20 in the name is the alpha in
     * hundredths.
     */
    public static final long getBlackAlpha20() {
        return BlackAlpha20;
    }

    public static final long getPrideLilac() {
        return PrideLilac;
    }

    public static final long getPrideIndigo() {
        return PrideIndigo;
    }

    public static final long getBlackAlpha60() {
        return BlackAlpha60;
    }

    public static final long getWhiteAlpha20() {
        return WhiteAlpha20;
    }

    public static final long getPrideSubtleGrey() {
        return PrideSubtleGrey;
    }

    public static final long getWhiteAlpha60() {
        return WhiteAlpha60;
    }

    public static final long getSagaCtaDark() {
        return SagaCtaDark;
    }

    public static final long getSagaCtaLight() {
        return SagaCtaLight;
    }

    public static final long getSagaHeader() {
        return SagaHeader;
    }

    /**
     * First of the getters for the group whose fields colorsByName does not take. Like the rest,
     * they return opaque literals set once at class initialization.
     */
    public static final long getDarkIndigo() {
        return DarkIndigo;
    }

    public static final long getMidnightBlue() {
        return MidnightBlue;
    }

    public static final long getAquamarine() {
        return Aquamarine;
    }

    public static final long getCrimson() {
        return Crimson;
    }

    public static final long getBrightRose() {
        return BrightRose;
    }

    public static final long getAmber() {
        return Amber;
    }

    public static final long getJade() {
        return Jade;
    }

    public static final long getPineGreen() {
        return PineGreen;
    }

    public static final long getDeepPurple() {
        return DeepPurple;
    }

    public static final long getViolet() {
        return Violet;
    }

    public static final long getRoyalBlue() {
        return RoyalBlue;
    }

    public static final long getPinkWhite() {
        return PinkWhite;
    }

    public static final long getIvory() {
        return Ivory;
    }

    public static final long getSeafoam() {
        return Seafoam;
    }

    public static final long getPaleMint() {
        return PaleMint;
    }

    public static final long getMintWhite() {
        return MintWhite;
    }

    public static final long getLavender() {
        return Lavender;
    }

    public static final long getLavenderWhite() {
        return LavenderWhite;
    }

    /**
     * InkBlue, InkBlack and InkGrey are plain opaque literals with getters, and none of them
     * serves as a base for a derived colour.
     */
    public static final long getInkBlue() {
        return InkBlue;
    }

    public static final long getInkBlack() {
        return InkBlack;
    }

    public static final long getInkGrey() {
        return InkGrey;
    }

    public static final long getSlateGrey() {
        return SlateGrey;
    }

    public static final long getDuskGrey() {
        return DuskGrey;
    }

    public static final long getMistGrey() {
        return MistGrey;
    }

    public static final long getPewterGrey() {
        return PewterGrey;
    }

    public static final long getAshGrey() {
        return AshGrey;
    }

    public static final long getPeachTint() {
        return PeachTint;
    }

    /**
     * The single red gradient field, with no Dark or Light counterpart, unlike the ten gradient
     * getters after it.
     */
    public static final long getPrideGradientRed() {
        return PrideGradientRed;
    }

    public static final long getPrideGradientOrangeDark() {
        return PrideGradientOrangeDark;
    }

    public static final long getPrideGradientYellowDark() {
        return PrideGradientYellowDark;
    }

    public static final long getPrideGradientGreenDark() {
        return PrideGradientGreenDark;
    }

    public static final long getPrideGradientBlueDark() {
        return PrideGradientBlueDark;
    }

    public static final long getPrideGradientPurpleDark() {
        return PrideGradientPurpleDark;
    }

    public static final long getPrideGradientOrangeLight() {
        return PrideGradientOrangeLight;
    }

    public static final long getPrideGradientYellowLight() {
        return PrideGradientYellowLight;
    }

    public static final long getPrideGradientGreenLight() {
        return PrideGradientGreenLight;
    }

    public static final long getPrideGradientBlueLight() {
        return PrideGradientBlueLight;
    }

    public static final long getPrideGradientPurpleLight() {
        return PrideGradientPurpleLight;
    }

    /**
     * PbCtaLight is also the base of PbCtaLightAlpha40 and PbCtaLightAlpha50, which stay private
     * to the class.
     */
    public static final long getPbCtaLight() {
        return PbCtaLight;
    }

    public static final long getPbCtaDark() {
        return PbCtaDark;
    }

    public static final long getSagaLight() {
        return SagaLight;
    }

    public static final long getSagaDark() {
        return SagaDark;
    }

    /**
     * PbLight also feeds PbLightAlpha48 at 0.48F, so this getter's value and that variant move
     * together when the literal changes.
     */
    public static final long getPbLight() {
        return PbLight;
    }

    public static final long getPbDark() {
        return PbDark;
    }

    public static final long getPrideBlackRock() {
        return PrideBlackRock;
    }

    /**
     * Returns the same ProvidableCompositionLocal on every call. To give it a value, content has
     * to run under a CompositionLocalProvider that provides a ColorPalette for it; reading its
     * current value outside one reaches FallbackColors and throws.
     */
    public static final ProvidableCompositionLocal<ColorPalette> getLocalColors() {
        return localColors;
    }

    public static final long getPrideMauve() {
        return PrideMauve;
    }

    public static final long getPbPrimaryChartOutlinedLight() {
        return PbPrimaryChartOutlinedLight;
    }

    public static final long getPbPrimaryChartOutlinedDark() {
        return PbPrimaryChartOutlinedDark;
    }

    public static final long getSagaSecondaryChartOutlinedLight() {
        return SagaSecondaryChartOutlinedLight;
    }

    public static final long getSagaSecondaryChartOutlinedDark() {
        return SagaSecondaryChartOutlinedDark;
    }

    public static final long getPbSecondaryChartOutlinedLight() {
        return PbSecondaryChartOutlinedLight;
    }

    public static final long getPbSecondaryChartOutlinedDark() {
        return PbSecondaryChartOutlinedDark;
    }

    public static final long getPbTertiaryChartOutlinedDark() {
        return PbTertiaryChartOutlinedDark;
    }

    public static final long getSagaPrimaryChartOutlinedDark() {
        return SagaPrimaryChartOutlinedDark;
    }

    public static final long getSagaPrimaryChartOutlinedLight() {
        return SagaPrimaryChartOutlinedLight;
    }

    public static final long getSagaTertiaryChartOutlinedLight() {
        return SagaTertiaryChartOutlinedLight;
    }

    /**
     * Like every getter in this class, it reads a field fixed at class initialization, so the
     * value cannot differ between calls.
     */
    public static final long getSagaTertiaryChartOutlinedDark() {
        return SagaTertiaryChartOutlinedDark;
    }
}
