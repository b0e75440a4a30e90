package app.flow.screens;

import strings.StringLookup;

/**
 * Static int table filled by StringLookup.populate when the class is initialized.
 */
public abstract class ApiRequestCodes {
    /**
     * These fields are declared without values or final, so populate can assign them; code
     * elsewhere in this class would see 0 before that.
     */
    public static int requestCode1;
    public static int requestCode2;
    public static int requestCode3;
    public static int requestCode4;
    public static int requestCode5;
    public static int requestCode6;
    public static int requestCode7;
    public static int requestCode8;
    public static int requestCode9;
    public static int requestCode10;
    public static int requestCode11;
    public static int requestCode12;
    public static int requestCode13;
    public static int requestCode14;
    public static int requestCode15;
    public static int requestCode16;
    public static int requestCode17;
    public static int requestCode18;
    public static int requestCode19;
    public static int requestCode20;
    public static int requestCode21;
    public static int requestCode22;
    public static int requestCode23;
    public static int requestCode24;
    public static int requestCode25;
    public static int requestCode26;
    public static int requestCode27;
    public static int requestCode28;
    public static int requestCode29;
    public static int requestCode30;
    public static int requestCode31;
    public static int requestCode32;
    public static int requestCode33;
    public static int requestCode34;
    public static int requestCode35;
    public static int requestCode36;
    public static int requestCode37;
    public static int requestCode38;
    public static int requestCode39;
    public static int requestCode40;
    public static int requestCode41;
    public static int requestCode42;
    public static int requestCode43;
    public static int requestCode44;
    public static int requestCode45;
    public static int requestCode46;
    public static int requestCode47;
    public static int requestCode48;
    public static int requestCode49;
    public static int requestCode50;
    public static int requestCode51;
    public static int requestCode52;
    public static int requestCode53;
    public static int requestCode54;
    public static int requestCode55;
    public static int requestCode56;
    public static int requestCode57;
    public static int requestCode58;
    public static int requestCode59;
    public static int requestCode60;
    public static int requestCode61;
    public static int requestCode62;
    public static int requestCode63;
    public static int requestCode64;
    public static int requestCode65;
    public static int requestCode66;
    public static int requestCode67;
    public static int requestCode68;
    public static int requestCode69;
    public static int requestCode70;
    public static int requestCode71;
    public static int requestCode72;
    public static int requestCode73;
    public static int requestCode74;
    public static int requestCode75;
    public static int requestCode76;
    public static int requestCode77;
    public static int requestCode78;
    public static int requestCode79;
    public static int requestCode80;
    public static int requestCode81;
    public static int requestCode82;
    public static int requestCode83;
    public static int requestCode84;
    public static int requestCode85;
    public static int requestCode86;
    public static int requestCode87;
    public static int requestCode88;
    public static int requestCode89;
    public static int requestCode90;
    public static int requestCode91;
    public static int requestCode92;
    public static int requestCode93;
    public static int requestCode94;
    public static int requestCode95;
    public static int requestCode96;
    public static int requestCode97;
    public static int requestCode98;
    public static int requestCode99;
    public static int requestCode100;
    public static int requestCode101;
    public static int requestCode102;
    public static int requestCode103;
    public static int requestCode104;
    public static int requestCode105;
    public static int requestCode106;
    public static int requestCode107;
    public static int requestCode108;
    public static int requestCode109;
    public static int requestCode110;
    public static int requestCode111;
    public static int requestCode112;
    public static int requestCode113;
    public static int requestCode114;
    public static int requestCode115;
    public static int requestCode116;
    public static int requestCode117;
    public static int requestCode118;
    public static int requestCode119;
    public static int requestCode120;
    public static int requestCode121;
    public static int requestCode122;
    public static int requestCode123;
    public static int requestCode124;

    static {
        // Executes once, on first access to the class. An exception here makes the class unusable
        // for the rest of the process.
        StringLookup.populate(ApiRequestCodes.class, 23);
    }
}
