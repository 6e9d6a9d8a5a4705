/*
 * Declares string key constants and extends SdkKeys, so the SDK's keys and these driver-side keys
 * are reachable through one interface. As interface fields they are implicitly public, static and
 * final. The keys cover toggles for alert texts, upload URL checks, the float view, location
 * permission checks and immediate recording cuts. Others name alert and qualification texts,
 * entrance and target activities, travel recovery, order-serving finish, the audio upload service
 * and the power-save entry time.
 */
package com.peltelin.driver.gsui;

import com.peltelin.driver.sdk.SdkKeys;

public interface DriverKeys extends SdkKeys{

    String ENTRANCE_ACTIVITY = "driver_entrance_activity";

    String RECOVERY_TRAVEL = "driver_recovery_travel";

    /**
     * 麦克风没有权限提示文案开关
     */
    String MICROPHONE_NOPERMISSION_ALERT_TOGGLE = "driver_microphone_nopermission_alertText_toggle";

    /**
     * 上传前对url有效性检查开关
     */
    String UPLOAD_URL_CHECK_TOGGLE = "driver_upload_url_check_toggle";

    /**
     * IS_UPLOAD_NOW and IS_RECORD_CYCLE use camel-case values without the driver_ prefix most keys
     * carry. Renaming a value changes which stored key it reads.
     */
    String IS_UPLOAD_NOW = "is_uploadNow";

    String LOGIN_UID_JUDGE = "driver_login_uid_judge";

    String DATA_TEXT_SIMPLE = "Data_Text_simple";

    String START_TARGET_ACTIVITY = "driver_start_target_activity";

    String IS_RECORD_CYCLE = "is_recordCycle";

    String H5_ENTRANCE_URL = "h5_entrance_url";

    /**
     * 悬浮窗显示开关
     */
    String FLOAT_VIEW_TOGGLE = "driver_float_view_toggle";

    /**
     * 音频上传服务
     */
    String AUDIO_UPLOAD_SERVICE = "driver_android_audio_upload_service";

    String CHECK_LOCATION_PERMISSION_TOGGLE = "driver_check_location_permission_toggle";

    String ORDER_SERVING_FINISH = "driver_order_serving_finish";

    /**
     * 没有内存读写权限提示文案
     */
    String NO_WRITE_SDCARD_PERMISSION_ALERT_TEXT = "no_write_sdcard_permission_alertText";

    /**
     * 进入省电模式的时间点
     */
    String SAVE_POWER_MODE_TIME = "time_of_entry_save_power_mode";


    /**
     * These two qualification keys keep mixed case in their values; keys compare by exact string,
     * so the case must stay as written.
     */
    String MAP_BASEMAP_GS_QUALIFICATION = "Map_basemap_GS_Qualification";

    String GS_QUALIFICATION_TEXT_SIMPLE = "GS_Qualification_Text_simple";

    String RECORDING_CUT_IMMEDIATELY_TOGGLE = "DiDriver_RecordingCutImmediately_Toggle";

    /**
     * 无权限说明文案
     */
    String NOPERMISSION_ALERT_TEXT = "nopermission_alertText";

}
