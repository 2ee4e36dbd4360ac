package com.selrirex.iart.model.info;

public class IsPerfectInfo {
    /**
     * A missing key leaves 0, which means not completed.
     */
    public int is_perfect; //   是否完善资料， 0 否 1 是
}
