/*
 * Retry callback for a failed account load: when invoked it refreshes the hero accounts in the
 * view model, then reruns the whole account load with a forced update.
 */
package ralrinex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BalanceRefreshAction extends Lambda implements Function0 {
   final RalriNexFragmentHelper helper;

   BalanceRefreshAction(RalriNexFragmentHelper helper) {
      super(0);
      this.helper = helper;
   }

   @Override
   public Object invoke() {
      runRefresh();
      return Unit.INSTANCE;
   }

   public final void runRefresh() {
      RalriNexFragmentHelper.getBalanceViewModel(helper).refreshHeroAccounts();
      RalriNexFragmentHelper.triggerLoad(helper, true);
   }
}
