package com.dalrilix.ui.filter;

import static com.dalrilix.ui.home.HomeFragmentTest.await;
import static com.dalrilix.ui.home.HomeFragmentTest.insert;
import static com.dalrilix.ui.home.HomeFragmentTest.launchHome;
import static com.dalrilix.ui.home.HomeFragmentTest.list;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dalrilix.svdsoftware.R;
import com.dalrilix.ui.home.HomeFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import databinding.DialogFilterBinding;
import unnamed.HomeFragmentBinding;
import unnamed.ReportFilter;

@RunWith(RobolectricTestRunner.class)
public class FilterDialogTest {

    private static FilterDialog openFilter(HomeFragment home) {
        ((HomeFragmentBinding) home.binding).toolbar.getMenu().performIdentifierAction(R.id.home_filter_menu_item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getParentFragmentManager().getFragments()) {
            if (fragment instanceof FilterDialog) {
                return (FilterDialog) fragment;
            }
        }
        throw new AssertionError("no filter dialog");
    }

    @Test
    public void appliedChoicesChangeWhatHomeLists() throws Exception {
        insert(TimeUnit.HOURS.toMillis(1), 1, 0);
        long apps = insert(TimeUnit.DAYS.toMillis(3), 0, 2);
        insert(TimeUnit.DAYS.toMillis(10), 0, 1);
        insert(TimeUnit.DAYS.toMillis(4), 0, 0);
        HomeFragment home = launchHome();
        await(() -> home.getAdapter().getItemCount() == 4);

        DialogFilterBinding binding = (DialogFilterBinding) openFilter(home).binding;
        assertTrue(binding.firstSingleChip.isChecked() && binding.firstMultiChip.isChecked()
                && binding.secondMultiChip.isChecked() && binding.thirdMultiChip.isChecked());
        binding.thirdSingleChip.performClick();
        binding.firstMultiChip.performClick();
        binding.thirdMultiChip.performClick();
        binding.applyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        await(() -> home.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(apps), home.getAdapter().getKeys());
        assertEquals(1, list(home).getChildCount());
        assertTrue(home.getParentFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FilterDialog));
    }

    @Test
    public void theChoiceOfPeriodAndTheLastShownKindStay() throws Exception {
        HomeFragment home = launchHome();
        FilterDialog dialog = openFilter(home);
        DialogFilterBinding binding = (DialogFilterBinding) dialog.binding;
        binding.firstSingleChip.performClick();
        assertTrue(binding.firstSingleChip.isChecked());
        binding.fourthSingleChip.performClick();
        assertTrue(binding.fourthSingleChip.isChecked() && !binding.firstSingleChip.isChecked());

        binding.firstMultiChip.performClick();
        binding.secondMultiChip.performClick();
        binding.thirdMultiChip.performClick();
        assertTrue(binding.thirdMultiChip.isChecked());
        ReportFilter state = dialog.getViewModel().filterState.getValue();
        assertEquals(ReportFilter.MONTH, state.period);
        assertArrayEquals(new boolean[] {false, false, true}, state.kinds);
    }
}
