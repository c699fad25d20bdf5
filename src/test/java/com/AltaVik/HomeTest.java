/*
 * Checks Home's three tabs: the titles, item counts and icons of each grid, then which Services
 * cells open Recharge and with which form fragment. grid switches the pager and finds the tab's
 * fragment by its "pos" argument. cell lays the grid out so its view holders exist.
 */
package com.AltaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AltaVik.Activity.Home;
import com.AltaVik.Activity.Recharge;
import com.AltaVik.Fragments.DTH;
import com.AltaVik.Fragments.Data;
import com.AltaVik.Fragments.LandLine;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {
    private static RecyclerView grid(Home home, int tab) {
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(tab, false);
        // setCurrentItem with false skips the animation; idling then lets the pager attach the
        // fragment for that tab.
        idle();
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getArguments().getInt("pos") == tab)
                .findFirst().get().getView().findViewById(R.id.recycler_view);
    }

    private static View cell(RecyclerView grid, int position) {
        // Without a measure and layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTabsShowTheirItemsWithIcons() {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Services", "Payments", "Others"};
        // Services has 7 cells, Payments 3 and Others 4; the last cell of each must have an icon
        // drawable.
        int[] counts = {7, 3, 4};
        for (int tab = 0; tab < 3; tab++) {
            assertEquals(titles[tab], tabs.getTabAt(tab).getText().toString());
            RecyclerView grid = grid(home, tab);
            assertEquals(counts[tab], grid.getAdapter().getItemCount());
            View last = cell(grid, counts[tab] - 1);
            assertNotNull(((ImageView) last.findViewById(R.id.icon)).getDrawable());
        }
        // Position 3 of the Others tab is its fourth and last cell.
        assertEquals("Bus", ((TextView) cell(grid(home, 2), 3).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void servicesOpenTheirRechargeFormsAndOthersNothing() {
        signedIn("MC2001", "RT2001", "2", "Asha Verma", "9810000002");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView services = grid(home, 0);
        // Only positions 2, 3 and 5 open a form, showing Data, DTH and LandLine respectively.
        Class<?>[] forms = {null, null, Data.class, DTH.class, null, LandLine.class, null};
        for (int position = 0; position < forms.length; position++) {
            click(cell(services, position));
            // started consumes the intent, so each position sees only what its own click started.
            Intent opened = started(home);
            if (forms[position] == null) {
                assertNull(opened);
                continue;
            }
            assertEquals(Recharge.class.getName(), opened.getComponent().getClassName());
            Recharge recharge = Robolectric.buildActivity(Recharge.class, opened).setup().get();
            // Uses the platform fragment manager, since DTH extends android.app.Fragment.
            assertEquals(forms[position], recharge.getFragmentManager().findFragmentById(R.id.frame).getClass());
        }
    }
}
