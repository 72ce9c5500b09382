/*
 * Static helpers for the game screen: hex cell labels for the board, the traced outline of a set
 * of hex cells, canvas clearing, a choice between two ints and event logging. _getoutline relies
 * on neighbouring cells sharing corner pixels exactly, which main's cell sizing ensures.
 */
package mkm.soft.hexajigsaw;

import android.graphics.PorterDuff;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class utils {
public static anywheresoftware.b4a.keywords.Common __c = null;
public static mkm.soft.hexajigsaw.main _main = null;
public static mkm.soft.hexajigsaw.starter _starter = null;
/**
 * A label at the given rect showing the cell image and the text. It is not added to any parent.
 */
public static LabelWrapper  _createcell(BA _ba,int _left,int _top,int _w,int _h,String _type,String _text) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(_ba,"");
_lbl.SetLayout(_left,_top,_w,_h);
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(File.getDirAssets(),"hex.png").getObject()));
_lbl.setText(BA.ObjectToCharSequence(_text));
if (true) return _lbl;
return null;
}
/**
 * The outer boundary of the cells whose mask entry is non-zero and whose view (in views, keyed by
 * index) is set: each hex corner clockwise, edges shared by two cells dropped, walked from edge to
 * edge. The first point is repeated last.
 */
public static List  _getoutline(BA _ba,Map _views,List _mask,int _cols,int _rows,String _type) throws Exception{
Map _edges = null;
Map _next = null;
List _result = null;
ConcreteViewWrapper _vw = null;
int _i = 0;
int _k = 0;
int _l = 0;
int _t = 0;
int _w = 0;
int _h = 0;
String _a = "";
String _b = "";
Object _start = null;
Object _p = null;
_edges = new Map();
_edges.Initialize();
_next = new Map();
for (_i = 0; _i <= _mask.getSize()-1; _i++) {
if (BA.ObjectToNumber(_mask.Get(_i))==0 || _views.Get((Object)(_i))==null) {
continue;};
_vw = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_views.Get((Object)(_i))));
_l = _vw.getLeft();
_t = _vw.getTop();
_w = _vw.getWidth();
_h = _vw.getHeight();
// The corners run clockwise from the left middle point; with l=0, t=0, w=136, h=118 they are
// (0,59), (34,0), (102,0), (136,59), (102,118) and (34,118).
int[] _xs = new int[]{_l,_l+_w/4,_l+3*_w/4,_l+_w,_l+3*_w/4,_l+_w/4};
int[] _ys = new int[]{_t+_h/2,_t,_t,_t+_h/2,_t+_h,_t+_h};
for (_k = 0; _k <= 5; _k++) {
// Points are keyed as "x,y" strings, so two corners match only when their pixels are equal, and
// each edge is keyed "a>b".
_a = _xs[_k]+","+_ys[_k];
_b = _xs[(_k+1)%6]+","+_ys[(_k+1)%6];
// a neighbour walks the shared edge the other way round: both go
if (_edges.getObject().containsKey(_b+">"+_a)) { 
_edges.getObject().remove(_b+">"+_a);
}else {
_edges.Put((Object)(_a+">"+_b),(Object)(_b));
 };
}
}
// next maps the start of each remaining edge to its end, so the boundary can be followed point by
// point.
_next.Initialize();
for (Object _key : _edges.getObject().keySet()) {
_next.Put((Object)(((String)_key).split(">")[0]),_edges.Get(_key));
}
_result = new List();
_result.Initialize();
// The walk starts at whatever key the map yields first; an empty mask leaves start null and
// returns an empty list.
for (Object _key : _next.getObject().keySet()) {
_start = _key;
break;
}
_p = _start;
while (_p!=null) {
String[] _xy = ((String)_p).split(",");
mkm.soft.hexajigsaw.main._point _pt = new mkm.soft.hexajigsaw.main._point();
_pt.x = Integer.parseInt(_xy[0]);
_pt.y = Integer.parseInt(_xy[1]);
_result.Add((Object)(_pt));
// The loop stops on reaching the start again, which closes the ring. A point with no outgoing edge
// makes Get return null and also stops it, and only the ring through the start is walked.
if (_result.getSize()>1 && _p.equals(_start)) { 
break;};
_p = _next.Get(_p);
}
if (true) return _result;
return null;
}
/**
 * Erases the canvas to transparent.
 */
public static String  _resetcanvas(BA _ba,CanvasWrapper _cvs,int _n) throws Exception{
_cvs.canvas.drawColor(__c.Colors.Transparent,PorterDuff.Mode.CLEAR);
return "";
}
public static int  _iif(BA _ba,boolean _cond,int _a,int _b) throws Exception{
if (_cond) { 
if (true) return _a;};
if (true) return _b;
return 0;
}
/**
 * The analytics service is not rebuilt: the event goes to the log.
 */
public static String  _logevent(BA _ba,String _name,Map _params) throws Exception{
// Params left uninitialized log only the name.
__c.Log("event "+_name+(_params.IsInitialized() ? " "+_params.getObject() : ""));
return "";
}
}
