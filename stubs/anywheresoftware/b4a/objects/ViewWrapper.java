// Replacement of the B4A runtime's view wrapper base, written from its callers in this project.
// Left/Top/Width/Height live in AbsoluteLayout params, so they work before layout and before a parent.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	AbsoluteLayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) p;
		AbsoluteLayout.LayoutParams a = p == null ? new AbsoluteLayout.LayoutParams(0, 0, 0, 0)
				: new AbsoluteLayout.LayoutParams(p.width, p.height, 0, 0);
		getObject().setLayoutParams(a);
		return a;
	}

	public int getLeft() {
		return lp().x;
	}

	public int getTop() {
		return lp().y;
	}

	public int getWidth() {
		return lp().width;
	}

	public int getHeight() {
		return lp().height;
	}

	public void setLeft(int v) {
		SetLayout(v, getTop(), getWidth(), getHeight());
	}

	public void setTop(int v) {
		SetLayout(getLeft(), v, getWidth(), getHeight());
	}

	public void setWidth(int v) {
		SetLayout(getLeft(), getTop(), v, getHeight());
	}

	public void setHeight(int v) {
		SetLayout(getLeft(), getTop(), getWidth(), v);
	}

	public void SetLayout(int left, int top, int width, int height) {
		AbsoluteLayout.LayoutParams p = lp();
		p.x = left;
		p.y = top;
		p.width = width;
		p.height = height;
		getObject().setLayoutParams(p);
	}

	/** Sets the target layout at once. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		SetLayout(left, top, width, height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The duration is ignored and the change is immediate, unlike B4A, which fades the view in or
	 * out over that time.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void BringToFront() {
		if (getObject().getParent() != null)
			getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null) {
			parent.removeView(getObject());
			parent.addView(getObject(), 0);
		}
	}

	public void RemoveView() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null)
			parent.removeView(getObject());
	}

	public Object getParent() {
		return getObject().getParent();
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
