/*
 * Extends CommonView with getters for the phone and password the screen supplies for login.
 */
package com.selrirex.iart.ui.view;

/**
 * 登录
 */
public interface LoginView extends CommonView {
    String getPhone();

    String getPsd();
}
