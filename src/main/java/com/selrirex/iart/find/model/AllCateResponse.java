/*
 * Declares an empty class, with no fields, methods or supertype beyond Object.
 */
package com.selrirex.iart.find.model;

public class AllCateResponse {
}
