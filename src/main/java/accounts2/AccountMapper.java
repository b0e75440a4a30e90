package accounts2;

import query.AccountsQuery;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class AccountMapper {
   /**
    * Copies the filter's four fields into the query, in constructor order.
    */
   public static final AccountsQuery toAccount(AccountFilter filter) {
      Intrinsics.checkNotNullParameter(filter, StringLookup.a(3439));
      return new AccountsQuery(filter.getShowHidden(), filter.getAccountSubCategory(), filter.getAccountCategory(), filter.getFetchBalance());
   }
}
