package app.constants;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class StyleConstants {
    public static final int dialogAnimation = R.style.dialogAnimation;
    public static final int selectableButtonStyle = R.style.selectableButtonStyle;

    private StyleConstants() {
    }
}
