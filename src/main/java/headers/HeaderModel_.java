package headers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * Written from its caller (the pending invoices' list, PendingInvoicesController): the generated-model
 * name of a customer's header row there, on the app's header model. The message is the header text;
 * the text button (textIcon) with its listener and accessibility hint is the header's button;
 * showDivider and showVerticalDivider are its bottom and top separators. The 20dp horizontal spacer
 * is not a view of this header: the value is kept only.
 */
public class HeaderModel_ extends app.epoxy.HeaderModel {
    private boolean showHorisontalSpacer20dp = true;

    public HeaderModel_ melding(String v) {
        setHeaderText(v);
        return this;
    }

    public HeaderModel_ showDivider(boolean v) {
        setShowBottomSeparator(v);
        return this;
    }

    public HeaderModel_ showVerticalDivider(boolean v) {
        setShowTopSeparator(v);
        return this;
    }

    public HeaderModel_ setShowHorisontalSpacer20dp(boolean v) {
        onMutation();
        showHorisontalSpacer20dp = v;
        return this;
    }

    public HeaderModel_ textIcon(String v) {
        setButtonText(v);
        return this;
    }

    public HeaderModel_ clickListener(Function0<Unit> v) {
        setButtonListener(v);
        return this;
    }

    public HeaderModel_ iconAccessibilityHint(String v) {
        setButtonContentDescription(v);
        return this;
    }
}
