/*
 * Turns teaser data fetched from a TeaserService into DTOs and exposes them as a Flow.
 * observeTeasers pairs a suspending fetch lambda, which calls the service, with a mapper that
 * converts each response body into a TeaserWrapperDto, and passes both to
 * RemoteResponseMapper.remoteFlow. The mapper walks every teaser and its components in order and
 * converts each component through toComponentDto. Static bridges give the local classes access to
 * the private service field and converter.
 */
package no.mivarex.minbank.repository.personetics;

import kotlinx.coroutines.flow.Flow;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.money.MoneyMapperKt;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.common.util.DateUtils;
import no.mivarex.minbank.models.aws.TeaserComponent;
import no.mivarex.minbank.models.aws.TeaserDescription;
import no.mivarex.minbank.models.aws.TeaserDoubleBox;
import no.mivarex.minbank.models.aws.TeaserResponse;
import no.mivarex.minbank.models.aws.TeaserTitle;
import no.mivarex.minbank.models.aws.Teasers;
import no.mivarex.minbank.models.dto.BoxDto;
import no.mivarex.minbank.models.dto.TeaserComponentDto;
import no.mivarex.minbank.models.dto.TeaserDto;
import no.mivarex.minbank.models.dto.TeaserWrapperDto;

import app.remote.response.RemoteResponseMapper;

import strings.StringLookup;

public final class TeaserRepository implements TeaserSource {
    public TeaserRepository(TeaserService service) {
        super();
        // Rejects a null service up front, naming the parameter with a string looked up by id.
        Intrinsics.checkNotNullParameter(service, StringLookup.lookup(8991));
        this.service = service;
    }

    /**
     * Chooses the DTO by runtime subtype. A null component fails every instanceof test, so it maps
     * to UnknownComponentDto, as does any unlisted subtype.
     */
    private final TeaserComponentDto toComponentDto(TeaserComponent teaserComponent) {
        TeaserComponentDto teaserComponentDto;
        if (teaserComponent instanceof TeaserTitle) {
            teaserComponentDto = new TeaserComponentDto.TitleComponentDto(((TeaserTitle) teaserComponent).getSortingOrder(), ((TeaserTitle) teaserComponent).getText());
        } else {
            if (teaserComponent instanceof TeaserDescription) {
                teaserComponentDto = new TeaserComponentDto.DescriptionComponentDto(((TeaserDescription) teaserComponent).getSortingOrder(), ((TeaserDescription) teaserComponent).getText());
            } else if (teaserComponent instanceof TeaserDoubleBox) {
                int sortingOrder = ((TeaserDoubleBox) teaserComponent).getSortingOrder();
                // Each box's money amount goes through MoneyMapperKt.responseToDto and keeps its
                // own label; box1 becomes the first box and box2 the second.
                BoxDto firstBox = new BoxDto(MoneyMapperKt.responseToDto(((TeaserDoubleBox) teaserComponent).getBox1().getAmount()), ((TeaserDoubleBox) teaserComponent).getBox1().getLabel());
                BoxDto secondBox = new BoxDto(MoneyMapperKt.responseToDto(((TeaserDoubleBox) teaserComponent).getBox2().getAmount()), ((TeaserDoubleBox) teaserComponent).getBox2().getLabel());
                // Unlike the title and description DTOs, this constructor takes the boxes first
                // and the sorting order last.
                teaserComponentDto = new TeaserComponentDto.DoubleBoxComponentDto(firstBox, secondBox, sortingOrder);
            } else {
                teaserComponentDto = TeaserComponentDto.UnknownComponentDto.INSTANCE;
            }
        }
        return teaserComponentDto;
    }

