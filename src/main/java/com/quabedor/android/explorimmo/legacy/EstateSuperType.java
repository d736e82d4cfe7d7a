/*
 * Declares a marker annotation with no members that is kept only in source.
 */
package com.quabedor.android.explorimmo.legacy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EstateSuperType {
}
