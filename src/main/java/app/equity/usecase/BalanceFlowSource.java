package app.equity.usecase;

import kotlinx.coroutines.flow.Flow;

/**
 * Each call in BalanceFlowRepository builds a new flow object.
 */
public interface BalanceFlowSource {
    Flow balanceFlow();
}
