/* Stand-in for the Apollo toggle SDK (outside code, not served): lets the app add params to every fetch. */
package com.didichuxing.apollo.sdk.net;

public abstract class RequestHandler {
    public abstract void handleRequestParams(RequestParams requestParams);
}
