/*
 * Static tables of resource ids, as int fields and int arrays shared by the whole process. Loading
 * the class first runs StringLookup.initStatics on it, then assigns all seven arrays from
 * literals, so any array values that call set are replaced. The int fields get values only through
 * initStatics, if at all, since nothing here assigns them.
 */
package resourceids;

import strings.StringLookup;

public abstract class ResIdsG {
    public static int[] resIdArrayA;
    public static int[] resIdArrayH;
    public static int[] resIdArrayJ;
    public static int[] resIdArrayP;
    public static int[] resIdArrayU;
    public static int[] resIdArrayW;
    public static int[] resIdArrayX;
    public static int resIdLargeA;
    public static int resIdLargeB;
    public static int resIdLargeC;
    public static int resIdLargeD;
    public static int resIdLargeE;
    public static int resIdLargeF;
    public static int resIdLargeG;
    public static int resIdLargeI;
    public static int resIdLargeK;
    public static int resIdSmallB;
    public static int resIdSmallC;
    public static int resIdSmallD;
    public static int resIdSmallE;
    public static int resIdSmallF;
    public static int resIdSmallG;
    public static int resIdSmallH;
    public static int resIdSmallI;
    public static int resIdSmallJ;
    public static int resIdSmallK;
    public static int resIdSmallL;
    public static int resIdSmallM;
    public static int resIdSmallN;
    public static int resIdSmallO;
    public static int resIdSmallQ;
    public static int resIdSmallR;
    public static int resIdSmallS;
    public static int resIdSmallT;
    public static int resIdSmallV;
    public static int resIdSmallY;
    public static int resIdSmallZ;

    static {
        // Order matters: moving this below the assignments would let whatever it sets for the
        // arrays win.
        StringLookup.initStatics(ResIdsG.class, 24);
        // Eighteen ids in ascending order; the other multi-id arrays below are ascending as well.
        resIdArrayA = new int[]{2130968635, 2130968671, 2130968782, 2130968828, 2130968836, 2130969053, 2130969355, 2130969407,
                2130969468, 2130969692, 2130969921, 2130969922, 2130969925, 2130969926, 2130969989, 2130970000,
                2130970088, 2130970111};
        resIdArrayP = new int[]{2130969439, 2130969851, 2130969986, 2130970290};
        resIdArrayU = new int[]{2130970316};
        resIdArrayW = new int[]{2130969063, 2130969435, 2130970097};
        resIdArrayX = new int[]{2130969011, 2130969013, 2130969019, 2130969020, 2130969349, 2130970016, 2130970017, 2130970129,
                2130970328};
        resIdArrayH = new int[]{2130969459};
        // This single id is also the fifth entry of resIdArrayA.
        resIdArrayJ = new int[]{2130968836};
    }
}
