package com.sdk.poibase.model;

import java.io.IOException;

/**
 * Gets the answer of a POI request, or its failure.
 */
public interface ResultListener<T> {

    void onSuccess(T t);

    void onFailure(IOException e);
}
