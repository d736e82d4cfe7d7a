package com.fenmelio.appconsent.ui.holder;

import kotlin.jvm.functions.Function1;

/**
 * SingletonHolder lazily creates a single instance from the first argument it gets.
 *
 * @param <T> The type implemented.
 * @param <A> Arg type.
 */
public class SingletonHolder<T, A> {

    private Function1<? super A, ? extends T> creator;

    /**
     * Volatile so a thread reading outside the lock sees a fully built instance.
     */
    private volatile T instance;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    /**
     * Only the first call's arg is used; later args are ignored. If the creator throws, nothing is
     * stored and the next call retries.
     */
    public final T getInstance(A arg) {
        T it = instance;
        if (it != null) return it;

        synchronized (this) {
            T created = instance;
            if (created == null) {
                created = creator.invoke(arg);
                instance = created;
                // The creator is only needed once
                creator = null;
            }
            return created;
        }
    }
}
