/*
 * Holds the custom permission name string used for JPush messages.
 */
package com.selrirex.iart;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selrirex.iart.permission.JPUSH_MESSAGE";
  }
}
