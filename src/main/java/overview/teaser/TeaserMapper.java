/*
 * Turns teaser DTOs into card input models. mapTeasers first drops each teaser that contains an
 * UnknownComponentDto. Then, keeping the input order, it maps each remaining teaser's components
 * through TeaserComponentDispatcher. It puts a caption holding the formatted display date and a
 * spacer ahead of the mapped components. Components the dispatcher maps to null are left out of
 * the card.
 */
package overview.teaser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.card.epoxy.CaptionAndButtonModel;
import app.card.epoxy.Spacer;
import app.card.epoxy.TeaserCardInputModel;
import app.constants.IntConstants;
import app.constants2.DimenIds;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.models.dto.TeaserComponentDto;
import no.mivarex.minbank.models.dto.TeaserDto;

import app.resources.ResourceProvider;

import strings.StringLookup;

public final class TeaserMapper {
    private final TeaserComponentDispatcher componentMapper;
    private final ResourceProvider applicationContextService;

    public TeaserMapper(TeaserComponentDispatcher teaserComponentMapper, ResourceProvider applicationContextService) {
        Intrinsics.checkNotNullParameter(teaserComponentMapper, StringLookup.get(6728));
        Intrinsics.checkNotNullParameter(applicationContextService, "applicationContextService");
        this.componentMapper = teaserComponentMapper;
        this.applicationContextService = applicationContextService;
    }

    public final List<TeaserCardInputModel> mapTeasers(List teaserResponse) {
        Intrinsics.checkNotNullParameter(teaserResponse, "teasers");
        // Keep only teasers without any component of an unknown type
        List<TeaserDto> knownTeasers = new ArrayList<>();
        for (Object element : (Iterable) teaserResponse) {
            TeaserDto teaser = (TeaserDto) element;
            Iterable teaserComponents = teaser.getTeaserComponents();
            boolean hasUnknownComponent = false;
            // An empty collection skips the scan, so a teaser with no components counts as known
            // and is kept. An Iterable that is not a Collection is always scanned.
            if (!(teaserComponents instanceof Collection) || !((Collection) teaserComponents).isEmpty()) {
                Iterator it = teaserComponents.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TeaserComponentDto teaserComponentDto = (TeaserComponentDto) it.next();
                    // The first unknown component is enough to drop the whole teaser, so the scan
                    // stops there.
                    if (teaserComponentDto instanceof TeaserComponentDto.UnknownComponentDto) {
                        hasUnknownComponent = true;
                        break;
                    }
                }
            }
            if (!hasUnknownComponent) {
                knownTeasers.add(teaser);
            }
        }
        // The capacity is the number of kept teasers, since the list is a Collection. The 10 is
        // only the fallback for other iterables.
        List<TeaserCardInputModel> cardModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(knownTeasers, 10));
        for (TeaserDto teaserDto : knownTeasers) {
            Iterable teaserComponents = teaserDto.getTeaserComponents();
            Collection components = new ArrayList();
            for (Object component : teaserComponents) {
                CarouselDefaults mapped = componentMapper.mapComponent((TeaserComponentDto) component);
                // Components the dispatcher cannot map come back null and are skipped, so a card
                // may hold fewer models than its teaser had components.
                if (mapped != null) {
                    components.add(mapped);
                }
            }
            String formattedDate = DateUtils.INSTANCE.formatDate(teaserDto.getDisplayDate());
            CaptionAndButtonModel captionAndButton = new CaptionAndButtonModel(formattedDate, null, ResponseIdentityLambda.INSTANCE);
            Spacer spacer = new Spacer(DimenIds.SPACER_SIZE, IntConstants.SPACER_STYLE);
            // The caption and spacer always come first. For example, three components with one
            // mapped to null give four models: the caption, the spacer and the two mapped
            // components.
            List models = CollectionsKt.plus((Collection) CollectionsKt.listOf(new CarouselDefaults[]{captionAndButton, spacer}), components);
            // Each card is keyed by the teaser's insight id.
            cardModels.add(new TeaserCardInputModel(teaserDto.getInsightId(), models));
        }
        return cardModels;
    }
}
