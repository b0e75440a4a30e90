/*
 * A suspend-style data source for equity accounts, equity holdings and fund returns, each
 * completed through a continuation.
 */
package app.equity;

import kotlin.coroutines.Continuation;

public interface EquityDataSource {
   Object getEquityAccountsWithHoldings(Continuation completion);

   Object getEquityHoldings(Continuation completion);

   Object getFundReturns(String fundId, Continuation completion);
}
