package com.fenmelio.appconsent.core.model;

/**
 * Defines the available NetPerform environments
 */
public enum NetPerformEnvironment {
    PRE_PRODUCTION,
    PRODUCTION
}
