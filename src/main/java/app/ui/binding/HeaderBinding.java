/*
 * Binds a header layout made of a toolbar, a title and an amount view. Each of these three is
 * bound through its own nested binding class, in that order. The local id tracks the child being
 * searched, so the first missing one is named in the NullPointerException. The root is cast to
 * ConstraintLayout only when all three have been found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameImageTextBinding toolbar;

    @NonNull
    public final ImageTextBinding2 title;

    /**
     * Found under ViewIds.amountFooter, the same id ProgressItemBinding uses for its footer, and
     * bound with the same TwoImageTextBinding3 type.
     */
    @NonNull
    public final TwoImageTextBinding3 amount;

    private HeaderBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameImageTextBinding toolbar,
            @NonNull ImageTextBinding2 title,
            @NonNull TwoImageTextBinding3 amount
    ) {
        this.root = root;
        this.toolbar = toolbar;
        this.title = title;
        this.amount = amount;
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        // The nested bind of a child runs only after that child is found, so an exception from the
        // toolbar's own bind stops the lookup before title is searched for.
        int id = ViewIds.headerToolbar;

        final View toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            final FrameImageTextBinding bindToolbar =
                    FrameImageTextBinding.bind(toolbar);

            id = ViewIds.headerTitle; // title
            final View title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                final ImageTextBinding2 bindTitle =
                        ImageTextBinding2.bind(title);

                id = ViewIds.amountFooter; // amount
                final View amount = ViewBindings.findChildViewById(view, id);
                if (amount != null) {
                    final TwoImageTextBinding3 bindAmount =
                            TwoImageTextBinding3.bind(amount);

                    // The root cast happens only here, so a root that is not a ConstraintLayout
                    // throws ClassCastException after all three lookups have succeeded.
                    return new HeaderBinding(
                            (ConstraintLayout) view, bindToolbar, bindTitle, bindAmount
                    );
                }
            }
        }

        // Reached on the first null lookup; the resource name of id is appended to the text from
        // StringLookup.get.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(14988).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
