/*
 * Forwards a click to onThrottledClick only when the same view's previous click lies more than
 * intervalMillis away.
 */
package app.agency.decor;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedClickListener implements View.OnClickListener {

	public DebouncedClickListener(long intervalMillis) {
		this.intervalMillis = intervalMillis;
		lastClickTimes = new WeakHashMap<>();
	}

	public final long intervalMillis;
	public Map<View, Long> lastClickTimes;

	@Override
	public void onClick(View v) {
		Long prevClickTime = lastClickTimes.get(v);
		long now = SystemClock.uptimeMillis();
		// The time is stored even for suppressed clicks, so with 500 ms, taps at 0, 300 and 700
		// fire only the first.
		lastClickTimes.put(v, now);
		if(prevClickTime == null || Math.abs(now - prevClickTime) > intervalMillis) {
			onThrottledClick(v);
		}
	}

	public abstract void onThrottledClick(View v);
}
