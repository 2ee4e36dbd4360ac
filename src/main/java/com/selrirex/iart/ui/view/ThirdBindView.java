/*
 * Extends CommonView with getters for phone and code, showCodeFiald, and a callback receiving
 * CodeNumInfo on success.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CodeNumInfo;

/**
 * 三方绑定手机号
 */
public interface ThirdBindView extends CommonView {
    String getPhone();
    void showCodeFiald();
    void showThirdSuccess(CodeNumInfo numInfo);
    String getCodeNum();
}
