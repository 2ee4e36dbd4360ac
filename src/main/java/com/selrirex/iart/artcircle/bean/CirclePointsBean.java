/*
 * Holds the list of notification entries shown as message dots.
 */
package com.selrirex.iart.artcircle.bean;

import java.util.ArrayList;

/**
 * @describe 右上角消息 点点列表
 */
public class CirclePointsBean {
	public ArrayList<CirclePointsInfo> list;
}
