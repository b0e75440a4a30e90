package commonresources;

import no.mivarex.minbank.R;

/**
 * The colours that callers name, each the app's resource of the same name.
 */
public final class ColorIds {
    public static final int confettiFifth = R.color.confettiFifth;
    public static final int confettiFirst = R.color.confettiFirst;
    public static final int confettiFourth = R.color.confettiFourth;
    public static final int confettiSecond = R.color.confettiSecond;
    public static final int confettiSeventh = R.color.confettiSeventh;
    public static final int confettiSixth = R.color.confettiSixth;
    public static final int confettiThird = R.color.confettiThird;

    private ColorIds() {
    }
}
