package com.didi.sdk.business.api.serving;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.serving.model.OrderI;

/**
 * Takes a grabbed order on to serving; the grab's sender reports through its callback.
 */
public final class GoServingProcessor {

    private GoServingProcessor() {
    }

    public interface OrderProcessToServingCallback {

        /**
         * The grab went through and the order's detail came back.
         */
        void onGetOrderDetail(@Nullable OrderI orderI);

        void onFail();
    }
}
