/*
 * Marker annotation retained only in source; it has no members.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OriginSite {
}
