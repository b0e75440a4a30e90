/*
 * Converts one TransactionTagDto into a TagUiModel. The total is formatted as money when it is
 * present. The transaction count becomes either a fixed no-transactions string or a plural string,
 * both read through the ResourceProvider.
 */
package app.tags;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.models.dto.TransactionTagDto;

import app.constants2.ApplicationStrings;
import app.constants2.SlotConstants;

import app.transactiondetails.tags.TagItem;

import app.resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class TagUiModelMapper {
    public static final TagUiModel map(TransactionTagDto transactionTagDto, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(transactionTagDto, StringLookup.a(13068));
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        // Stays null when the DTO has no total, and TagUiModel stores that null as it is.
        String formattedTotalAmount = null;
        MoneyDto dto = transactionTagDto.getTotalAmount();
        if (dto != null) {
            // Mask 6: the second and third arguments take their default values
            formattedTotalAmount = MoneyFormatting.formatMoneyDefaults(dto, null, false, 6, null);
        }

        String transactionCountText;
        int numberOfTransactions = 0;
        Long count = transactionTagDto.getNumberOfTransactions();
        if (count != null) {
            // A null count becomes 0. A long beyond int range wraps in the cast; for example,
            // 4294967296 becomes 0.
            numberOfTransactions = (int) count.longValue();
        }
        // Zero takes the dedicated string. Any other value, for example 3, selects the plural form
        // for 3 and also passes 3 as the format argument.
        if (numberOfTransactions == 0) {
            transactionCountText = applicationContextService.getString(SlotConstants.noTransactions);
        }
        else {
            transactionCountText = applicationContextService.getQuantityString(ApplicationStrings.transactionCount, numberOfTransactions, Integer.valueOf(numberOfTransactions));
        }

        return new TagUiModel(new TagItem(transactionTagDto.getTag()), formattedTotalAmount, transactionCountText);
    }
}
