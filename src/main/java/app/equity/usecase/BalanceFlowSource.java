/*
 * Source of balances as a Flow of Resource-wrapped AccountBalanceDto lists.
 */
package app.equity.usecase;

import java.util.List;

import account2.AccountBalanceDto;
import kotlinx.coroutines.flow.Flow;
import status.Resource;

public interface BalanceFlowSource {
    Flow<Resource<List<AccountBalanceDto>>> balanceFlow();
}
