/*
 * Supplies the activity's default ViewModelProvider factory, so the accounts view model is built
 * with the factory the activity uses; requireActivity throws when the fragment is detached.
 */
package accounts2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handles provision of view model factory
 */
public final class FragmentViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;

    public FragmentViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
