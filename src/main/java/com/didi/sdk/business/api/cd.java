package com.didi.sdk.business.api;

import java.io.Serializable;

/**
 * Holds the data types that the order selector service hands between the caller and its page.
 */
public final class cd {

    private cd() {
    }

    /**
     * The values the selector was opened with: its pick-up type, title text, the selected and total order counts
     * as the caller words them, and the diversion image.
     */
    public static class SelectorData implements Serializable {
        public final int type;
        public final String text;
        public final String selectedOrders;
        public final String totalOrders;
        public final String imageUrl;

        public SelectorData(int type, String text, String selectedOrders, String totalOrders, String imageUrl) {
            this.type = type;
            this.text = text;
            this.selectedOrders = selectedOrders;
            this.totalOrders = totalOrders;
            this.imageUrl = imageUrl;
        }
    }
}
