/*
 * Binds a layout whose root is itself a SpendingMoneyInAndOutGraphContainer. No children are
 * looked up, so bind only casts the view and stores that one object in both root and container.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import no.mivarex.minbank.core.customviews.SpendingMoneyInAndOutGraphContainer;

import strings.StringLookup;

public final class GraphContainerBinding implements ViewBinding {
    @NonNull
    private final SpendingMoneyInAndOutGraphContainer root;

    @NonNull
    public final SpendingMoneyInAndOutGraphContainer container;

    private GraphContainerBinding(
            @NonNull SpendingMoneyInAndOutGraphContainer root,
            @NonNull SpendingMoneyInAndOutGraphContainer container
    ) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static GraphContainerBinding bind(@NonNull View view) {
        // A null view skips the cast and throws a NullPointerException with a fixed message that
        // has no resource name, since no id was searched.
        if (null != view) {
            // A view of any other type throws ClassCastException here.
            final SpendingMoneyInAndOutGraphContainer graphContainer =
                    (SpendingMoneyInAndOutGraphContainer) view;

            // The same instance is passed twice, so container and getRoot always return one
            // object.
            return new GraphContainerBinding(graphContainer, graphContainer);
        }

        throw new NullPointerException(StringLookup.get(14833));
    }

    @NonNull
    @Override
    public SpendingMoneyInAndOutGraphContainer getRoot() {
        return root;
    }
}
