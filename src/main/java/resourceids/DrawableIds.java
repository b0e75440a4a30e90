/*
 * Copies thirty-three drawable ids from R.drawable into static final int fields named exactly like
 * the resources. Callers can therefore write DrawableIds.x and get the same id as R.drawable.x.
 * The class contains no logic.
 */
package resourceids;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class DrawableIds {
    /**
     * The upper-case names are resource names too, not constants defined here. Like the rest, each
     * holds the R.drawable id of that name. They come first because upper-case letters sort before
     * lower-case ones.
     */
    public static final int BACKGROUND = R.drawable.BACKGROUND;
    public static final int HIDE_ICON = R.drawable.HIDE_ICON;
    public static final int PLUS_BLUE = R.drawable.PLUS_BLUE;
    public static final int RECATEGORISE_ICON = R.drawable.RECATEGORISE_ICON;
    public static final int UNHIDE_ICON = R.drawable.UNHIDE_ICON;
    public static final int buttonBackground = R.drawable.buttonBackground;
    public static final int chevron = R.drawable.chevron;
    public static final int clickableBackground = R.drawable.clickableBackground;
    /**
     * Each field holds only the id of the same-named drawable. Nothing in this class ties one id
     * to another or picks between them.
     */
    public static final int d4 = R.drawable.d4;
    public static final int defaultIconResId = R.drawable.defaultIconResId;
    public static final int divider = R.drawable.divider;
    public static final int easter1 = R.drawable.easter1;
    public static final int easter2 = R.drawable.easter2;
    public static final int equitiesIcon = R.drawable.equitiesIcon;
    public static final int globe = R.drawable.globe;
    /**
     * ic_card, ic_card_active and ic_card_mail are three separate drawables with three ids, not
     * states of one drawable.
     */
    public static final int ic_card = R.drawable.ic_card;
    public static final int ic_card_active = R.drawable.ic_card_active;
    public static final int ic_card_mail = R.drawable.ic_card_mail;
    public static final int ic_payment_chooser_first_option = R.drawable.ic_payment_chooser_first_option;
    public static final int ic_payment_chooser_second_option = R.drawable.ic_payment_chooser_second_option;
    public static final int ic_running_out_of_time = R.drawable.ic_running_out_of_time;
    public static final int itemBackground = R.drawable.itemBackground;
    public static final int itemPlaceholder = R.drawable.itemPlaceholder;
    public static final int linkIcon = R.drawable.linkIcon;
    public static final int money1 = R.drawable.money1;
    public static final int navigationLinkIcon = R.drawable.navigationLinkIcon;
    public static final int placeholder = R.drawable.placeholder;
    public static final int promoImage = R.drawable.promoImage;
    public static final int recipientPlaceholder = R.drawable.recipientPlaceholder;
    public static final int rounded_background = R.drawable.rounded_background;
    /**
     * Numbered names such as snowFlake1 and snowFlake2, easter1 and easter2, or money1 each map to
     * their own resource. A further image needs its own field with its own resource name.
     */
    public static final int snowFlake1 = R.drawable.snowFlake1;
    public static final int snowFlake2 = R.drawable.snowFlake2;
    public static final int toolbarPrimaryIcon = R.drawable.toolbarPrimaryIcon;

    /**
     * The private constructor leaves the class as a holder of ids only.
     */
    private DrawableIds() {
    }
}
