package com.yy.mobile.bizmodel.live;

import java.util.Map;

/**
 * An IM user as a query answers it: the asked fields ("nick", "sign", ...) by name.
 */
public class ImUserInfo {

    public final Map<String, byte[]> props;

    public ImUserInfo(Map<String, byte[]> props) {
        this.props = props;
    }

    /** The field as text; "" when it is missing. */
    public String getField(String name) {
        byte[] value = props == null ? null : props.get(name);
        return value == null ? "" : new String(value);
    }
}
