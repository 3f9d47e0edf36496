// Stand-in for the magnet sign-in SDK (plain): listener of the sign-in state; every method may be left out.
package com.unionyy.mobile.magnet.core.login;

public interface LoginListener {
    default void onLoginFail(String reason) {
    }

    default void onLogout() {
    }
}
