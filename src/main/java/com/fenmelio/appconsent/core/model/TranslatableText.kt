package com.fenmelio.appconsent.core.model

/**
 * One text of the theme in one language (a language code such as "fr").
 */
data class TranslatableText(
    val language: String,
    val text: String
)
