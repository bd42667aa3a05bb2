/*
 * Declares the JPUSH_MESSAGE permission name as a compile-time string constant.
 */
package com.obmerex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.obmerex.permission.JPUSH_MESSAGE";
  }
}
