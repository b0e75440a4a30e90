/*
 * Connects an overview fragment to a teaser carousel view model scoped to that fragment. The
 * constructor builds a lazy view model handle and registers a LiveData observer that asks the
 * teaser view model to refresh when the overview view model's events emit true. It then launches
 * two coroutines on the fragment's view lifecycle scope. One collects the teaser state flow and
 * passes each list to the overview view model under the TEASERS item type. The other collects
 * teaser events and navigates to the overview destination on a Refresh event.
 */
package overview.teaser;

import androidx.navigation.fragment.FragmentKt;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.Function;
import kotlin.KotlinNothingValueException;
import kotlin.LazyThreadSafetyMode;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.features.overview.OverviewFragment;
import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewNavigationActions;
import no.mivarex.minbank.features.overview.OverviewViewModel;
import no.mivarex.minbank.features.overview.TeaserCarouselViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.navigation.NavDirections;

import strings.StringLookup;

/**
 * Holds no state beyond the fragment, the overview view model and the lazy teaser view model
 * handle; all wiring happens once in the constructor.
 */
public final class OverviewTeaserBinder {
    private final OverviewFragment fragment;
    /**
     * Resolved on the first getValue, which creates or fetches the TeaserCarouselViewModel from
     * the fragment's ViewModelStore; later reads return the same instance.
     */
    private final Lazy teaserViewModelLazy;
    private final OverviewViewModel overviewViewModel;

