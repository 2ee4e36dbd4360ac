/*
 * Lets an implementer switch the shown page to a given position.
 */
package com.selrirex.iart.find.view;

/**
 * 可切换当前页面的组件
 */

public interface ViewPageItem{
    void setCurrentItem(int position);
}
