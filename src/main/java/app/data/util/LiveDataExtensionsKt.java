/*
 * Helpers that treat a MutableLiveData holding an ArrayList as a list. They change the held list
 * in place, and for add and remove they call setValue again so observers see the change. One
 * further helper re-attaches an observer.
 */
package app.data.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LiveDataExtensionsKt {
  public static final <T> void addItem(@NonNull MutableLiveData<ArrayList<T>> $this$add, T item) {
    Intrinsics.checkNotNullParameter($this$add, "$this$add");
    ArrayList<T> list = $this$add.getValue();
    if (list == null) {
      list = new ArrayList<>();
    }
    list.add(item);
    // The same list instance is set again; setValue still dispatches it to observers, and it must
    // be called on the main thread.
    $this$add.setValue(list);
  }

  public static final <T> void removeItem(@NonNull MutableLiveData<ArrayList<T>> $this$remove, T item) {
    Intrinsics.checkNotNullParameter($this$remove, "$this$remove");
    ArrayList<T> list = $this$remove.getValue();
    if (list != null) {
      // Removes only the first equal element; setValue is then called even when nothing was
      // removed or the value is null.
      list.remove(item);
    }
    $this$remove.setValue($this$remove.getValue());
  }

  public static final <T> int sizeOf(@NonNull MutableLiveData<ArrayList<T>> $this$size) {
    Intrinsics.checkNotNullParameter($this$size, "$this$size");
    ArrayList<T> list = $this$size.getValue();
    if (null != list) {
      return list.size();
    }
    return 0;
  }

  public static final <T> void clearItems(@NonNull MutableLiveData<ArrayList<T>> $this$clear) {
    Intrinsics.checkNotNullParameter($this$clear, "$this$clear");
    ArrayList<T> list = $this$clear.getValue();
    if (list != null) {
      // Empties the list in place without calling setValue; a null value stays null.
      list.clear();
    }
  }

  public static final <T> boolean containsItem(@NonNull MutableLiveData<ArrayList<T>> $this$contains, T item) {
    Intrinsics.checkNotNullParameter($this$contains, "$this$contains");
    ArrayList<T> list = $this$contains.getValue();
    if (null != list) {
      return list.contains(item);
    }
    return false;
  }

  public static final <T> void reObserve(@NonNull LiveData<T> $this$reObserve, @NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
    Intrinsics.checkNotNullParameter($this$reObserve, "$this$reObserve");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(observer, "observer");
    // Removing first means the observer is registered only once, and on re-adding it receives the
    // current value again when the owner is active.
    $this$reObserve.removeObserver(observer);
    $this$reObserve.observe(owner, observer);
  }
}
