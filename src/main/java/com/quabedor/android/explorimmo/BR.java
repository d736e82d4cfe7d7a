package com.quabedor.android.explorimmo;

/**
 * Ids of the data binding variables, as the data binding compiler would have generated them: the
 * bindings notify and set `article` and `video` under these numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int article = 1;

  public static final int video = 2;
}
