/*
 * Turns teaser component DTOs into carousel models, formatting money amounts and applying fixed
 * style constants and spacing dimensions. The dispatcher chooses which of the three methods is
 * called for a given DTO.
 */
package overview.teaser;

import no.mivarex.minbank.common.util.MoneyFormatting;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.models.dto.TeaserComponentDto;

import app.card.epoxy.Description;
import app.card.epoxy.DoubleBoxModel;
import app.card.epoxy.TitleEmphasized;
import app.constants.IntConstants;
import app.constants2.DimenIds;
import app.resources.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TeaserComponentMapper {
    private final ResourceProvider applicationContextService;

    public TeaserComponentMapper(ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(applicationContextService, StringLookup.get(6931));
        this.applicationContextService = applicationContextService;
    }

    public final CarouselDefaults toDoubleBoxComponent(TeaserComponentDto.DoubleBoxComponentDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        // Box 1's formatted amount and label come first, then box 2's. Both amounts go through the
        // same money formatting call, and the double box spacing dimension is applied.
        return new DoubleBoxModel(MoneyFormatting.formatMoneyDefaults(dto.getBox1().getAmount(), null, false, 2, null), dto.getBox1().getLabel(), MoneyFormatting.formatMoneyDefaults(dto.getBox2().getAmount(), null, false, 2, null), dto.getBox2().getLabel(), DimenIds.doubleBoxSpacing);
    }

    public final CarouselDefaults toDescriptionComponent(TeaserComponentDto.DescriptionComponentDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        // Builds a description from the DTO text with a null second argument, the description
        // style constant and the teaser spacing dimension.
        return new Description(dto.getText(), null, Integer.valueOf(IntConstants.descriptionStyle), Integer.valueOf(DimenIds.teaserSpacing));
    }

    public final CarouselDefaults toTitleComponent(TeaserComponentDto.TitleComponentDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        // The teaser spacing dimension is passed twice, as both trailing arguments.
        return new TitleEmphasized(dto.getText(), DimenIds.teaserSpacing, DimenIds.teaserSpacing);
    }
}
