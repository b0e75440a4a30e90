package app.colors2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import ge.Pair;
import ge.TuplesKt;

import he.MapsKt;

import java.util.Map;

import strings.StringLookup;

/**
 * Holds the app's fixed colours as static fields, plus the composition local that carries a
 * ColorPalette. Every member is static and the class is abstract, so it is never instantiated on
 * its own.
 */
public abstract class AppColors {

    // Display name of Teal in the lookup map; it has none.
    public static final String Unlabeled = null;

    static {
        // Runs once, when the class is initialized. Static initializers run in source order, so
        // this runs after Unlabeled is set and before any colour field below is assigned.
        StringLookup.init(AppColors.class, 1);
    }

    /*
    /////////////////// BASE COLORS
     */
    private static final long Teal = ColorKt.d(0xFF007272L);
    /**
     * Colours are kept as long because Compose's Color is a value class, and Java code handles it
     * in its packed long form. Comparing two of these fields is a plain long comparison.
     */
    private static final long OceanGreen = ColorKt.d(0xFF00343EL);
    private static final long EmeraldGreen = ColorKt.d(0xFF14555AL);
    private static final long SummerGreen = ColorKt.d(0xFF28B482L);
    private static final long MintGreen = ColorKt.d(0xFFA5E1D2L);
    private static final long AccentYellow = ColorKt.d(0xFFFDBB31L);
    private static final long SuccessGreen = ColorKt.d(0xFF008000L);
    private static final long FireRed = ColorKt.d(0xFFDC2A2AL);
    private static final long SignalOrange = ColorKt.d(0xFFFF5400L);
    private static final long LightGrey = ColorKt.d(0xFFFAFAFAL);
    private static final long SandYellow = ColorKt.d(0xFFFBF6ECL);
    private static final long Pistachio = ColorKt.d(0xFFF2F4ECL);
    private static final long EmberRed = ColorKt.d(0xFFFCEEEEL);
    private static final long Black = ColorKt.d(0xFF000000L);
    private static final long Coal = ColorKt.d(0xFF333333L);
    private static final long DarkGrey = ColorKt.d(0xFF737373L);
    private static final long SoftGrey = ColorKt.d(0xFFCCCCCCL);
    private static final long SubtleGrey = ColorKt.d(0xFFF8F8F8L);
    private static final long OutlineGrey = ColorKt.d(0xFFEBEBEBL);
    private static final long White = ColorKt.d(0xFFFFFFFFL);
    private static final long SkyBlue = ColorKt.d(0xFF4BBED2L);
    private static final long Grey1 = ColorKt.d(0xFF8E8E93L);
    private static final long Grey2 = ColorKt.d(0xFF636366L);
    private static final long Grey3 = ColorKt.d(0xFF48484AL);
    private static final long Grey4 = ColorKt.d(0xFF3A3A3CL);
    private static final long Grey5 = ColorKt.d(0xFF2C2C2EL);
    private static final long Grey6 = ColorKt.d(0xFF1C1C1EL);

    /**
     * The Pb group pairs Light and Dark variants. Its tertiary chart outline exists only as a Dark
     * field, while the Saga group below has both.
     */
    private static final long PbHeader = ColorKt.d(0xFFE0E0E0L);
    private static final long PbCta = ColorKt.d(0xFF696562L);
    private static final long PbCtaLight = ColorKt.d(0xFFD7D5D1L);
    private static final long PbCtaDark = ColorKt.d(0xFF454545L);
    private static final long PbLight = ColorKt.d(0xFFF4F4F4L);
    private static final long PbDark = ColorKt.d(0xFF252525L);
    private static final long PbPrimaryChartOutlinedLight = ColorKt.d(0xFFE1E1E1L);
    private static final long PbPrimaryChartOutlinedDark = ColorKt.d(0xFF272727L);
    private static final long PbSecondaryChartOutlinedLight = ColorKt.d(0xFFE7E6E6L);
    private static final long PbSecondaryChartOutlinedDark = ColorKt.d(0xFF171718L);
    private static final long PbTertiaryChartOutlinedDark = ColorKt.d(0xFF0B0B0BL);

