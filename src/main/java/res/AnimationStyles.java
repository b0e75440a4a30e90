package res;

import no.mivarex.minbank.R;

/**
 * The styles that callers name, each the app's resource of the same name.
 */
public final class AnimationStyles {
    public static final int dialogAnimation = R.style.dialogAnimation;

    private AnimationStyles() {
    }
}
