/*
 * Single-method contract converting a value of type T into type E.
 */
package com.fenmelio.appconsent.core.model.mapper;

public interface Mapper<T, E> {
    E mapFrom(T from);
}
