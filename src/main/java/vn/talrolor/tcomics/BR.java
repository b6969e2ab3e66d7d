/*
 * Holds a single binding id, _all, fixed at zero.
 */
package vn.talrolor.tcomics;

public class BR {
  public static final int _all = 0;
}
