// Stand-in for Google Maps' Marker (play-services-maps). The stand-in map shows each marker as a
// row with its icon, title and snippet (its info window); a tap on the row is an info-window click.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /** The row the stand-in map shows for this marker; a tap on it runs onClick. */
    public View createInfoWindow(Context context, View.OnClickListener onClick) {
        TextView row = new TextView(context);
        String text = options.title == null ? "" : options.title;
        row.setText(options.snippet == null ? text : text + "\n" + options.snippet);
        if (options.icon != null) {
            row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(context.getResources(), options.icon.bitmap), null, null, null);
        }
        row.setOnClickListener(onClick);
        return row;
    }
}
