/*
 * After scaling all views at rate 0.3, logo_pnl fills the screen and logo_view is centred at half
 * the screen width with height width*70/512, keeping a 256:70 aspect ratio.
 */
package mkm.soft.hexajigsaw.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_lay {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

views.get("logo_pnl").vw.setWidth((int)((1d) * width));
views.get("logo_pnl").vw.setHeight((int)((1d) * height));
views.get("logo_view").vw.setLeft((int)((0.25d) * width));
views.get("logo_view").vw.setTop((int)((0.5d) * height - (0.5d * width * 70 / 256) / (double)2));
views.get("logo_view").vw.setWidth((int)((0.5d) * width));
views.get("logo_view").vw.setHeight((int)((0.5d) * width * 70 / 256));
}
}
