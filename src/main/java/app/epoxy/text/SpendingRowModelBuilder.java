/*
 * Chainable setter contract for a spending row model, where every method returns the builder so
 * calls can be strung together. It covers texts, styling flags, alignment, icons, click handlers,
 * accessibility texts and an id. Several pairs share a parameter type: alignment and
 * textAlignment, clickListener and onClickListener, icon and iconRes.
 */
package app.epoxy.text;

import android.view.View;

import no.mivarex.minbank.core.epoxy.data.spending.SimpleTextAlignment;

import kotlin.jvm.functions.Function0;

public interface SpendingRowModelBuilder {
    /**
     * Takes a SimpleTextAlignment, the same type as textAlignment.
     */
    SpendingRowModelBuilder alignment(SimpleTextAlignment simpleTextAlignment);

    SpendingRowModelBuilder amount(String str);

    SpendingRowModelBuilder bold(boolean bold);

    SpendingRowModelBuilder checked(boolean checked);

    /**
     * Takes a View.OnClickListener, while textRightClickListener takes a Kotlin Function0 instead.
     */
    SpendingRowModelBuilder clickListener(View.OnClickListener onClickListener);

    SpendingRowModelBuilder currency(String str);

    /**
     * Takes a Function0 rather than a value.
     */
    SpendingRowModelBuilder data(Function0 data);

    SpendingRowModelBuilder description(String str);

    SpendingRowModelBuilder enabled(boolean enabled);

    SpendingRowModelBuilder hint(CharSequence charSequence);

    /**
     * The boxed Integer parameter lets callers pass null, and the same holds for icon.
     */
    SpendingRowModelBuilder iconRes(Integer num);

    SpendingRowModelBuilder id(CharSequence charSequence);

    SpendingRowModelBuilder italic(boolean italic);

    SpendingRowModelBuilder label(String str);

    SpendingRowModelBuilder subtitle(String str);

    SpendingRowModelBuilder tag(String str);

    /**
     * Needs at least one CharSequence, and any number of extra sequences may follow it.
     */
    SpendingRowModelBuilder textAndSub(CharSequence charSequence, CharSequence... charSequenceArr);

    SpendingRowModelBuilder valueText(String str);

    SpendingRowModelBuilder visible(boolean visible);

    SpendingRowModelBuilder accessibilityActionText(String str);

    SpendingRowModelBuilder accessibilityText(String str);

    SpendingRowModelBuilder buttonTextRightAccessibilityActionText(String str);

    SpendingRowModelBuilder buttonTextRightAccessibilityText(String str);

    SpendingRowModelBuilder icon(Integer num);

    SpendingRowModelBuilder iconCentred(boolean iconCentred);

    SpendingRowModelBuilder onClickListener(View.OnClickListener onClickListener);

    SpendingRowModelBuilder rightSideTextBody(String str);

    SpendingRowModelBuilder rightSideTextSubhead(String str);

    SpendingRowModelBuilder subTitleShouldEmphasize(boolean emphasize);

    SpendingRowModelBuilder subtitleText(String str);

    SpendingRowModelBuilder textAlignment(SimpleTextAlignment simpleTextAlignment);

    SpendingRowModelBuilder textRightCentred(boolean centred);

    SpendingRowModelBuilder textRightClickListener(Function0 listener);

    SpendingRowModelBuilder textRightShouldEmphasize(boolean emphasize);

    SpendingRowModelBuilder title(CharSequence charSequence);

    SpendingRowModelBuilder titleShouldEmphasize(boolean emphasize);
}
