/*
 * Fills the TIPS section of the overview list from a TipsViewModel scoped to the given fragment.
 * The constructor builds the ViewModel lazily through this package's provider chain, with the
 * fragment as the store owner, and loads tips at once. Selecting a tip through the handler asks
 * the ViewModel to dismiss it and rebuilds the list. Opening a tip navigates through
 * TipsOpenAction.
 */
package no.mivarex.minbank.features.renronia;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewViewModel;

import strings.StringLookup;

public final class TipsListController {
    private final Fragment fragment;
    private final OverviewViewModel overviewViewModel;
    private final boolean showAll;
    private final Lazy viewModel;
    private final Function1<String, Unit> tipSelectionHandler;
    private final Function3<String, View, View, Unit> openTipAction;

    public TipsListController(Fragment fragment, OverviewViewModel overviewViewModel, boolean showAll) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(12278));
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        this.fragment = fragment;
        this.overviewViewModel = overviewViewModel;
        this.showAll = showAll;
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(fragment);
        // NONE mode skips synchronization, so concurrent first reads could compute the owner
        // twice. The store, extras and factory providers below all share this one lazy.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        // The null provider passed to CreationExtrasProvider makes it fall back to the owner's
        // default creation extras.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(TipsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(fragment, ownerLazy));
        tipSelectionHandler = new TipSelectionHandler();
        openTipAction = TipsOpenAction.INSTANCE;
        // Loading here resolves the ViewModel lazy during construction rather than on first use.
        loadTips();
    }

    private TipsViewModel getViewModel() {
        return (TipsViewModel) viewModel.getValue();
    }

    private void loadTips() {
        // Each call builds the whole list again and replaces the TIPS items; showAll is passed
        // through to the ViewModel unchanged.
        List list = getViewModel().buildModels((Function1) tipSelectionHandler, (Function3) openTipAction, showAll);
        overviewViewModel.setItems(OverviewListItemType.TIPS, list);
    }

    final class TipSelectionHandler extends Lambda implements Function1 {
        /**
         * After the dismiss, loadTips pushes a freshly built list to the overview.
         */
        public final void select(String tipId) {
            Intrinsics.checkNotNullParameter(tipId, StringLookup.get(15025));
            getViewModel().dismissTip(tipId);
            loadTips();
        }

        @Override
        public Object invoke(Object tipId) {
            select((String) tipId);
            return Unit.INSTANCE;
        }

        TipSelectionHandler() {
            super(1);
        }
    }
}
