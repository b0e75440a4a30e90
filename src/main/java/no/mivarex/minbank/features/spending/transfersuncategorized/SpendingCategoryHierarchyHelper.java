/*
 * Finds spending categories within a categorisation hierarchy. transactionsForMetaCategory picks
 * the first hierarchy whose code equals a meta category and maps its main categories to expandable
 * list items, falling back to an empty list. findCategoryPair finds the main category holding a
 * given sub-category and returns both as a Pair, or null when none holds it;
 * findMainAndSubCategory is a typed static route to that search through INSTANCE. The class keeps
 * no state, so calls need no order.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import app.epoxy.models.ExpandableMainCategory;
import kotlin.Pair;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode;
import no.mivarex.minbank.models.dto.SpendingCategorisationHierarchyDto;
import no.mivarex.minbank.models.dto.SpendingCategorisationHierarchyMainCategoryDto;
import no.mivarex.minbank.models.dto.SpendingCategorisationHierarchySubCategoryDto;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import strings.StringLookup;

public final class SpendingCategoryHierarchyHelper {
    /**
     * Only instance, since the constructor is private; callers reach the instance methods through
     * this field.
     */
    public static final SpendingCategoryHierarchyHelper INSTANCE = new SpendingCategoryHierarchyHelper();

    private SpendingCategoryHierarchyHelper() {
    }

    public final List<ExpandableMainCategory> transactionsForMetaCategory(List hierarchyDtos, MetaCategoryCode metaCategoryCode) {
        List result;
        Intrinsics.checkNotNull(hierarchyDtos, StringLookup.get(805));
        Intrinsics.checkNotNull(metaCategoryCode, "metaCategoryCode");
        SpendingCategorisationHierarchyDto matchingHierarchy = null;
        // Linear scan comparing codes with ==, so matching is by identity; the first match ends
        // the loop and later hierarchies with the same code are ignored.
        for (Object hierarchy : hierarchyDtos) {
            SpendingCategorisationHierarchyDto spendingCategorisationHierarchy = (SpendingCategorisationHierarchyDto) hierarchy;
            if (spendingCategorisationHierarchy.getCode() == metaCategoryCode) {
                matchingHierarchy = spendingCategorisationHierarchy;
                break;
            }
        }
        // Two cases give an empty list: no hierarchy matched, or the mapper returned null. For
        // example, hierarchies with codes A and B queried for C return an empty list.
        if (matchingHierarchy == null || (result = SpendingTransactionDtoMapperKt.toMainCategoryItems(matchingHierarchy.getMainCategories())) == null) {
            result = CollectionsKt.emptyList();
        }
        return result;
    }

    // Finds the main category that holds the selected sub-category and pairs the two.
    /** findCategoryPair typed, under the name the re-categorisation view model calls on the class. */
    @SuppressWarnings("unchecked")
    public static Pair<SpendingCategorisationHierarchyMainCategoryDto, SpendingCategorisationHierarchySubCategoryDto> findMainAndSubCategory(
            List<SpendingCategorisationHierarchyMainCategoryDto> mainCategories, SpendingSubCategoryCode subCategoryCode) {
        // The raw Pair from findCategoryPair is returned as the typed Pair, an unchecked
        // conversion that the annotation silences.
        return INSTANCE.findCategoryPair(mainCategories, subCategoryCode);
    }

    public final Pair findCategoryPair(List hierarchyDtos, SpendingSubCategoryCode selectedSubCategory) {
        Intrinsics.checkNotNull(hierarchyDtos, "hierarchyDtos");
        Intrinsics.checkNotNull(selectedSubCategory, "selectedSubCategory");
        SpendingCategorisationHierarchyMainCategoryDto matchingMainCategory = null;
        for (Object category : hierarchyDtos) {
            SpendingCategorisationHierarchyMainCategoryDto mainCategory = (SpendingCategorisationHierarchyMainCategoryDto) category;
            Iterable subCategoryDtos = (Iterable) mainCategory.getSubCategories();
            boolean containsSelected = false;
            // An empty collection skips the inner loop and leaves containsSelected false; an
            // iterable that is not a Collection is always walked.
            if (!(subCategoryDtos instanceof Collection) || !((Collection) subCategoryDtos).isEmpty()) {
                for (Object element : subCategoryDtos) {
                    SpendingCategorisationHierarchySubCategoryDto subCategory = (SpendingCategorisationHierarchySubCategoryDto) element;
                    if (subCategory.getCode() == selectedSubCategory) {
                        containsSelected = true;
                        break;
                    }
                }
            }
            // The first main category holding the code wins, so if two list the same sub-category
            // code only the earlier is paired.
            if (containsSelected) {
                matchingMainCategory = mainCategory;
                break;
            }
        }
        SpendingCategorisationHierarchySubCategoryDto matchingSubCategory = null;
        if (matchingMainCategory != null) {
            // Second pass fetches the sub-category object; the first pass already found a matching
            // code in this list, so the search normally stops before the iterator runs out and the
            // exception is reached only if no element matches.
            Iterator iterator = ((Iterable) matchingMainCategory.getSubCategories()).iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                SpendingCategorisationHierarchySubCategoryDto subCategory = (SpendingCategorisationHierarchySubCategoryDto) iterator.next();
                if (subCategory.getCode() == selectedSubCategory) {
                    matchingSubCategory = subCategory;
                    break;
                }
            }
        }
        // Null when no main category matched; for example, main categories Food {Groceries} and
        // Travel {Taxi} with Taxi selected give the pair (Travel, Taxi).
        if (matchingMainCategory == null || matchingSubCategory == null) {
            return null;
        }
        return new Pair(matchingMainCategory, matchingSubCategory);
    }
}
