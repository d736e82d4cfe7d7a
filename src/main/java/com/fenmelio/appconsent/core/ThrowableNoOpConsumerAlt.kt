/*
 * Alternative error callback; the Throwable passed in is dropped.
 */
package com.fenmelio.appconsent.core

internal val ThrowableNoOpConsumerAlt: (Throwable) -> Unit = {}
