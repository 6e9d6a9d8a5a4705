package com.didi.sdk.business.api;

/**
 * Its nested types are the runtime permissions that the app asks for: one Permission per scene, the
 * callbacks that hear the result, and the checkers' own entries.
 */
public interface PermissionServiceProvider {

    /**
     * One runtime permission as a scene asks for it; getCheckerClz() names the checker that handles it.
     */
    interface Permission {
        String getString();

        Class<?> getCheckerClz();

        String getDesc();

        int getRequestCode();

        int getScene();

        boolean checkOnPageStarted();

        boolean isCompulsive();
    }

    /**
     * Hears the result as granted or denied; a callback overrides only what it needs.
     */
    interface Callback {
        default void onGranted(Permission permission) {
        }

        default void onDenied(Permission permission) {
        }

        default void onResult(Permission permission) {
        }
    }

    interface PermissionCallback {
        void onPermissionGranted(Permission permission);

        void onPermissionDenied(Permission permission);
    }

    /**
     * The callback of a request: onPermissionGranted/onPermissionDenied hand on to onGranted/onDenied
     * unless overridden.
     */
    interface RequestCallback extends Callback, PermissionCallback {
        @Override
        default void onPermissionGranted(Permission permission) {
            onGranted(permission);
        }

        @Override
        default void onPermissionDenied(Permission permission) {
            onDenied(permission);
        }
    }

    interface CameraPermission {
        Permission getOnH5TakePic();

        Permission getOnFaceVerify();

        Permission getOnScanCode();
    }

    interface PhoneInfoPermission {
        Permission getOnH5Take();
    }

    interface RecordPermission {
        boolean checkSelfPermission();

        void clearRelatedDialog(Permission permission);

        Permission getOnJsCall();

        Permission getOnListeningOrder();

        Permission getOnStartOff();

        Permission getOnStartRecord();
    }
}
