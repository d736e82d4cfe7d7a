package com.quabedor.android.explorimmo;

/**
 * The binding-resource ids of the data-binding layouts' variables, as the data-binding compiler
 * numbers them: 0 for all, then the variable names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;
  public static final int article = 1;
  public static final int video = 2;
}