    private static final long SagaHeader = ColorKt.d(0xFFE9DBADL);
    private static final long SagaCta = ColorKt.d(0xFF7D6726L);
    private static final long SagaCtaLight = ColorKt.d(0xFFBFA970L);
    private static final long SagaCtaDark = ColorKt.d(0xFF544414L);
    /**
     * Same literal as SandYellow. The two are independent fields, so editing one leaves the other
     * unchanged.
     */
    private static final long SagaLight = ColorKt.d(0xFFFBF6ECL);
    private static final long SagaDark = ColorKt.d(0xFF1F1B10L);
    private static final long SagaPrimaryChartOutlinedLight = ColorKt.d(0xFFF1F0ECL);
    private static final long SagaPrimaryChartOutlinedDark = ColorKt.d(0xFF161616L);
    private static final long SagaSecondaryChartOutlinedLight = ColorKt.d(0xFFF5F3EEL);
    private static final long SagaSecondaryChartOutlinedDark = ColorKt.d(0xFF25231CL);
    private static final long SagaTertiaryChartOutlinedLight = ColorKt.d(0xFFFAF8F4L);
    private static final long SagaTertiaryChartOutlinedDark = ColorKt.d(0xFF141006L);

    private static final long PrideViolet = ColorKt.d(0xFF6E2382L);
    private static final long PrideLilac = ColorKt.d(0xFFCD8AE4L);
    private static final long PrideIndigo = ColorKt.d(0xFF23195AL);
    /**
     * Same literal as SubtleGrey. It is a separate field and does not follow changes to
     * SubtleGrey.
     */
    private static final long PrideSubtleGrey = ColorKt.d(0xFFF8F8F8L);
    private static final long PrideMauve = ColorKt.d(0xFFF2D7FFL);
    private static final long PrideBlackRock = ColorKt.d(0xFF0B0832L);

    /**
     * The Dark and Light gradient series each define their own orange through purple, but both
     * share this single red. Changing it affects both series.
     */
    private static final long PrideGradientRed = ColorKt.d(0xFFFD0101L);
    private static final long PrideGradientOrangeDark = ColorKt.d(0xFFFFC275L);//orange
    private static final long PrideGradientYellowDark = ColorKt.d(0xFFFFEE4EL);
    private static final long PrideGradientGreenDark = ColorKt.d(0xFF9AEE97L);
    private static final long PrideGradientBlueDark = ColorKt.d(0xFF70B2D8L);//blue
    private static final long PrideGradientPurpleDark = ColorKt.d(0xFF9F45AFL);
    private static final long PrideGradientOrangeLight = ColorKt.d(0xFFFD8D01L);
    private static final long PrideGradientYellowLight = ColorKt.d(0xFFFFE601L);
    /**
     * Same literal as SummerGreen. The two are independent fields.
     */
    private static final long PrideGradientGreenLight = ColorKt.d(0xFF28B482L);
    private static final long PrideGradientBlueLight = ColorKt.d(0xFF255FC8L);
    private static final long PrideGradientPurpleLight = ColorKt.d(0xFFC22EDCL);

    /**
     * No field from here through AzureWhite has an entry in colorsByName.
     */
    private static final long DarkIndigo = ColorKt.d(0xFF222163L);
    private static final long MidnightBlue = ColorKt.d(0xFF1C1B4EL);
    private static final long Aquamarine = ColorKt.d(0xFF92EECDL);
    private static final long Crimson = ColorKt.d(0xFFD8134BL);
    private static final long BrightRose = ColorKt.d(0xFFFF3C64L);
    private static final long Tomato = ColorKt.d(0xFFFF5B44L);
    private static final long Amber = ColorKt.d(0xFFF7BF16L);
    private static final long Lemon = ColorKt.d(0xFFFFEF57L);
    private static final long Jade = ColorKt.d(0xFF1E9F73L);
    private static final long PineGreen = ColorKt.d(0xFF00785BL);
    private static final long DeepPurple = ColorKt.d(0xFF4E08BCL);
    private static final long Violet = ColorKt.d(0xFF7129E2L);
    private static final long RoyalBlue = ColorKt.d(0xFF044CCCL);
    private static final long ElectricBlue = ColorKt.d(0xFF005CFFL);
    private static final long AzureBlue = ColorKt.d(0xFF008EFFL);
    private static final long Salmon = ColorKt.d(0xFFFF817BL);
    private static final long BlushPink = ColorKt.d(0xFFFFD7D5L);
    private static final long RoseWhite = ColorKt.d(0xFFFFF7F6L);
    private static final long CandyPink = ColorKt.d(0xFFFFB6D2L);
    private static final long PalePink = ColorKt.d(0xFFFFDBE9L);
    private static final long PinkWhite = ColorKt.d(0xFFFFF5F9L);
    private static final long PaleYellow = ColorKt.d(0xFFFFF489L);
    private static final long Cream = ColorKt.d(0xFFFFF9C4L);
    private static final long Ivory = ColorKt.d(0xFFFFFCE5L);
    private static final long Seafoam = ColorKt.d(0xFF64D7B4L);
    private static final long PaleMint = ColorKt.d(0xFFC8F6E5L);
    private static final long MintWhite = ColorKt.d(0xFFE5FFF7L);
    private static final long Lavender = ColorKt.d(0xFFBE99FFL);
    private static final long PaleLavender = ColorKt.d(0xFFE0D0FFL);
    private static final long LavenderWhite = ColorKt.d(0xFFF1EBFFL);
    private static final long LightAzure = ColorKt.d(0xFF61B9FFL);
    private static final long PaleAzure = ColorKt.d(0xFFBFE3FFL);
    private static final long AzureWhite = ColorKt.d(0xFFEBF6FFL);

