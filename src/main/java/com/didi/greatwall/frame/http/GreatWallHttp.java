/*
 * Declares the flow engine's four server calls as the Service interface, and builds an
 * implementation of it from a Context. Two classifiers turn a reply code into SUCCESS, RETRY or
 * FAIL: parseHttpCode for the reply's outer code and parseBizCode for the business code in its
 * data.
 */
package com.didi.greatwall.frame.http;

import android.content.Context;

import com.didichuxing.foundation.rpc.annotation.thirtysevencbxnm;
import com.didichuxing.foundation.rpc.thirtysevenbzwdwxee;
import com.didichuxing.foundation.rpc.thirtysevenifaytbeam;

import java.util.Map;

/**
 * The flow engine's server calls. A reply carries an HTTP-level code (GreatWallResponse.getCode()) and, in its data,
 * a business code.
 */
public final class GreatWallHttp {

    public static final String BASE_URL = "http://api.greatwall.local/greatwall";

    /**
     * RETRY marks the codes that the classifiers treat as temporary.
     */
    public enum HttpAction {
        SUCCESS, RETRY, FAIL
    }

    public interface Service extends thirtysevenifaytbeam {

        /**
         * The reply type matches the one StartSceneCallback handles.
         */
        @thirtysevencbxnm(thirtysevenishwmuyzt = "/scene/start")
        void requestStartScene(Map<String, Object> params,
                thirtysevenishwmuyzt_2<GreatWallResponse<StartSceneResponseData>> callback);

        /**
         * ComponentTask.requestInit calls this with the component's params.
         */
        @thirtysevencbxnm(thirtysevenishwmuyzt = "/component/init")
        void requestInit(Map<String, Object> params,
                thirtysevenishwmuyzt_2<GreatWallResponse<ComponentInitResponse>> callback);

        /**
         * BrickTask sends each successful component's result here, with cmd SYNCRES and the result
         * data as a JSON string.
         */
        @thirtysevencbxnm(thirtysevenishwmuyzt = "/component/sync")
        void syncToServer(Map<String, Object> params, thirtysevenishwmuyzt_2<BaseData> callback);

        /**
         * Reporter.report sends here.
         */
        @thirtysevencbxnm(thirtysevenishwmuyzt = "/report")
        void report(Map<String, Object> params, thirtysevenishwmuyzt_2<BaseData> callback);
    }

    private GreatWallHttp() {
    }

    /**
     * A new service object is built from the context on every call; callers don't keep it.
     */
    public static Service service(Context context) {
        return new thirtysevenbzwdwxee(context).thirtysevenishwmuyzt(Service.class, BASE_URL);
    }

    /**
     * 200 succeeds; 502, 503 and 504 (gateway or server busy) are worth another request; anything else fails.
     */
    public static HttpAction parseHttpCode(int code) {
        if (code == 200) {
            return HttpAction.SUCCESS;
        }
        // Example: 503 gives RETRY, while 501 and 505 give FAIL.
        return code >= 502 && code <= 504 ? HttpAction.RETRY : HttpAction.FAIL;
    }

    /**
     * 100000 succeeds; 100002 (busy) is worth another request; anything else fails.
     */
    public static HttpAction parseBizCode(int code) {
        if (code == 100000) {
            return HttpAction.SUCCESS;
        }
        // Example: 100002 gives RETRY, while 100001 gives FAIL.
        return code == 100002 ? HttpAction.RETRY : HttpAction.FAIL;
    }
}
