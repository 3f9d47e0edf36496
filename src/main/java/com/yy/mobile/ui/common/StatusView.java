/*
 * Contract for views that can show or hide a loading state and show an error.
 */
package com.yy.mobile.ui.common;

/**
 * [功能说明] 接口定义了通用状态View的方法约定
 */
public interface StatusView {
    public void showLoading();
    public void hideLoading();
    public void showError();
}
