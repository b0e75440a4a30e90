/*
 * Copies a filter into the account.balance.AccountFilter type, passing show-hidden, sub-category,
 * category and fetch-balance in that order; null input throws.
 */
package accounts2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AccountMapper {
   public static final account.balance.AccountFilter toAccount(AccountFilter filter) {
      Intrinsics.checkNotNullParameter(filter, StringLookup.a(3439));
      return new account.balance.AccountFilter(filter.getShowHidden(), filter.getAccountSubCategory(), filter.getAccountCategory(), filter.getFetchBalance());
   }
}
