/*
 * Chainable setters over the app's text row model: each one hands its argument to one of the
 * model's own setters and returns this same instance, so a list controller can configure a row in
 * one expression. No setter keeps state of its own. Four pairs of names store through the same
 * setter (rightTextEmphasised and infoText2, onClickListener and onClickListener6,
 * onLongClickListener and onLongClickListener2, padding and padding4), so when both names of a
 * pair are called on one model, only the later value is kept.
 */
package models;

/*
 * Generated-model name that the vehicle list's controller (VehicleListListController) builds: the
 * app's generated model of this view, with the setters the controller calls. Each setter stores
 * its value through the model's own setter; key(...) and the several-values setters set the
 * model's id, as Epoxy's id(CharSequence, CharSequence...) does.
 */
public class TextModel_ extends app.ui.models.TextModel {
    /**
     * The first value and the rest go to setTitleWithSpans as separate arguments, so at least one
     * value is always passed; with a single value, others arrives as an empty array.
     */
    public TextModel_ titleWithSpans(CharSequence key, CharSequence... others) {
        setTitleWithSpans(key, others);
        return this;
    }

    public TextModel_ iconBackgroundColorResource(String v) {
        setIconBackgroundColorResource(v);
        return this;
    }

    public TextModel_ badgeText(String v) {
        setBadge(v);
        return this;
    }

    /**
     * Stores through setInfoText2, the same setter as infoText2 below, so rightTextEmphasised("A")
     * followed by infoText2("B") leaves "B".
     */
    public TextModel_ rightTextEmphasised(String v) {
        setInfoText2(v);
        return this;
    }

    public TextModel_ infoTextSpansText(String v) {
        setInfoTextSpansText(v);
        return this;
    }

    public TextModel_ rightSideDescription(String v) {
        setRightSideDescription(v);
        return this;
    }

    /**
     * Takes a boxed Integer, so a caller's null reaches setTopTextColor unchanged; titleTextColor
     * and paddingTop pass null on the same way.
     */
    public TextModel_ topTextColor(Integer v) {
        setTopTextColor(v);
        return this;
    }

    public TextModel_ titleTextColor(Integer v) {
        setTitleTextColor(v);
        return this;
    }

    public TextModel_ bottomDescription(String v) {
        setBottomDescription(v);
        return this;
    }

    public TextModel_ infoText(String v) {
        setInfoText(v);
        return this;
    }

    public TextModel_ paddingTop(Integer v) {
        setPaddingTop(v);
        return this;
    }

    public TextModel_ rightSideTextContentDescription(String v) {
        setRightSideTextContentDescription(v);
        return this;
    }

    public TextModel_ accessibilityActionHint(String v) {
        setAccessibilityActionHint(v);
        return this;
    }

    public TextModel_ showIconCircularBackground(boolean v) {
        setShowIconCircularBackground(v);
        return this;
    }

    public TextModel_ expandableItem(boolean v) {
        setExpandableItem(v);
        return this;
    }

    public TextModel_ iconBackgroundColor(Integer v) {
        iconChevron(v);
        return this;
    }

    /**
     * Shares setOnClickListener6 with onClickListener6, so the later of the two calls replaces the
     * earlier listener.
     */
    public TextModel_ onClickListener(android.view.View.OnClickListener v) {
        setOnClickListener6(v);
        return this;
    }

    public TextModel_ titleEufStyle(no.mivarex.eufemia.library.widget.EufemiaTextView.EufemiaTextStyle v) {
        setTitleEufStyle(v);
        return this;
    }

    /**
     * Shares setOnLongClickListener2 with onLongClickListener2; the later call wins.
     */
    public TextModel_ onLongClickListener(android.view.View.OnLongClickListener v) {
        setOnLongClickListener2(v);
        return this;
    }

    /**
     * Shares setPadding4 with padding4, so padding and padding4 overwrite each other.
     */
    public TextModel_ padding(no.mivarex.minbank.common.view.epoxy.data.BorderInset v) {
        setPadding4(v);
        return this;
    }

    public TextModel_ clearTint(boolean v) {
        setClearTint(v);
        return this;
    }

    // The chained names the mortgage calculator's about list calls (MortgageCalculatorAboutListController).
    public TextModel_ infoText2(String v) {
        setInfoText2(v);
        return this;
    }

    public TextModel_ topText2(String v) {
        setTopText2(v);
        return this;
    }

    public TextModel_ rightSideDescriptionColorAttrRes(Integer v) {
        setRightSideDescriptionColorAttrRes(v);
        return this;
    }

    public TextModel_ title7(String v) {
        setTitle7(v);
        return this;
    }

    public TextModel_ showDiagonalLineOverlay(boolean v) {
        setShowDiagonalLineOverlay(v);
        return this;
    }

    public TextModel_ onClickListener6(android.view.View.OnClickListener v) {
        setOnClickListener6(v);
        return this;
    }

    public TextModel_ iconChevron(boolean v) {
        setIconChevron(v);
        return this;
    }

    /**
     * Takes a raw List, so no element type is checked here and the caller's list reaches
     * setWarningTextSpans as is; infoTextSpans and titleSpans2 do the same.
     */
    public TextModel_ warningTextSpans(java.util.List v) {
        setWarningTextSpans(v);
        return this;
    }

    public TextModel_ infoTextSpans(java.util.List v) {
        setInfoTextSpans(v);
        return this;
    }

    public TextModel_ titleSpans2(java.util.List v) {
        setTitleSpans2(v);
        return this;
    }

    public TextModel_ onLongClickListener2(android.view.View.OnLongClickListener v) {
        setOnLongClickListener2(v);
        return this;
    }

    public TextModel_ padding4(no.mivarex.minbank.common.view.epoxy.data.BorderInset v) {
        setPadding4(v);
        return this;
    }
}
