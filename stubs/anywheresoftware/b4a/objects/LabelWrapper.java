// Replacement of the B4A runtime's Label, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
	/** Raises eventName_click on ba's target when that sub exists. */
	public void Initialize(BA ba, String eventName) {
		setObject(new TextView(ba.context));
		// Only Click is wired here; B4A's Label also raises LongClick.
		String sub = eventName.toLowerCase() + "_click";
		if (eventName.length() > 0 && ba.subExists(sub))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, sub));
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
