/*
 * Collects the first value of each step in a map start-up sequence in one shared map, then sends
 * them as a single Omega event. A lazily created singleton holds the map, and every method that
 * touches it is synchronized on that instance. Each record call writes only while its guard key is
 * absent, so the earliest value wins. recordAnnotationUpdate triggers report, which fills missing
 * times with -1 and sends at most once until reset clears both the map and the sent flag.
 */
package com.sdk.poibase;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class MapTimingTracker {
    //*********************private *********************/
    private static MapTimingTracker instance;

    /**
     * Set after the event is sent so later report calls send nothing; only reset clears it.
     */
    private boolean reported = false;
    /**
     * Keys are the string constants below; values are boxed millisecond times, coordinates, codes,
     * and the -1 entries that report adds.
     */
    private Map<String, Object> attributes = new HashMap<>();

    private MapTimingTracker() {
    }

    /**
     * Synchronized on the class so two threads racing on first use cannot create two instances.
     */
    public static synchronized MapTimingTracker getInstance() {
        if (instance == null) {
            instance = new MapTimingTracker();
        }
        return instance;
    }

    /**
     * Unlike the fixed record methods, this accepts any key; the log line is written on every
     * call, but the value is stored only the first time. For example,
     * recordTime(mainActivityCreateTime) at 1000 and then at 1500 keeps 1000.
     */
    public synchronized void recordTime(String key) {
        long value = System.currentTimeMillis();
        LogUtil.printf("Track", "%s=%s", key, value);
        // containsKey is used here, while the other methods test get(...) == null.
        if (!attributes.containsKey(key)) {
            attributes.put(key, value);
        }
    }


    /*************************** API ************************/

    public synchronized void verifyState() {
        if (attributes == null) {
            return;
        }
    }


    /**
     * The guard covers both writes, so the launch time is stamped only with the first type; a
     * later call with another type changes nothing.
     */
    public synchronized void recordAppLaunchType(String type) {
        if (attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, type);
            attributes.put(appLaunchTime, System.currentTimeMillis());

        }
    }

    /**
     * Uses the same first-wins rule as the other record methods: only the earliest creation time
     * survives until reset.
     */
    public synchronized void recordMapCreate() {
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitialize() {
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapShow() {
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, System.currentTimeMillis());
        }
    }

    /**
     * The vendor code is stored once; later vendors are ignored for the rest of the cycle.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (attributes.get(mapVendor) == null) {
            attributes.put(mapVendor, vendor);
        }
    }

    /**
     * Longitude presence guards all three entries, so only the first shown fix is kept, with its
     * latitude and clock time.
     */
    public synchronized void recordLocFirstShow(double lng, double lat) {
        if (attributes.get(locFirstShowLng) == null) {
            attributes.put(locFirstShowLng, lng);
            attributes.put(locFirstShowLat, lat);
            attributes.put(locFirstShowTime, System.currentTimeMillis());
        }
    }


    /**
     * Takes the time from the caller rather than reading the clock, unlike most record methods
     * here.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, lng);
            attributes.put(pinRequestLat, lat);
            attributes.put(pinRequestTime, time);
        }
    }

    /**
     * Follows the same first-wins rule, keeping the status next to the coordinates and the
     * supplied time.
     */
    public synchronized void recordPinResponse(double lng, double lat, int status, long time) {
        if (attributes.get(pinResponseLng) == null) {
            attributes.put(pinResponseLng, lng);
            attributes.put(pinResponseLat, lat);
            attributes.put(pinResponseState, status);
            attributes.put(pinResponseTime, time);
        }
    }

    /**
     * The guard is on the latitude key. The three numbered result slots are independent, so each
     * can be filled once per cycle, in any order.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, lat);
            attributes.put(pinResultLng1, lng);
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, lat);
            attributes.put(pinResultLng2, lng);
        }
    }

    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(pinResultLat3) == null) {
            attributes.put(pinResultLat3, lat);
            attributes.put(pinResultLng3, lng);
        }
    }

    /**
     * Only the first update is stored, but report runs on every call; because report sends only
     * while reported is false, at most one event leaves per reset cycle.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(annotationUpdateLng) == null) {
            attributes.put(annotationUpdateLng, lng);
            attributes.put(annotationUpdateLat, lat);
            attributes.put(annotationUpdateTime, time);
        }
        // This runs even when the guard skipped the writes, so a call made after reset both
        // records the update and sends the event.
        report();
    }

    /**
     * The product id and the moment it was first recorded are written together, once per cycle.
     */
    public synchronized void recordProductId(int id) {
        if (attributes.get(productId) == null) {
            attributes.put(productId, id);
            attributes.put(addProductidTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first error code is kept, with the clock time at which it arrived.
     */
    public synchronized void recordLocFirstError(int errorCode) {
        if (attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, errorCode);
            attributes.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first response code is kept, with the clock time at which it arrived.
     */
    public synchronized void recordLocationPoiResponse(int code) {
        if (attributes.get(locationPoiResponseCode) == null) {
            attributes.put(locationPoiResponseCode, code);
            attributes.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Starts a new cycle: after clearing, every record method accepts values again and report can
     * send another event.
     */
    public synchronized void reset() {
        attributes.clear();
        reported = false;
    }


    /*************************** CONST ************************/
    public static final String appLaunchType = "app_launch_type";
    public static final String appLaunchTime = "app_launch_time";
    public static final String hotLaunchType = "hot";
    public static final String coldLaunch = "cold";
    public static final String mainActivityOnStartTime = "mainactivity_onstart_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String internalMapInitializedTime = "internal_map_initialized_time";
    public static final String mapviewAdjustCount = "mapview_adjust_count";
    public static final String mapviewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapInitializeTime = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String mapVendor = "map_vendor";
    public static final String locStartTime = "loc_start_time";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String locFirstShowLat = "loc_first_show_lat";
    public static final String locFirstShowTime = "loc_first_show_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinResponseLng = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String pinResponseTime = "pin_response_time";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat3 = "pin_result_lat3";
    public static final String pinResultLng3 = "pin_result_lng3";
    public static final String annotationUpdateLng = "annotation_update_lng";
    public static final String annotationUpdateLat = "annotation_update_lat";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String productId = "productid";
    public static final String addProductidTime = "add_productid_time";
    public static final String locationPoiResponseCode = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String locationPoiRequestTime = "locationpoi_request_time";
    public static final String bubbleEtaShowTime = "bubble_eta_show_time";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String bubbleShowTime = "bubble_show_time";
    public static final String splashStartTime = "splash_start_time";

    /**
     * Callable directly as well as from recordAnnotationUpdate; the -1 fill runs even when the
     * event was already sent.
     */
    public synchronized void report() {

        // Each of the ten timing keys below gets -1 when missing, so a sent event carries all ten.
        // Because -1 is not null, a later record call for such a key, for example recordMapShow
        // after report, is ignored until reset.
        if (attributes.get(mapCreateTime) == null) {
            attributes.put(mapCreateTime, -1);
        }
        if (attributes.get(mapInitializeTime) == null) {
            attributes.put(mapInitializeTime, -1);
        }
        if (attributes.get(locFirstShowTime) == null) {
            attributes.put(locFirstShowTime, -1);
        }
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, -1);
        }
        if (attributes.get(pinRequestTime) == null) {
            attributes.put(pinRequestTime, -1);
        }
        if (attributes.get(pinResponseTime) == null) {
            attributes.put(pinResponseTime, -1);
        }
        if (attributes.get(annotationUpdateTime) == null) {
            attributes.put(annotationUpdateTime, -1);
        }
        if (attributes.get(addProductidTime) == null) {
            attributes.put(addProductidTime, -1);
        }
        if (attributes.get(locFirstErrTime) == null) {
            attributes.put(locFirstErrTime, -1);
        }
        // No method here sets this key except the generic recordTime, since the map is private.
        if (attributes.get(internalMapInitializedTime) == null) {
            attributes.put(internalMapInitializedTime, -1);
        }

        // The whole map is sent as one event, including coordinates and every key recorded through
        // recordTime.
        if (!reported) {
            Event event = Omega.newEvent("map_element_show_time");

            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);

            reported = true;
        }

    }
}
