/*
 * Links an overview fragment to the view model that supplies its links. The constructor resolves
 * OverviewLinksViewModel through a chain of producers rooted in the fragment. It then starts two
 * flows of data, both tied to the fragment's view lifecycle. Link resources from the view model's
 * flow are collected and handed on, and link items from its LiveData are written into the LINKS
 * section of the overview view model. getViewLifecycleOwner is read in the constructor, so the
 * controller must be built while the fragment has a view; otherwise AndroidX throws
 * IllegalStateException.
 */
package no.mivarex.minbank.features.links;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewViewModel;

import kotlinx.coroutines.CoroutineScope;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Loads link items into the overview list and routes each emitted link resource to the handler,
 * with LinksControllerCallback as the listener.
 */
public final class LinksController {

    private final Fragment fragment;

    private final OverviewViewModel overviewViewModel;

    private final LinkHandler linkHandler;

    /**
     * Resolves the view model on its first getValue, through getLinksViewModel; later calls return
     * the same instance.
     */
    private final Lazy linksViewModelLazy;

    private final LinksControllerCallback callback;

    public LinksController(Fragment fragment, OverviewViewModel overviewViewModel, LinkHandler linkHandler) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(11386));
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        Intrinsics.checkNotNullParameter(linkHandler, "linkHandler");
        this.fragment = fragment;
        this.overviewViewModel = overviewViewModel;
        this.linkHandler = linkHandler;
        LinksViewModelOwnerProducer ownerProducer = new LinksViewModelOwnerProducer(fragment);
        // NONE mode has no locking, so the owner is resolved on whichever thread reads it first;
        // the store, extras and factory producers share this one Lazy.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LinksViewModelStoreOwnerProducer(ownerProducer));
        this.linksViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(OverviewLinksViewModel.class), new LinksViewModelStoreProducer(owner), new LinksViewModelExtrasProducer(null, owner), new LinksViewModelFactoryProducer(fragment, owner));
        // Assigned before the observe calls, so it is set before any collected resource can be
        // handled.
        this.callback = new LinksControllerCallback(this);
        // Collection is launched before observeLinks calls refreshLinks.
        observeLinkResources();
        observeLinks();
    }

    /**
     * Accessors that let the callback, the collector and the local classes reach private state.
     */
    public static final Fragment access$getFragment(LinksController controller) {
        return controller.fragment;
    }

    public static final LinksControllerCallback access$getCallback(LinksController controller) {
        return controller.callback;
    }

    public static final LinkHandler access$getLinkHandler(LinksController controller) {
        return controller.linkHandler;
    }

    public static final OverviewViewModel access$getOverviewViewModel(LinksController controller) {
        return controller.overviewViewModel;
    }

    public static final OverviewLinksViewModel access$getLinksViewModel(LinksController controller) {
        // Goes through the lazy getter, so the first caller of any path creates the view model.
        return controller.getLinksViewModel();
    }

    private final OverviewLinksViewModel getLinksViewModel() {
        return (OverviewLinksViewModel) this.linksViewModelLazy.getValue();
    }

    private final void observeLinks() {
        LiveData linkItems = getLinksViewModel().getLinkItems();
        // Observing with the view lifecycle stops updates once the fragment's view is destroyed.
        LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        // Puts the loaded link items into the overview list
        final class LinkItemsUpdater extends Lambda implements Function1 {
            /**
             * checkNotNull throws if the LiveData emits null, so the LINKS section is never set
             * from a null list.
             */
            public final void invoke(List items) {
                OverviewViewModel overviewViewModel = LinksController.access$getOverviewViewModel(LinksController.this);
                OverviewListItemType overviewListItemType = OverviewListItemType.LINKS;
                Intrinsics.checkNotNull(items);
                // Replaces the whole LINKS section with the received list.
                overviewViewModel.setItems(overviewListItemType, items);
            }

            @Override
            public Object invoke(Object value) {
                invoke((List) value);
                return Unit.INSTANCE;
            }

            LinkItemsUpdater() {
                super(1);
            }
        }
        LinkItemsUpdater updater = new LinkItemsUpdater();
        linkItems.observe(lifecycleOwner, new LiveDataObserverAdapter(updater));
        // Asks for fresh links after the observer is registered, so the new list reaches the
        // updater.
        getLinksViewModel().refreshLinks();
    }

    private final void observeLinkResources() {
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // Throws if the fragment returns a null view lifecycle owner.
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Collects the link resources and passes each one to the link handler
        final class LinkResourcesCollection extends SuspendLambda implements Function2<Object, Object, Object> {
            /**
             * Coroutine state: 0 before collection starts, 1 once it has suspended inside collect.
             */
            int label;

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new LinkResourcesCollection(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int currentLabel = label;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        // Any label other than 0 or 1 is an invalid resume and throws.
                        throw new IllegalStateException(StringLookup.get(6436));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Flow linkFlow = LinksController.access$getLinksViewModel(LinksController.this).getLinkFlow();
                    LinkResourceCollector collector = new LinkResourceCollector(LinksController.this);
                    // Set before collect, so a resume after suspension lands in the label-1
                    // branch.
                    label = 1;
                    // Collection keeps running while the flow emits, and ends only when the flow
                    // completes or the scope is cancelled.
                    if (linkFlow.collect(collector, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                // Builds the real coroutine through create, then runs it from the start state.
                return ((LinkResourcesCollection) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            LinkResourcesCollection(Continuation continuation) {
                super(2, continuation);
            }
        }
        // launchWhenCreated runs the block once the lifecycle is at least CREATED, and the scope
        // is cancelled when the view lifecycle is destroyed; the null continuation is replaced in
        // create.
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(new LinkResourcesCollection(null));
    }
}
