/*
 * Click callback for news rows; the holders pass type 0 for an article and 1 for a video, along
 * with the adapter position.
 */
package editorial.ui;

public interface OnItemClickListener {
    void onItemClick(int type, int position);
}
