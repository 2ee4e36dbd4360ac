// Stand-in for the FlycoDialog library: click callback of a dialog button.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
