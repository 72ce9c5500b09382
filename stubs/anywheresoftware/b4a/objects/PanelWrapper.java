// Replacement of the B4A runtime's Panel, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/** Raises eventName_touch (action, x, y) on ba's target when that sub exists. */
	public void Initialize(BA ba, String eventName) {
		setObject(new AbsoluteLayout(ba.context));
		// Only the touch event is wired here; the B4A Panel also raises Click and LongClick
		// events, which this stub never raises.
		String sub = eventName.toLowerCase() + "_touch";
		if (eventName.length() > 0 && ba.subExists(sub))
			getObject().setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, sub, e.getActionMasked(), e.getX(), e.getY());
				return true;
			});
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public BA.IterableList GetAllViewsRecursive() {
		ArrayList<View> all = new ArrayList<>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			all.add(g.getChildAt(i));
			if (g.getChildAt(i) instanceof ViewGroup)
				collect((ViewGroup) g.getChildAt(i), all);
		}
	}
}
