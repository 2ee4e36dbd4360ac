/*
 * Declares an empty public class with no fields or methods.
 */
package com.selrirex.iart.utils.map;

public class MapLocate {
}
