/* Stand-in for the map SDK's vendor enum (outside code, not served): the map vendors that VendorSelector chooses from. */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    DMAP_ONLY,
    GOOGLE,
    TENCENT
}
