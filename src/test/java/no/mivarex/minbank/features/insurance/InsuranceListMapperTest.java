/*
 * Calls InsuranceListMapper.createAgreementItem directly for car agreements that differ only in
 * display status and description, then checks which InsuranceListItem subtype comes back and what
 * it carries. Text lookups go through a dynamic-proxy ResourceProvider, so expected strings are
 * built from the same constants without app resources. A renewal gets info text with the
 * description below it. Accept-only gets a top and bottom label. Active-only with a description
 * gets a bottom label, and without a description only a title.
 */
package no.mivarex.minbank.features.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import app.constants2.AttributeIdsF;
import app.constants2.SlotConstants;
import app.resources.ResourceProvider;
import kotlin.Unit;
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem;
import no.mivarex.minbank.models.InsuranceProductCategory;
import no.mivarex.minbank.models.InsuranceProductType;
import no.mivarex.minbank.models.InsurancePromoCardCategory;
import no.mivarex.minbank.models.aws.InsuranceAgreement;
import no.mivarex.minbank.models.aws.InsuranceDisplayStatus;
import org.junit.Test;

/** Which list item an insurance agreement is laid out as, by its status and description. */
public class InsuranceListMapperTest {
    // Every string resource reads as "text" + its id.
    private final ResourceProvider texts = (ResourceProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ResourceProvider.class}, (proxy, method, args) -> "text" + args[0]);

    /**
     * Every field but status and description is fixed, so those two alone decide the item type.
     */
    private InsuranceListItem item(InsuranceDisplayStatus status, String description) {
        InsuranceAgreement agreement = new InsuranceAgreement("id", "123", description, "Car", "Car insurance", status, null,
                InsuranceProductCategory.VEHICLE, InsuranceProductType.CAR, InsurancePromoCardCategory.VEHICLE, 1);
        // The click callback returns Unit.INSTANCE because a Kotlin function type called from Java
        // must return Unit.
        return InsuranceListMapper.INSTANCE.createAgreementItem(agreement, it -> Unit.INSTANCE, texts);
    }

    @Test
    public void renewalThenAcceptOnlyWithDescriptionThenDescriptionThenTitleOnly() {
        InsuranceListItem.InsuranceItemWithInfo renewal =
                (InsuranceListItem.InsuranceItemWithInfo) item(InsuranceDisplayStatus.ACTIVE_WITH_RENEWAL, "AB 12345");
        // The info text is the renewal status string, looked up through the proxy.
        assertEquals("text" + SlotConstants.renewalStatusText, renewal.getInfoText());
        // A renewal item shows no top label; the description goes underneath.
        assertNull(renewal.getTopLabel());
        assertEquals("AB 12345", renewal.getBottomLabel());

        InsuranceListItem.InsuranceItemWithTopAndBottomLabels acceptOnly =
                (InsuranceListItem.InsuranceItemWithTopAndBottomLabels) item(InsuranceDisplayStatus.ACCEPT_ONLY, "AB 12345");
        assertEquals("text" + SlotConstants.acceptOnlyText, acceptOnly.getTopLabel());
        assertEquals("AB 12345", acceptOnly.getBottomLabel());

        // Active-only with a description gets only the bottom label, with no status text.
        assertTrue(item(InsuranceDisplayStatus.ACTIVE_ONLY, "AB 12345") instanceof InsuranceListItem.InsuranceItemWithBottomLabel);
        // Accept-only with no description has nothing to put under its label: title only.
        assertTrue(item(InsuranceDisplayStatus.ACCEPT_ONLY, null) instanceof InsuranceListItem.InsuranceItemWithTitle);
        // Active-only without a description also falls back to the title-only item.
        InsuranceListItem.InsuranceItemWithTitle titleOnly =
                (InsuranceListItem.InsuranceItemWithTitle) item(InsuranceDisplayStatus.ACTIVE_ONLY, null);
        // The title is the agreement's product title, not its shorter name.
        assertEquals("Car insurance", titleOnly.getTitle());
        // This car agreement is given the car icon attribute.
        assertEquals(AttributeIdsF.carIcon, titleOnly.getIcon());
    }
}
