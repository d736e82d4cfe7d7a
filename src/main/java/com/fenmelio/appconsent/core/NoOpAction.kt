/*
 * Do-nothing action to pass where a () -> Unit callback is required.
 */
package com.fenmelio.appconsent.core

internal val NoOpAction: () -> Unit = {}
