/*
 * Stand-in for the map search (sug) SDK's driver info (outside code, not served): the plain data holder that the app
 * fills for the SDK's search and route pages.
 */
package com.didi.map.sug.business.data;

public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    public int roadDestDist;
    public String orderID;
    public String accKey;
    public int productId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    private int textCursorColor;

    public void setTextCursorColor(int textCursorColor) {
        this.textCursorColor = textCursorColor;
    }
}
