/*
 * Pairs an int id with a byte array in final fields; the getter returns the same array it holds,
 * so callers share and can change its contents.
 */
package com.quabedor.android.explorimmo.data.model.adSearch;

public final class TempSearch {
    private final int id;
    private final byte[] parametersdata;

    public TempSearch(int id, byte[] parametersdata) {
        this.id = id;
        this.parametersdata = parametersdata;
    }

    public final int getId() {
        return this.id;
    }

    public final byte[] getParametersdata() {
        return this.parametersdata;
    }
}
