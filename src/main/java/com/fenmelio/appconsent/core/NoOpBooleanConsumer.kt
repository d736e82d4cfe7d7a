/*
 * Callback that ignores its Boolean, for parameters typed (Boolean) -> Unit.
 */
package com.fenmelio.appconsent.core

internal val NoOpBooleanConsumer: (Boolean) -> Unit = {}
