/*
 * Holds an int id and a string id in final fields set only by the constructor, with getters and no
 * other logic.
 */
package com.quabedor.android.explorimmo.data.model.ad;

public final class TempAd {
    private final int id;
    private final String idStr;

    public TempAd(int id, String idStr) {
        this.id = id;
        this.idStr = idStr;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIdStr() {
        return this.idStr;
    }
}
