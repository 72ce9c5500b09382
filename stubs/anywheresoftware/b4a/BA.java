// Replacement of the B4A runtime's BA (event dispatch, resumable subs), written from its callers in this project.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public final Object target;
	public final Context context;
	public static Context applicationContext;
	public HashMap<String, Method> htSubs;
	public final String className;
	private final HashMap<String, ArrayList<ResumableSub>> waiting = new HashMap<>();

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		ResumableSub caller;
		BA callerBA;
		Object[] completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(BA parentBA, Object target, HashMap<String, Method> htSubs, String className) {
		this.target = target;
		this.context = parentBA != null ? parentBA.context : (Context) target;
		applicationContext = context.getApplicationContext();
		this.htSubs = htSubs;
		this.className = className;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase());
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	/** Resumes the subs waiting for the event, then runs the event's sub where one exists. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		// allowDuringPause and throwErrorIfMissing are ignored here, so the sub runs even while
		// the activity is paused and a missing sub just gives null. The B4A runtime holds events
		// back during a pause unless they are allowed, and throws for a missing sub when asked to.
		event = event.toLowerCase();
		ArrayList<ResumableSub> waiters = waiting.remove(event);
		if (waiters != null)
			for (ResumableSub rs : waiters)
				resumeSub(rs, this, params);
		try {
			senderHolder.set(sender);
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs.get(event);
			return m == null ? null : m.invoke(target, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public void waitFor(String event, ResumableSub rs) {
		waiting.computeIfAbsent(event.toLowerCase(), k -> new ArrayList<>()).add(rs);
	}

	/** The caller resumes when sub returns; at once if it has returned already. */
	public static void waitForCompletion(ResumableSub sub, ResumableSub caller, BA callerBA) {
		if (sub.completed != null) {
			resumeSub(caller, callerBA, sub.completed);
		} else {
			sub.caller = caller;
			sub.callerBA = callerBA;
		}
	}

	public static void complete(ResumableSub sub, Object value) {
		sub.completed = new Object[] {value};
		if (sub.caller != null)
			resumeSub(sub.caller, sub.callerBA, sub.completed);
	}

	public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setLastException(Exception e) {
		// This only logs; the B4A runtime also keeps the exception so that LastException can
		// return it.
		Log.w("B4A", e);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}

	public static String NumberToString(double value) {
		return value == (long) value ? Long.toString((long) value) : Double.toString(value);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
}
