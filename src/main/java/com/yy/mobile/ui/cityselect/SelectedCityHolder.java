/*
 * Holds one mutable City reference, shared by whoever keeps the holder.
 */
package com.yy.mobile.ui.cityselect;

import com.yy.mobile.ui.cityselect.bean.City;

/**
 * 选中的城市容器
 */
public class SelectedCityHolder {
    public City city;
}
