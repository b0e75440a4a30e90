/*
 * Supplies the CreationExtras for the activity-scoped accounts view model in
 * AccountListSwipeCallback.
 */
package accounts2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handles provision of creation extras
 */
public final class FragmentCreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Fragment $this_viewModels;

    public FragmentCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.$extrasProducer;
        CreationExtras creationExtras;
        // A non-null producer result wins. Otherwise, as when the constructor passes a null
        // producer, the activity's default extras are used, matching the activity-level store and
        // factory providers.
        if (extrasProducer != null) {
            creationExtras = (CreationExtras) extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // requireActivity throws if the fragment is not attached.
        creationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
