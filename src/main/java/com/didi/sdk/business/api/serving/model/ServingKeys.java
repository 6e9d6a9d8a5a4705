/*
 * String constants for intent extras and broadcast actions, grouped into parameter keys and action
 * keys.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingKeys {
    
    interface ServingKeyGroups {
    
        /**
         * Keys for values passed alongside an order, such as the order id, state, payload and
         * payment status.
         */
        interface ParamKeys {
            String OID = "params_oid";
            String DATA = "params_data";
            String O_STATE = "o_state";
            String ORDER_BUSINESS_ID = "order_business_id";
            String ORDER_PASSENGER_ID = "order_passenger_id";
            String PAY_STATUS = "params_pay_status";
            String TRAVEL_ID = "params_travel_id";
            /**
             * This key does not follow the "params_" naming pattern, so callers must use the exact
             * constant rather than building the string.
             */
            String IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
        }
    
        interface ActionKeys {
            String CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
            String ORDER_STATUS_CHANGED = "action_order_status_changed";
            String FINISH_SUCCESS = "action_order_finish_success";
            String ORDER_STATUS_ERROR = "action_order_status_error";
            String CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            /**
             * Unlike the other action strings, this value is upper case. Receivers must match it
             * exactly.
             */
            String GET_PAYMENT = "ACTION_GET_PAYMENT";
        }
    }
}
