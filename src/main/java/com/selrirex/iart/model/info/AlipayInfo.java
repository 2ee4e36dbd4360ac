/*
 * Carries a single key string returned by the payment service.
 */
package com.selrirex.iart.model.info;

public class AlipayInfo {
    public String key;
}
