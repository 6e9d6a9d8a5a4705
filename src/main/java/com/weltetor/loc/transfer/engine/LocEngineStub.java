/*
 * Empty package-private class with no members.
 */
package com.weltetor.loc.transfer.engine;

class LocEngineStub {
}
