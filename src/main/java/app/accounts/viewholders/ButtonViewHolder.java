/*
 * A list row holding one button that asks the list callbacks to reset.
 */
package app.accounts.viewholders;

import android.view.View;
import android.widget.Button;

import accountlist.ViewStateCallbacks;

import app.constants2.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ButtonViewHolder extends BaseViewHolder {
    private Button button;

    public ButtonViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(7670));
        // The layout must contain a Button with this id; a missing view throws, and a different
        // view type fails the cast.
        View findViewById = view.findViewById(ViewIds.buttonId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.button = (Button) findViewById;
    }

    /**
     * Each bind replaces the click listener; with null callbacks a click does nothing.
     */
    public final void bind(ViewStateCallbacks viewStateCallbacks) {
        this.button.setOnClickListener(view -> onButtonClick(viewStateCallbacks, view));
    }

    private static final void onButtonClick(ViewStateCallbacks viewStateCallbacks, View view) {
        if (viewStateCallbacks != null) {
            viewStateCallbacks.onReset();
        }
    }
}
