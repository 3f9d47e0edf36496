/*
 * Carries an error as public, mutable fields: a Domain for the area that failed, an int code, an
 * optional message and an optional cause. The int constants below are codes grouped by thousands
 * (1000s, 2000s with a 2100 run, 3000s, 4000s), plus code0. The class never checks that a code
 * fits its domain. Callers pick the constructor that matches how much detail they have, and
 * toString prints every field.
 */
package com.garvato.core;

/**
 * Core error definitions.
 *
 */
public class CoreError {
    /** domain */
    public Domain domain;
    /** error code */
    public int code;
    /** error message */
    public String message;
    /** throwable */
    public Throwable throwable;

    /**
     * Areas an error can belong to. The enum only labels them, and toString prints the constant's
     * name, for example Db.
     */
    public enum Domain {
        /** db */
        Db,
        /** auth */
        Auth,
        /** user */
        User,
        /** im */
        Im,
        /** channel */
        Channel,
        /** media*/
        Media,
    }

    /**
     * Leaves throwable null. Use the four-argument form to attach a cause.
     */
    public CoreError(Domain domain, int code, String message) {
        this.domain = domain;
        this.message = message;
        this.code = code;
    }

    /**
     * Code-only form: message and throwable both stay null, so toString shows message='null' and
     * throwable=null.
     */
    public CoreError(Domain domain, int code) {
        this.domain = domain;
        this.code = code;
    }

    /**
     * Full form. The throwable is stored as given, with no check or copy.
     */
    public CoreError(Domain domain, int code, String message, Throwable throwable) {
        this.domain = domain;
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null. For example, new
        // CoreError(Domain.Db, 1001) prints CoreError{domain=Db, code=1001, message='null',
        // throwable=null}.
        return "CoreError{" +
                "domain=" + domain +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", throwable=" + throwable +
                '}';
    }

    /** 0 */
    public static final int code0 = 0;

    /** 1000 */
    public static final int code1000 = 1000;
    /** 1001 */
    public static final int code1001 = 1001;
    /** 1002 */
    public static final int code1002 = 1002;
    /** 1003 */
    public static final int code1003 = 1003;
    /** 1004 */
    public static final int code1004 = 1004;

    /** 2000 */
    public static final int code2000 = 2000;
    /** 2001 */
    public static final int code2001 = 2001;
    /** 2002 */
    public static final int code2002 = 2002;
    /** 2003 */
    public static final int code2003 = 2003;
    /** 2004 */
    public static final int code2004 = 2004;
    /** 2005 */
    public static final int code2005 = 2005;
    /** 2006 */
    public static final int code2006 = 2006;
    /** 2100 */
    public static final int code2100 = 2100;
    /** 2101 */
    public static final int code2101 = 2101;
    /** 2102 */
    public static final int code2102 = 2102;
    /** 2103 */
    public static final int code2103 = 2103;
    /** 2104 */
    public static final int code2104 = 2104;
    /** 2105 */
    public static final int code2105 = 2105;
    /** 2106 */
    public static final int code2106 = 2106;
    /** 2107 */
    public static final int code2107 = 2107;
    /** 2108 */
    public static final int code2108 = 2108;
    /** 2109 */
    public static final int code2109 = 2109;
    /** 2110 */
    public static final int code2110 = 2110;
    /** 2111 */
    public static final int code2111 = 2111;
    /** 2112 */
    public static final int code2112 = 2112;
    /** 2113 */
    public static final int code2113 = 2113;
    /** 2114 */
    public static final int code2114 = 2114;
    /** 2115 */
    public static final int code2115 = 2115;
    /** 2116 */
    public static final int code2116 = 2116;
    /** 2117 */
    public static final int code2117 = 2117;
    /** 2118 */
    public static final int code2118 = 2118;
    /** 2119 */
    public static final int code2119 = 2119;
    /** 2120 */
    public static final int code2120 = 2120;
    /** 2121 */
    public static final int code2121 = 2121;
    /** 2122 */
    public static final int code2122 = 2122;
    /** 2123 */
    public static final int code2123 = 2123;
    /** 2124 */
    public static final int code2124 = 2124;

    /** 3000 */
    public static final int code3000 = 3000;
    /** 3001 */
    public static final int code3001 = 3001;

    /** 4000 */
    public static final int code4000 = 4000;
    /** 4001 */
    public static final int code4001 = 4001;
    /** 4002 */
    public static final int code4002 = 4002;
    /** 4003 */
    public static final int code4003 = 4003;
}
