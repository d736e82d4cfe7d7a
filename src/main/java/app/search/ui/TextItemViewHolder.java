/*
 * Shows one string in the row's text view, uppercased using the default locale.
 */
package app.search.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {

    public TextItemViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(String item) {
        ((TextView) itemView.findViewById(ViewIds.text1)).setText(item.toUpperCase());
    }
}
