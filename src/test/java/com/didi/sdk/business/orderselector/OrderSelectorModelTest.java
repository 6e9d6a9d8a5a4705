/*
 * Checks rules of the order selector models that need no network. These are tab equality, the
 * lower bound on the refresh interval, and how a sort type parsed by Gson fills its picker fields
 * in resolve. The remaining checks cover the texts that the constants read from resources and the
 * type of the cheat model. Each test builds its objects fresh.
 */
package com.didi.sdk.business.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider;
import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants;
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel;
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The selector's tabs, refresh interval, sort types, constants and cheat model.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSelectorModelTest {

    @Test
    public void tabsAreEqualByTypeAndName() {
        // Two default tabs are equal with equal hashes. A different name breaks equality, and
        // matching the name while changing the type breaks it again, so both fields count.
        OrderSelectorServiceProvider.OrderSelectorTab a = new OrderSelectorServiceProvider.OrderSelectorTab();
        OrderSelectorServiceProvider.OrderSelectorTab b = new OrderSelectorServiceProvider.OrderSelectorTab();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.name = "实时单";
        assertNotEquals(a, b);
        a.name = "实时单";
        a.type = 1;
        assertNotEquals(a, b);
    }

    @Test
    public void shortOrMissingRefreshIntervalFallsBackToDefault() {
        OrderSelectorServiceProvider.CyborgDiversionInfo info = new OrderSelectorServiceProvider.CyborgDiversionInfo();
        // Both an unset interval and 5 seconds give the 180000 ms default, while 30 seconds gives
        // 30 × 1000 = 30000 ms. So the lower bound lies above 5 and at or below 30 seconds.
        assertEquals(180_000L, info.getRefreshIntervalMillis());
        info.refreshIntervalInSeconds = 5;
        assertEquals(180_000L, info.getRefreshIntervalMillis());
        info.refreshIntervalInSeconds = 30;
        assertEquals(30_000L, info.getRefreshIntervalMillis());
    }

    @Test
    public void resolveFillsEmptyPickerTextFromName() {
        // Parsed from JSON with no picker text, resolve(1) returns the same object, copies the
        // name into its data and sets the index to 1.
        OrderSelectorSortType parsed = new Gson().fromJson("{\"type\": 2, \"name\": \"距离最近\"}", OrderSelectorSortType.class);
        assertSame(parsed, parsed.resolve(1));
        assertEquals("距离最近", parsed.getData());
        assertEquals(1, parsed.getIndex());

        // Built with its text already given, resolve keeps that text even after the name changes.
        OrderSelectorSortType made = new OrderSelectorSortType(1, "时间最早", 0);
        made.setName("其他");
        assertEquals("时间最早", made.resolve(0).getData());
    }

    @Test
    public void constantsTextsComeFromResourcesAndCheatModelIsTypeThree() {
        // Both texts come from resources, with %1$d and %2$d placeholders for the seconds.
        assertEquals("%1$d秒后自动刷新（每%2$d秒）", OrderSelectorConstants.Companion.getAUTO_REFRESH_DESC());
        assertEquals("%1$d秒后将关闭选单页", OrderSelectorConstants.Companion.getCLOSE_ALERT_DESC());
        assertEquals(3, new OrderSelectorCheatModel(new BroadOrderCheatModel()).getType());
    }
}