    /**
     * Calls getViewLifecycleOwner three times, and that throws when the fragment has no view, so
     * construct the binder only while the fragment's view exists. Registration order is the
     * LiveData events observer, then the teaser list job, then the teaser events job.
     */
    public OverviewTeaserBinder(OverviewFragment fragment, OverviewViewModel overviewViewModel) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(6879));
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        this.fragment = fragment;
        this.overviewViewModel = overviewViewModel;
        // The store owner is the fragment itself, so the teaser view model lives in the fragment's
        // own ViewModelStore.
        Function0 ownerProducer = () -> {
            return fragment;
        };
        // NONE mode adds no locking, so this owner lazy must only be read from one thread at a
        // time.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            return (ViewModelStoreOwner) ownerProducer.invoke();
        });
        // The four arguments are the view model class, a store producer, an extras producer and a
        // factory producer; none of them runs until the lazy value is first read.
        this.teaserViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(TeaserCarouselViewModel.class), () -> {
            return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        }, () -> {
            Function0 extrasProducer = null;
            CreationExtras creationExtras;
            if (extrasProducer != null) {
                creationExtras = (CreationExtras) extrasProducer.invoke();
                if (creationExtras != null) {
                    return creationExtras;
                }
            }
            // Extras come from the owner's defaults when the owner offers them, and otherwise fall
            // back to the empty extras.
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (hasDefaultViewModelProviderFactory != null) {
                creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
            } else {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
            return creationExtras;
        }, () -> {
            // Prefers the owner's default factory; if the owner offers none or it is null, the
            // fragment's default factory is used, and that must be non-null or the check below
            // throws.
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            ViewModelProvider.Factory factory;
            if (hasDefaultViewModelProviderFactory != null) {
                factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
                if (factory != null) {
                    return factory;
                }
            }
            factory = fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, StringLookup.get(11225));
            return factory;
        });
        // Reload the teasers whenever the overview asks for it.
        overviewViewModel.getEvents().observe(fragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(o -> {
            Boolean it = (Boolean) o;
            // A null event value throws here instead of being read as false; only true triggers a
            // refresh and false is ignored.
            Intrinsics.checkNotNull(it);
            if (it.booleanValue()) {
                // This may be the first read of the lazy handle, in which case the teaser view
                // model is created at this point.
                resolveTeaserViewModel().refresh();
            }
            return Unit.INSTANCE;
        }));
        // Each call launches its own coroutine, so the list and event collections run
        // independently of each other.
        observeTeaserList();
        observeTeaserEvents();
    }

    /**
     * All access to the teaser view model goes through here, so the LiveData observer and both
     * coroutines share one lazily created instance.
     */
    private final TeaserCarouselViewModel resolveTeaserViewModel() {
        return (TeaserCarouselViewModel) this.teaserViewModelLazy.getValue();
    }

    private final void observeTeaserEvents() {
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // launchWhenCreated runs the block only while the view lifecycle is at least CREATED; the
        // scope is cancelled when the view is destroyed, which ends collection.
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(new TeaserEventsJob(null));
    }

    /**
     * Coroutine state machine: label 0 starts collecting the teaser events flow, and label 1 is
     * the resume point after collection has suspended and later finished.
     */
    final class TeaserEventsJob extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;

        TeaserEventsJob(Continuation completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(Object coroutineScope, Object continuation) {
            return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new TeaserEventsJob(completion);
        }

        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            // Each invoke builds a fresh job through create and starts it at label 0 with Unit as
            // the initial result.
            return ((TeaserEventsJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            switch (this.label) {
                case 0:
                    // Rethrows if the coroutine was resumed with a failure before it started.
                    ResultKt.throwOnFailure(result);
                    kotlinx.coroutines.flow.Flow events = resolveTeaserViewModel().getEvents();
                    TeaserEventHandler handler = new TeaserEventHandler(OverviewTeaserBinder.this);
                    // Set before collect so that, if collect suspends, the resumption lands in
                    // case 1.
                    this.label = 1;
                    // Returning the suspended marker hands control back to the caller; the
                    // coroutine later re-enters invokeSuspend with label 1.
                    if (events.collect(handler, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break;
                case 1:
                    // Reached when the events flow finishes after suspending; a failure from
                    // collection is rethrown here.
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Any label other than 0 or 1 means the state machine was resumed in an
                    // invalid state.
                    throw new IllegalStateException(StringLookup.get(11140));
            }
            // Returned only once the events flow completes, whether it completed directly or after
            // resuming.
            return Unit.INSTANCE;
        }

        final class TeaserEventHandler implements FlowCollector {
            /**
             * Kept so the handler can reach the fragment for navigation.
             */
            final OverviewTeaserBinder binder;

            TeaserEventHandler(OverviewTeaserBinder binder) {
                this.binder = binder;
            }

            @Override
            public Object emit(Object event, Continuation continuation) {
                return handleEvent((TeaserCarouselViewModel.TeaserEvent) event, continuation);
            }

            public final Object handleEvent(TeaserCarouselViewModel.TeaserEvent event, Continuation continuation) {
                // Only Refresh events navigate; any other event is ignored and still returns Unit,
                // so collection continues.
                if (event instanceof TeaserCarouselViewModel.TeaserEvent.Refresh) {
                    NavDirections directions = OverviewNavigationActions.Companion.overviewAction();
                    // findNavController throws if the fragment is not hosted inside a navigation
                    // host.
                    FragmentKt.findNavController(binder.fragment).navigate(directions);
                }
                return Unit.INSTANCE;
            }
        }
    }

    private final void observeTeaserList() {
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Same lifecycle rules as the events job: it runs while the view is at least CREATED and
        // is cancelled with the view.
        LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner).launchWhenCreated(new OverviewListJob(null));
    }

    /**
     * Same two-label state machine as TeaserEventsJob, but it collects the teaser view model's
     * state flow instead of its events.
     */
    final class OverviewListJob extends SuspendLambda implements Function2<Object, Object, Object> {
        int label;

        OverviewListJob(Continuation completion) {
            super(2, completion);
        }

        @Override
        public Object invoke(Object coroutineScope, Object continuation) {
            return invoke((CoroutineScope) coroutineScope, (Continuation) continuation);
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new OverviewListJob(completion);
        }

        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((OverviewListJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();

            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // A StateFlow gives a new collector its current value first, so the overview
                    // receives the latest teaser list at once and then each change.
                    StateFlow state = resolveTeaserViewModel().getState();
                    OverviewListCollector collector = new OverviewListCollector(OverviewTeaserBinder.this);
                    this.label = 1;
                    if (state.collect(collector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    // Any label other than 0 or 1 is an invalid resume state.
                    throw new IllegalStateException(StringLookup.get(11121));
            }
            // Collecting this flow never completes normally.
            throw new KotlinNothingValueException();
        }

        final class OverviewListCollector implements FlowCollector {
            final OverviewTeaserBinder binder;

            OverviewListCollector(OverviewTeaserBinder binder) {
                this.binder = binder;
            }

            @Override
            public Object emit(Object teasers, Continuation continuation) {
                // Each emitted value is cast to List; a value of another type would throw
                // ClassCastException.
                return submitTeasers((List) teasers, continuation);
            }

            public final Object submitTeasers(List list, Continuation continuation) {
                // Called on every state emission, including the initial one, with the full teaser
                // list each time.
                binder.overviewViewModel.setItems(OverviewListItemType.TEASERS, list);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Adapts a Kotlin function into a LiveData Observer. Equality is based on the wrapped
     * function, so two adapters around the same function count as the same observer.
     */
    static final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
        private final Function1 function;

        LiveDataObserverAdapter(Function1 function1) {
            // A null function is rejected at construction.
            Intrinsics.checkNotNullParameter(function1, StringLookup.get(11104));
            this.function = function1;
        }

        @Override
        public final void onChanged(Object value) {
            this.function.invoke(value);
        }

        @Override
        public final Function getFunctionDelegate() {
            return this.function;
        }

        @Override
        public final boolean equals(Object other) {
            boolean equal;
            // Only another Observer that is also a FunctionAdapter can be equal; anything else is
            // false without comparing delegates.
            if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                equal = false;
            } else {
                equal = Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }
            return equal;
        }

        @Override
        public final int hashCode() {
            // Derived from the same delegate as equals, so equal adapters always have equal hash
            // codes.
            return getFunctionDelegate().hashCode();
        }
    }
}
