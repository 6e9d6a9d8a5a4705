/*
 * Chainable builder over three numbered slots, a mode and a count. Each setter returns the
 * builder, and the getters return Integer so that an unset slot can read as null. clear resets all
 * of them.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface StateBuilder {

    int MODE_ONE = 1;
    int MODE_TWO = 2;

    int LEVEL_ZERO = 0;
    int LEVEL_ONE = 1;
    int LEVEL_TWO = 2;
    int LEVEL_THREE = 3;
    int LEVEL_FOUR = 4;
    int LEVEL_FIVE = 5;
    int LEVEL_SIX = 6;

    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1003 = 1003;
    int CODE_1004 = 1004;

    StateBuilder setThird(int third);

    Integer getCount();

    Integer getMode();

    Integer getSecond();

    StateBuilder setCount(int count);

    StateBuilder setMode(int mode);

    StateBuilder setSecond(int second);

    Integer getThird();

    StateBuilder setFirst(int first);

    Integer getFirst();

    StateBuilder clear();
}
