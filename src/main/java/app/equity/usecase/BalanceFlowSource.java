package app.equity.usecase;

import app.flow.i_2;

/**
 * Each call in BalanceFlowRepository builds a new flow object.
 */
public interface BalanceFlowSource {
    i_2 balanceFlow();
}
