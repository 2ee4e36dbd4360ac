/*
 * A place: address text, city, city code and latitude/longitude.
 */
package com.selrirex.iart.artcircle.model;

public class Address {
    public String address;
    public String city;
    public String cityCode;
    public double lat;
    public double lon;
}
