package payday.schedule;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The safe-to-spend settings' account rule: a picked account goes after the selected ones, and a dropped one returns
 * to its place among the others (the settings post the selected accounts in this order as the hero accounts). */
public class SafeToSpendSelectionRuleTest {
    @Test
    public void pickedAccountGoesLastAmongSelectedAndDroppedOneReturnsToItsPlace() {
        List<SafeToSpendAccount> accounts = Arrays.asList(
                new SafeToSpendAccount(0, "Hero", "1", true, 0, 2),
                new SafeToSpendAccount(0, "Saving", "2", false, null, 0),
                new SafeToSpendAccount(0, "Spending", "3", false, null, 1));

        List<SafeToSpendAccount> picked = SafeToSpendMapper.INSTANCE.selectAccount(accounts, "3");
        assertEquals(Arrays.asList("1", "3", "2"), numbers(picked));
        assertEquals(Integer.valueOf(1), picked.get(1).getSortingOrder());

        List<SafeToSpendAccount> dropped = SafeToSpendMapper.INSTANCE.selectAccount(picked, "1");
        assertEquals(Arrays.asList("3", "2", "1"), numbers(dropped));
        assertEquals(null, dropped.get(2).getSortingOrder());
    }

    private static List<String> numbers(List<SafeToSpendAccount> accounts) {
        List<String> numbers = new ArrayList<>();
        for (SafeToSpendAccount account : accounts) numbers.add(account.getAccountNumber());
        return numbers;
    }
}
