/*
 * Declares one public int constant, _all, fixed at zero.
 */
package com.brimelio.english;

@SuppressWarnings("all")
public class BR {
  public static final int _all = 0;
}
