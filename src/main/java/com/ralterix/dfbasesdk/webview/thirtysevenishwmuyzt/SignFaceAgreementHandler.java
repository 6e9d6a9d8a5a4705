/*
 * Handles the face-agreement signing call from a web page by posting a scene event, an agreement
 * event and a web view event in that order. If the page started unsigned, release also posts an
 * agreement event with no value.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import com.ralterix.dfbasesdk.event.SignAgreementEvent;
import com.ralterix.dfbasesdk.utils.EventUtils;
import com.ralterix.dfbasesdk.webview.SceneEvent;
import com.ralterix.dfbasesdk.webview.WebViewEvent;

import org.json.JSONObject;

public class SignFaceAgreementHandler implements SceneHandler {
    private final boolean signed;

    SignFaceAgreementHandler(boolean signed) {
        this.signed = signed;
    }

    @Override
    public boolean handle(String methodName, JSONObject jsonObject) {
        switch (methodName) {
            case "signFaceAgreement":
                // optInt gives 0 when "agree" is absent or not a number, and 0 is then posted in
                // both events.
                int agreement = jsonObject.optInt("agree");
                EventUtils.post(new SceneEvent(methodName).put("agree", agreement).build());
                EventUtils.post(new SignAgreementEvent(agreement));

                EventUtils.post(new WebViewEvent());
                return true;
        }
        return false;
    }

    @Override
    public void release() {
        // signed is fixed at construction and handle never changes it, so a page that started
        // unsigned still posts here even after signFaceAgreement ran.
        if (!signed) {
            //未签约时页面销毁，也发出签约事件
            EventUtils.post(new SignAgreementEvent());
        }
    }
}
