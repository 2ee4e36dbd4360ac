/*
 * A review record of four strings; being Serializable, it can go through Java serialization.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

/**
 * 评价
 * 
 */
public class EvaluateInfo implements Serializable {

	public String user_name;

	public String face;

	public String date;

	public String content;
}
