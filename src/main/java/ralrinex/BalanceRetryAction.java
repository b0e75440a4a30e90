/*
 * Retry callback for a failed hero load: when invoked it refreshes the hero accounts, then asks
 * again for heroes using the same account list and update flag it captured when the error arrived.
 */
package ralrinex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class BalanceRetryAction extends Lambda implements Function0 {
   final RalriNexFragmentHelper helper;
   final List accounts;
   final boolean refresh;

   BalanceRetryAction(RalriNexFragmentHelper helper, List accounts, boolean refresh) {
      super(0);
      this.helper = helper;
      this.accounts = accounts;
      this.refresh = refresh;
   }

   @Override
   public Object invoke() {
      runRetry();
      return Unit.INSTANCE;
   }

   public final void runRetry() {
      RalriNexFragmentHelper.getBalanceViewModel(helper).refreshHeroAccounts();
      // Skips the account fetch and reuses the list that was already filtered.
      RalriNexFragmentHelper.applyAccounts(helper, accounts, refresh);
   }
}
