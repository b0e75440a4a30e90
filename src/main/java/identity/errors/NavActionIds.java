/*
 * Mirrors view and navigation ids from the app's R.id as constants of this class, so code in this
 * package can name them without importing R. Each field copies the resource id of the same name.
 * The class holds no state and cannot be created.
 */
package identity.errors;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class NavActionIds {
    /**
     * Each constant is read from its own R.id field, so it always equals that resource's id.
     */
    public static final int BACK_BUTTON = R.id.BACK_BUTTON;
    public static final int CHOOSER_DESTINATION = R.id.CHOOSER_DESTINATION;
    public static final int ERROR_DESTINATION = R.id.ERROR_DESTINATION;
    /**
     * NAV_HOST, navHost and navHostFragmentId read three separate R.id fields. They are not
     * aliases, and their values can differ, so use the one the layout or graph actually declares.
     */
    public static final int NAV_HOST = R.id.NAV_HOST;
    public static final int TOOLBAR_TITLE = R.id.TOOLBAR_TITLE;
    /**
     * actionBack is a separate resource from BACK_BUTTON. One names a navigation action, the other
     * a view, and they are not interchangeable.
     */
    public static final int actionBack = R.id.actionBack;
    public static final int actionContinue = R.id.actionContinue;
    public static final int actionToBankId = R.id.actionToBankId;
    public static final int actionToBiometric = R.id.actionToBiometric;
    public static final int actionToPin = R.id.actionToPin;
    public static final int actionClose = R.id.actionClose;
    public static final int actionFinish = R.id.actionFinish;
    public static final int actionGlobalError = R.id.actionGlobalError;
    public static final int actionGlobalPinInputFragment = R.id.actionGlobalPinInputFragment;
    public static final int actionHome = R.id.actionHome;
    public static final int actionPinFragmentToPinBottomSheetDialogFragment = R.id.actionPinFragmentToPinBottomSheetDialogFragment;
    public static final int actionRetry = R.id.actionRetry;
    public static final int action_button = R.id.action_button;
    public static final int alt_input_field = R.id.alt_input_field;
    public static final int body_layout = R.id.body_layout;
    public static final int content_layout = R.id.content_layout;
    public static final int defaultActionId = R.id.defaultActionId;
    public static final int fallbackActionId = R.id.fallbackActionId;
    public static final int footer_layout = R.id.footer_layout;
    public static final int form_subtitle_text = R.id.form_subtitle_text;
    public static final int form_title_text = R.id.form_title_text;
    /**
     * fragmentContainer and fragment_container differ only in spelling but are distinct resources.
     * A lookup with the wrong one finds no view or destination.
     */
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int fragment_container = R.id.fragment_container;
    public static final int header_layout = R.id.header_layout;
    public static final int icon_view = R.id.icon_view;
    public static final int input_field = R.id.input_field;
    public static final int internal_web_view = R.id.internal_web_view;
    public static final int loginChooser = R.id.loginChooser;
    public static final int message_text = R.id.message_text;
    public static final int navHost = R.id.navHost;
    public static final int navHostFragmentId = R.id.navHostFragmentId;
    public static final int navigateNext = R.id.navigateNext;
    public static final int popUpTo = R.id.popUpTo;
    public static final int primary_button = R.id.primary_button;
    public static final int progress_bar = R.id.progress_bar;
    public static final int secondary_button = R.id.secondary_button;
    public static final int sheetAction = R.id.sheetAction;
    public static final int submit_button = R.id.submit_button;
    public static final int text_view = R.id.text_view;
    public static final int title_text = R.id.title_text;
    public static final int toBankIdMobileBirth = R.id.toBankIdMobileBirth;
    public static final int web_view = R.id.web_view;

    /**
     * The private constructor keeps the class a pure holder of constants.
     */
    private NavActionIds() {
    }
}