    @Override
    public Flow observeTeasers() {
        // Coroutine state machine for the fetch: label 0 starts the call and label 1 is the
        // resumption point.
        final class ObserveTeasersSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            @Override
            public Object invoke(Object continuation) {
                return invokeSuspendWith((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label == 0) {
                    ResultKt.throwOnFailure(value);
                    TeaserService service1 = TeaserRepository.getService(TeaserRepository.this);
                    // The label is advanced before getTeasers is called so that, if the call
                    // suspends, resumption enters the label 1 branch instead of fetching again.
                    this.label = 1;
                    value = service1.getTeasers(this);
                    // Returning the suspended marker tells the caller that the result will arrive
                    // later through this continuation.
                    return value == coroutine_suspended ? coroutine_suspended : value;
                }
                // Any label other than 0 or 1 cannot be resumed and raises IllegalStateException.
                if (label != 1) {
                    throw new IllegalStateException(StringLookup.lookup(5987));
                }
                // On resumption the value may carry a failure from getTeasers; throwOnFailure
                // rethrows it, and otherwise the response is returned.
                ResultKt.throwOnFailure(value);
                return value;
            }

            public final Continuation create(Continuation completion) {
                return new ObserveTeasersSuspend(completion);
            }

            public final Object invokeSuspendWith(Continuation value) {
                // Each invocation builds a fresh instance bound to the given completion and starts
                // it at label 0 with Unit as the initial value.
                return ((ObserveTeasersSuspend) create(value)).invokeSuspend(Unit.INSTANCE);
            }

            ObserveTeasersSuspend(Continuation completion) {
                super(1, completion);
            }
        }
        final class MapTeasersResponse extends Lambda implements Function1 {
            /**
             * Returns null when the response has no data; otherwise it builds one TeaserDto per
             * teaser, in source order.
             */
            public final TeaserWrapperDto map(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.lookup(5999));
                TeaserResponse data = (TeaserResponse) response.getData();
                TeaserWrapperDto result = null;
                if (data != null) {
                    TeaserRepository teaserRepository = TeaserRepository.this;
                    Iterable teasers = data.getTeasers();
                    // collectionSizeOrDefault presizes the list to the source size when the source
                    // is a Collection, and to 10 otherwise.
                    ArrayList teaserDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(teasers, 10));
                    Iterator iterator = teasers.iterator();

                    while (iterator.hasNext()) {
                        Teasers teaser = (Teasers) iterator.next();
                        Iterable components = teaser.getTeaserComponents();
                        ArrayList<TeaserComponentDto> componentDtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(components, 10));
                        Iterator componentIterator = components.iterator();
                        while (componentIterator.hasNext()) {
                            TeaserComponent component = (TeaserComponent) componentIterator.next();
                            TeaserComponentDto teaserComponentDto = mapComponent(teaserRepository, component);
                            componentDtos.add(teaserComponentDto);
                        }

                        // The display date is parsed as an instant and converted in the device's
                        // default time zone, so the same instant can give different calendar dates
                        // on devices in different zones.
                        LocalDate date = DateUtils.INSTANCE
                                .parseInstant(teaser.getDisplayDate(), java.time.ZoneId.systemDefault())
                                .toLocalDate();
                        // A null date fails here with an exception instead of being stored in the
                        // DTO.
                        Intrinsics.checkNotNull(date);
                        String insightId = teaser.getInsightId();
                        boolean hidable = teaser.isHidable();
                        TeaserDto teaserDto = new TeaserDto(
                                date, insightId, hidable, componentDtos);
                        teaserDtos.add(teaserDto);
                    }
                    long numberOfInsights = data.getNumberOfInsights();
                    long numberOfUnreadInsights = data.getNumberOfUnreadInsights();
                    long unreadMessages = data.getUnreadMessages();
                    // Argument order is the two insight counts, then the teaser list, then unread
                    // messages.
                    TeaserWrapperDto teaserWrapperDto = new TeaserWrapperDto(numberOfInsights, numberOfUnreadInsights, teaserDtos, unreadMessages);
                    result = teaserWrapperDto;
                }
                return result;
            }

            @Override
            public Object invoke(Object response) {
                return map((BaseResponse) response);
            }

            MapTeasersResponse() {
                super(1);
            }
        }

        // The flow is built from a true flag, the fetch lambda with no completion of its own, and
        // the response mapper.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, true, null, new ObserveTeasersSuspend(null), new MapTeasersResponse(), null, 18, null);
    }

    /**
     * Static bridge the mapper uses to reach the private toComponentDto.
     */
    public static final TeaserComponentDto mapComponent(TeaserRepository teaserRepository, TeaserComponent component) {
        return teaserRepository.toComponentDto(component);
    }

    /**
     * Static bridge the fetch lambda uses to read the private service field.
     */
    public static final TeaserService getService(TeaserRepository teaserRepository) {
        return teaserRepository.service;
    }

    private final TeaserService service;
}
