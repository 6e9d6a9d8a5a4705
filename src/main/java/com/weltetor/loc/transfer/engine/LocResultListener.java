/*
 * Callback that receives either a JSON result string or an error string.
 */
package com.weltetor.loc.transfer.engine;

public interface LocResultListener {

    void onResult(String nluJson);

    void onError(String error);
}
