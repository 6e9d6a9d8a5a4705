/*
 * Whitelists event name strings: isValidEvent returns true for every NaviEvents and SugEvents
 * constant and, among CommonEvents, only for shutdown; any other string gives false. The nested
 * classes hold the names as compile-time constants so they can be used as case labels.
 */
package com.didi.map.sdk.assistant.thirtysevenishwmuyzt;

public class EventValidator {

    public static boolean isValidEvent(String name) {
        // The match is exact and case-sensitive, using a hash lookup and then String.equals; e.g.
        // "navi_voice_on" gives true, while "NAVI_VOICE_ON" or "exception" give false. A null name
        // throws NullPointerException, because a switch on a null String does.
        switch (name) {
            //导航页
            case NaviEvents.poiFuncStart:
            case NaviEvents.funcStart:
            case NaviEvents.funcStop:
            case NaviEvents.voiceOn:
            case NaviEvents.voiceOff:
            case NaviEvents.voiceMax:
            case NaviEvents.etaFuncStart:
            case NaviEvents.edaFuncStart:
            case NaviEvents.viewFull:
            case NaviEvents.viewPart:
            case NaviEvents.viewSwitch:
            case NaviEvents.broadcastNext:
            case NaviEvents.routeSwitch:
            case NaviEvents.positionCorrect:
            case NaviEvents.trafficOn:
            case NaviEvents.trafficOff:
            case NaviEvents.modeSwitch:

                //sug页
            case SugEvents.sugFuncStart:
            case SugEvents.sugExaFuncStart:
            case SugEvents.recFuncStart:

            // All labels above fall through to this one without a break, so every listed name
            // reaches the single return true; a new event needs both a constant and a label here.
            case CommonEvents.shutdown:
                return true;

            default:
                break;
        }
        return false;
    }


    public static class NaviEvents {
        public static final String poiFuncStart = "navi_poi_func_start";
        public static final String funcStart = "navi_func_start";
        public static final String funcStop = "navi_func_stop";
        //开启语音
        public static final String voiceOn = "navi_voice_on";
        //关闭语音
        public static final String voiceOff = "navi_voice_off";
        public static final String voiceMax = "navi_voice_max";
        /**
         * These two lack the navi_ prefix, yet they are grouped and accepted with the navigation
         * events.
         */
        public static final String etaFuncStart = "eta_func_start";
        public static final String edaFuncStart = "eda_func_start";
        //查看全览
        public static final String viewFull = "navi_view_full";
        public static final String viewPart = "navi_view_part";
        //视角切换
        public static final String viewSwitch = "navi_view_switch";
        //播报下路段
        public static final String broadcastNext = "navi_broadcast_next";
        //路线切换
        public static final String routeSwitch = "navi_route_switch";
        //校准
        public static final String positionCorrect = "navi_position_correct";
        public static final String trafficOn = "navi_traffic_on";
        public static final String trafficOff = "navi_traffic_off";
        public static final String modeSwitch = "navi_mode_switch";
    }

    public static class SugEvents {
        //sug功能开启
        public static final String sugFuncStart = "sug_func_start";
        public static final String sugExaFuncStart = "sug_exa_func_start";
        public static final String recFuncStart = "rec_func_start";
    }


    /**
     * Of these only shutdown is a case label above, so exception, exceptionNetUnavailable and
     * ignore are rejected by isValidEvent.
     */
    public static class CommonEvents {
        //sdk异常
        public static final String exception = "exception";
        //sdk正常退出
        public static final String shutdown = "shutdown";
        //sdk网络异常
        public static final String exceptionNetUnavailable = "exception_net_unavailable";
        //忽略
        public static final String ignore = "ignore";
    }

}
