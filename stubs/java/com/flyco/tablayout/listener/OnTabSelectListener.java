// Stand-in for the FlycoTabLayout library: callback for tab taps.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
