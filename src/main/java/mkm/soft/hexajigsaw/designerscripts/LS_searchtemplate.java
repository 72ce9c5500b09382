/*
 * Applies only the 0.3-rate scaling to every view; no view is positioned or sized individually.
 */
package mkm.soft.hexajigsaw.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate {
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) { 
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

}
}
