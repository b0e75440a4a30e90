/*
 * Declares the card operations in Kotlin's suspend shape as seen from Java: each method takes a
 * Continuation and returns Object. That Object is either the finished result or the suspension
 * marker, and in the second case the result reaches the continuation later.
 */
package app.card;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.aws.CardOrderStatusRequest;
import no.mivarex.minbank.models.aws.CardReorderAction;
import no.mivarex.minbank.models.aws.CardReorderReasonCode;
import no.mivarex.minbank.models.aws.CardUsageLimitRequest;

public interface CardService {

    Object getCards(boolean flag, Continuation continuation);

    Object getOrderStatus(CardOrderStatusRequest cardOrderStatusRequest, Continuation continuation);

    Object getUsageLimit(String cardId, Continuation continuation);

    Object putUsageLimit(String cardId, CardUsageLimitRequest cardUsageLimitRequest, Continuation continuation);

    Object reorderCard(CardReorderAction cardReorderAction, CardReorderReasonCode cardReorderReasonCode, String cardId, Continuation continuation);
}
