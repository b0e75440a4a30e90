/*
 * Wires the home balance carousel into an overview screen. It obtains a carousel view model scoped
 * to the given fragment and starts three subscriptions during construction. Carousel state from
 * the view model's state flow is copied into the overview view model's balance-overview slot.
 * Carousel actions from the view model's event flow become navigation calls or a forced prediction
 * refresh, and a TRUE on the overview's events LiveData also forces a refresh. The two flow
 * subscriptions run only while the fragment's view is resumed, and all three read the view
 * lifecycle owner, which Fragment refuses to give before its view exists.
 */
package no.mivarex.minbank.features.homecarouselcards;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Function;
import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import navigation.NavigationHelper;

import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewNavigationActions;
import no.mivarex.minbank.features.overview.OverviewViewModel;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

import kotlinx.coroutines.flow.StateFlow;

public final class HomeCarouselCardsController {
    /**
     * Host fragment: it owns the view model store, provides the view lifecycle and is the starting
     * point for navigation.
     */
    private final Fragment fragment;
    /**
     * Receives the carousel items and supplies the balance-error events. The caller passes it in;
     * it is not created here.
     */
    private final OverviewViewModel overviewViewModel;
    /**
     * Lazy holder for the carousel view model. Nothing is created until getViewModel first reads
     * it.
     */
    private final Lazy viewModel$delegate;

