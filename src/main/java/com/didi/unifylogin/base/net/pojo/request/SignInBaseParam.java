/*
 * Sign-in request base that adds a policy id list to the sensitive parameters; the list starts as
 * an empty Gson JsonArray.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import com.google.gson.JsonArray;

import java.io.Serializable;

public class SignInBaseParam extends BaseSensitiveParam implements Serializable{
    protected JsonArray policy_id_list = new JsonArray();


    public SignInBaseParam(Context context, int appId) {
        super(context, appId);
    }

    public JsonArray getPolicyIdList() {
        return policy_id_list;
    }

    /**
     * Stores the given array itself and returns this for chaining; the getter hands out the same
     * mutable instance, so edits through it change this request.
     */
    public SignInBaseParam setPolicyIdList(JsonArray policyIdList) {
        policy_id_list = policyIdList;
        return this;
    }
}
