/*
 * Source-retention marker annotation; it declares no elements at all.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SORT {
}
