/*
 * Second shared action that ignores its call and returns immediately.
 */
package com.fenmelio.appconsent.core

internal val NoOpAction2: () -> Unit = {}