    public HomeCarouselCardsController(Fragment fragment, OverviewViewModel overviewViewModel) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(9275));
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        this.fragment = fragment;
        this.overviewViewModel = overviewViewModel;
        // The producer classes below build the same lookup that fragment view-model delegates use.
        // The owner resolves to this fragment itself, so the view model lives in the fragment's
        // own store and lasts as long as that store.
        final class FragmentProducer extends Lambda implements Function0 {
            FragmentProducer() {
                super(0);
            }

            @Override
            public final Fragment invoke() {
                return fragment;
            }
        }
        final class OwnerProducer extends Lambda implements Function0 {
            private final Function0 producer;

            OwnerProducer(Function0 producer) {
                super(0);
                this.producer = producer;
            }

            @Override
            public final ViewModelStoreOwner invoke() {
                // Casts the producer's result. With the fragment producer this is the fragment,
                // which is a ViewModelStoreOwner.
                return (ViewModelStoreOwner) this.producer.invoke();
            }
        }
        final class StoreProducer extends Lambda implements Function0 {
            private final Lazy owner;

            StoreProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final ViewModelStore invoke() {
                // Reads the shared lazy owner, so the owner is resolved once for the store, extras
                // and factory producers together.
                return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
            }
        }
        final class ExtrasProducer extends Lambda implements Function0 {
            private final Function0 extrasProducer;
            private final Lazy owner;

            ExtrasProducer(Function0 extrasProducer, Lazy owner) {
                super(0);
                this.extrasProducer = extrasProducer;
                this.owner = owner;
            }

            @Override
            public final CreationExtras invoke() {
                Function0 producer = this.extrasProducer;
                CreationExtras extras;
                // The constructor passes null as the extras producer, so this branch is skipped.
                // The owner's default creation extras are used, and an owner without a default
                // factory falls back to empty extras.
                if (producer != null) {
                    extras = (CreationExtras) producer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }
        final class FactoryProducer extends Lambda implements Function0 {
            private final Lazy owner;

            FactoryProducer(Lazy owner) {
                super(0);
                this.owner = owner;
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                // Fallback when the owner supplies no default factory. Because the owner is this
                // same fragment, both paths end at the fragment's default factory.
                factory = fragment.getDefaultViewModelProviderFactory();
                // Throws if the fragment reports a null factory.
                Intrinsics.checkNotNullExpressionValue(factory, StringLookup.get(8388));
                return factory;
            }
        }
        FragmentProducer fragmentProducer = new FragmentProducer();
        // NONE mode skips locking. Concurrent first reads could each run the producer, which here
        // only returns the same fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentProducer));
        // The view model itself is built on the first getViewModel call, and only the
        // subscriptions started below make that call.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(HomeCarouselCardsViewModel.class), new StoreProducer(ownerLazy), new ExtrasProducer(null, ownerLazy), new FactoryProducer(ownerLazy));
        // Each of these reads the fragment's view lifecycle owner, so the controller must be
        // constructed after the view is created. The call order only sets the launch order.
        collectOverviewItems();
        collectNavigationEvents();
        observeBalanceError();
    }

    private final HomeCarouselCardsViewModel getViewModel() {
        // The first call creates or fetches the view model through the producers above; later
        // calls return the cached instance.
        return (HomeCarouselCardsViewModel) this.viewModel$delegate.getValue();
    }

    private final void observeBalanceError() {
        LiveData events = this.overviewViewModel.getEvents();
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        final class BalanceErrorObserver extends Lambda implements Function1 {
            public final void onBalanceError(Boolean showErrorCard) {
                // Only an exact TRUE triggers the forced refresh; false and null values are
                // ignored.
                if (Intrinsics.areEqual(showErrorCard, Boolean.TRUE)) {
                    HomeCarouselCardsController.this.getViewModel().refreshBalancePredictions(true);
                }
            }

            BalanceErrorObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object showErrorCard) {
                // Each LiveData value is cast to Boolean before the check.
                onBalanceError((Boolean) showErrorCard);
                return Unit.INSTANCE;
            }
        }
        // Adapts the Kotlin function to a LiveData Observer. Equality and hash follow the wrapped
        // function, so two adapters around equal functions count as the same observer.
        final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
            private final Function1 function;

            LiveDataObserverAdapter(Function1 function) {
                Intrinsics.checkNotNullParameter(function, StringLookup.get(8044));
                this.function = function;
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
                if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
                    return false;
                }
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
            }

            @Override
            public final int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }
        // Bound to the view lifecycle. LiveData delivers only while that owner is at least
        // started, and it also delivers the latest held value on activation, so a TRUE that was
        // already stored triggers a refresh right away. The observer is removed when the view is
        // destroyed.
        events.observe(viewLifecycleOwner, new LiveDataObserverAdapter(new BalanceErrorObserver()));
    }

    // Handles carousel actions while the view is resumed.
    private final void collectNavigationEvents() {
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        // Read up front so the coroutine below runs in the view's lifecycle scope and is cancelled
        // when the view is destroyed.
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        final class NavigationStarter extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            NavigationStarter(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new NavigationStarter(continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((NavigationStarter) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            /**
             * Two-state machine. State 0 starts repeatOnLifecycle and suspends. State 1 resumes
             * after it returns, which happens once the view lifecycle is destroyed.
             */
            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        LifecycleOwner owner = HomeCarouselCardsController.this.fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
                        // With RESUMED, the inner block starts each time the view reaches resumed,
                        // is cancelled when the view drops below it, and starts again on the next
                        // resume.
                        Lifecycle.State state = Lifecycle.State.RESUMED;
                        final class NavigationEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
                            int label;

                            NavigationEventCollector(Continuation completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Continuation create(Object obj, Continuation continuation) {
                                return new NavigationEventCollector(continuation);
                            }

                            @Override
                            public Object invoke(Object scope, Object continuation) {
                                return invoke((CoroutineScope) scope, (Continuation) continuation);
                            }

                            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                                return ((NavigationEventCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public final Object invokeSuspend(Object result) {
                                // State 0 subscribes to the event flow; state 1 is reached only if
                                // that flow completes.
                                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                switch (this.label) {
                                    case 0:
                                        ResultKt.throwOnFailure(result);
                                        Flow eventFlow = HomeCarouselCardsController.this.getViewModel().getEventFlow();
                                        FlowCollector handleEvent = new FlowCollector() {
                                            @Override
                                            public Object emit(Object value, Continuation continuation) {
                                                return emit((CarouselAction) value, continuation);
                                            }

                                            // Maps each action to its effect. Back navigates to
                                            // the back destination, refresh forces a prediction
                                            // refresh, and the account action opens account
                                            // details for its account number. Any other action is
                                            // ignored. The singletons are matched by equality and
                                            // the account action by type.
                                            public final Object emit(CarouselAction action, Continuation continuation) {
                                                if (Intrinsics.areEqual(action, CarouselAction.NavigateBack.INSTANCE)) {
                                                    NavigationHelper.INSTANCE.findNavController(HomeCarouselCardsController.this.fragment).navigate(ResourceIds.backDestination);
                                                } else if (Intrinsics.areEqual(action, CarouselAction.RefreshRequested.INSTANCE)) {
                                                    HomeCarouselCardsController.this.getViewModel().refreshBalancePredictions(true);
                                                } else if (action instanceof CarouselAction.NavigateToLeftOver) {
                                                    NavigationHelper.INSTANCE.findNavController(HomeCarouselCardsController.this.fragment).navigate(OverviewNavigationActions.Companion.accountDetailsAction(((CarouselAction.NavigateToLeftOver) action).getAccountNumber()));
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        };
                                        // The label is set before collect so that a suspended
                                        // collect resumes into state 1.
                                        this.label = 1;
                                        if (eventFlow.collect(handleEvent, this) == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    case 1:
                                        ResultKt.throwOnFailure(result);
                                        break;
                                    default:
                                        // Any label other than 0 or 1 means the lambda was resumed
                                        // in a state it never sets.
                                        throw new IllegalStateException(StringLookup.get(9861));
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        NavigationEventCollector block = new NavigationEventCollector(null);
                        this.label = 1;
                        // When repeatOnLifecycle suspends, returning the marker parks this
                        // coroutine until repeatOnLifecycle finishes.
                        if (RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.get(8024));
                }
                return Unit.INSTANCE;
            }
        }
        // Launched in the view lifecycle owner's scope with the default start, so it is cancelled
        // together with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NavigationStarter(null));
    }

    // Pushes the carousel state into the overview list while the view is resumed.
    private final void collectOverviewItems() {
        final class OverviewStarter extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            OverviewStarter(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                return new OverviewStarter(continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((OverviewStarter) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Same two-state machine as the navigation starter: state 0 starts the
                // lifecycle-bound repeat, and state 1 ends once it returns.
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        LifecycleOwner owner = HomeCarouselCardsController.this.fragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
                        // The inner collector runs only while the view is resumed and restarts on
                        // each new resume.
                        Lifecycle.State state = Lifecycle.State.RESUMED;
                        final class OverviewCollector extends SuspendLambda implements Function2<Object, Object, Object> {
                            int label;

                            OverviewCollector(Continuation completion) {
                                super(2, completion);
                            }

                            @Override
                            public final Continuation create(Object obj, Continuation continuation) {
                                return new OverviewCollector(continuation);
                            }

                            @Override
                            public Object invoke(Object scope, Object continuation) {
                                return invoke((CoroutineScope) scope, (Continuation) continuation);
                            }

                            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                                return ((OverviewCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                            }

                            @Override
                            public final Object invokeSuspend(Object result) {
                                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                                switch (this.label) {
                                    case 0:
                                        ResultKt.throwOnFailure(result);
                                        // A StateFlow always holds a value, so every fresh
                                        // collection immediately delivers the current carousel
                                        // state. Because it keeps only the latest value,
                                        // intermediate states may be skipped.
                                        StateFlow heroStateFlow = HomeCarouselCardsController.this.getViewModel().getHeroStateFlow();
                                        FlowCollector itemsCollector = new FlowCollector() {
                                            @Override
                                            public Object emit(Object value, Continuation continuation) {
                                                return emit((BalanceCarouselState) value, continuation);
                                            }

                                            public final Object emit(BalanceCarouselState item, Continuation continuation) {
                                                // Each state replaces the overview's
                                                // balance-overview items with this state's item
                                                // list.
                                                HomeCarouselCardsController.this.overviewViewModel.setItems(OverviewListItemType.BALANCE_OVERVIEW, item.getItems());
                                                return Unit.INSTANCE;
                                            }
                                        };
                                        // The label is set first so a suspended collect resumes
                                        // into state 1.
                                        this.label = 1;
                                        if (heroStateFlow.collect(itemsCollector, this) == suspended) {
                                            return suspended;
                                        }
                                        break;
                                    case 1:
                                        ResultKt.throwOnFailure(result);
                                        break;
                                    default:
                                        throw new IllegalStateException(StringLookup.get(5405));
                                }
                                // StateFlow.collect does not complete normally, so this line is
                                // not reached in practice. Leaving the resumed state ends the
                                // collector by cancellation instead.
                                throw new KotlinNothingValueException();
                            }
                        }
                        OverviewCollector block = new OverviewCollector(null);
                        this.label = 1;
                        if (RepeatOnLifecycleKt.repeatOnLifecycle(owner, state, block, this) == suspended) {
                            return suspended;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.get(8033));
                }
                return Unit.INSTANCE;
            }
        }
        // Launched in the fragment's lifecycle scope, not the view's, unlike the navigation
        // collector. The inner repeat still follows the view lifecycle owner read when this
        // coroutine first runs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OverviewStarter(null));
    }
}
