/*
 * Integer error codes kept as interface constants, each named after its own value.
 */
package com.peltelin.driver.thirtyseveneclrp;

public interface ErrorCodes {

    int ERROR_CODE_15000 = 15000;

    int ERROR_CODE_110002 = 110002;

    int ERROR_CODE_13021 = 13021;

    int ERROR_CODE_13059 = 13059;

    int ERROR_CODE_13004 = 13004;
}
