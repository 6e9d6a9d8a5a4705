/*
 * Final class with only a private constructor, so it can be neither instantiated nor extended.
 */
package com.weltetor.loc.transfer.engine;

public final class LocTransferHelper {

    private LocTransferHelper() {
    }
}
