/*
 * Sizes and places the splash views from the screen width, height and scale, after scaling every
 * view at rate 0.3. logo_pnl fills the screen, logo_view is centred at half the width with a
 * 256:70 aspect ratio, and loading_lbl and progs2 sit below it; each named view must be in the
 * map.
 */
package mkm.soft.hexajigsaw.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_l {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

views.get("logo_pnl").vw.setWidth((int)((1d) * width));
views.get("logo_pnl").vw.setHeight((int)((1d) * height));
views.get("logo_view").vw.setLeft((int)((0.25d) * width));
// Vertical centre minus half the logo height: width 1024 gives height 140 and top h/2 - 70.
views.get("logo_view").vw.setTop((int)((0.5d) * height - (0.5d * width * 70 / 256) / (double)2));
views.get("logo_view").vw.setWidth((int)((0.5d) * width));
views.get("logo_view").vw.setHeight((int)((0.5d) * width * 70 / 256));
views.get("loading_lbl").vw.setWidth((int)((0.2d) * width));
views.get("loading_lbl").vw.setHeight((int)((0.1d) * width));
views.get("loading_lbl").vw.setLeft((int)((0.4d) * width));
views.get("loading_lbl").vw.setTop((int)((0.57d) * height));
views.get("progs2").vw.setWidth((int)((0.5d) * width));
views.get("progs2").vw.setHeight((int)((15d) * scale));
views.get("progs2").vw.setLeft((int)((0.25d) * width));
views.get("progs2").vw.setTop((int)((0.65d) * height));
}
}
