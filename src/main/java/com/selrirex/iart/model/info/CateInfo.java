package com.selrirex.iart.model.info;

/**
 * An article column; only the element type of CateView.showSuccess, no member is read.
 */
public class CateInfo {
}
