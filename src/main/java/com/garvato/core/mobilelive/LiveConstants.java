/*
 * Holds integer constants for live-streaming code. They are compile-time constants, so callers
 * inline their values, and changing one means recompiling every caller.
 */
package com.garvato.core.mobilelive;

public class LiveConstants {

    public static final int STATE_IDLE = 0;

    /**
     * This is the only negative value here, so it never collides with another constant.
     */
    public static final int STATE_INVALID = -1;

    /**
     * STATE_IDLE and every field ending in ZERO all equal 0. An int holding 0 cannot show which
     * one was meant, so compare each value only against constants from its own group.
     */
    public static final int MODE_ZERO = 0;
    public static final int TYPE_ZERO = 0;
    public static final int LEVEL_ZERO = 0;
    public static final int CODE_61 = 61;
    public static final int FLAG_ONE = 1;
    public static final int CODE_62 = 62;
    public static final int FLAG_TWO = 2;
    public static final int CODE_63 = 63;
    public static final int CODE_66 = 66;
    public static final int RESULT_ZERO = 0;
    public static final int CODE_67 = 67;
    public static final int RESULT_ONE = 1;
    public static final int CODE_68 = 68;
    public static final int RESULT_TWO = 2;
    public static final int CODE_161 = 161;
    public static final int CODE_65 = 65;
    /**
     * 4 and 8 are separate single bits. OR-ing them gives 12, and either one can be tested with
     * AND without the other interfering.
     */
    public static final int MASK_FOUR = 4;
    public static final int CODE_167 = 167;
    public static final int MASK_EIGHT = 8;
    public static final int CODE_162 = 162;
    public static final int ROLE_TWO = 2;
    public static final int CODE_505 = 505;
    public static final int ROLE_ONE = 1;
    public static final int ROLE_ZERO = 0;

    public static final int MODE_ONE = 1;
    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    public static final int KIND_THREE = 3;

    public static final int PHASE_ONE = 1;

    public static final int PHASE_TWO = 2;

    public static final int PHASE_ZERO = 0;
    public static final int PHASE_THREE = 3;
}
