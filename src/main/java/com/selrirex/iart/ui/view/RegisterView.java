/*
 * Extends CommonView with getters for phone, user type, password and code, plus showCodeFiald and
 * a callback receiving CodeNumInfo after a code request.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CodeNumInfo;

/**
 * 注册
 */
public interface RegisterView extends CommonView {
    String getPhone();

    String getUserType();

    void showCodeFiald();

    String getPsd();

    String getCodeNum();

    void showGetCodeSuccess(CodeNumInfo codeNumInfo);
}
