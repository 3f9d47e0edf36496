/*
 * An immutable pair of a type code and config text, copied from the live kit's TransConfig model.
 * It compares and hashes by both fields, so equal configs from separate announcements match.
 */
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

import java.util.Objects;

/**
 * A forwarding/transcoding config of the live, as the live kit announced it.
 */
public class TransConfig {
    public final int type;
    public final String config;

    /**
     * Reads both fields from the live kit model; a null argument throws NullPointerException here.
     */
    public TransConfig(com.yy.yylivekit.model.TransConfig transConfig) {
        this(transConfig.type, transConfig.config);
    }

    public TransConfig(int type, String config) {
        this.type = type;
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        // A null or foreign object fails the instanceof test and gives false.
        return o instanceof TransConfig && ((TransConfig) o).type == type
                && Objects.equals(((TransConfig) o).config, config);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, config);
    }

    @Override
    public String toString() {
        return "TransConfig{type=" + type + ", config=" + config + '}';
    }
}
