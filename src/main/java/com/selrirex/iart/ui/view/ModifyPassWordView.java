/*
 * Extends CommonView with getters for phone, new password, its repeat and verification code, plus
 * showCodeFiald.
 */
package com.selrirex.iart.ui.view;

public interface ModifyPassWordView extends CommonView {
    String getPhone();

    void showCodeFiald();

    String getNewPsd();

    String getAgainPsd();

    String getCodeNum();
}
