package navigation2;

import no.mivarex.minbank.R;

/**
 * The animation resources NavigatorImpl gives a navigation: fade, slide sideways, and slide up from
 * the bottom.
 */
public final class NavAnimations {
    public static final int fadeIn = R.anim.fadeIn;
    public static final int fadeOut = R.anim.fadeOut;
    public static final int popFadeIn = R.anim.popFadeIn;
    public static final int popFadeOut = R.anim.popFadeOut;
    public static final int slideInRight = R.anim.slideInRight;
    public static final int slideOutLeft = R.anim.slideOutLeft;
    public static final int slideInLeft = R.anim.slideInLeft;
    public static final int slideOutRight = R.anim.slideOutRight;
    public static final int slideFromTop = R.anim.slideFromTop;
    public static final int slideToBottom = R.anim.slideToBottom;

    private NavAnimations() {
    }
}
