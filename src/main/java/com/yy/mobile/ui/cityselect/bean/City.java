package com.yy.mobile.ui.cityselect.bean;

/**
 * A city that can be selected.
 */
public class City {
}
