// Replacement of the B4A runtime's layout loader (designer layouts and scripts), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static double screenScale;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw = new ConcreteViewWrapper();
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's place, size and text size by 1 + rate x (screen size / 320x430 dip - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double f = 1 + scaleRate * (screenScale - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ConcreteViewWrapper w = v.vw;
			w.SetLayout((int) (w.getLeft() * f), (int) (w.getTop() * f), (int) (w.getWidth() * f), (int) (w.getHeight() * f));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(0, (float) (t.getTextSize() * f));
			}
		}
	}

	/**
	 * Inflates res/layout/NAME.xml into parent (the root's children move into it), runs
	 * designerscripts.LS_NAME and binds each tagged view to the target's field _tag.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		// This stub inflates an Android XML layout resource named by name, unlike B4A, whose
		// designer layouts are .bal files loaded from the assets folder.
		int id = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, parent, false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
			collect(v, views);
		}
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		screenScale = (dm.widthPixels + dm.heightPixels) / ((320 + 430) * dm.density);
		String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class.forName(pkg + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, dm.widthPixels, dm.heightPixels, dm.density);
		Class<?> c = ba.target.getClass();
		for (String tag : views.keySet()) {
			Field f;
			try {
				f = c.getField("_" + tag);
			} catch (NoSuchFieldException e) {
				continue;
			}
			AbsObjectWrapper<?> w = (AbsObjectWrapper<?>) f.getType().getDeclaredConstructor().newInstance();
			w.setObject(views.get(tag).vw.getObject());
			f.set(ba.target, w);
		}
	}

	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getTag() != null) {
			ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
			a.vw.setObject(v);
			views.put(v.getTag().toString(), a);
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}
}
