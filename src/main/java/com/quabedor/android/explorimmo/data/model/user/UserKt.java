/*
 * Shared string constants: the two civility values and the two project values used for a User,
 * plus the key name ARG_USER.
 */
package com.quabedor.android.explorimmo.data.model.user;

public final class UserKt {

  //Civility
  public static final String MME = "MME";
  public static final String M = "M";
  //Project
  public static final String LIVE = "habiter";
  public static final String INVEST = "investir";
  public static final String ARG_USER = "User";
}
