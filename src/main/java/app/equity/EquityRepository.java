package app.equity;

import app.flow.Flow2;

/**
 * Every method returns a Flow2 of mapped results and takes a refresh flag.
 */
public interface EquityRepository {
   Flow2 equityAccountsFlow(boolean refresh);

   Flow2 equityHoldingsFlow(boolean refresh);

   Flow2 fundReturnsFlow(boolean refresh, String fundId);
}
