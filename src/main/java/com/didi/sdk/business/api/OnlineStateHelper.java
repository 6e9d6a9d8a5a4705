package com.didi.sdk.business.api;

/**
 * Carries the online status that a server response gives into OnlineStateService.
 */
public final class OnlineStateHelper {

    private static final OnlineStateHelper instance = new OnlineStateHelper();

    private OnlineStateHelper() {
    }

    public static OnlineStateHelper getInstance() {
        return instance;
    }

    public void update(OnlineStateServiceProvider.SetOnlineStatusResponse response) {
        OnlineStateService.getInstance().updateState(response.online);
    }
}
