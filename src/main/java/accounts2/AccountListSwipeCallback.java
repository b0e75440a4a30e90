/*
 * Connects the overview account card to the accounts view model, item gestures and navigation. The
 * constructor resolves the activity-scoped OverviewAccountsViewModel and seeds the ACCOUNT_LIST
 * slot with a shimmer card. It then starts the observers: view-state and action flows collected
 * while the view is STARTED, a refresh LiveData, and three fragment-result keys that reload
 * accounts. ItemTouchHelper gestures arrive through the ItemSwipeHandler methods, which map
 * adapter positions to account ids and then start a payment or transfer flow or show a snackbar.
 * Construction needs an existing fragment view, because it asks for the view lifecycle owner.
 */
package accounts2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.RepeatOnLifecycleKt;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import no.mivarex.common.data.dto.multilogger.LogEntry;
import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.overview.OverviewAccountsViewModel;
import no.mivarex.minbank.features.overview.OverviewListItemType;
import no.mivarex.minbank.features.overview.OverviewViewModel;
import no.mivarex.minbank.models.PaymentStep;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.AccountDtoMapperKt;
import no.mivarex.minbank.models.dto.AccountWithBalance;
import no.mivarex.minbank.models.dto.ErrorType;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PaymentType;
import no.mivarex.minbank.models.aws.PaymentExecutionType;
import no.mivarex.minbank.util.CustomSnackbar;

import app.card.epoxy.AccountCardWithItems;
import app.constants2.SlotConstants;
import app.constants2.ViewIds;
import toggles.DragAndDropToggle;
import app.flags.SwipeToggle;
import app.flow.screens.ResourceIds;
import app.store.ItemStateStore;
import app.ui.ViewExtensionsKt;

import log.Logger;

import navigation2.Navigator;

import strings.StringLookup;

/**
 * Wires the overview account list: swipe and drag-and-drop actions, navigation
 * to payment flows and consent dialogs.
 */
public final class AccountListSwipeCallback implements ItemSwipeHandler {
    private final Fragment fragment;
    /**
     * Feature toggle store, read on each swipe and drag query and on external account clicks.
     */
    private final ItemStateStore featureTogglingService;
    /**
     * Overview screen model: this class fills its ACCOUNT_LIST slot, and its events drive
     * refreshes.
     */
    private final OverviewViewModel viewModel;
    /**
     * Used only by openNavigationScreen, through its accessor.
     */
    private final Navigator navigator;
    /**
     * Resolved on the first getAccountsViewModel call from the activity's ViewModelStore. The
     * model therefore outlives this fragment and is the same instance other fragments of the
     * activity get.
     */
    private final Lazy viewModelDelegate;
    /**
     * Holds the ItemTouchHelper despite its name. The same instance goes into every card built
     * here and is reattached in swipePay.
     */
    private ItemTouchHelper accountListAdapter;
    /**
     * Footer toggle handed to every card built here.
     */
    private final Function1 accountFilterCallback;
    /**
     * Assigned last in the constructor. OverviewEventHandler and the consent dialog reach it
     * through the accessor.
     */
    private final AccountItemActionHandler itemActionHandler;

    public AccountListSwipeCallback(Fragment fragment, ItemStateStore featureTogglingService, OverviewViewModel overviewViewModel, Navigator navigator) {
        this.fragment = fragment;
        this.featureTogglingService = featureTogglingService;
        this.viewModel = overviewViewModel;
        this.navigator = navigator;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OverviewAccountsViewModel.class);
        FragmentViewModelStoreProvider storeProducer = new FragmentViewModelStoreProvider(fragment);
        RecyclerView accountList = null;
        // The three lambdas supply the activity's store, its default creation extras (the extras
        // producer is null) and its default factory. The model is created when the lazy is first
        // read, a few lines below.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, new FragmentCreationExtrasProvider(null, fragment), new FragmentViewModelFactoryProvider(fragment));
        // The callback receives this object, which implements ItemSwipeHandler.
        this.accountListAdapter = new ItemTouchHelper(new SwipeDragCallback(this));
        final class FooterToggle extends Lambda implements Function1 {
            FooterToggle() {
                super(1);
            }

