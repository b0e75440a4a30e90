package binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.minbank.R;

import ui.binding.ToolbarBinding;

/**
 * The view binding of the inactive external providers screen (fragment_inactive_external_providers), written from
 * its caller (InactiveExternalProvidersFragment): the app toolbar it sets up and the providers' list.
 */
public final class FragmentTalneTixBinding implements ViewBinding {
    private final View rootView;
    public final ToolbarBinding appToolbarLayout;
    public final RecyclerView recyclerView;

    private FragmentTalneTixBinding(View rootView, ToolbarBinding appToolbarLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.appToolbarLayout = appToolbarLayout;
        this.recyclerView = recyclerView;
    }

    /** A missing child throws, naming its id. */
    public static FragmentTalneTixBinding bind(View rootView) {
        int id = R.id.appToolbarLayout;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new FragmentTalneTixBinding(rootView, ToolbarBinding.bind(toolbar), recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
