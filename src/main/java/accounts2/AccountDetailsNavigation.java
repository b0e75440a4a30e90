/*
 * Runs one navigation call for the account list on a coroutine.
 * AccountListSwipeCallback.launchNavigation creates it with the directions and optional extras and
 * launches it on the view lifecycle scope. invokeSuspend then finds the fragment's NavController
 * and navigates, passing the shared-element extras when they are present.
 */
package accounts2;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.FragmentNavigator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import strings.StringLookup;

final class AccountDetailsNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    /**
     * Null selects the plain navigate overload below; non-null extras come only from
     * startPaymentFlow.
     */
    final FragmentNavigator.Extras $extras;
    final AccountListSwipeCallback this$0;
    final NavDirections $directions;

    AccountDetailsNavigation(FragmentNavigator.Extras extras, AccountListSwipeCallback accountListSwipeCallback, NavDirections navDirections, Continuation continuation) {
        super(2, continuation);
        this.$extras = extras;
        this.this$0 = accountListSwipeCallback;
        this.$directions = navDirections;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AccountDetailsNavigation(this.$extras, this.this$0, this.$directions, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body has no suspension point, so label 0 is the only valid state; a resume in any
        // other state throws.
        if (this.label != 0) {
            throw new IllegalStateException(StringLookup.get(2038));
        }
        ResultKt.throwOnFailure(result);
        // Extras carry the shared-element transition; without them the single-argument navigate is
        // used.
        if (this.$extras != null) {
            FragmentKt.findNavController(AccountListSwipeCallback.access$getFragment$p(this.this$0)).navigate(this.$directions, this.$extras);
        } else {
            FragmentKt.findNavController(AccountListSwipeCallback.access$getFragment$p(this.this$0)).navigate(this.$directions);
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((AccountDetailsNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
