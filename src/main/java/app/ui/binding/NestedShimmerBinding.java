/*
 * Binds a ConstraintLayout root that holds a card, bound through ShimmerProgressBinding.bind, and
 * a plain footer view. The card child must itself pass every check of ShimmerProgressBinding,
 * including being a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class NestedShimmerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShimmerProgressBinding card;

    @NonNull
    public final View footer;

    private NestedShimmerBinding(@NonNull ConstraintLayout root,
            @NonNull ShimmerProgressBinding card, @NonNull View footer) {
        this.root = root;
        this.card = card;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NestedShimmerBinding bind(@NonNull View rootView) {
        int id = ViewIds.cardLayout;
        View cardLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardLayout != null) {
            // The nested bind runs before the footer is looked up, so a missing view inside the
            // card is thrown first, with that binding's own message.
            ShimmerProgressBinding card = ShimmerProgressBinding.bind(cardLayout);
            id = ViewIds.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView != null) {
                // The root is cast only after both children are found, so missing children are
                // reported before a wrong root type.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                return new NestedShimmerBinding(constraintLayout, card, footerView);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(12663).concat(missingId));
    }

}
