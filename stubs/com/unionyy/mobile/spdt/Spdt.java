// Stand-in for the spdt flavour library: small working replacement (see README).
package com.unionyy.mobile.spdt;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Finds the {@code T$$SpdtFactory} of a type and calls it for the flavours that the setting
 * names: the system property {@code spdt.flavors}, else {@code flavors} in {@code spdt.properties}
 * on the class path; a comma-separated list of flavour class names of
 * {@code com.unionyy.mobile.spdt.annotation}, one for each kind of implementation. The first
 * flavour for which the factory creates an implementation is taken.
 */
public final class Spdt {
    private static final String FLAVOR_PACKAGE = "com.unionyy.mobile.spdt.annotation.";
    private static final ThreadLocal<Object> CURRENT = new ThreadLocal<>();

    private Spdt() {
    }

    /**
     * The flavour that a factory is being called for.
     */
    public static Object getFlavor() {
        Object flavor = CURRENT.get();
        return flavor != null ? flavor : flavors().get(0);
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type) {
        SpdtFactory<T> factory;
        try {
            factory = (SpdtFactory<T>) Class.forName(type.getName() + "$$SpdtFactory")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no SpdtFactory for " + type.getName(), e);
        }
        try {
            for (Object flavor : flavors()) {
                CURRENT.set(flavor);
                T created = factory.create();
                if (created != null) {
                    return created;
                }
            }
        } finally {
            CURRENT.remove();
        }
        return null;
    }

    static List<Object> flavors() {
        String names = System.getProperty("spdt.flavors");
        if (names == null) {
            Properties properties = new Properties();
            try (InputStream in = Spdt.class.getClassLoader().getResourceAsStream("spdt.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException e) {
                throw new IllegalStateException("spdt.properties cannot be read", e);
            }
            names = properties.getProperty("flavors", "DefaultFlavor");
        }
        List<Object> flavors = new ArrayList<>();
        for (String name : names.split(",")) {
            try {
                flavors.add(Class.forName(FLAVOR_PACKAGE + name.trim()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("unknown flavour " + name, e);
            }
        }
        return flavors;
    }
}
