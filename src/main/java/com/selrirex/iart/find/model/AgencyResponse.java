/*
 * Holds a single AgencyListBean in the field agency_list and nothing else.
 */
package com.selrirex.iart.find.model;

public class AgencyResponse {

    public AgencyListBean agency_list;

}
