/*
 * Integer command codes, named only by their numeric values.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingCommand {
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_2011 = 2011;
}
