/*
 * Marker annotation kept in source only; it declares no members.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ESTATE_OPTIONS {}
