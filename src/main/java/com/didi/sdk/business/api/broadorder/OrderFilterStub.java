/*
 * Empty package-private class with no members or behavior.
 */
package com.didi.sdk.business.api.broadorder;

class OrderFilterStub {
}
