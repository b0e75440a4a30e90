package resources;

import no.mivarex.minbank.R;

/**
 * The animations that callers name, each the app's resource of the same name.
 */
public final class TransitionConstants {
    public static final int enterAnimation = R.anim.enter_animation;
    public static final int exitAnimation = R.anim.exit_animation;

    private TransitionConstants() {
    }
}
