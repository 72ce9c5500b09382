// Replacement of the B4A runtime's keywords (Common), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	private static final Random random = new Random();

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static boolean Not(boolean b) {
		return !b;
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density);
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName)) {
			b.setObject(BitmapFactory.decodeStream(in));
		}
		return b;
	}

	/** Loads the bitmap scaled to width x height; with keepAspectRatio it fits inside that box. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		Bitmap src = LoadBitmap(dir, fileName).getObject();
		if (keepAspectRatio) {
			float scale = Math.min((float) width / src.getWidth(), (float) height / src.getHeight());
			width = Math.max(1, Math.round(src.getWidth() * scale));
			height = Math.max(1, Math.round(src.getHeight() * scale));
		}
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.setObject(Bitmap.createScaledBitmap(src, width, height, true));
		return b;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object intent) {
		// Only an Intent works here; B4A's StartActivity also accepts an activity module or its
		// name.
		ba.context.startActivity((Intent) intent);
	}

	public static List ArrayToList(int[] array) {
		List l = new List();
		l.Initialize();
		for (int v : array)
			l.Add(v);
		return l;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** Calls a sub of another module (its class as given by getObject()) through that module's processBA. */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return moduleBA(component).raiseEvent(null, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return moduleBA(component).raiseEvent(null, sub, argument);
	}

	private static BA moduleBA(Object component) throws Exception {
		return (BA) ((Class<?>) component).getField("processBA").get(null);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> BA.resumeSub(rs, ba, null), milliseconds);
	}

	/** Waits for an event that ba raises, or, with a ResumableSubWrapper as sender, for that sub to complete. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		// Any other sender is ignored here, so the event resumes the sub whoever raised it. In
		// B4A, Wait For with a sender resumes only on events from that object.
		if (sender instanceof ResumableSubWrapper)
			BA.waitForCompletion(((ResumableSubWrapper) sender).getObject(), rs, ba);
		else
			ba.waitFor(event, rs);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.complete(rs, value);
	}
}
