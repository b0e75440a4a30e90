package app.equity;

import kotlinx.coroutines.flow.Flow;

/**
 * Every method returns a Flow of mapped results and takes a refresh flag.
 */
public interface EquityRepository {
   Flow equityAccountsFlow(boolean refresh);

   Flow equityHoldingsFlow(boolean refresh);

   Flow fundReturnsFlow(boolean refresh, String fundId);
}
