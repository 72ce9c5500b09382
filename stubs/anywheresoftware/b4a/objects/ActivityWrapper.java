// Replacement of the B4A runtime's Activity object, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends PanelWrapper {
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
	public static final int ACTION_MOVE = 2;

	/** Makes a full-screen panel the activity's content. */
	public void Initialize(Activity activity) {
		setObject(new AbsoluteLayout(activity));
		activity.setContentView(getObject());
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba, getObject());
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}
}
