package resources;

import no.mivarex.minbank.R;

/**
 * Drawables the Eufemia views load.
 */
public final class DrawableResources {
    public static final int sausageProgressDrawable = R.drawable.sausageProgressDrawable;

    private DrawableResources() {
    }
}
