package com.sdk.poibase.model.guideinfo;

/**
 * The map service's guide to a POI.
 */
public class PoiGuideInfo {
    public String poiId;
    public String guideText;
}
