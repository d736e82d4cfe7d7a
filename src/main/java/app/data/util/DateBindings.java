/*
 * Static helpers that format server date strings as day/month/year text and render HTML text into
 * TextViews. A null date hides the view, and null HTML blanks it.
 */
package app.data.util;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

 public final class DateBindings {
  public static final DateBindings INSTANCE = new DateBindings();

  public static final void setDateWithMillis(@NonNull TextView textView, @Nullable String date) {
    try {
      Intrinsics.checkNotNullParameter(textView, "textView");
      if (date == null) {
          textView.setVisibility(View.GONE);
          return;
      }
      // The pattern needs milliseconds and a trailing literal Z. The Z is matched as text, so the
      // time is read in the device's default time zone, and a string without milliseconds raises
      // ParseException.
      Date parseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", new Locale("fr")).parse(date);
      textView.setText(new SimpleDateFormat("dd/MM/yyyy", new Locale("fr")).format(parseDate));
    } catch (ParseException e) {
      throw DateBindings.<RuntimeException>sneakyThrow(e);
    }
  }

  public static final void setDate(@NonNull TextView textView, @Nullable String date) {
    try {
      Intrinsics.checkNotNullParameter(textView, "textView");
      if (date != null) {
        // Same conversion for strings without milliseconds; a string that does contain them fails
        // this pattern at the dot after the seconds.
        Date parseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE).parse(date);
        textView.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(parseDate));
      } else {
        textView.setVisibility(View.GONE);
      }
    } catch (ParseException e) {
      throw DateBindings.<RuntimeException>sneakyThrow(e);
    }
  }

  public static final void setHtmlText(@NonNull TextView textView, @Nullable String htmlText) {
    Intrinsics.checkNotNullParameter(textView, "textView");
    if (htmlText == null) {
      textView.setText("");
    } else {
        textView.setText(Html.fromHtml(htmlText));
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast is erased at run time, so the original ParseException propagates even though
    // callers see only an unchecked type.
    throw (T) throwable;
  }
}
