package config;

import no.mivarex.minbank.R;

/**
 * Drawables of the seasonal bottom bar theme, set from the app's R by the same name.
 */
public final class BottomBarState {
    public static final int may17Icon = R.drawable.may17Icon;
    public static final int may17Decoration1 = R.drawable.may17Decoration1;
    public static final int may17Decoration2 = R.drawable.may17Decoration2;
    public static final int may17Decoration3 = R.drawable.may17Decoration3;
    public static final int may17Decoration4 = R.drawable.may17Decoration4;
    public static final int may17Decoration5 = R.drawable.may17Decoration5;

    private BottomBarState() {
    }
}
