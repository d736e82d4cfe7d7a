package app.adsearch.ui;

/**
 * The parent fragment of CriteriaDialogFragment must implement this, or attachListener throws.
 */
public interface OnItemSelectedListener {
    /**
     * When the price filter is set, you can refresh
     * the results
     */
    void onPriceFilterSelected();

    /**
     * When the surface filter is set, you can refresh
     * the results
     */
    void onSurfaceFilterSelected();
}
