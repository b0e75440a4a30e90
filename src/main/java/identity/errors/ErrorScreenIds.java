/*
 * Holds 138 int fields whose values StringLookup fills in when the class initializes. Every field
 * starts at zero and keeps that value only until the static initializer finishes. No field is
 * final, so javac cannot inline a read; each read goes through this class, which forces its
 * initializer to run first.
 */
package identity.errors;

import strings.StringLookup;

/**
 * Declared abstract, so it cannot be instantiated directly; it serves only as a holder for the
 * static fields, which any code may overwrite after initialization.
 */
public abstract class ErrorScreenIds {
    /**
     * Uppercase letters A through H each have three fields, a plain one and ones suffixed 0 and 1,
     * giving 24 fields.
     */
    public static int screenResUpperA;
    public static int screenResUpperA0;
    public static int screenResUpperA1;
    public static int screenResUpperB;
    public static int screenResUpperB0;
    public static int screenResUpperB1;
    public static int screenResUpperC;
    public static int screenResUpperC0;
    public static int screenResUpperC1;
    public static int screenResUpperD;
    public static int screenResUpperD0;
    public static int screenResUpperD1;
    public static int screenResUpperE;
    public static int screenResUpperE0;
    public static int screenResUpperE1;
    public static int screenResUpperF;
    public static int screenResUpperF0;
    public static int screenResUpperF1;
    public static int screenResUpperG;
    public static int screenResUpperG0;
    public static int screenResUpperG1;
    public static int screenResUpperH;
    public static int screenResUpperH0;
    public static int screenResUpperH1;
    public static int screenResUpperI;
    public static int screenResUpperI0;
    public static int screenResUpperJ;
    public static int screenResUpperJ0;
    public static int screenResUpperK;
    public static int screenResUpperK0;
    public static int screenResUpperL;
    public static int screenResUpperL0;
    public static int screenResUpperM;
    public static int screenResUpperM0;
    public static int screenResUpperN;
    public static int screenResUpperN0;
    public static int screenResUpperO;
    public static int screenResUpperO0;
    public static int screenResUpperP;
    public static int screenResUpperP0;
    public static int screenResUpperQ;
    public static int screenResUpperQ0;
    public static int screenResUpperR;
    public static int screenResUpperR0;
    public static int screenResUpperS;
    public static int screenResUpperS0;
    public static int screenResUpperT;
    public static int screenResUpperT0;
    public static int screenResUpperU;
    public static int screenResUpperU0;
    public static int screenResUpperV;
    public static int screenResUpperV0;
    public static int screenResUpperW;
    public static int screenResUpperW0;
    public static int screenResUpperX;
    public static int screenResUpperX0;
    public static int screenResUpperY;
    public static int screenResUpperY0;
    public static int screenResUpperZ;
    public static int screenResUpperZ0;
    /**
     * Lowercase letters a through z each have three fields, 78 in total, which makes 138 with the
     * uppercase group.
     */
    public static int screenResLowerA;
    public static int screenResLowerA0;
    public static int screenResLowerA1;
    public static int screenResLowerB;
    public static int screenResLowerB0;
    public static int screenResLowerB1;
    public static int screenResLowerC;
    public static int screenResLowerC0;
    public static int screenResLowerC1;
    public static int screenResLowerD;
    public static int screenResLowerD0;
    public static int screenResLowerD1;
    public static int screenResLowerE;
    public static int screenResLowerE0;
    public static int screenResLowerE1;
    public static int screenResLowerF;
    public static int screenResLowerF0;
    public static int screenResLowerF1;
    public static int screenResLowerG;
    public static int screenResLowerG0;
    public static int screenResLowerG1;
    public static int screenResLowerH;
    public static int screenResLowerH0;
    public static int screenResLowerH1;
    public static int screenResLowerI;
    public static int screenResLowerI0;
    public static int screenResLowerI1;
    public static int screenResLowerJ;
    public static int screenResLowerJ0;
    public static int screenResLowerJ1;
    public static int screenResLowerK;
    public static int screenResLowerK0;
    public static int screenResLowerK1;
    public static int screenResLowerL;
    public static int screenResLowerL0;
    public static int screenResLowerL1;
    public static int screenResLowerM;
    public static int screenResLowerM0;
    public static int screenResLowerM1;
    public static int screenResLowerN;
    public static int screenResLowerN0;
    public static int screenResLowerN1;
    public static int screenResLowerO;
    public static int screenResLowerO0;
    public static int screenResLowerO1;
    public static int screenResLowerP;
    public static int screenResLowerP0;
    public static int screenResLowerP1;
    public static int screenResLowerQ;
    public static int screenResLowerQ0;
    public static int screenResLowerQ1;
    public static int screenResLowerR;
    public static int screenResLowerR0;
    public static int screenResLowerR1;
    public static int screenResLowerS;
    public static int screenResLowerS0;
    public static int screenResLowerS1;
    public static int screenResLowerT;
    public static int screenResLowerT0;
    public static int screenResLowerT1;
    public static int screenResLowerU;
    public static int screenResLowerU0;
    public static int screenResLowerU1;
    public static int screenResLowerV;
    public static int screenResLowerV0;
    public static int screenResLowerV1;
    public static int screenResLowerW;
    public static int screenResLowerW0;
    public static int screenResLowerW1;
    public static int screenResLowerX;
    public static int screenResLowerX0;
    public static int screenResLowerX1;
    public static int screenResLowerY;
    public static int screenResLowerY0;
    public static int screenResLowerY1;
    public static int screenResLowerZ;
    public static int screenResLowerZ0;
    public static int screenResLowerZ1;

    // Field values are assigned when the class is loaded
    static {
        // Runs once, on first use of the class. If fillFields throws, that first use fails: an
        // unchecked exception arrives wrapped in ExceptionInInitializerError. Every later use then
        // fails with NoClassDefFoundError, because the JVM marks the class as erroneous.
        StringLookup.fillFields(ErrorScreenIds.class, 8);
    }
}
