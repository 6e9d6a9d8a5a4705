package com.didi.sdk.business.api;

import java.io.Serializable;

/**
 * Holds the data types that the order selector service hands between the caller and its page.
 */
public final class OrderSelector {

    private OrderSelector() {
    }

    /**
     * The values the selector was opened with: its title text and the selected and total order counts as the
     * caller words them.
     */
    public static class SelectorData implements Serializable {
        public final String text;
        public final String selectedOrders;
        public final String totalOrders;

        public SelectorData(String text, String selectedOrders, String totalOrders) {
            this.text = text;
            this.selectedOrders = selectedOrders;
            this.totalOrders = totalOrders;
        }
    }
}
