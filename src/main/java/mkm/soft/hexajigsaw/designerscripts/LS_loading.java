/*
 * After scaling all views at rate 0.3, places loadingindctr as a square 0.2 of the width wide,
 * centred horizontally, with its top at 80% of the height; sizes are written as right or bottom
 * edge minus left or top.
 */
package mkm.soft.hexajigsaw.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_loading {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

views.get("loadingindctr").vw.setLeft((int)((0.4d) * width));
views.get("loadingindctr").vw.setWidth((int)((0.6d) * width - (0.4d) * width));
views.get("loadingindctr").vw.setTop((int)((0.8d) * height));
views.get("loadingindctr").vw.setHeight((int)((0.8d) * height + (0.2d) * width - (0.8d) * height));
}
}