    /**
     * No field in this block through AshGrey has an entry in colorsByName. ChartBlueBase is read
     * by ChartBlueAlpha50, so it has to stay declared above that field.
     */
    private static final long InkBlue = ColorKt.d(0xFF18172AL);
    private static final long InkBlack = ColorKt.d(0xFF161620L);
    private static final long InkGrey = ColorKt.d(0xFF21202DL);
    private static final long ChartBlueBase = ColorKt.d(0xFF3A3A4AL);
    private static final long SlateGrey = ColorKt.d(0xFF4A4A5BL);
    private static final long DuskGrey = ColorKt.d(0xFF666578L);
    private static final long MistGrey = ColorKt.d(0xFF9C9CB5L);
    private static final long HazeGrey = ColorKt.d(0xFFD9D9E4L);
    private static final long PeachTint = ColorKt.d(0xFFD9D9E4L);
    private static final long CloudGrey = ColorKt.d(0xFFF1F1F7L);
    private static final long StoneGrey = ColorKt.d(0xFF3E3E4AL);
    private static final long PewterGrey = ColorKt.d(0xFF656472L);
    private static final long AshGrey = ColorKt.d(0xFF9494A3L);

    /**
     * This one goes through ColorKt.b with an int literal, unlike its neighbours, which use
     * ColorKt.d with long literals. Its digits are therefore not comparable with the others. It
     * also has no entry in colorsByName.
     */
    private static final long DisabledGrey = ColorKt.b(0x05469698);
    private static final long SilverGrey = ColorKt.d(0xFFBDBDC6L);

