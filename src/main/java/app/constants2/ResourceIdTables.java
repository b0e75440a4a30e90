/*
 * Holds public, non-final static ints and int arrays that any code can reassign. The static block
 * first hands the class to StringLookup.initFields and then fills eight arrays with fixed values.
 * The named fields declared after the block run later still, in source order, each taking a value
 * from the app's R.
 */
package app.constants2;

import strings.StringLookup;
import no.mivarex.minbank.R;

public abstract class ResourceIdTables {
    public static int b;
    public static int c;
    public static int d;
    public static int e;
    public static int f;
    public static int g;
    public static int n;
    public static int[] attrGroupA;
    public static int[] attrGroupH;
    public static int[] attrGroupI;
    public static int[] attrGroupJ;
    public static int[] attrGroupK;
    public static int[] attrGroupL;
    public static int[] attrGroupM;
    public static int[] androidAttrIds;

    static {
        // This call runs before the array assignments below, so those assignments replace anything
        // it put in the arrays.
        StringLookup.initFields(ResourceIdTables.class, 97);

        // Every array in this block lists its values in ascending order; this one has six.
        attrGroupA = new int[]{
            2130968661, 2130968662, 2130969319, 2130969998,
            2130970323, 2130970324
        };

        // Eighteen values.
        attrGroupH = new int[]{
            2130968635, 2130968671, 2130968782, 2130968828,
            2130968836, 2130969053, 2130969355,
            2130969407, 2130969468, 2130969692,
            2130969921, 2130969922, 2130969925, 2130969926,
            2130969989, 2130970000, 2130970088, 2130970111
        };

        attrGroupI = new int[]{2130968625, 2130968626, 2130968965, 2130968987, 2130969609};
        attrGroupJ = new int[]{
            2130969010, 2130969012, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018
        };

        // K, L and M each hold exactly one value.
        attrGroupK = new int[]{2130970316};
        attrGroupL = new int[]{2130969459};
        attrGroupM = new int[]{2130968717};

        // Fourteen values: ten small ones, then four large ones, still ascending.
        androidAttrIds = new int[]{
            16842804, 16842901, 16842903, 16842904, 16842927, 16843087,
            16843105, 16843106, 16843107, 16843108, 2130970257, 2130970258,
            2130970259, 2130970260
        };
    }

    // Fields that callers name, each set from the app's R by the same name.
    public static int attrBackgroundColor = R.styleable.AvatarView_avatarBackgroundColor;
    /**
     * These initializers come after the static block in source order, so they run after initFields
     * and overwrite anything it set in them.
     */
    public static int attrCircleCrop = R.styleable.AvatarView_avatarCircleCrop;
    public static int attrStrokeColor = R.styleable.AvatarView_avatarStrokeColor;
    public static int attrStrokeWidth = R.styleable.AvatarView_avatarStrokeWidth;
    public static int attrTextColor = R.styleable.AvatarView_avatarTextColor;
    public static int attrTextStyle = R.styleable.AvatarView_avatarTextStyle;
    /**
     * This field holds the same array object as R.styleable, so a write through either name shows
     * in both.
     */
    public static int[] spendingOnboardingBubbleItem = R.styleable.spendingOnboardingBubbleItem;
    public static int spendingOnboardingBubbleItemIcon = R.styleable.spendingOnboardingBubbleItem_spendingOnboardingBubbleItemIcon;
}
