// Replacement of the B4A runtime's Canvas, Bitmap, Rect and Path objects, written from their callers in this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class CanvasWrapper {
	public Canvas canvas;
	private final Paint paint = new Paint();

	/** Draws on a new bitmap of the view's size that becomes the view's background. */
	public void Initialize(View view) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view);
		Bitmap b = Bitmap.createBitmap(Math.max(1, w.getWidth()), Math.max(1, w.getHeight()), Bitmap.Config.ARGB_8888);
		view.setBackground(new BitmapDrawable(view.getResources(), b));
		canvas = new Canvas(b);
	}

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	public void setAntiAlias(boolean value) {
		paint.setAntiAlias(value);
		paint.setFilterBitmap(value);
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
	}

	public void DrawBitmap(Bitmap bitmap, Rect src, Rect dest) {
		canvas.drawBitmap(bitmap, src, dest, paint);
	}

	public void ClipPath(Path path) {
		canvas.clipPath(path);
	}

	private Paint textPaint(Typeface typeface, float size) {
		Paint p = new Paint();
		p.setTypeface(typeface);
		p.setTextSize(size * android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity);
		return p;
	}

	public float MeasureStringWidth(String text, Typeface typeface, float size) {
		return textPaint(typeface, size).measureText(text);
	}

	public float MeasureStringHeight(String text, Typeface typeface, float size) {
		Rect r = new Rect();
		textPaint(typeface, size).getTextBounds(text, 0, text.length(), r);
		return r.height();
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		/** A copy scaled to width x height; with keepAspectRatio it fits inside that box. */
		public BitmapWrapper Resize(float width, float height, boolean keepAspectRatio) {
			if (keepAspectRatio) {
				float s = Math.min(width / getWidth(), height / getHeight());
				width = getWidth() * s;
				height = getHeight() * s;
			}
			BitmapWrapper b = new BitmapWrapper();
			b.setObject(Bitmap.createScaledBitmap(getObject(), Math.max(1, Math.round(width)), Math.max(1, Math.round(height)), true));
			return b;
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public int getTop() {
			return getObject().top;
		}

		public int getRight() {
			return getObject().right;
		}

		public int getBottom() {
			return getObject().bottom;
		}
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		public void Initialize(float x, float y) {
			setObject(new Path());
			getObject().moveTo(x, y);
		}

		public void LineTo(float x, float y) {
			getObject().lineTo(x, y);
		}
	}
}