            /**
             * Inverts hasFooter whatever the argument is, then asks the model to rebuild its view
             * state; the rebuilt state reaches the list through the account-state observer.
             */
            public final void toggle(boolean expanded) {
                List accounts = (List) getAccountsViewModel().getViewState().getValue();
                getAccountsViewModel().setHasFooter(!getAccountsViewModel().getHasFooter());
                getAccountsViewModel().updateViewState();
            }

            @Override
            public Object invoke(Object value) {
                toggle((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        this.accountFilterCallback = new FooterToggle();
        // Seeds the slot with a single card of shimmer items, so the list shows loading content
        // before the first view state arrives.
        overviewViewModel.setItems(OverviewListItemType.ACCOUNT_LIST, CollectionsKt.listOf(new AccountCardWithItems(getAccountsViewModel().createShimmerItems(), this.accountFilterCallback, getAccountsViewModel().getHasFooter(), this.accountListAdapter)));
        // All observers are bound to the view lifecycle, so they stop when the view is destroyed.
        observeOverviewEvents();
        observeAccountState();
        observeRefreshRequests();
        registerConsentUpdateListener();
        registerToggleAccountListener();
        registerBalanceUpdateListener();
        // The view is looked up again here; when it is absent, the accessibility change to the
        // animators is skipped.
        View view = fragment.getView();
        if (view != null) {
            accountList = (RecyclerView) view.findViewById(ViewIds.accountList);
        }
        if (accountList != null) {
            ViewExtensionsKt.disableAnimatorsIfAccessible(accountList);
        }
        this.itemActionHandler = new AccountItemActionHandler(this);
    }

    private final void registerBalanceUpdateListener() {
        // Any result under this key reloads accounts with false; the bundle contents are not read.
        fragment.getParentFragmentManager().setFragmentResultListener("BALANCE_UPDATE_KEY", fragment.getViewLifecycleOwner(), (requestKey, bundle) -> registerBalanceUpdateListener$lambda$1(this, requestKey, bundle));
    }

    private static final void registerBalanceUpdateListener$lambda$1(AccountListSwipeCallback accountListSwipeCallback, String requestKey, Bundle bundle) {
        accountListSwipeCallback.getAccountsViewModel().loadAccounts(false);
    }

    private final void registerConsentUpdateListener() {
        fragment.getParentFragmentManager().setFragmentResultListener("consent_update_request_key", fragment.getViewLifecycleOwner(), (requestKey, bundle) -> registerConsentUpdateListener$lambda$0(this, requestKey, bundle));
    }

    private static final void registerConsentUpdateListener$lambda$0(AccountListSwipeCallback accountListSwipeCallback, String requestKey, Bundle result) {
        // Only an explicit true under the force-update key refreshes; a missing key reads as
        // false.
        if (result.getBoolean("force_update_screen_key")) {
            accountListSwipeCallback.getAccountsViewModel().refreshAccounts();
        }
    }

    /**
     * Deferred with launchWhenCreated, so navigation waits until the view lifecycle is at least
     * CREATED.
     */
    private final void navigateToPage(int page) {
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final class NavigateToPage extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            NavigateToPage(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new NavigateToPage(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Never suspends, so label stays 0; any other value means an illegal resume.
                if (label != 0) {
                    throw new IllegalStateException(StringLookup.get(2026));
                }
                ResultKt.throwOnFailure(result);
                FragmentKt.findNavController(fragment).navigate(page);
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((NavigateToPage) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Created with a null continuation; create supplies the real one when the scope starts the
        // block.
        LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenCreated(new NavigateToPage(null));
    }

    /**
     * Schedules AccountDetailsNavigation on the view lifecycle scope, deferred until CREATED; null
     * extras select plain navigation.
     */
    final void launchNavigation(NavDirections directions, FragmentNavigator.Extras extras) {
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        LifecycleOwnerKt.getLifecycleScope(lifecycleOwner).launchWhenCreated(new AccountDetailsNavigation(extras, this, directions, null));
    }

    /**
     * Bit 2 of mask marks the extras as omitted and replaces them with null. Every caller here
     * passes mask 2, so navigation on this path never carries shared-element extras.
     */
    static void launchNavigation$default(AccountListSwipeCallback accountListSwipeCallback, NavDirections directions, FragmentNavigator.Extras extras, int mask, Object marker) {
        accountListSwipeCallback.launchNavigation(directions, (mask & 2) != 0 ? null : extras);
    }

    /**
     * Builds a transition name unique to each call, "expand" followed by a random UUID, and maps
     * the given view to it. With no view, as for clicks from the action flow, empty extras are
     * used and the flow opens without the expand transition.
     */
    private final void startPaymentFlow(PaymentType paymentType, PaymentFlowUIState paymentFlowUIState, PaymentStep paymentStep, View view) {
        String transitionName = "expand" + UUID.randomUUID();
        FragmentNavigator.Extras extras;
        if (view == null || (extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(TuplesKt.to(view, transitionName))) == null) {
            extras = FragmentNavigatorExtrasKt.FragmentNavigatorExtras();
        }
        // Only TRANSFER and PAYMENT have graphs here; any other type is logged and nothing opens.
        switch (paymentType) {
            case TRANSFER:
                // Both graphs receive the same transition name, initial step and UI state; the
                // remaining arguments are null.
                launchNavigation(MinbankNavDirections.Companion.transferFlowNavGraph(PaymentType.TRANSFER, transitionName, null, paymentStep, null, null, paymentFlowUIState), extras);
                break;
            case PAYMENT:
                launchNavigation(MinbankNavDirections.Companion.invoiceFlowNavGraph(PaymentType.PAYMENT, transitionName, null, paymentStep, null, null, paymentFlowUIState), extras);
                break;
            default:
                Logger.INSTANCE.d("Only manual payments and transfers shoud happen here");
                break;
        }
    }

    /**
     * Launches a coroutine that hands OverviewEventsCollector to repeatOnLifecycle. The action
     * flow is therefore collected only while the view is STARTED and is restarted after each stop.
     */
    private final void observeOverviewEvents() {
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final class ObserveOverviewEvents extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            ObserveOverviewEvents(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new ObserveOverviewEvents(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(2049));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle.State startedState = Lifecycle.State.STARTED;
                    OverviewEventsCollector collector = new OverviewEventsCollector(AccountListSwipeCallback.this, null);
                    // repeatOnLifecycle returns only once the lifecycle is destroyed; label 1
                    // marks that resume.
                    label = 1;
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(viewLifecycleOwner, startedState, collector, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((ObserveOverviewEvents) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveOverviewEvents(null));
    }

    /**
     * Same pattern as observeOverviewEvents, with AccountListFlowCollector rendering the
     * view-state lists.
     */
    private final void observeAccountState() {
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final class ObserveAccountState extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            ObserveAccountState(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new ObserveAccountState(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(2060));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                    Lifecycle.State startedState = Lifecycle.State.STARTED;
                    AccountListFlowCollector collector = new AccountListFlowCollector(AccountListSwipeCallback.this, null);
                    label = 1;
                    if (RepeatOnLifecycleKt.repeatOnLifecycle(viewLifecycleOwner, startedState, collector, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((ObserveAccountState) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveAccountState(null));
    }

    /**
     * Replaces the whole ACCOUNT_LIST slot with one new card on every emission. The card reuses
     * the shared footer callback and touch helper, with the current hasFooter value.
     */
    private final void updateAccountList(List list) {
        viewModel.setItems(OverviewListItemType.ACCOUNT_LIST, CollectionsKt.listOf(new AccountCardWithItems(list, accountFilterCallback, getAccountsViewModel().getHasFooter(), accountListAdapter)));
        getAccountsViewModel().saveShimmerCount(list);
    }

    /**
     * Listens to the overview events LiveData for the lifetime of the view.
     */
    private final void observeRefreshRequests() {
        LiveData eventsLiveData = viewModel.getEvents();
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        final class RefreshRequestObserver extends Lambda implements Function1 {
            RefreshRequestObserver() {
                super(1);
            }

            public final void onRefreshRequested(Boolean refresh) {
                // Only Boolean.TRUE refreshes; false and null are ignored.
                if (Intrinsics.areEqual(refresh, Boolean.TRUE)) {
                    getAccountsViewModel().refreshAccounts();
                }
            }

            @Override
            public Object invoke(Object value) {
                onRefreshRequested((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        RefreshRequestObserver refreshRequestObserver = new RefreshRequestObserver();
        eventsLiveData.observe(lifecycleOwner, new LiveDataObserverAdapter(refreshRequestObserver));
    }

    /**
     * The dialog is non-cancelable, so back or outside taps do not close it and it must be closed
     * through a button. With no context, the title and message are null. The negative button
     * appears only when negativeRes is given.
     */
    private final void showConfirmDialog(int titleRes, int messageRes, int positiveRes, Function0 onPositive, Integer negativeRes, Function0 onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        Context context = fragment.getContext();
        AlertDialog.Builder titledBuilder = builder.setTitle(context != null ? context.getString(titleRes) : null)
                .setCancelable(false);
        Context messageContext = fragment.getContext();
        AlertDialog.Builder dialogBuilder = titledBuilder.setMessage(messageContext != null ? messageContext.getString(messageRes) : null)
                .setPositiveButton(positiveRes, (dialog, which) -> showConfirmDialog$lambda$0(onPositive, dialog, which));
        if (negativeRes != null) {
            dialogBuilder.setNegativeButton(negativeRes.intValue(), (dialog, which) -> showConfirmDialog$lambda$1(onNegative, dialog, which));
        }
        dialogBuilder.create().show();
    }

    /**
     * Bits in mask pick the defaults: 4 sets the positive label to dialogOk, 8 drops onPositive,
     * 0x10 drops negativeRes and 0x20 drops onNegative. For example, mask 52 is 4+16+32: it keeps
     * the given onPositive under the OK label and shows no negative button.
     */
    static void showConfirmDialog$default(AccountListSwipeCallback accountListSwipeCallback, int titleRes, int messageRes, int positiveRes, Function0 onPositive, Integer negativeRes, Function0 onNegative, int mask, Object marker) {
        accountListSwipeCallback.showConfirmDialog(titleRes, messageRes, (mask & 4) != 0 ? SlotConstants.dialogOk : positiveRes, (mask & 8) != 0 ? null : onPositive, (mask & 0x10) != 0 ? null : negativeRes,
                (mask & 0x20) != 0 ? null : onNegative);
    }

    /**
     * A null callback leaves the button to just dismiss the dialog.
     */
    private static final void showConfirmDialog$lambda$0(Function0 onPositive, DialogInterface dialog, int which) {
        if (onPositive != null) {
            onPositive.invoke();
        }
    }

    private static final void showConfirmDialog$lambda$1(Function0 onNegative, DialogInterface dialog, int which) {
        if (onNegative != null) {
            onNegative.invoke();
        }
    }

    /**
     * Without a fragment view the message is dropped silently.
     */
    private final void showSnackbar(String text) {
        View view = fragment.getView();
        if (view != null) {
            CustomSnackbar.Companion.create(view, 0).setTitle(text).show();
        }
    }

    /**
     * The dragged account becomes the source through DragPaymentAccountMapper, and the drop
     * target, if there is one, becomes the recipient. The flow is dated today, opens on the AMOUNT
     * step and expands from the dropped row.
     */
    private final void onDragAndDropPayment(AccountWithBalance fromAccount, AccountWithBalance targetAccount, RecyclerView.ViewHolder dropViewHolder) {
        getAccountsViewModel().trackEvent(LogEntry.AnalyticEvent.EventAction.DRAG_AND_DROP, "action_payment");
        PaymentType paymentType = PaymentType.PAYMENT;
        PaymentFlowUIState paymentFlowUIState;
        paymentFlowUIState = new PaymentFlowUIState(paymentType,
                PaymentFlowUIState.DataState.Companion.create(null, null, new DragPaymentAccountMapper(fromAccount),
                factory -> null, targetAccount != null ? AccountDtoMapperKt.toRecipientDto(targetAccount) : null, null, null, false, PaymentExecutionType.NORMAL, LocalDate.now(),
                null, null, null, false, null, null, null, null), new PaymentFlowUIState.Metadata(), new PaymentFlowUIState.UiState());
        startPaymentFlow(paymentType, paymentFlowUIState, PaymentStep.AMOUNT, dropViewHolder.itemView);
    }

    /**
     * Both internal accounts are passed as mappers, source first and target second. The flow is
     * dated today, opens on the AMOUNT step and expands from the dropped row.
     */
    private final void onDragAndDropTransfer(AccountWithBalance fromAccount, AccountWithBalance targetAccount, RecyclerView.ViewHolder dropViewHolder) {
        PaymentType paymentType = PaymentType.TRANSFER;
        startPaymentFlow(paymentType, new PaymentFlowUIState(paymentType,
                PaymentFlowUIState.DataState.Companion.create(null, null, new TransferSourceAccountMapper(fromAccount),
                new TransferTargetAccountMapper(targetAccount), null, null, null, false, PaymentExecutionType.NORMAL, LocalDate.now(), null, null, null, false, null, null,
                null, null), new PaymentFlowUIState.Metadata(), new PaymentFlowUIState.UiState()), PaymentStep.AMOUNT, dropViewHolder.itemView);
    }

    private final void onSwipePay(RecyclerView.ViewHolder viewHolder) {
        // Maps the row's absolute adapter position to an account id; an id the model cannot find
        // makes swipePay return false.
        swipePay(getAccountsViewModel().getAccountIdAt(viewHolder.getAbsoluteAdapterPosition()), viewHolder.itemView);
    }

    /**
     * Returns whether a payment flow was started. The swipe event is tracked before the lookup, so
     * unknown ids are still counted.
     */
    private final boolean swipePay(String accountId, View view) {
        getAccountsViewModel().trackEvent(LogEntry.AnalyticEvent.EventAction.SWIPE, "action_pay");
        AccountWithBalance account = getAccountsViewModel().findAccount(accountId);
        if (account == null) {
            return false;
        }
        // A null isPaymentAllowed counts as not allowed, because only Boolean.TRUE passes.
        if (!Intrinsics.areEqual(account.getAccount().isPaymentAllowed(), Boolean.TRUE)) {
            int messageRes = SlotConstants.paymentNotAllowedMessage;
            Object[] formatArgs = new Object[1];
            String name = account.getAccount().getName();
            // A missing account name is formatted as an empty string in the message.
            formatArgs[0] = name == null ? "" : name;
            String message = fragment.getString(messageRes, formatArgs);
            showSnackbar(message);
            // Detaches the touch helper and attaches it again to the account list, which resets
            // its gesture state for that list; if the fragment view is gone, the helper stays
            // detached.
            accountListAdapter.attachToRecyclerView(null);
            ItemTouchHelper itemTouchHelper = accountListAdapter;
            View rootView = fragment.getView();
            itemTouchHelper.attachToRecyclerView(rootView != null ? (RecyclerView) rootView.findViewById(ViewIds.accountList) : null);
            return false;
        }
        PaymentType paymentType = PaymentType.PAYMENT;
        // Opens the payment flow on the RECIPIENT step, with the swiped account supplied through
        // PaymentRecipientAccountMapper and no date set.
        startPaymentFlow(paymentType, new PaymentFlowUIState(paymentType,
                PaymentFlowUIState.DataState.Companion.create(null, null, new PaymentRecipientAccountMapper(account),
                factory -> null, null, null, null, false, PaymentExecutionType.NORMAL, null, null, null, null, false, null, null, null, null),
                new PaymentFlowUIState.Metadata(), new PaymentFlowUIState.UiState()), PaymentStep.RECIPIENT, view);
        return true;
    }

    private final void onSwipeTransfer(RecyclerView.ViewHolder viewHolder) {
        swipeTransfer(getAccountsViewModel().getAccountIdAt(viewHolder.getAbsoluteAdapterPosition()), viewHolder.itemView);
    }

    /**
     * Internal accounts start a transfer; all other accounts are treated as top-up targets and
     * need isTopUpAllowed. Returns false when the id is unknown or the top-up is refused.
     */
    private final boolean swipeTransfer(String accountId, View view) {
        AccountWithBalance account = getAccountsViewModel().findAccount(accountId);
        if (account == null) {
            return false;
        }
        if (Intrinsics.areEqual(account.getAccount().getType(), "Internal")) {
            getAccountsViewModel().trackEvent(LogEntry.AnalyticEvent.EventAction.SWIPE, "action_transfer");
            PaymentType paymentType = PaymentType.TRANSFER;
            // The account goes in the argument slot that onDragAndDropTransfer fills with the
            // target mapper, and the flow opens on the FROM_ACCOUNT step.
            startPaymentFlow(paymentType, new PaymentFlowUIState(paymentType,
                    PaymentFlowUIState.DataState.Companion.create(null, null, factory -> null,
                    new InternalFromAccountMapper(account), null, null, null, false, PaymentExecutionType.NORMAL, null, null, null, null, false, null, null, null,
                    null), new PaymentFlowUIState.Metadata(), new PaymentFlowUIState.UiState()), PaymentStep.FROM_ACCOUNT, view);
        } else {
            // The refusal message names the account's provider, and no analytics event is tracked
            // in that case.
            if (!account.getAccount().isTopUpAllowed()) {
                String message = fragment.getString(SlotConstants.topUpNotAvailableMessage, account.getAccount().getProviderName());
                showSnackbar(message);
                return false;
            }
            getAccountsViewModel().trackEvent(LogEntry.AnalyticEvent.EventAction.SWIPE, "action_external_acc_topup");
            PaymentType paymentType = PaymentType.PAYMENT;
            // A top-up is a payment whose recipient is this account; it is built with the plain
            // DataState constructor and also opens on FROM_ACCOUNT.
            startPaymentFlow(paymentType, new PaymentFlowUIState(paymentType,
                    new PaymentFlowUIState.DataState(null, null, null, null, AccountDtoMapperKt.toRecipientDto(account)), new PaymentFlowUIState.Metadata(),
                    new PaymentFlowUIState.UiState()), PaymentStep.FROM_ACCOUNT, view);
        }
        return true;
    }

    /**
     * These static accessors let the helper classes in this package reach private fields and
     * methods of this instance.
     */
    public static final ItemStateStore access$getFeatureTogglingService$p(AccountListSwipeCallback accountListSwipeCallback) {
        return accountListSwipeCallback.featureTogglingService;
    }

    public static final Fragment access$getFragment$p(AccountListSwipeCallback accountListSwipeCallback) {
        return accountListSwipeCallback.fragment;
    }

    public static final Navigator access$getNavigator$p(AccountListSwipeCallback accountListSwipeCallback) {
        return accountListSwipeCallback.navigator;
    }

    public static final AccountItemActionHandler access$getItemActionHandler$p(AccountListSwipeCallback accountListSwipeCallback) {
        return accountListSwipeCallback.itemActionHandler;
    }

    public static final OverviewAccountsViewModel access$getAccountsViewModel(AccountListSwipeCallback accountListSwipeCallback) {
        return accountListSwipeCallback.getAccountsViewModel();
    }

    public static final void access$processErrors(AccountListSwipeCallback accountListSwipeCallback, Set errors) {
        accountListSwipeCallback.processErrors(errors);
    }

    public static final void access$navigateToPage(AccountListSwipeCallback accountListSwipeCallback, int page) {
        accountListSwipeCallback.navigateToPage(page);
    }

    public static final void access$updateAccountList(AccountListSwipeCallback accountListSwipeCallback, List list) {
        accountListSwipeCallback.updateAccountList(list);
    }

    public static final boolean access$swipePay(AccountListSwipeCallback accountListSwipeCallback, String accountId, View view) {
        return accountListSwipeCallback.swipePay(accountId, view);
    }

    public static final boolean access$swipeTransfer(AccountListSwipeCallback accountListSwipeCallback, String accountId, View view) {
        return accountListSwipeCallback.swipeTransfer(accountId, view);
    }

    /**
     * The first call triggers the lazy lookup through the three provider lambdas.
     */
    private final OverviewAccountsViewModel getAccountsViewModel() {
        return (OverviewAccountsViewModel) viewModelDelegate.getValue();
    }

    /**
     * Handles each error in the set in iteration order; types other than the consent ones are
     * ignored.
     */
    private final void processErrors(Set errors) {
        Iterator iterator = ((Iterable) errors).iterator();
        while (iterator.hasNext()) {
            ErrorType errorType = (ErrorType) iterator.next();
            switch (errorType) {
                case CONSENT_REJECTED:
                    // The rejected alert is shown at most once while the model's flag holds: the
                    // flag is set right after showing and again when OK is pressed.
                    if (!getAccountsViewModel().isConsentRejectedAlertShown()) {
                        final class ConsentRejectedConfirm extends Lambda implements Function0 {
                            ConsentRejectedConfirm() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                onConfirm();
                                return Unit.INSTANCE;
                            }

                            public final void onConfirm() {
                                getAccountsViewModel().markConsentRejectedAlertShown();
                            }
                        }
                        // Mask 52 (4+16+32) replaces the 0 positive label with dialogOk and leaves
                        // no negative button.
                        showConfirmDialog$default(this, SlotConstants.consentRejectedTitle, SlotConstants.consentRejectedMessage, 0, new ConsentRejectedConfirm(), null, null, 52, null);
                        getAccountsViewModel().markConsentRejectedAlertShown();
                    }
                    break;
                case CONSENT_PENDING:
                case CONSENT_UPDATED:
                    // Skipped while a refresh is running or once the updated alert has been shown.
                    // Setting refreshing to true first keeps a later error set from stacking a
                    // second dialog.
                    if (!getAccountsViewModel().isRefreshing() && !getAccountsViewModel().isConsentUpdatedAlertShown()) {
                        getAccountsViewModel().setRefreshing(true);
                        final class ConsentUpdateConfirm extends Lambda implements Function0 {
                            ConsentUpdateConfirm() {
                                super(0);
                            }

                            @Override
                            public Object invoke() {
                                onConfirm();
                                return Unit.INSTANCE;
                            }

                            public final void onConfirm() {
                                itemActionHandler.openAccountOverview();
                            }
                        }
                        // Mask 48 (16+32) keeps the custom button label and omits the negative
                        // button.
                        showConfirmDialog$default(this, SlotConstants.consentUpdateTitle, SlotConstants.consentUpdateMessage, SlotConstants.consentUpdateButton, new ConsentUpdateConfirm(), null, null, 48, null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private final void registerToggleAccountListener() {
        fragment.getParentFragmentManager().setFragmentResultListener("TOGGLE_ACCOUNT_UPDATE_KEY", fragment.getViewLifecycleOwner(), (requestKey, bundle) -> registerToggleAccountListener$lambda$6(this, requestKey, bundle));
    }

    private static final void registerToggleAccountListener$lambda$6(AccountListSwipeCallback accountListSwipeCallback, String requestKey, Bundle result) {
        // On an explicit true flag, scrolls the overview list, not the account list, to the top
        // and then refreshes; a missing view, list or layout manager skips only the scroll.
        if (result.getBoolean("FORCE_UPDATE_ACCOUNT_LIST_KEY")) {
            View view = accountListSwipeCallback.fragment.getView();
            if (view != null) {
                RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceIds.overviewList);
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
            }
            accountListSwipeCallback.getAccountsViewModel().refreshAccounts();
        }
    }

    /**
     * A row accepts a drop only if its account is known and its balance has loaded without
     * failure.
     */
    @Override
    public boolean canDropOver(int position) {
        AccountWithBalance account = getAccountsViewModel().findAccount(getAccountsViewModel().getAccountIdAt(position));
        return account != null && !account.getBalanceIsLoading() && !account.getBalanceHasFailed();
    }

    /**
     * Dragging is allowed only for accounts the model reports as transferable.
     */
    @Override
    public boolean canDragItem(int position) {
        return getAccountsViewModel().isAccountTransferable(getAccountsViewModel().getAccountIdAt(position));
    }

    /**
     * Swipe and long-press drag are each gated by their own feature toggle.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return featureTogglingService.load(SwipeToggle.INSTANCE);
    }

    /**
     * Uses only the boolean half of the validation pair; the message is shown later, in
     * onItemMoved.
     */
    @Override
    public boolean canMoveItems(int from, int to) {
        AccountWithBalance fromAccount = getAccountsViewModel().findAccount(getAccountsViewModel().getAccountIdAt(from));
        AccountWithBalance targetAccount = getAccountsViewModel().findAccount(getAccountsViewModel().getAccountIdAt(to));
        return getAccountsViewModel().validateDragAndDrop(fromAccount, targetAccount).getFirst();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return featureTogglingService.load(DragAndDropToggle.INSTANCE);
    }

    /**
     * Direction 16 is ItemTouchHelper.START and 32 is END. Start swipes pay, end swipes transfer,
     * and other directions do nothing.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (direction != 16) {
            if (direction == 32) {
                onSwipeTransfer(viewHolder);
            }
        } else {
            onSwipePay(viewHolder);
        }
    }

    @Override
    public void onItemMoved(int from, int to, RecyclerView.ViewHolder dropViewHolder) {
        AccountWithBalance fromAccount = getAccountsViewModel().findAccount(getAccountsViewModel().getAccountIdAt(from));
        AccountWithBalance targetAccount = getAccountsViewModel().findAccount(getAccountsViewModel().getAccountIdAt(to));
        // Validation runs again at drop time, and the result is logged whether or not it passes.
        Pair validation = getAccountsViewModel().validateDragAndDrop(fromAccount, targetAccount);
        getAccountsViewModel().logDragAndDropResult(fromAccount, targetAccount);
        if ((Boolean) validation.getFirst()) {
            String targetType = null;
            AccountDto fromDto;
            String fromType;
            if (fromAccount != null && (fromDto = fromAccount.getAccount()) != null) {
                fromType = fromDto.getType();
            } else {
                fromType = null;
            }
            // Only an Internal account dropped on an Internal account becomes a transfer. For
            // example, Internal onto External, or any non-Internal source, falls through to a
            // payment.
            if (Intrinsics.areEqual(fromType, "Internal")) {
                if (targetAccount != null) {
                    AccountDto targetDto = targetAccount.getAccount();
                    if (targetDto != null) {
                        targetType = targetDto.getType();
                    }
                }
                if (Intrinsics.areEqual(targetType, "Internal")) {
                    onDragAndDropTransfer(fromAccount, targetAccount, dropViewHolder);
                    return;
                }
            }
            // A valid move with a null source account does nothing.
            if (fromAccount != null) {
                onDragAndDropPayment(fromAccount, targetAccount, dropViewHolder);
            }
        } else {
            // Failed validation shows its message when it has one; otherwise the drop passes
            // silently.
            String message = (String) validation.getSecond();
            if (message != null) {
                showSnackbar(message);
            }
        }
    }
}
