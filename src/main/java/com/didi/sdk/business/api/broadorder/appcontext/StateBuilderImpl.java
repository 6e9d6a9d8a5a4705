/*
 * Mutable StateBuilder whose public fields can be read or written directly as well as through the
 * chained setters. Instances come only from the reset factories, because the constructor is
 * private.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StateBuilderImpl implements StateBuilder {

    public Integer first;
    public Integer second;
    public Integer third;
    public Integer mode;
    public int count;

    private StateBuilderImpl() {
        // The value 3 never reaches a caller through reset(), because clear immediately replaces
        // it with MODE_TWO.
        mode = 3;
        count = 0;
    }

    public static StateBuilder reset() {
        return new StateBuilderImpl().clear();
    }

    /**
     * Clears the given builder in place and returns that same object; no new instance is made.
     */
    public static StateBuilder reset(StateBuilder builder) {
        return builder.clear();
    }

    @Override
    public Integer getMode() {
        return mode;
    }

    @Override
    public StateBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public Integer getThird() {
        return third;
    }

    @Override
    public StateBuilder setThird(int third) {
        this.third = third;
        return this;
    }

    @Override
    public Integer getSecond() {
        return second;
    }

    @Override
    public StateBuilder setSecond(int second) {
        this.second = second;
        return this;
    }

    @Override
    public Integer getFirst() {
        return first;
    }

    @Override
    public StateBuilder setFirst(int first) {
        this.first = first;
        return this;
    }

    /**
     * count is a primitive, so the boxed result is never null, unlike the three slot getters.
     */
    @Override
    public Integer getCount() {
        return count;
    }

    @Override
    public StateBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public StateBuilder clear() {
        mode = MODE_TWO;
        first = null;
        third = null;
        second = null;
        count = 0;
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Codes {
        int ZERO = 0;
        int ONE = ZERO + 1;
        int TWO = ZERO + 2;
        int THREE = ZERO + 3;
        int FOUR = ZERO + 4;
        int FIVE = ZERO + 5;
        int SIX = ZERO + 6;
        int SEVEN = ZERO + 7;
        int EIGHT = ZERO + 8;
        int NINE = ZERO + 9;
    }
}
