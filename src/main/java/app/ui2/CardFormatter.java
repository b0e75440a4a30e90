/*
 * Builds card description strings from one format with four placeholders: card name, card number,
 * holder text and status text. The masked card number has its asterisks removed and is cut into
 * two-character chunks joined by ", ". For example "****1234" becomes "12, 34". formatCardDetails
 * uses the same layout but leaves the holder and status slots empty.
 */
package app.ui2;

import androidx.annotation.NonNull;

import no.mivarex.minbank.models.CardStatus;
import no.mivarex.minbank.models.dto.CardDto;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

import strings.StringLookup;

// Formats card-related strings for display in card list items and profile screens.
public final class CardFormatter {

    /**
     * The single shared instance; the private constructor prevents any other.
     */
    public static final CardFormatter INSTANCE = new CardFormatter();

    private CardFormatter() {}

    /**
     * Only NOT_ACTIVE, BLOCKED and ORDER_IN_PROCESS produce text, wrapped in cardStatusFormat.
     * Every other status gives an empty string, never null, so the description format always gets
     * four arguments.
     */
    private final String cardStatusText(CardStatus status, ResourceProvider provider) {
        String statusString = null;
        switch (status) {
            case NOT_ACTIVE:
                statusString = provider.getString2(SlotConstants.cardStatusNotActive);
                break;
            case BLOCKED:
                statusString = provider.getString2(SlotConstants.cardStatusBlocked);
                break;
            case ORDER_IN_PROCESS:
                statusString = provider.getString2(SlotConstants.cardStatusOrderInProcess);
                break;
        }
        String formatted = statusString != null
                ? provider.getFormattedString(SlotConstants.cardStatusFormat, statusString)
                : null;
        return formatted == null ? "" : formatted;
    }

    private final String cardHolderOrNumber(CardDto card, ResourceProvider provider) {
        // For the owner's own card a fixed looked-up string is used; for any other card, the
        // holder's name is placed into cardHolderFormat.
        if (card.getOwner()) {
            return StringLookup.lookup(13112);
        }
        return provider.getFormattedString(SlotConstants.cardHolderFormat, card.getCardHolderName());
    }

    private final String stripAsterisks(String input) {
        // Removes only asterisks. Spaces stay, so "**** 12" becomes " 12" and is later chunked as
        // " 1", "2".
        return StringsKt.replace(input, "*", "", false);
    }

    public final String describeCard(
            @NonNull CardDto card,
            @NonNull ResourceProvider context) {
        // joinToString is called with no prefix or postfix and a limit of -1, so every chunk is
        // kept and the "..." marker is never added.
        return context.getFormattedString(SlotConstants.cardDescriptionFormat,
                card.getSourceProduct().getCardName(),
                CollectionsKt.joinToString(StringsKt.chunked(stripAsterisks(card.getFormattedMaskedCardNumber()), 2), ", ", "", "", -1, "...", null),
                cardHolderOrNumber(card, context),
                cardStatusText(card.getCardStatus(), context));
    }

    public final String formatCardDetails(
            @NonNull ResourceProvider context,
            @NonNull String cardName,
            @NonNull String formattedCardNumber) {
        return context.getFormattedString(SlotConstants.cardDescriptionFormat,
                cardName,
                CollectionsKt.joinToString(StringsKt.chunked(stripAsterisks(formattedCardNumber), 2), ", ", "", "", -1, "...", null),
                "",
                "");
    }
}
