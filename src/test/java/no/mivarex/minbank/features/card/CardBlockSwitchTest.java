package no.mivarex.minbank.features.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import accounts.AccountRepository;
import android.net.Uri;
import app.card.CardServiceRx;
import app.card.epoxy.TextWithSwitch;
import app.cards.usecase.CardAccountOwnerUseCase;
import app.resources.ResourceProvider;
import app.store.ItemStateStore;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.models.CardPresentation;
import no.mivarex.minbank.models.CardStatus;
import no.mivarex.minbank.models.dto.BlockingInfoDto;
import no.mivarex.minbank.models.dto.CardDto;
import no.mivarex.minbank.models.dto.CardSourceProduct;
import no.mivarex.minbank.models.dto.CardSourceProductBaseColor;
import no.mivarex.minbank.models.dto.CardType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sso.links.LinkService;
import status.LinkStatus;

/**
 * The card details' block switch: it shows the card's block state, the state being requested while a
 * block is pending (and is then disabled), and is disabled for a card that can neither be blocked nor
 * unblocked. A credit card's SSO reorder hands the address it resolves (or null) to the screen's URI handler.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBlockSwitchTest {
    @SuppressWarnings("unchecked")
    private static <T> T none(Class<T> type) {
        // Every text reads as "text" + its id, numbers as 0, toggles as off.
        return (T) Proxy.newProxyInstance(CardBlockSwitchTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0
                        : method.getReturnType() == String.class ? "text" + args[0]
                        : method.getName().equals("load") ? Boolean.FALSE : null);
    }

    private static CardDetailsViewModel model(CardStatus status, boolean canBlock, boolean canUnblock) {
        return model(status, canBlock, canUnblock, none(LinkService.class));
    }

    private static CardDetailsViewModel model(CardStatus status, boolean canBlock, boolean canUnblock, LinkService links) {
        CardServiceRx cards = none(CardServiceRx.class);
        CardDetailsViewModel model = new CardDetailsViewModel(
                new CardAccountOwnerUseCase(Dispatchers.getUnconfined(), none(AccountRepository.class), cards),
                none(ResourceProvider.class), cards, none(ItemStateStore.class), links,
                Dispatchers.getUnconfined());
        CardDto card = new CardDto("A-1", "12345678903", new BlockingInfoDto(null, canBlock, canUnblock, null), "Ola Nordmann",
                "C-1", null, null, null, status, CardType.DEBIT, false, false, "**** 1234", true, true, false, false,
                new CardSourceProduct("Visa", new CardSourceProductBaseColor("#000000", "#111111", true), 0, null, null, null, true, null),
                0, null, CardPresentation.DEFAULT_VISA, "Visa", false);
        model.setCardResult(new CardAccountOwnerUseCase.CardAccountResult(card, true));
        return model;
    }

    private static TextWithSwitch blockSwitch(CardDetailsViewModel model) {
        for (CarouselDefaults item : model.buildItems((button, checked) -> Unit.INSTANCE, "Brukskonto", 0,
                () -> Unit.INSTANCE, null, view -> { }, state -> Unit.INSTANCE)) {
            if (item instanceof TextWithSwitch) return (TextWithSwitch) item;
        }
        throw new AssertionError("no block switch");
    }

    @Test
    public void switchFollowsTheCardAndThePendingBlock() {
        CardDetailsViewModel active = model(CardStatus.ACTIVE, true, false);
        assertFalse(blockSwitch(active).getSwitchState());
        assertTrue(blockSwitch(active).getSwitchEnabled());

        // While the block is pending the switch shows it as on and can't be used again.
        active.updateScreenState(CardDetailsScreenState.BLOCKING_IN_PROGRESS);
        assertTrue(blockSwitch(active).getSwitchState());
        assertFalse(blockSwitch(active).getSwitchEnabled());

        assertTrue(blockSwitch(model(CardStatus.BLOCKED, false, true)).getSwitchEnabled());
        TextWithSwitch fixed = blockSwitch(model(CardStatus.BLOCKED, false, false));
        assertTrue(fixed.getSwitchState());
        assertFalse(fixed.getSwitchEnabled());
    }

    /** What the card's SSO reorder hands to the screen's URI handler when the link service answers with these. */
    private static List<Object> ssoAnswer(LinkStatus... answer) {
        LinkService links = (LinkService) Proxy.newProxyInstance(CardBlockSwitchTest.class.getClassLoader(),
                new Class<?>[]{LinkService.class}, (proxy, method, args) -> FlowKt.flowOf(answer));
        List<Object> handed = new ArrayList<>();
        model(CardStatus.ACTIVE, true, false, links).tryOpenCardSso(uri -> {
            handed.add(uri);
            return Unit.INSTANCE;
        });
        return handed;
    }

    @Test
    public void ssoReorderHandsTheAddressOrNullToTheUriHandler() {
        Uri address = Uri.parse("https://bank.example/reorder");
        assertEquals(List.of(address), ssoAnswer(new LinkStatus.Loading(), new LinkStatus.Success(address)));
        // A link that can't be resolved reaches the handler as null, which shows the link error.
        assertEquals(Arrays.asList((Object) null), ssoAnswer(new LinkStatus.Loading(), new LinkStatus.Error(new Throwable())));
    }
}
