/*
 * Suspending source of raw balance responses, with a helper that fills in providerId and source
 * when callers omit them.
 */
package app.balances;

import kotlin.coroutines.Continuation;

import strings.StringLookup;

public interface BalanceService {
    Object getBalance(String balanceType, String providerId, String source, Continuation continuation);

    public static abstract class DefaultImpls {
        /**
         * Mask bit 2 replaces providerId with null and bit 4 replaces source with a fixed lookup
         * string; mask 6 applies both defaults. balanceType and the continuation are always passed
         * through unchanged.
         */
        public static Object getBalance$default(BalanceService balanceService, String balanceType, String providerId, String source, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBalance");
            }
            if ((mask & 2) != 0) {
                providerId = null;
            }
            if ((mask & 4) != 0) {
                source = StringLookup.get(7702);
            }
            return balanceService.getBalance(balanceType, providerId, source, continuation);
        }
    }
}
