/*
 * Connects the overview screen to a fragment-scoped letters view model. The constructor creates
 * that view model lazily and subscribes to three LiveData sources on the fragment's view
 * lifecycle. A true refresh event forces a letter reload, each letters message logs an analytics
 * event, and each non-null message string is used as an agreement id to navigate to a letter
 * screen. It also starts a coroutine that passes every letter list from the view model's state
 * flow to the overview view model under the pre-qualification letter item type. Because the
 * constructor reads getViewLifecycleOwner, it must be built while the fragment has a view.
 */
package wellarel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import java.util.List;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import logging.AnalyticsLogger;
import logging.LoggerExtensionsKt;
import no.mivarex.minbank.features.overview.OverviewFragment;
import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewNavigationActions;
import no.mivarex.minbank.features.overview.OverviewQualificationLettersViewModel;
import no.mivarex.minbank.features.overview.OverviewViewModel;
import strings.StringLookup;

public final class OverviewQualificationLettersBinder {
    private final OverviewFragment fragment;
    private final AnalyticsLogger multilogger;
    private final OverviewViewModel overviewViewModel;
    /**
     * Holds the lazily created letters view model. getLetters is called inside the constructor, so
     * the view model already exists once construction finishes.
     */
    private final Lazy viewModelLazy;

    /**
     * Order matters here: the lazy view model must be set up before the observers that read it.
     * Each observer is tied to the view lifecycle, so it stops with the view rather than with the
     * fragment.
     */
    public OverviewQualificationLettersBinder(final OverviewFragment fragment, OverviewViewModel overviewViewModel, AnalyticsLogger multilogger) {
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(12417));
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        Intrinsics.checkNotNullParameter(multilogger, "multilogger");
        this.fragment = fragment;
        this.overviewViewModel = overviewViewModel;
        this.multilogger = multilogger;
        final Function0<Fragment> fragmentProducer = new Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return fragment;
            }
        };
        // The store owner is the fragment itself, so the view model is scoped to this fragment.
        // NONE means the lazy does no locking, so it must only be read from one thread.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });
        // This is always null, so the extras lambda below always falls back to the owner's
        // defaults.
        final Function0 extrasProducer = null;
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(OverviewQualificationLettersViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public final CreationExtras invoke() {
                // Uses the owner's default creation extras when it provides a default factory;
                // otherwise uses CreationExtras.Empty.
                CreationExtras extras;
                if (extrasProducer != null) {
                    extras = (CreationExtras) extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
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
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                } else {
                    factoryOwner = null;
                }
                // Prefers the owner's default factory and falls back to the fragment's own default
                // factory when the owner has none or returns null.
                ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                factory = fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, StringLookup.get(8107));
                return factory;
            }
        });
        // Only a true value triggers a reload; false does nothing.
        overviewViewModel.getEvents().observe(fragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return OverviewQualificationLettersBinder.handleRefreshEvent(OverviewQualificationLettersBinder.this, (Boolean) obj);
            }
        }));
        // Each emission logs one fixed analytics event, whatever the string holds.
        getQualificationLettersViewModel().getLetters().observe(fragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return OverviewQualificationLettersBinder.logLettersEvent(OverviewQualificationLettersBinder.this, (String) obj);
            }
        }));
        observeQualificationLetters();
        observeDownloadUrl();
    }

    /**
     * A null value fails at checkNotNull. A true value asks the view model to load letters with
     * its flag set to true.
     */
    private static final Unit handleRefreshEvent(OverviewQualificationLettersBinder this$0, Boolean refresh) {
        Intrinsics.checkNotNull(refresh);
        if (refresh.booleanValue()) {
            this$0.getQualificationLettersViewModel().loadLetters(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * The message is not passed on; only the fixed event name is logged.
     */
    private static final Unit logLettersEvent(OverviewQualificationLettersBinder this$0, String message) {
        LoggerExtensionsKt.logEvent(this$0.multilogger, StringLookup.get(8224));
        return Unit.INSTANCE;
    }

    private final OverviewQualificationLettersViewModel getQualificationLettersViewModel() {
        return (OverviewQualificationLettersViewModel) this.viewModelLazy.getValue();
    }

    /**
     * launchWhenCreated runs the block on the view lifecycle's scope. The block is suspended while
     * the lifecycle is below CREATED, and it ends with that scope.
     */
    private final void observeQualificationLetters() {
        LifecycleOwner lifecycleOwner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "getViewLifecycleOwner(...)");
        LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenCreated(new ObserveLettersBlock(null));
    }

    // Forwards every letter list from the view model to the overview list.
    final class ObserveLettersBlock extends SuspendLambda implements Function2<Object, Object, Object> {
        /**
         * Resume point of the coroutine: 0 on first entry and 1 after the suspended collect. Any
         * other value is an illegal state.
         */
        int label;

        ObserveLettersBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return OverviewQualificationLettersBinder.this.new ObserveLettersBlock(continuation);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invoke((CoroutineScope) obj, (Continuation) obj2);
        }

        public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
            return ((ObserveLettersBlock) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Collecting a StateFlow never returns normally. So after collect starts, this only
            // returns the suspension marker or ends through cancellation or failure, and the final
            // throw guards the case that cannot be reached.
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int step = this.label;
            if (step == 0) {
                ResultKt.throwOnFailure(obj);
                StateFlow state = OverviewQualificationLettersBinder.this.getQualificationLettersViewModel().getState();
                FlowCollector flowCollector = new FlowCollector() {
                    @Override
                    public Object emit(Object letters, Continuation continuation) {
                        return emitLetters((List) letters, continuation);
                    }

                    public final Object emitLetters(List list, Continuation continuation) {
                        // Each state value, for example a list of two letters, is handed over as
                        // the full item list for the PRE_QUALIFICATION_LETTER type.
                        OverviewQualificationLettersBinder.this.overviewViewModel.setItems(OverviewListItemType.PRE_QUALIFICATION_LETTER, list);
                        return Unit.INSTANCE;
                    }
                };
                // The label is set before collect so that a resumed call goes to the step-1
                // branch.
                this.label = 1;
                if (state.collect(flowCollector, this) == suspended) {
                    return suspended;
                }
            } else {
                if (step != 1) {
                    throw new IllegalStateException(StringLookup.get(8173));
                }
                ResultKt.throwOnFailure(obj);
            }
            throw new KotlinNothingValueException();
        }
    }

    /**
     * Subscribes to the view model's message stream. Each non-null string is treated as an
     * agreement id for navigation.
     */
    private final void observeDownloadUrl() {
        getQualificationLettersViewModel().getMessages().observe(this.fragment.getViewLifecycleOwner(), new LiveDataObserverAdapter(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return OverviewQualificationLettersBinder.observeDownloadUrl$lambda$1(OverviewQualificationLettersBinder.this, (String) obj);
            }
        }));
    }

    private static final Unit observeDownloadUrl$lambda$1(OverviewQualificationLettersBinder this$0, String agreementId) {
        // A null message is ignored. Any other value builds the navigation action and navigates
        // from this fragment's nav controller.
        if (agreementId != null) {
            NavDirections directions = OverviewNavigationActions.Companion.realEstateWellaRelAction(agreementId);
            FragmentKt.findNavController(this$0.fragment).navigate(directions);
        }
        return Unit.INSTANCE;
    }
}
