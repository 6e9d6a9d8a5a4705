/*
 * Declares the pluggable order-selector service. Its two calls either open the selector screen or
 * return its current data. It also defines the Gson-mapped models for the selector response: the
 * tab list, the image URL and a diversion banner. The shared constants here set how often the
 * banner refreshes.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.OrderSelector;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@ServiceInterface
public interface OrderSelectorServiceProvider {

    /**
     * Two tabs count as equal when both type and name match, so the tab can serve as a set element
     * or map key.
     */
    class OrderSelectorTab {

        @SerializedName("type")
        public int type = 0;

        @SerializedName("name")
        public String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OrderSelectorTab)) {
                return false;
            }
            OrderSelectorTab that = (OrderSelectorTab) o;
            if (type != that.type) {
                return false;
            }
            // Null-safe comparison: two null names count as equal, while a null name never equals
            // a non-null one.
            return name != null ? name.equals(that.name) : that.name == null;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, keeping hashCode consistent with
            // equals.
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{"
                    + "type=" + type + ", name='" + name + '\'' + '}';
        }
    }

    class CyborgDiversionInfo implements Serializable {
        @SerializedName("bg_start_color")
        public String bgStartColor;
        @SerializedName("bg_end_color")
        public String bgEndColor;
        @SerializedName("text")
        public String text;
        @SerializedName("icon_url")
        public String iconUrl;
        @SerializedName("arrows_icon_url")
        public String arrowsIconUrl;
        @SerializedName("time_interval")
        public long refreshIntervalInSeconds;

        /**
         * Intervals below MIN_INTERVAL_SECONDS, including zero or negative values from a missing
         * field, fall back to DEFAULT_REFRESH_MS. For example, 5 s gives 180000 ms, while 10 s
         * gives 10000 ms and 30 s gives 30000 ms.
         */
        public long getRefreshIntervalMillis() {
            if (refreshIntervalInSeconds < MIN_INTERVAL_SECONDS) {
                return DEFAULT_REFRESH_MS;
            }
            return refreshIntervalInSeconds * MILLIS_PER_SECOND;
        }
    }

    class OrderSelectorResponse {
        @SerializedName("choose_order_diversion_url")
        public String imageUrl;
        @SerializedName("tabs")
        public List<OrderSelectorTab> tabs;
    }

    /**
     * These interface fields are implicitly public static final. The 10 s floor and the 3 min
     * default are used by getRefreshIntervalMillis.
     */
    long MIN_INTERVAL_SECONDS = 10L;
    long MILLIS_PER_SECOND = 1000L;
    long DEFAULT_REFRESH_MS = 3 * 60 * 1000L;
    long ONE_MINUTE_MS = 60 * 1000L;

    @Nullable
    OrderSelector.SelectorData getSelectorData();

    void openOrderSelector(int type, Context ctx, String text,
                           @NonNull String selectedOrders, @NonNull String totalOrders, @NonNull String imageUrl);

}
