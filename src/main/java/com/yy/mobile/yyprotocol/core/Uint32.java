package com.yy.mobile.yyprotocol.core;

/**
 * An unsigned 32-bit value held in an int: -1 reads as 4294967295.
 */
public class Uint32 {

    private final int value;

    public Uint32(int value) {
        this.value = value;
    }

    public long longValue() {
        return value & 0xffffffffL;
    }
}
