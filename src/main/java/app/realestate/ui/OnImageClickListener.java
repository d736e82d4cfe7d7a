/*
 * Callback that receives the position of the tapped image in a slider.
 */
package app.realestate.ui;

public interface OnImageClickListener {
    void onImageClick(int position);
}
