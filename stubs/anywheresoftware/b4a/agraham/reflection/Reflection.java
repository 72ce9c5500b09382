// Replacement of the Reflection library, written from its callers in this project.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** Raises sub(view, action, x, y, event) on ba; its Boolean result says whether the touch is consumed. */
	public void SetOnTouchListener(BA ba, String sub) {
		((View) Target).setOnTouchListener((v, e) ->
				Boolean.TRUE.equals(ba.raiseEvent(v, sub, v, e.getActionMasked(), e.getX(), e.getY(), e)));
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> c = typeOf(type);
		Object value = c == int.class ? (Object) Integer.parseInt(arg) : arg;
		return RunMethod4(method, new Object[] {value}, new String[] {type});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = typeOf(types[i]);
		return Target.getClass().getMethod(method, classes).invoke(Target, args);
	}

	/** Type names as java.lang.int for primitives, else class names. */
	private static Class<?> typeOf(String name) throws ClassNotFoundException {
		// Only int and float map to primitives here; the Reflection library also accepts boolean,
		// long, double and the other primitive names.
		switch (name) {
			case "java.lang.int": return int.class;
			case "java.lang.float": return float.class;
			default: return Class.forName(name);
		}
	}
}
