/*
 * Dispatches each action from the accounts view model's action flow. OverviewEventsCollector
 * collects with it, and emit casts the value to an Action. handleEvent maps each known action to a
 * call on AccountItemActionHandler, the NavController, the model, or the swipe and error handlers
 * of AccountListSwipeCallback. Unmatched actions are ignored, and every path returns Unit.
 */
package accounts2;

import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import no.mivarex.minbank.MinbankNavDirections;
import no.mivarex.minbank.features.overview.OverviewAccountsViewModel;

final class OverviewEventHandler implements FlowCollector {
    final AccountListSwipeCallback this$0;

    OverviewEventHandler(AccountListSwipeCallback accountListSwipeCallback) {
        this.this$0 = accountListSwipeCallback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return handleEvent((OverviewAccountsViewModel.Action) value, continuation);
    }

    public final Object handleEvent(OverviewAccountsViewModel.Action action, Continuation continuation) {
        if (action instanceof OverviewAccountsViewModel.Action.OnAccountClick) {
            AccountListSwipeCallback.access$getItemActionHandler$p(this.this$0).onAccountClicked(((OverviewAccountsViewModel.Action.OnAccountClick) action).getAccountId());
        } else if (action instanceof OverviewAccountsViewModel.Action.OnAccountPromotionClick) {
            // Promotion clicks navigate directly by deep link, without the lifecycle deferral that
            // launchNavigation uses.
            FragmentKt.findNavController(AccountListSwipeCallback.access$getFragment$p(this.this$0)).navigate(MinbankNavDirections.Companion.deepLink(((OverviewAccountsViewModel.Action.OnAccountPromotionClick) action).getDeepLink()));
        } else if (Intrinsics.areEqual(action, OverviewAccountsViewModel.Action.OnPlaceholderClick.INSTANCE)) {
            // A placeholder click only asks the model to rebuild its view state.
            AccountListSwipeCallback.access$getAccountsViewModel(this.this$0).updateViewState();
        } else if (Intrinsics.areEqual(action, OverviewAccountsViewModel.Action.OnAddMoreAccountsClick.INSTANCE)) {
            AccountListSwipeCallback.access$getItemActionHandler$p(this.this$0).openNavigationScreen();
        } else if (Intrinsics.areEqual(action, OverviewAccountsViewModel.Action.OnShowMore.INSTANCE)) {
            AccountListSwipeCallback.access$getItemActionHandler$p(this.this$0).onReset();
        } else if (action instanceof OverviewAccountsViewModel.Action.OnShowConsentError) {
            AccountListSwipeCallback.access$processErrors(this.this$0, ((OverviewAccountsViewModel.Action.OnShowConsentError) action).getErrors());
        } else if (action instanceof OverviewAccountsViewModel.Action.OnAccountDetailsClick) {
            // A details click starts the swipe-pay path with no view. The flow therefore opens
            // without a shared-element transition, and its boolean result is discarded.
            AccountListSwipeCallback.access$swipePay(this.this$0, ((OverviewAccountsViewModel.Action.OnAccountDetailsClick) action).getAccountDetailsId(), null);
        } else if (action instanceof OverviewAccountsViewModel.Action.OnAccountInfoClick) {
            // An info click starts the swipe-transfer path the same way, also with no view.
            AccountListSwipeCallback.access$swipeTransfer(this.this$0, ((OverviewAccountsViewModel.Action.OnAccountInfoClick) action).getAccountInfoId(), null);
        }
        return Unit.INSTANCE;
    }
}
