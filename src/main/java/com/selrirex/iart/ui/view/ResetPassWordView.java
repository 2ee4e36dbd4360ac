/*
 * Extends CommonView with getters for phone, new password, its repeat and code, plus
 * showCodeFiald.
 */
package com.selrirex.iart.ui.view;

public interface ResetPassWordView extends CommonView{
    String getPhone();

    String getNewPsd();

    String getAgainPsd();

    void showCodeFiald();

    String getCodeNum();

}
