/*
 * Source-only marker annotation with no members, dropped when compiled.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EstateType {
}
