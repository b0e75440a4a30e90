/*
 * Typed holder for the views of one layout. inflate creates the layout from a resource id and
 * hands it to bind, which looks up five required children by id and throws if any is missing. The
 * root must be a LinearLayout, because bind casts it to that type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.config.RequestCodes;
import app.config.ResultCodes;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class StandingOrderBinding implements ViewBinding {

    private final LinearLayout root;

    public final EufemiaButton button;

    public final FrameLayout container;

    public final EpoxyRecyclerView recyclerView;

    public final View headerView;

    public final View footerView;

    private StandingOrderBinding(LinearLayout rootView, EufemiaButton button,
                                 FrameLayout container,
                                 EpoxyRecyclerView recyclerView, View headerView,
                                 View footerView) {
        this.root = rootView;
        this.button = button;
        this.container = container;
        this.recyclerView = recyclerView;
        this.headerView = headerView;
        this.footerView = footerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attachToParent set to false, then adds the root itself when asked. In that
     * case parent must be non-null, or addView throws.
     */
    public static StandingOrderBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(RequestCodes.codeTwo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order button, container, recyclerView, headerView, footerView and stop at
     * the first missing view. id keeps that view's id, so the error message can name it.
     */
    public static StandingOrderBinding bind(View rootView) {
        int id;
        id = ResultCodes.codeOne;
        // findChildViewById returns null when no child has this id. A view of another type would
        // fail the cast with ClassCastException.
        EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = ResultCodes.codeTwo;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = ResultCodes.codeThree;
                EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResultCodes.codeFour;
                    View headerView = ViewBindings.findChildViewById(rootView, id);
                    if (headerView != null) {
                        id = ResultCodes.codeFive;
                        View footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            return new StandingOrderBinding((LinearLayout) rootView, button, container, recyclerView,
                                    headerView, footerView);
                        }
                    }
                }
            }
        }

        // Reached only when a required child view is missing
        String resourceName = rootView.getResources().getResourceName(id);
        // The message is the StringLookup text followed by the resource name of the missing id.
        throw new NullPointerException(StringLookup.get(5508).concat(resourceName));
    }
}
