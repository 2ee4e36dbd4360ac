/*
 * Agency entry of HomeBean.agency_rec_list, with an id, logo, name and address.
 */
package com.selrirex.iart.home.model;

public class HomeAgenceInfo {
	public int agency_id;
	public String admin_address;
	public String agency_logo;
	public String agency_name;
}
