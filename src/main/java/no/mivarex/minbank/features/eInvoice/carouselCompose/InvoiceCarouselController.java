/*
 * Connects a carousel view model, kept in the host activity's ViewModelStore, with the overview
 * view model and with navigation from the fragment. The constructor binds the view model lazily
 * and starts three observers. The first copies carousel button state into the overview's invoice
 * list while the view is resumed. The second reloads the carousel when the overview emits true.
 * The third turns carousel events into navigation. Static accessors let the separate collector and
 * job classes reach the private view model and navigation method.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.RepeatOnLifecycleKt;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.common.util.CurrencyFormatter;
import no.mivarex.minbank.features.overview.OverviewViewModel;
import no.mivarex.minbank.models.PaymentStep;
import no.mivarex.minbank.models.dto.InvoiceDto;
import no.mivarex.minbank.models.dto.PaymentType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import strings.StringLookup;

/**
 * Wires the e-invoice carousel to navigation actions and overview updates.
 */
public final class InvoiceCarouselController {
    /** Host fragment that owns this controller. */
    private final Fragment fragment;

    /** Overview view model that receives the carousel's list items. */
    private final OverviewViewModel overviewViewModel;

    /** Lazily resolved carousel view model. */
    private final Lazy carouselViewModel$delegate;


    /**
     * Creates the controller, binds the view model, and starts carousel observers.
     */
    public InvoiceCarouselController(final Fragment fragment, final OverviewViewModel overviewViewModel) {
        // The fragment and the overview view model are both required, and a null argument fails
        // here before anything is observed.
        Intrinsics.checkNotNullParameter(fragment, StringLookup.get(7309));
        Intrinsics.checkNotNullParameter(overviewViewModel, "overviewViewModel");
        this.fragment = fragment;
        this.overviewViewModel = overviewViewModel;
        // The store, extras and factory all come from the activity, so fragments of the same
        // activity share one InvoiceCarouselCardsViewModel. The view model is created only on the
        // first getValue call.
        this.carouselViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this.fragment, Reflection.getOrCreateKotlinClass(InvoiceCarouselCardsViewModel.class), new ViewModelStoreProvider(this.fragment), new CreationExtrasProvider(null, this.fragment), new FactoryProvider(this.fragment));
        // Card selections are launched with the fragment as owner. The other two use the owner
        // from getViewLifecycleOwner(), which is read now, during construction.
        this.collectCardSelections();
        // observeOverview and collectCarouselEvents call getViewLifecycleOwner, which throws if
        // the fragment's view does not exist yet. The controller must therefore be constructed
        // after the view is created.
        this.observeOverview();
        this.collectCarouselEvents();
    }

    private final InvoiceCarouselCardsViewModel carouselViewModel(){
        return   (InvoiceCarouselCardsViewModel)this.carouselViewModel$delegate.getValue();
    }

    /**
     * Opens the payment flow at the step the invoice still needs.
     */
    private final void openPaymentFlow(InvoiceDto invoice) {
        // The step is chosen in order. With no debit account chosen, the flow starts at
        // FROM_ACCOUNT. With an account chosen and a zero amount, it starts at AMOUNT. With an
        // account chosen and a nonzero amount, it goes straight to SUMMARY.
        PaymentStep step = invoice.getChosenDebitAccount() == null ? PaymentStep.FROM_ACCOUNT : (CurrencyFormatter.INSTANCE.isZero(invoice.getAmount().getValue()) ? PaymentStep.AMOUNT : PaymentStep.SUMMARY);
        // The invoice is the only payload passed besides the payment type and step. All other
        // arguments are null.
        FragmentKt.findNavController(this.fragment).navigate(MinbankNavDirections.Companion.invoiceFlowNavGraph(PaymentType.INVOICE, null, null, step, null, invoice, null));
    }

    /**
     * Reloads the carousel when the overview signals a change.
     */
    private final void observeOverview() {
        OverviewViewModel viewModel = this.overviewViewModel;
        LiveData<Boolean> events = viewModel.getEvents();
        // Binding to the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view needs a new controller to observe again.
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        final class OverviewChangeObserver extends Lambda implements Function1 {
            public final void onOverviewChanged(Boolean changed) {
                // areEqual guards against null. Only an emitted true triggers a reload, while
                // false and null are ignored.
                if (Intrinsics.areEqual(changed, Boolean.TRUE)) {
                    InvoiceCarouselController.carouselViewModelOf(InvoiceCarouselController.this).resetAndReload();
                }

            }

            @Override
            public Object invoke(Object value) {
                onOverviewChanged((Boolean) value);
                return Unit.INSTANCE;
            }

            OverviewChangeObserver() {
                super(1);
            }
        }
        // The function is wrapped in an adapter because LiveData needs an Observer, not a Kotlin
        // function.
        events.observe(owner, new LiveDataObserverAdapter(new OverviewChangeObserver()));
    }

    /**
     * Handles carousel events by navigating from the fragment.
     */
    private final void collectCarouselEvents() {
        // This owner's lifecycleScope runs the launch below, so the collection is cancelled when
        // the view is destroyed.
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "getViewLifecycleOwner(...)");
        final class CarouselEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            @Override
            public Object invoke(Object scope, Object continuation) {
                return launchCollection((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new CarouselEventCollector(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Label 0 is the first entry. Label 1 is the resume after the call below returned
                // the COROUTINE_SUSPENDED marker. Any other label is rejected.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(9232));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // The view owner is read again inside the coroutine for repeatOnLifecycle,
                    // separately from the scope owner above.
                    LifecycleOwner viewOwner = InvoiceCarouselController.this.getFragment().getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewOwner, "getViewLifecycleOwner(...)");
                    Lifecycle.State state = Lifecycle.State.RESUMED;
                    CarouselEventJob block = new CarouselEventJob(InvoiceCarouselController.this, null);
                    this.label = 1;
                    // repeatOnLifecycle starts the block each time the view reaches RESUMED and
                    // cancels it when the view drops below that state. It suspends until the
                    // lifecycle is destroyed.
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(viewOwner, state, block, this) == suspended) {
                        return suspended;
                    }
                }

                return Unit.INSTANCE;
            }

            public final Object launchCollection(CoroutineScope scope, Continuation continuation) {
                return ((CarouselEventCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            CarouselEventCollector(Continuation continuation) {
                super(2, continuation);
            }
        }
        // A DEFAULT start schedules the coroutine at once on the scope's dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CarouselEventCollector(null));
    }

    /**
     * Forwards the carousel state to the overview list.
     */
    private final void collectCardSelections() {
        // Same shape as the event collector, but it runs CardSelectionJob to forward button state
        // to the overview list.
        final class CardSelectionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            @Override
            public Object invoke(Object scope, Object continuation) {
                return launchCollection((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new CardSelectionCollector(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(9239));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // getViewLifecycleOwner is called when the coroutine starts. If the view is
                    // gone by then, it throws.
                    LifecycleOwner viewOwner = InvoiceCarouselController.this.getFragment().getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewOwner, "getViewLifecycleOwner(...)");
                    Lifecycle.State state = Lifecycle.State.RESUMED;
                    CardSelectionJob block = new CardSelectionJob(InvoiceCarouselController.this, null);
                    this.label = 1;
                    // Each entry into RESUMED starts a fresh collection of the buttons flow, and
                    // it is cancelled on leaving RESUMED.
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(viewOwner, state, block, this) == suspended) {
                        return suspended;
                    }
                }

                return Unit.INSTANCE;
            }

            public final Object launchCollection(CoroutineScope scope, Continuation continuation) {
                return ((CardSelectionCollector) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            CardSelectionCollector(Continuation continuation) {
                super(2, continuation);
            }
        }
        // This coroutine lives in the fragment's lifecycleScope rather than the view's, so it
        // outlasts a single view and is cancelled only when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CardSelectionCollector(null));
    }

    public final Fragment getFragment(){
        return this.fragment;
    }

    /**
     * Accessor used by the job classes. Calling it resolves the lazy view model if it is not yet
     * created.
     */
    public static final InvoiceCarouselCardsViewModel carouselViewModelOf(final InvoiceCarouselController controller) {
        return controller.carouselViewModel();
    }

    public static final OverviewViewModel overviewViewModelOf(final InvoiceCarouselController controller) {
        return controller.overviewViewModel;
    }

    /**
     * Static entry so that CarouselEventFlowCollector can reach the private navigation method.
     */
    public static final void startPaymentFlow(final InvoiceCarouselController controller, InvoiceDto invoice) {
        controller.openPaymentFlow(invoice);
    }

    /**
     * Public hook to refresh the cards' UI. It also creates the view model if it does not exist
     * yet.
     */
    public final void reloadCarousel() {
        this.carouselViewModel().refreshCardsUi();
    }
}
