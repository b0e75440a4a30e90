/*
 * Offers the card operations as Flows instead of continuation-style calls, with a second reorder
 * overload taking only cardId and a plural getUsageLimits. CardServiceDefaults fills in an omitted
 * reason code before delegating.
 */
package app.card;

import no.mivarex.minbank.models.aws.CardOrderStatusRequest;
import no.mivarex.minbank.models.aws.CardReorderAction;
import no.mivarex.minbank.models.aws.CardReorderReasonCode;
import no.mivarex.minbank.models.aws.CardUsageLimitRequest;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public interface CardServiceRx {

    Flow getCards(boolean flag);

    Flow getOrderStatus(CardOrderStatusRequest cardOrderStatusRequest);

    Flow putUsageLimit(String cardId, CardUsageLimitRequest cardUsageLimitRequest);

    Flow reorderCard(CardReorderAction cardReorderAction, CardReorderReasonCode cardReorderReasonCode, String cardId);

    Flow reorderCard(String cardId);

    Flow getUsageLimits(String cardId);

    abstract public class CardServiceDefaults {

        /**
         * Calls reorderCard with defaults. A non-null obj is refused with
         * UnsupportedOperationException, and the mask i picks which arguments to replace. With i =
         * 2 the reason becomes null before delegating; with i = 0 or i = 1, all three arguments
         * pass through unchanged.
         */
        public static Flow reorderCard(CardServiceRx cardServiceRx, CardReorderAction cardReorderAction, CardReorderReasonCode cardReorderReasonCode, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringLookup.get(11620));
            } else if ((i & 2) != 0) {
                // bit 2 of the mask drops the reason code
                cardReorderReasonCode = null;
            }
            return cardServiceRx.reorderCard(cardReorderAction, cardReorderReasonCode, str);
        }
    }
}
