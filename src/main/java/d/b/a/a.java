/*
 * Declares eight methods over a dialog's Context, Window, LayoutInflater, root ViewGroup and
 * DialogLayout for implementations to supply; nothing here orders or implements them.
 */
package d.b.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.afollestad.materialdialogs.internal.main.DialogLayout;

public interface a {
  ViewGroup b(Context context, Window window, LayoutInflater layoutInflater, c_2 dialog);
  DialogLayout f(ViewGroup root);
  int d(boolean flag);

  void e(Context context, Window window, DialogLayout dialogLayout, Integer value);
  boolean onDismiss();
  void c(c_2 dialog);
  void g(c_2 dialog);


  void a(DialogLayout dialogLayout, int intValue, float floatValue);
}
