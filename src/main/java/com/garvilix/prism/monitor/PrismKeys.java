/*
 * Two nested classes hold compile-time constants: string keys with two multi-character separators,
 * and integer event codes. Nothing here holds state or runs logic.
 */
package com.garvilix.prism.monitor;

public class PrismKeys {

    public class ParamKeys {
        public static final String KEY_AN = "an";
        public static final String KEY_VF = "vf";
        public static final String KEY_VR = "vr";
        public static final String KEY_VP = "vp";
        public static final String KEY_VI = "vi";
        public static final String KEY_VQ = "vq";
        public static final String KEY_VL = "vl";
        public static final String SCHEME = "scheme";
        public static final String KEY_W = "w";
        public static final String KEY_WU = "wu";

        /**
         * Both separators are three-character tokens, and "_^_" contains the regex anchor ^. A
         * splitter must therefore match the literal string, for example with Pattern.quote before
         * String.split. Splitting "a_^_b" that way yields "a" and "b".
         */
        public static final String ITEM_SEPARATOR = "_^_";
        public static final String PAIR_SEPARATOR = "_&_";
    }

    public class EventType {
        /**
         * Codes run from 0 to 11, and each constant's name ends in its own value.
         */
        public static final int EVENT_CODE_0 = 0;
        public static final int EVENT_CODE_1 = 1;
        public static final int EVENT_CODE_2 = 2;
        public static final int EVENT_CODE_3 = 3;
        public static final int EVENT_CODE_4 = 4;
        public static final int EVENT_CODE_5 = 5;
        public static final int EVENT_CODE_6 = 6;
        public static final int EVENT_CODE_7 = 7;
        public static final int EVENT_CODE_8 = 8;
        public static final int EVENT_CODE_9 = 9;
        public static final int EVENT_CODE_10 = 10;
        public static final int EVENT_CODE_11 = 11;
    }

}
