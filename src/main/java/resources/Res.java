/*
 * Collects string and drawable ids in one holder: flat front_page_settings fields plus three
 * nested classes named string, drawable and label. A caller writes Res.string.x, Res.drawable.x or
 * Res.label.x, as it would with R. Every field is a static final int taken from R, and every class
 * has a private constructor.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The strings and drawables that callers name, each the app's resource of the same name: flat, or grouped by kind
 * as callers write them (Res.string.x, Res.drawable.x, Res.label.x).
 */
public final class Res {
    public static final int front_page_settings_description = R.string.front_page_settings_description;
    public static final int front_page_settings_empty = R.string.front_page_settings_empty;
    public static final int front_page_settings_hint = R.string.front_page_settings_hint;
    public static final int front_page_settings_intro = R.string.front_page_settings_intro;
    public static final int front_page_settings_note = R.string.front_page_settings_note;
    public static final int front_page_settings_tip = R.string.front_page_settings_tip;
    public static final int front_page_settings_title = R.string.front_page_settings_title;

    /**
     * The lower-case nested class names copy R's inner classes, so a call site can switch between
     * R.string.x and Res.string.x by changing only the outer name.
     */
    public static final class string {
        public static final int app_show_on_frontpage = R.string.app_show_on_frontpage;
        public static final int minbank_identity_verification_email_enter_email = R.string.minbank_identity_verification_email_enter_email;
        public static final int minbank_identity_verification_email_info = R.string.minbank_identity_verification_email_info;
        public static final int minbank_identity_verification_email_invalid_email = R.string.minbank_identity_verification_email_invalid_email;
        public static final int minbank_identity_verification_email_send_code = R.string.minbank_identity_verification_email_send_code;

        private string() {
        }
    }

    /**
     * drawable holds the one drawable id in Res; every other field here is a string id.
     */
    public static final class drawable {
        public static final int logo_sec = R.drawable.logo_sec;

        private drawable() {
        }
    }

    /**
     * label has no counterpart in R. Its three fields are R.string ids, so they belong wherever a
     * string resource is expected, not where a drawable is.
     */
    public static final class label {
        public static final int pdfViewerErrorMessage = R.string.pdfViewerErrorMessage;
        public static final int pdfViewerErrorTitle = R.string.pdfViewerErrorTitle;
        public static final int pdfViewerProceedSolution = R.string.pdfViewerProceedSolution;

        private label() {
        }
    }

    private Res() {
    }
}