    /**
     * Each derived value reads its base field, so the base must stay declared above it. Java
     * assigns static fields in source order and rejects reading one by simple name before its
     * declaration. The trailing 14 and null are identical in every call; only the base field and
     * the first float differ.
     */
    private static final long WhiteAlpha24 = Color.r(White, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long WhiteAlpha16 = Color.r(White, 0.16F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long CoalAlpha08 = Color.r(Coal, 0.08F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long CoalAlpha32 = Color.r(Coal, 0.32F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long DarkGreyAlpha33 = Color.r(DarkGrey, 0.33F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long SoftGreyAlpha33 = Color.r(SoftGrey, 0.33F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long AccentYellowAlpha24 = Color.r(AccentYellow, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long MintGreenAlpha24 = Color.r(MintGreen, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long PistachioAlpha24 = Color.r(Pistachio, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long SkyBlueAlpha16 = Color.r(SkyBlue, 0.16F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long SkyBlueAlpha32 = Color.r(SkyBlue, 0.32F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long SagaCtaAlpha40 = Color.r(SagaCta, 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long SagaCtaAlpha50 = Color.r(SagaCta, 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long PbLightAlpha48 = Color.r(PbLight, 0.48F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long PbCtaAlpha40 = Color.r(PbCta, 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long PbCtaLightAlpha40 = Color.r(PbCtaLight, 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long PbCtaLightAlpha50 = Color.r(PbCtaLight, 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long LightGreyAlpha40 = Color.r(LightGrey, 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long Grey1Alpha33 = Color.r(Grey1, 0.33F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long FireRedAlpha24 = Color.r(FireRed, 0.24F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long BlackAlpha20 = Color.r(Black, 0.2F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long BlackAlpha60 = Color.r(Black, 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long WhiteAlpha20 = Color.r(White, 0.2F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long WhiteAlpha60 = Color.r(White, 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
    /**
     * Reads ChartBlueBase from the ink block above. It is the only derived value here without an
     * entry in colorsByName.
     */
    private static final long ChartBlueAlpha50 = Color.r(ChartBlueBase, 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
    /**
     * These are plain literals again, so their position among the derived values does not matter
     * for initialization.
     */
    private static final long PrimaryChartOutlinedLight = ColorKt.d(0xFFEBEFF0L);
    private static final long PrimaryChartOutlinedDark = ColorKt.d(0xFF272726L);
    private static final long SecondaryChartOutlinedLight = ColorKt.d(0xFFECF1F2L);
    private static final long SecondaryChartOutlinedDark = ColorKt.d(0xFF1A2422L);
    private static final long TertiaryChartOutlinedLight = ColorKt.d(0xFFEBF4F2L);
    private static final long TertiaryChartOutlinedDark = ColorKt.d(0xFF061D15L);
    /**
     * Same literal as EmberRed. The two are independent fields.
     */
    private static final long NegativeChartOutlinedLight = ColorKt.d(0xFFFCEEEEL);
    private static final long NegativeChartOutlinedDark = ColorKt.d(0xFF230707L);


    /**
     * Pairs each colour, passed through Color.j, with its field name as a string. It is built
     * during the same static initialization, so it must stay below every field it reads. Teal's
     * value is Unlabeled, which is null, so get on Teal's key returns null, exactly as it does for
     * a colour with no entry. Four pairs of fields share identical literals: SubtleGrey and
     * PrideSubtleGrey, SandYellow and SagaLight, SummerGreen and PrideGradientGreenLight, EmberRed
     * and NegativeChartOutlinedLight. Which name such a key ends up with is decided inside
     * MapsKt.l and should not be assumed.
     */
    private static final Map colorsByName = MapsKt.l(new Pair[]{
            TuplesKt.to(Color.j(Teal), Unlabeled),
            TuplesKt.to(Color.j(OceanGreen), "OceanGreen"),
            TuplesKt.to(Color.j(EmeraldGreen), "EmeraldGreen"),
            TuplesKt.to(Color.j(SummerGreen), "SummerGreen"),
            TuplesKt.to(Color.j(MintGreen), "MintGreen"),
            TuplesKt.to(Color.j(AccentYellow), "AccentYellow"),
            TuplesKt.to(Color.j(SuccessGreen), "SuccessGreen"),
            TuplesKt.to(Color.j(FireRed), "FireRed"),
            TuplesKt.to(Color.j(SignalOrange), "SignalOrange"),
            TuplesKt.to(Color.j(LightGrey), "LightGrey"),
            TuplesKt.to(Color.j(SandYellow), "SandYellow"),
            TuplesKt.to(Color.j(Pistachio), "Pistachio"),
            TuplesKt.to(Color.j(EmberRed), "EmberRed"),
            TuplesKt.to(Color.j(Black), "Black"),
            TuplesKt.to(Color.j(Coal), "Coal"),
            TuplesKt.to(Color.j(DarkGrey), "DarkGrey"),
            TuplesKt.to(Color.j(SoftGrey), "SoftGrey"),
            TuplesKt.to(Color.j(SubtleGrey), "SubtleGrey"),
            TuplesKt.to(Color.j(OutlineGrey), "OutlineGrey"),
            TuplesKt.to(Color.j(White), "White"),
            TuplesKt.to(Color.j(SkyBlue), "SkyBlue"),
            TuplesKt.to(Color.j(Grey1), "Grey1"),
            TuplesKt.to(Color.j(Grey2), "Grey2"),
            TuplesKt.to(Color.j(Grey3), "Grey3"),
            TuplesKt.to(Color.j(Grey4), "Grey4"),
            TuplesKt.to(Color.j(Grey5), "Grey5"),
            TuplesKt.to(Color.j(Grey6), "Grey6"),
            TuplesKt.to(Color.j(PbHeader), "PbHeader"),
            TuplesKt.to(Color.j(PbCta), "PbCta"),
            TuplesKt.to(Color.j(PbCtaLight), "PbCtaLight"),
            TuplesKt.to(Color.j(PbCtaDark), "PbCtaDark"),
            TuplesKt.to(Color.j(PbLight), "PbLight"),
            TuplesKt.to(Color.j(PbDark), "PbDark"),
            TuplesKt.to(Color.j(PbPrimaryChartOutlinedLight), "PbPrimaryChartOutlinedLight"),
            TuplesKt.to(Color.j(PbPrimaryChartOutlinedDark), "PbPrimaryChartOutlinedDark"),
            TuplesKt.to(Color.j(PbSecondaryChartOutlinedLight), "PbSecondaryChartOutlinedLight"),
            TuplesKt.to(Color.j(PbSecondaryChartOutlinedDark), "PbSecondaryChartOutlinedDark"),
            TuplesKt.to(Color.j(PbTertiaryChartOutlinedDark), "PbTertiaryChartOutlinedDark"),

            TuplesKt.to(Color.j(SagaHeader), "SagaHeader"),
            TuplesKt.to(Color.j(SagaCta), "SagaCta"),
            TuplesKt.to(Color.j(SagaCtaLight), "SagaCtaLight"),
            TuplesKt.to(Color.j(SagaCtaDark), "SagaCtaDark"),
            TuplesKt.to(Color.j(SagaLight), "SagaLight"),
            TuplesKt.to(Color.j(SagaDark), "SagaDark"),
            TuplesKt.to(Color.j(SagaPrimaryChartOutlinedLight), "SagaPrimaryChartOutlinedLight"),
            TuplesKt.to(Color.j(SagaPrimaryChartOutlinedDark), "SagaPrimaryChartOutlinedDark"),
            TuplesKt.to(Color.j(SagaSecondaryChartOutlinedLight), "SagaSecondaryChartOutlinedLight"),
            TuplesKt.to(Color.j(SagaSecondaryChartOutlinedDark), "SagaSecondaryChartOutlinedDark"),
            TuplesKt.to(Color.j(SagaTertiaryChartOutlinedLight), "SagaTertiaryChartOutlinedLight"),
            TuplesKt.to(Color.j(SagaTertiaryChartOutlinedDark), "SagaTertiaryChartOutlinedDark"),

            TuplesKt.to(Color.j(PrideViolet), "PrideViolet"),
            TuplesKt.to(Color.j(PrideLilac), "PrideLilac"),
            TuplesKt.to(Color.j(PrideIndigo), "PrideIndigo"),
            TuplesKt.to(Color.j(PrideSubtleGrey), "PrideSubtleGrey"),
            TuplesKt.to(Color.j(PrideMauve), "PrideMauve"),
            TuplesKt.to(Color.j(PrideBlackRock), "PrideBlackRock"),

            TuplesKt.to(Color.j(PrideGradientRed), "PrideGradientRed"),
            TuplesKt.to(Color.j(PrideGradientOrangeDark), "PrideGradientOrangeDark"),
            TuplesKt.to(Color.j(PrideGradientYellowDark), "PrideGradientYellowDark"),
            TuplesKt.to(Color.j(PrideGradientGreenDark), "PrideGradientGreenDark"),
            TuplesKt.to(Color.j(PrideGradientBlueDark), "PrideGradientBlueDark"),
            TuplesKt.to(Color.j(PrideGradientPurpleDark), "PrideGradientPurpleDark"),

            TuplesKt.to(Color.j(PrideGradientOrangeLight), "PrideGradientOrangeLight"),
            TuplesKt.to(Color.j(PrideGradientYellowLight), "PrideGradientYellowLight"),
            TuplesKt.to(Color.j(PrideGradientGreenLight), "PrideGradientGreenLight"),
            TuplesKt.to(Color.j(PrideGradientBlueLight), "PrideGradientBlueLight"),
            TuplesKt.to(Color.j(PrideGradientPurpleLight), "PrideGradientPurpleLight"),

            TuplesKt.to(Color.j(WhiteAlpha24), "WhiteAlpha24"),
            TuplesKt.to(Color.j(WhiteAlpha16), "WhiteAlpha16"),
            TuplesKt.to(Color.j(CoalAlpha08), "CoalAlpha08"),
            TuplesKt.to(Color.j(CoalAlpha32), "CoalAlpha32"),
            TuplesKt.to(Color.j(DarkGreyAlpha33), "DarkGreyAlpha33"),
            TuplesKt.to(Color.j(SoftGreyAlpha33), "SoftGreyAlpha33"),
            TuplesKt.to(Color.j(AccentYellowAlpha24), "AccentYellowAlpha24"),
            TuplesKt.to(Color.j(MintGreenAlpha24), "MintGreenAlpha24"),
            TuplesKt.to(Color.j(PistachioAlpha24), "PistachioAlpha24"),
            TuplesKt.to(Color.j(SkyBlueAlpha16), "SkyBlueAlpha16"),
            TuplesKt.to(Color.j(SkyBlueAlpha32), "SkyBlueAlpha32"),
            TuplesKt.to(Color.j(SagaCtaAlpha40), "SagaCtaAlpha40"),
            TuplesKt.to(Color.j(SagaCtaAlpha50), "SagaCtaAlpha50"),
            TuplesKt.to(Color.j(PbLightAlpha48), "PbLightAlpha48"),
            TuplesKt.to(Color.j(PbCtaAlpha40), "PbCtaAlpha40"),
            TuplesKt.to(Color.j(PbCtaLightAlpha40), "PbCtaLightAlpha40"),
            TuplesKt.to(Color.j(PbCtaLightAlpha50), "PbCtaLightAlpha50"),
            TuplesKt.to(Color.j(LightGreyAlpha40), "LightGreyAlpha40"),
            TuplesKt.to(Color.j(Grey1Alpha33), "Grey1Alpha33"),
            TuplesKt.to(Color.j(FireRedAlpha24), "FireRedAlpha24"),
            TuplesKt.to(Color.j(BlackAlpha20), "BlackAlpha20"),
            TuplesKt.to(Color.j(BlackAlpha60), "BlackAlpha60"),
            TuplesKt.to(Color.j(WhiteAlpha20), "WhiteAlpha20"),
            TuplesKt.to(Color.j(WhiteAlpha60), "WhiteAlpha60"),
            TuplesKt.to(Color.j(PrimaryChartOutlinedLight), "PrimaryChartOutlinedLight"),
            TuplesKt.to(Color.j(PrimaryChartOutlinedDark), "PrimaryChartOutlinedDark"),
            TuplesKt.to(Color.j(SecondaryChartOutlinedLight), "SecondaryChartOutlinedLight"),
            TuplesKt.to(Color.j(SecondaryChartOutlinedDark), "SecondaryChartOutlinedDark"),
            TuplesKt.to(Color.j(TertiaryChartOutlinedLight), "TertiaryChartOutlinedLight"),
            TuplesKt.to(Color.j(TertiaryChartOutlinedDark), "TertiaryChartOutlinedDark"),
            TuplesKt.to(Color.j(NegativeChartOutlinedLight), "NegativeChartOutlinedLight"),
            TuplesKt.to(Color.j(NegativeChartOutlinedDark), "NegativeChartOutlinedDark")
    });

    /**
     * Receives FallbackColors.INSTANCE, whose invoke always throws IllegalStateException. No
     * ColorPalette can ever be obtained from that object.
     */
    private static final ProvidableCompositionLocal<ColorPalette> localColors =
            CompositionLocalKt.c(FallbackColors.INSTANCE);

    /**
     * Public, but the class is abstract, so only a subclass constructor can call it.
     */
    public AppColors() {
    }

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

    public static final long getCoal() {
        return Coal;
    }

    public static final long getLightGrey() {
        return LightGrey;
    }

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

    public static final long getSagaCta() {
        return SagaCta;
    }

    public static final long getPbCta() {
        return PbCta;
    }

    public static final long getPbHeader() {
        return PbHeader;
    }

    public static final long getSuccessGreen() {
        return SuccessGreen;
    }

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
     * Returns the only value in this class built through ColorKt.b.
     */
    public static final long getDisabledGrey() {
        return DisabledGrey;
    }

    public static final long getChartBlueBase() {
        return ChartBlueBase;
    }

    /**
     * Derived from ChartBlueBase at half the first float argument. Both the base and this value
     * have getters.
     */
    public static final long getChartBlueAlpha50() {
        return ChartBlueAlpha50;
    }

    /**
     * Teal is the one colour whose name in colorsByName is null.
     */
    public static final long getTeal() {
        return Teal;
    }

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

    public static final long getWhiteAlpha16() {
        return WhiteAlpha16;
    }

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
     * Always returns the same instance, because the field is static final and is set once during
     * class initialization.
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

    public static final long getSagaTertiaryChartOutlinedDark() {
        return SagaTertiaryChartOutlinedDark;
    }
}
