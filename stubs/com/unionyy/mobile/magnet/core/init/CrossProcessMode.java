// Stand-in for the magnet sign-in SDK (plain): which process holds the sign-in state.
package com.unionyy.mobile.magnet.core.init;

public enum CrossProcessMode { NONE, North, South }
