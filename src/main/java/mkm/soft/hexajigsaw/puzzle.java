/*
 * Models one draggable puzzle piece on a hex, triangle or square grid, and keeps the shared board
 * arrays in main in step with where the piece lands. Initialize copies the piece mask and board
 * state, then lays out the guide, piece and shadow views, builds the cell outline, and cuts the
 * piece's picture out of the board image. The touch handlers move the piece and its shadow. Each
 * move runs get_current_pos and check_drop so the translucent guide snaps to the nearest cell that
 * fits. On release, placeonboard adds the mask into main._board_mask. Touching a piece that is
 * already placed subtracts it first, using the stored drop cell.
 */
package mkm.soft.hexajigsaw;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Holds all state for one piece. callSub only records the sender and reports no match for every
 * sub name.
 */
public class puzzle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all piece instances share it; it is filled by loadHtSubs on the first instance
     * that initializes.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only on the first call for this instance. class_globals then runs on every
     * call, resetting every field, so initialize must set its fields after this.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mkm.soft.hexajigsaw.puzzle");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode, class_globals is called through reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mkm.soft.hexajigsaw.puzzle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _boardtype = "";
public anywheresoftware.b4a.objects.PanelWrapper _piecepnl = null;
public int _touchx = 0;
public int _touchy = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _guide_pnl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shadow_pnl = null;
public boolean _can_drop = false;
/**
 * Flattened piece grid read row by row (check_drop walks it with one running index). A zero entry
 * is an empty cell; a nonzero value must equal the board_mask value it lands on.
 */
public int[] _piece_mask = null;
public int _board_rows = 0;
public int _board_cols = 0;
public int _piece_rows = 0;
public int _piece_cols = 0;
public boolean _placed = false;
public int _dropcol = 0;
public int _droprow = 0;
public float _cellwidth = 0f;
public float _cellheight = 0f;
public int _true_width = 0;
public int _true_height = 0;
public anywheresoftware.b4a.objects.PanelWrapper _parentpnl = null;
public int _origin_left = 0;
public int _origin_top = 0;
/**
 * Private copy of the board state handed to initialize; its nonzero entries are the cells
 * draw_hexboard lays out to find the picture region.
 */
public int[] _boardstate = null;
/**
 * One flag shared by the guide and piece views: true after setscale "up" (board cell size), false
 * after "down" (small init size).
 */
public boolean _scaled_up = false;
public boolean _inside_sticky = false;
/**
 * False until the first scaled-up touchmove, which only refreshes the touch reference and the
 * guide; later moves shift the panel. on_touchup clears it.
 */
public boolean _first_move = false;
/**
 * Both offsets are set to zero in buildpieceview but still enter every pixel/cell conversion.
 */
public int _offsetx = 0;
public int _offsety = 0;
/**
 * Points of the piece shape's border from utils._getoutline; used to stroke the shadow path and to
 * clip the board picture.
 */
public anywheresoftware.b4a.objects.collections.List _outline = null;
/**
 * Maps a mask index to its cell view, or Null for an empty cell; buildpieceview and draw_hexboard
 * both fill it.
 */
public anywheresoftware.b4a.objects.collections.Map _views = null;
/**
 * The cell where the piece belongs; a drop exactly there sets true_dropped.
 */
public int _min_col = 0;
public int _min_row = 0;
/**
 * Smallest left/top of any filled tile in piece-panel pixels, found in buildpieceview;
 * draw_hexboard pins the picture's top-left here.
 */
public int _minx = 0;
public int _miny = 0;
public boolean _true_dropped = false;
/**
 * Shadow offsets are 10% of the cell size. Example: cellwidth 80 gives a 88-pixel tile and
 * shadowdx 8.
 */
public int _shadowdy = 0;
public int _shadowdx = 0;
/**
 * init_* is the small size from main's stkcell dimensions; nrml_* is the full size from the board
 * cell size.
 */
public int _init_width = 0;
public int _init_height = 0;
public int _nrml_width = 0;
public int _nrml_height = 0;
public int _grabcell = 0;
public boolean _hasoddcol = false;
/**
 * Mean of the width and height ratios nrml/init. Example: nrml 200x175 and init 100x87 give about
 * (2.0+2.01)/2 ≈ 2.0.
 */
public float _scale = 0f;
public boolean _coladd = false;
public b4a.example.dateutils _dateutils = null;
public mkm.soft.hexajigsaw.main _main = null;
public mkm.soft.hexajigsaw.utils _utils = null;
public mkm.soft.hexajigsaw.starter _starter = null;
public mkm.soft.hexajigsaw.reminder _reminder = null;
/**
 * Boxes each int into a new List in order; an empty array yields an empty, initialized List.
 */
public List  _arraytolist(int[] _arr) throws Exception{
List _result = null;
int _i2 = 0;
_result = new List();
_result.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i2 = (int) (0) ;
for (;_i2 <= limit2 ;_i2 = _i2 + step2 ) {
_result.Add((Object)(_arr[_i2]));
 }
};
if (true) return _result;
return null;
}
/**
 * Returns true only if every nonzero piece cell, with the piece's top-left at board cell (r, c),
 * lands inside board_mask on an equal value. Empty piece cells are skipped. Cells are read row by
 * row, with k tracking the flat mask index.
 */
public boolean  _check_drop(int _r,int _c) throws Exception{
int _i = 0;
int _j = 0;
int _k = 0;
int _boardpos = 0;
{
final int step2 = 1;
final int limit2 = (int) (_piece_rows-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_piece_cols-1);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
// odd hex columns sit half a cell lower, so an odd drop column shifts them one row down
_boardpos = _main._levelgenerator.GetIndex(_i+1+(_c%2*(_j%2)+_r),_j+1+_c,_board_cols,_board_rows,_board_cols);
if (_piece_mask[_k]!=0) { 
// An index outside board_mask rejects the drop before the array read.
if (_boardpos<0 || _boardpos>_main._board_mask.length-1) { 
if (true) return __c.False;};
if (_piece_mask[_k]!=_main._board_mask[_boardpos]) { 
if (true) return __c.False;
 };
 };
_k = _k + 1;
 }
};
 }
};
if (true) return __c.True;
return false;
}
/**
 * Resets every field. cellwidth and cellheight are copied from main at this moment, so main's cell
 * size must be set before a piece is initialized.
 */
public String  _class_globals() throws Exception{
_boardtype = "";
_piecepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_touchx = 0;
_touchy = 0;
_guide_pnl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_shadow_pnl = new anywheresoftware.b4a.objects.ImageViewWrapper();
_can_drop = false;
_piece_mask = new int[(int) (0)];
;
_board_rows = 0;
_board_cols = 0;
_piece_rows = 0;
_piece_cols = 0;
_placed = false;
_dropcol = 0;
_droprow = 0;
_cellwidth = _main._cellwidth;
_cellheight = _main._cellheight;
_true_width = 0;
_true_height = 0;
_parentpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_origin_left = 0;
_origin_top = 0;
_boardstate = new int[(int) (0)];
;
_scaled_up = false;
_inside_sticky = false;
_first_move = false;
_offsetx = 0;
_offsety = 0;
_outline = new anywheresoftware.b4a.objects.collections.List();
_views = new anywheresoftware.b4a.objects.collections.Map();
_min_col = 0;
_min_row = 0;
_minx = 0;
_miny = 0;
_true_dropped = false;
_shadowdy = 0;
_shadowdx = 0;
_init_width = 0;
_init_height = 0;
_nrml_width = 0;
_nrml_height = 0;
_grabcell = 0;
_min_col = 0;
_min_row = 0;
_hasoddcol = false;
_scale = 0f;
_coladd = false;
return "";
}
/**
 * Element-by-element copy into a new array, so later edits to the piece mask or board state leave
 * the caller's arrays untouched. Empty input gives an empty array.
 */
public int[]  _copyarray(int[] _arr) throws Exception{
int[] _output = null;
int _i2 = 0;
_output = new int[_arr.length];
;
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i2 = (int) (0) ;
for (;_i2 <= limit2 ;_i2 = _i2 + step2 ) {
_output[_i2] = _arr[_i2];
 }
};
if (true) return _output;
return null;
}
/**
 * Cuts this piece's picture from the board image. It lays out the nonzero boardstate cells as hex
 * columns and takes their outline, then finds the outline's bounding box in board coordinates.
 * That box region is copied from the image, clipped to the outline, bevelled and set as the piece
 * background. Piece and guide are then shrunk to the init size.
 */
public String  _draw_hexboard(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _img) throws Exception{
int _top = 0;
int _left = 0;
int _tw = 0;
int _r = 0;
boolean _shift = false;
int _c = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _outline = null;
int _y = 0;
int _x = 0;
int _right = 0;
int _bottom = 0;
int _k = 0;
mkm.soft.hexajigsaw.main._point _p = null;
float _px = 0f;
float _py = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _path = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _source = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dest = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
int _scalex = 0;
int _scaley = 0;
_views.Initialize();
// Hex columns overlap, so the horizontal pitch is three quarters of a cell. Example: cellwidth 80
// gives 60.
_tw = (int) (__c.Round(_cellwidth*3/(double)4));
_shift = __c.False;
{
final int step6 = 1;
final int limit6 = (int) (_board_rows-1);
_r = (int) (0) ;
for (;_r <= limit6 ;_r = _r + step6 ) {
// Resetting per row makes column 0 unshifted and every odd column half a cell lower.
_shift = __c.False;
{
final int step7 = 1;
final int limit7 = (int) (_board_cols-1);
_c = (int) (0) ;
for (;_c <= limit7 ;_c = _c + step7 ) {
_i = _main._levelgenerator.GetIndex(_r+1,_c+1,_board_cols,_board_rows,_board_cols);
if (_boardstate[_i]!=0) { 
_left = (int) (_c*_tw);
_top = (int) ((_r*_cellheight));
if (_shift) { 
_top = (int) (_top+__c.Round(_cellheight/(double)2));};
_views.Put((Object)(_i),(Object)(_utils._createcell(ba,_left,_top,(int) (_cellwidth),(int) (_cellheight),"Hex","").getObject()));
 }else {
_views.Put((Object)(_i),__c.Null);
 };
_shift = __c.Not(_shift);
 }
};
 }
};
_outline = _utils._getoutline(ba,_views,__c.ArrayToList(_boardstate),_board_cols,_board_rows,"Hex");
// Start the min search at full screen size so any outline point lowers it; right and bottom start
// at 0.
_x = __c.PerXToCurrent((float) (100),ba);
_y = __c.PerYToCurrent((float) (100),ba);
_path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
{
final int step12 = 1;
final int limit12 = (int) (_outline.getSize()-1-1);
_k = (int) (0) ;
for (;_k <= limit12 ;_k = _k + step12 ) {
_p = (mkm.soft.hexajigsaw.main._point)(_outline.Get(_k));
// This changes the point objects in the outline list in place, from screen to board coordinates.
// The second loop below relies on these shifted values.
_p.x = (int) (_p.x-(_main._mintilex-_main._boardleft));
_p.y = (int) (_p.y-(_main._mintiley-_main._boardoffsety));
if (_k==0) { 
_path.Initialize((float) (_p.x),(float) (_p.y));
 }else {
_path.LineTo((float) (_p.x),(float) (_p.y));
 };
_x = (int) (__c.Min(_x,_p.x));
_y = (int) (__c.Min(_y,_p.y));
_right = (int) (__c.Max(_right,_p.x));
_bottom = (int) (__c.Max(_bottom,_p.y));
 }
};
// Rebuilds the path, moving the bounding box's top-left to (minx, miny) so the clip lines up with
// where buildpieceview put the top-left tile.
_path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
{
final int step15 = 1;
final int limit15 = (int) (_outline.getSize()-1-1);
_k = (int) (0) ;
for (;_k <= limit15 ;_k = _k + step15 ) {
_p = (mkm.soft.hexajigsaw.main._point)(_outline.Get(_k));
_px = (float) (_p.x-_x+_minx);
_py = (float) (_p.y-_y+_miny);
if (_k==0) { 
_path.Initialize(_px,_py);
 }else {
_path.LineTo(_px,_py);
 };
 }
};
_out = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_source = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dest = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_scalex = 0;
_scaley = 0;
_source.Initialize((int) (0),(int) (0),_main._boardwidth,_main._boardheight);
// The bounding box is scaled from board coordinates to image pixels. Example: a 1000-pixel-wide
// image, boardwidth 500 and x 100 give 200.
_scalex = (int) (_img.getWidth()*_x/(double)_main._boardwidth);
_scaley = (int) (_img.getHeight()*_y/(double)_main._boardheight);
// Right and bottom edges are scaled from board units to image pixels the same way as x and y.
_source.Initialize(_scalex,_scaley,(int) (_img.getWidth()*_right/(double)_main._boardwidth),(int) (_img.getHeight()*_bottom/(double)_main._boardheight));
// The destination keeps the box size in board units, so the image region is stretched back to
// board pixels at (minx, miny).
_dest.Initialize(_minx,_miny,(int) (_right+_minx-_x),(int) (_bottom+_miny-_y));
// The bitmap takes the piece panel's current size, which is the nrml size set by buildpieceview.
_out.InitializeMutable(_piecepnl.getWidth(),_piecepnl.getHeight());
_cvs.Initialize2((android.graphics.Bitmap)(_out.getObject()));
_cvs.setAntiAlias(__c.True);
// Clipping to the outline leaves everything outside the piece shape transparent.
_cvs.ClipPath((android.graphics.Path)(_path.getObject()));
_cvs.DrawBitmap((android.graphics.Bitmap)(_img.getObject()),(android.graphics.Rect)(_source.getObject()),(android.graphics.Rect)(_dest.getObject()));
_piecepnl.SetBackgroundImageNew(_main._bevelengine.Bevel((android.graphics.Bitmap)(_out.getObject()),__c.PerXToCurrent((float) (1),ba),50.0,__c.PerXToCurrent((float) (1),ba)));
// Drawing happens at full size first; afterwards both views take init_width × init_height and keep
// their left/top.
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_piecepnl.getObject()))),"down");
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_guide_pnl.getObject()))),"down");
return "";
}
/**
 * Repaints the shadow panel as a blurred black stroke along the outline. Example: shadowdx 8 gives
 * stroke width 2 and blur radius 8, and each point is shifted by 8+2 = 10 pixels plus shadowdy+2
 * vertically.
 */
public String  _draw_shadow() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
float _strokewidth = 0f;
float _blurradius = 0f;
JavaObject _jcanvas = null;
JavaObject _paint = null;
JavaObject _blur = null;
JavaObject _style = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _path = null;
mkm.soft.hexajigsaw.main._point _p = null;
int _i = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((View)(_shadow_pnl.getObject()));
_utils._resetcanvas(ba,_cvs,(int) (2));
_strokewidth = (float) (_shadowdx/(double)4);
_blurradius = (float) (_shadowdx);
_jcanvas = new JavaObject();
_paint = new JavaObject();
_blur = new JavaObject();
// the native android.graphics.Canvas held by the wrapper
_jcanvas.setObject((Object)(_cvs));
_jcanvas.setObject(_jcanvas.GetField("canvas"));
_style = new JavaObject();
// The Paint.Style enum is loaded statically so its STROKE constant can be read.
_style.InitializeStatic("android.graphics.Paint.Style");
_paint.InitializeNewInstance("android.graphics.Paint",(Object[])(__c.Null));
_paint.RunMethod("setStrokeCap",new Object[]{(Object)("ROUND")});
_paint.RunMethod("setColor",new Object[]{(Object)(__c.Colors.Black)});
_paint.RunMethod("setStyle",new Object[]{_style.GetField("STROKE")});
_paint.RunMethod("setStrokeWidth",new Object[]{(Object)(_strokewidth)});
_paint.RunMethod("setAntiAlias",new Object[]{(Object)(__c.True)});
_paint.RunMethod("setDither",new Object[]{(Object)(__c.True)});
// A BlurMaskFilter with the NORMAL blur style softens the stroke into a shadow.
_blur.InitializeNewInstance("android.graphics.BlurMaskFilter",new Object[]{(Object)(_blurradius),(Object)("NORMAL")});
_paint.RunMethod("setMaskFilter",new Object[]{_blur.getObject()});
_cvs.DrawColor(__c.Colors.Transparent);
_path = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
{
final int step2 = 1;
final int limit2 = (int) (_outline.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = (mkm.soft.hexajigsaw.main._point)(_outline.Get(_i));
if (_i==0) { 
_path.Initialize(_p.x+_shadowdx+_strokewidth,_p.y+_shadowdy+_strokewidth);
 }else {
_path.LineTo(_p.x+_shadowdx+_strokewidth,_p.y+_shadowdy+_strokewidth);
 };
 }
};
// The path is drawn on the native canvas so the custom Paint with its blur filter is used.
_jcanvas.RunMethod("drawPath",new Object[]{_path.getObject(),_paint.getObject()});
return "";
}
/**
 * Puts the guide at the pixel position of board cell (r, c), the inverse of get_current_pos. Hex
 * example: cellwidth 80, cellheight 70, c=3, r=2, boardleft 10, boardoffsety 20 give x = 3*60+10 =
 * 190 and y = 35+140+20 = 195. A board type not listed leaves the guide where it is.
 */
public String  _drop_guide_to_board(int _r,int _c) throws Exception{
switch (BA.switchObjectToInt(_boardtype,"Hex","Tri","Sqr")) {
case 0: {
_guide_pnl.SetLayout((int) (_c*__c.Round(_cellwidth*3/(double)4)+_main._boardleft-_offsetx),(int) (_c%2*__c.Round(_cellheight/(double)2)+_r*_cellheight+_main._boardoffsety-_offsety),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 break; }
case 1: {
_guide_pnl.SetLayout((int) (_c*__c.Round(_cellwidth/(double)2)+_main._boardleft-_offsetx),(int) (_r*_cellheight+_main._boardoffsety-_offsety),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 break; }
case 2: {
_guide_pnl.SetLayout((int) (_c*_cellwidth+_main._boardleft-_offsetx),(int) (_r*_cellheight+_main._boardoffsety-_offsety),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 break; }
}
;
return "";
}
/**
 * Snaps the guide to the nearest cell if the piece fits there. Otherwise it hides the guide and
 * parks it at the origin, which on_touchup uses as the return target. dropcol/droprow are stored
 * even when the fit fails; they are only used after a successful check.
 */
public String  _drop_piece() throws Exception{
mkm.soft.hexajigsaw.main._cell _pos = null;
_pos = _get_current_pos();
_can_drop = _check_drop(_pos.row,_pos.col);
if (_can_drop) { 
_drop_guide_to_board(_pos.row,_pos.col);
_guide_pnl.setVisible(__c.True);
 }else {
_guide_pnl.setVisible(__c.False);
_guide_pnl.SetLayout(_origin_left,_origin_top,_guide_pnl.getWidth(),_guide_pnl.getHeight());
 };
_dropcol = _pos.col;
_droprow = _pos.row;
return "";
}
/**
 * Turns the piece panel's top-left into the nearest board cell by rounding.
 */
public mkm.soft.hexajigsaw.main._cell  _get_current_pos() throws Exception{
int _r = 0;
int _c = 0;
int _top = 0;
int _left = 0;
int _halfcol = 0;
mkm.soft.hexajigsaw.main._cell _pos = null;
_top = _piecepnl.getTop();
_left = _piecepnl.getLeft();
_pos = new mkm.soft.hexajigsaw.main._cell();
switch (BA.switchObjectToInt(_boardtype,"Hex","Tri","Sqr")) {
case 0: {
// Hex example: left 190, boardleft 10 and a 60-pixel pitch give c = 3. Because c is odd, top 195
// drops to 160, and (160-20)/70 gives r = 2, which reverses the drop_guide_to_board example.
_c = (int) (__c.Round((_left-_main._boardleft+_offsetx)/(double)(_cellwidth*3/(double)4)));
if (_c%2!=0) { 
_top = (int) (_top-_cellheight/(double)2);};
_r = (int) (__c.Round((_top-_main._boardoffsety+_offsety)/(double)_cellheight));
 break; }
case 1: {
_r = (int) (__c.Round((_top-_main._boardoffsety)/(double)_cellheight));
// Triangles step by half a cell width. Even rows round halfcol up to an even column and odd rows
// to an odd one. Examples: even row with halfcol 5 gives 6; odd row with halfcol 4 gives 5. On an
// odd row, halfcol 0 gives -1 because Java's % keeps the sign.
_halfcol = (int) (__c.Round((_left-_main._boardleft)/(double)(_cellwidth/(double)2)));
if (_r%2==0) { 
_c = _halfcol+_halfcol%2;
 }else {
_c = _halfcol+(_halfcol-1)%2;
 };
 break; }
case 2: {
_r = (int) (__c.Round((_top-_main._boardoffsety)/(double)_cellheight));
_c = (int) (__c.Round((_left-_main._boardleft)/(double)_cellwidth));
 break; }
}
;
_pos.col = _c;
_pos.row = _r;
if (true) return _pos;
return null;
}
/**
 * Pixel top-left of the piece's home cell (min_col, min_row) on the hex board. An odd min_col
 * moves y up half a cell.
 */
public mkm.soft.hexajigsaw.main._point  _get_lefttop() throws Exception{
mkm.soft.hexajigsaw.main._point _d = null;
int _x = 0;
int _y = 0;
int _py = 0;
_d = new mkm.soft.hexajigsaw.main._point();
_x = (int) (__c.Round(_min_col*_cellwidth*3/(double)4)+_main._boardleft-_offsetx);
_y = (int) (__c.Round(_min_row*_cellheight)+_main._boardoffsety-_offsety);
if (_min_col%2!=0) { 
_py = (int) (_y-_cellheight/(double)2);
 }else {
_py = _y;
 };
_d.x = _x;
_d.y = _py;
if (true) return _d;
return null;
}
/**
 * Order matters. innerInitialize resets all fields first, hasoddcol must be known before
 * buildpieceview sizes the height, and draw_hexboard needs the panel size, minx/miny and views
 * that buildpieceview sets. The piece panel raises its events under the name Panel1; guide and
 * shadow start hidden behind other views.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _fatherpnl,String _name,int _rows,int _cols,mkm.soft.hexajigsaw.main._piecedtls _pdtl,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bd,int[] _boardstate) throws Exception{
int _i = 0;
Reflection _r = null;
innerInitialize(_ba);
_boardtype = _name;
_board_cols = _cols;
_board_rows = _rows;
_piece_cols = _pdtl.Cols;
_piece_rows = _pdtl.Rows;
_min_col = _pdtl.mincol;
_min_row = _pdtl.minrow;
_coladd = _pdtl.ColAdd;
_parentpnl = _fatherpnl;
_piece_mask = _copyarray(_pdtl.mask);
this._boardstate = _copyarray(_boardstate);
// Origin is the left edge at 70% of screen height, where a piece returns after a failed drop.
_origin_top = __c.PerYToCurrent((float) (70),ba);
_origin_left = (int) (0);
_parentpnl = _fatherpnl;
_views.Initialize();
_piecepnl.Initialize(ba,"Panel1");
_guide_pnl.Initialize(ba,"");
_guide_pnl.setVisible(__c.False);
_guide_pnl.SendToBack();
_shadow_pnl.Initialize(ba,"");
_shadow_pnl.setGravity(__c.Gravity.FILL);
_shadow_pnl.setVisible(__c.False);
_shadow_pnl.SendToBack();
{
final int step17 = 1;
final int limit17 = (int) (_piece_cols -1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
// Looks at the last piece row for a filled odd column (absolute value 1). Such a tile sits half a
// cell below the rest, so the height needs an extra half cell.
if (__c.Abs(_piece_mask[_main._levelgenerator.GetIndex(_piece_rows,_i+1,_piece_cols,_board_rows,_board_cols)])==1 && _i%2!=0) { 
_hasoddcol = __c.True;
 };
 }
};
_buildpieceview();
_draw_hexboard(_bd);
if (_coladd) { 
 };
_scale = (float) ((((double)_nrml_width/_init_width)+((double)_nrml_height/_init_height))/(double)2);
_r = new Reflection();
_r.Target = _guide_pnl.getBackground();
// Drawable alpha runs 0–255, so 150 makes the guide about 60% opaque.
_r.RunMethod2("setAlpha",BA.NumberToString(150),"java.lang.int");
return "";
}
/**
 * The sticky area is enlarged by 20 dip on every side. The result is true if any corner of the
 * view falls inside it; a view that covers the area without a corner inside it returns false.
 */
public boolean  _is_inside_stickyarea(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
int _sx = 0;
int _sy = 0;
int _ex = 0;
int _ey = 0;
boolean _c1 = false;
boolean _c2 = false;
boolean _c3 = false;
boolean _c4 = false;
boolean _inside = false;
_sx = (int) (_main._sticky_area.getLeft()-__c.DipToCurrent((int) (20)));
_sy = (int) (_main._sticky_area.getTop()-__c.DipToCurrent((int) (20)));
_ex = (int) (_main._sticky_area.getRight()+__c.DipToCurrent((int) (20)));
_ey = (int) (_main._sticky_area.getBottom()+__c.DipToCurrent((int) (20)));
// any corner of the view inside the enlarged sticky area
_c1 = _vw.getLeft()>=_sx && _vw.getTop()>=_sy && _vw.getLeft()<=_ex && _vw.getTop()<=_ey;
_c2 = _vw.getLeft()+_vw.getWidth()>=_sx && _vw.getTop()>=_sy && _vw.getLeft()+_vw.getWidth()<=_ex && _vw.getTop()<=_ey;
_c3 = _vw.getLeft()>=_sx && _vw.getTop()+_vw.getHeight()>=_sy && _vw.getLeft()<=_ex && _vw.getTop()+_vw.getHeight()<=_ey;
_c4 = _vw.getLeft()+_vw.getWidth()>=_sx && _vw.getTop()+_vw.getHeight()>=_sy && _vw.getLeft()+_vw.getWidth()<=_ex && _vw.getTop()+_vw.getHeight()<=_ey;
if (_c1 || _c2 || _c3 || _c4) { 
_inside = __c.True;};
if (true) return _inside;
return false;
}
/**
 * Each element goes through ObjectToNumber, so the list must hold only numbers; trim_mask removes
 * its "Remove" markers before calling this.
 */
public int[]  _listtoarray(anywheresoftware.b4a.objects.collections.List _lst) throws Exception{
int[] _result = null;
int _i2 = 0;
_result = new int[_lst.getSize()];
;
{
final int step2 = 1;
final int limit2 = (int) (_lst.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit2 ;_i2 = _i2 + step2 ) {
_result[_i2] = (int)(BA.ObjectToNumber(_lst.Get(_i2)));
 }
};
if (true) return _result;
return null;
}
/**
 * Starts a drag. The piece is brought to front after the shadow so it stays on top. If the piece
 * was already placed, its values are subtracted from the board before drop_piece, so check_drop
 * compares against the board without this piece.
 */
public String  _on_touchdown(int _x,int _y) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _vw = null;
__c.CallSubNew2(ba,_main.getObject(),"PlaySound",(Object)("hitdown"));
_touchx = _x;
_touchy = _y;
_shadow_pnl.BringToFront();
_piecepnl.BringToFront();
_draw_shadow();
_vw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_vw.setObject((View)(_piecepnl.getObject()));
_inside_sticky = _is_inside_stickyarea(_vw);
if (__c.Not(_scaled_up)) { 
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_guide_pnl.getObject()))),"up");
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_piecepnl.getObject()))),"up");
 };
// Centres the piece over the finger and lifts it one cell above it. Example: width 200, touchx 300
// and grabcell 0 give left 200; top is touchy minus height minus cellheight.
_piecepnl.setLeft((int) (_touchx -(_piecepnl.getWidth()/(double)2)-(_grabcell/(double)2)));
_piecepnl.setTop((int) (_touchy -_piecepnl.getHeight()-_cellheight));
_shadow_pnl.setLeft((int) (_piecepnl.getLeft()-_shadowdx));
_shadow_pnl.setTop((int) (_piecepnl.getTop()-_shadowdy));
_shadow_pnl.setVisible(__c.True);
if (_placed) { 
_placeonboard((int) (0));
_placed = __c.False;
 };
_drop_piece();
_true_dropped = __c.False;
return "";
}
/**
 * If the views were shrunk, the move first grows them and repositions the piece from the new y.
 * Otherwise the panel moves by the change since the last event. Example: left 100, x 320 and
 * touchx 300 give 120.
 */
public String  _on_touchmove(int _x,int _y) throws Exception{
int _l = 0;
int _t = 0;
if (__c.Not(_scaled_up)) { 
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_guide_pnl.getObject()))),"up");
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_piecepnl.getObject()))),"up");
_piecepnl.setLeft((int) (_touchx -(_piecepnl.getWidth()/(double)2)-(_grabcell/(double)2)));
_piecepnl.setTop((int) (_y -_piecepnl.getHeight()-_cellheight));
_shadow_pnl.setLeft((int) (_piecepnl.getLeft()-_shadowdx));
_shadow_pnl.setTop((int) (_piecepnl.getTop()-_shadowdy));
_shadow_pnl.setVisible(__c.True);
 }else {
_l = (int) (_piecepnl.getLeft()+_x-_touchx);
_t = (int) (_piecepnl.getTop()+_y-_touchy);
// The reference is updated before the first_move test, so the skipped first move does not cause a
// later jump.
_touchy = _y;
_touchx = _x;
if (_first_move) { 
_piecepnl.setLeft(_l);
_piecepnl.setTop(_t);
_shadow_pnl.setLeft((int) (_piecepnl.getLeft()-_shadowdx));
_shadow_pnl.setTop((int) (_piecepnl.getTop()-_shadowdy));
 };
_drop_piece();
_first_move = __c.True;
 };
return "";
}
/**
 * main._currentpiece is incremented on every release, whether or not the drop fits.
 */
public String  _on_touchup() throws Exception{
_main._currentpiece = (int) (_main._currentpiece+1);
if (_can_drop) { 
// On a fit, the piece animates over 100 ms into the guide's full-size rectangle, is added to the
// board, and main's Check_mission runs.
_piecepnl.SetLayoutAnimated((int) (100),_guide_pnl.getLeft(),_guide_pnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
__c.CallSubNew2(ba,_main.getObject(),"PlaySound",(Object)("truedrop"));
_placeonboard((int) (1));
_placed = __c.True;
if (_dropcol==_min_col && _droprow==_min_row) { 
_true_dropped = __c.True;
 };
__c.CallSubNew(ba,_main.getObject(),"Check_mission");
 }else {
if (_scaled_up) { 
_setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_guide_pnl.getObject()))),"down");
 };
// On a miss, the guide has been parked at the origin and shrunk to init size, so this animation
// returns the piece there at the small size.
_piecepnl.SetLayoutAnimated((int) (150),_guide_pnl.getLeft(),_guide_pnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
__c.CallSubNew2(ba,_main.getObject(),"PlaySound",(Object)("falsedrop"));
 };
_shadow_pnl.setVisible(__c.False);
_first_move = __c.False;
_shadow_pnl.setBitmap((Bitmap)(__c.Null));
return "";
}
/**
 * Sizes the views at board cell size and draws one glow tile per filled mask cell onto the guide.
 * It records minx/miny and the outer extent, and fills views with cell views for the outline.
 * Example: 3 columns, cellwidth 80 → 2*60+80 = 200 wide; 2 rows, cellheight 70, hasoddcol → 140+35
 * = 175 high.
 */
public String  _buildpieceview() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
int _r = 0;
int _c = 0;
int _left = 0;
int _top = 0;
boolean _shift = false;
int _width = 0;
int _height = 0;
int _swidth = 0;
int _sheight = 0;
int _tw = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _tile = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_width = (int) (__c.Round((_piece_cols-1)*_cellwidth*3/(double)4+_cellwidth));
_height = (int) (__c.Round(_piece_rows*_cellheight+_utils._iif(ba,_hasoddcol,(int) (1),(int) (0))*(_cellheight/(double)2)));
_offsety = (int) (0);
_offsetx = (int) (0);
_nrml_width = (int) (_width+2*_offsetx);
_nrml_height = (int) (_offsety*2+_height);
// Adding only when there is no parent means a repeated call resizes the views instead of adding
// them twice.
if (_guide_pnl.getParent()== null) { 
_parentpnl.AddView((View)(_guide_pnl.getObject()),__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (50),ba),_nrml_width,_nrml_height);
 }else {
_guide_pnl.SetLayout(_guide_pnl.getLeft(),_guide_pnl.getTop(),_nrml_width,_nrml_height);
 };
if (_piecepnl.getParent()== null) { 
// Piece and shadow start off screen to the left at half screen width, at the guide's size.
_parentpnl.AddView((View)(_piecepnl.getObject()),-__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (50),ba),_guide_pnl.getWidth(),_guide_pnl.getHeight());
_parentpnl.AddView((View)(_shadow_pnl.getObject()),-__c.PerXToCurrent((float) (50),ba),__c.PerYToCurrent((float) (50),ba),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 }else {
_piecepnl.SetLayout(_piecepnl.getLeft(),_piecepnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
_shadow_pnl.SetLayout(_piecepnl.getLeft(),_piecepnl.getTop(),_guide_pnl.getWidth(),_guide_pnl.getHeight());
 };
_cvs.Initialize((View)(_guide_pnl.getObject()));
_cvs.DrawColor(__c.Colors.Transparent);
_swidth = (int) (__c.Round(1.1*_cellwidth));
_sheight = (int) (__c.Round(1.1*_cellheight));
_shadowdx = (int) (__c.Round(_swidth-_cellwidth));
_shadowdy = (int) (__c.Round(_sheight-_cellheight));
// Four offsets are added per axis to leave room for the outline, which draw_shadow draws shifted
// by shadowdx plus the stroke width and then blurs.
_shadow_pnl.setWidth(_shadow_pnl.getWidth()+4*_shadowdx);
_shadow_pnl.setHeight(_shadow_pnl.getHeight()+4*_shadowdy);
_tile = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_tw = (int) (__c.Round(_cellwidth*3/(double)4));
_miny = __c.PerYToCurrent((float) (100),ba);
_minx = __c.PerXToCurrent((float) (100),ba);
{
final int step12 = 1;
final int limit12 = (int) (_piece_rows-1);
_r = (int) (0) ;
for (;_r <= limit12 ;_r = _r + step12 ) {
// Tiles use the hex pitch and half-cell shift of odd columns for every board type; only the cell
// views get the board type.
_shift = __c.False;
{
final int step15 = 1;
final int limit15 = (int) (_piece_cols-1);
_c = (int) (0) ;
for (;_c <= limit15 ;_c = _c + step15 ) {
if (_piece_mask[_main._levelgenerator.GetIndex(_r+1,_c+1,_piece_cols,_board_rows,_board_cols)]!=0) { 
_left = (int) (_c*_tw+_offsetx);
_top = (int) ((_r*_cellheight+_offsety));
if (_shift) { 
_top = (int) (_top+__c.Round(_cellheight/(double)2));};
_minx = (int) (__c.Min(_minx,_left));
_miny = (int) (__c.Min(_miny,_top));
_tile.Initialize(_left,_top,(int) (_left+_cellwidth),(int) (_top+_cellheight));
_true_height = (int) (__c.Max(_true_height,_tile.getBottom()));
_true_width = (int) (__c.Max(_true_width,_tile.getRight()));
// A null source rectangle draws the whole glow bitmap scaled into the tile.
_cvs.DrawBitmap(_main._glowbitmap.getObject(),(Rect)(__c.Null),(Rect)(_tile.getObject()));
_views.Put((Object)(_main._levelgenerator.GetIndex(_r+1,_c+1,_piece_cols,_board_rows,_board_cols)),(Object)(_utils._createcell(ba,_left-_offsetx,_top-_offsety,(int) (_cellwidth),(int) (_cellheight),_boardtype,"").getObject()));
 }else {
_views.Put((Object)(_main._levelgenerator.GetIndex(_r+1,_c+1,_piece_cols,_board_rows,_board_cols)),__c.Null);
 };
_shift = __c.Not(_shift);
 }
};
 }
};
_outline = _utils._getoutline(ba,_views,__c.ArrayToList(_piece_mask),_piece_cols,_piece_rows,_boardtype);
_set_initsize();
return "";
}
/**
 * Detaches all three views; buildpieceview would add them back since their parent is then null.
 */
public String  _removeviews() throws Exception{
_piecepnl.RemoveView();
_shadow_pnl.RemoveView();
_guide_pnl.RemoveView();
return "";
}
/**
 * Keeps left/top, so resizing grows or shrinks toward the bottom-right. Any string other than
 * "down" or "up" changes nothing.
 */
public String  _setscale(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,String _scl) throws Exception{
if ((_scl).equals("down")) { 
_scaled_up = __c.False;
_vw.SetLayout(_vw.getLeft(),_vw.getTop(),_init_width,_init_height);
 }else if((_scl).equals("up")) { 
_scaled_up = __c.True;
_vw.SetLayout(_vw.getLeft(),_vw.getTop(),_nrml_width,_nrml_height);
 };
return "";
}
/**
 * Sizes the piece for main's stkcell dimensions. Triangles: 5 columns give (5+1)/2 = 3 cell
 * widths; squares: columns times width.
 */
public String  _set_initsize() throws Exception{
int _width = 0;
int _height = 0;
switch (BA.switchObjectToInt(_boardtype,"Hex","Tri","Sqr")) {
case 0: {
_width = (int) (__c.Round((_piece_cols-1)*_main._stkcell_w*3/(double)4+_main._stkcell_w));
_height = (int) (__c.Round(_piece_rows*_main._stkcell_h+_utils._iif(ba,_hasoddcol,(int) (1),(int) (0))*_main._stkcell_h/(double)2));
_init_width = (int) (_width+_offsetx*0);
_init_height = (int) (_height+_offsety*0);
 break; }
case 1: {
_init_width = (int) (((_piece_cols+1)/(double)2)*_main._stkcell_w);
_init_height = (int) (_piece_rows*_main._stkcell_h);
 break; }
case 2: {
_init_width = (int) (_piece_cols*_main._stkcell_w);
_init_height = (int) (_piece_rows*_main._stkcell_h);
 break; }
}
;
return "";
}
/**
 * Removes all-zero rows and columns from the mask and finds the first row and column holding an
 * absolute value of 1. It then pads an empty column or row in front when that index is odd, so the
 * hex half-cell shift keeps its parity. The piece size and min_col/min_row are updated to match.
 */
public String  _trim_mask() throws Exception{
List _lst = null;
int _cols = 0;
int _rows = 0;
int _minrow = 0;
int _newrows = 0;
int _mincol = 0;
int _newcols = 0;
int _r = 0;
int _c = 0;
int _sum = 0;
int _v = 0;
int _i = 0;
int _added = 0;
_lst = _arraytolist(_piece_mask);
_cols = _piece_cols;
_rows = _piece_rows;
_minrow = _rows;
_newrows = _rows;
// mark empty rows for removal
for (_r = 0; _r <= _rows-1; _r++) {
_sum = 0;
for (_c = 0; _c <= _cols-1; _c++) {
_v = (int) (__c.Abs(_piece_mask[_main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols)]));
_sum = _sum+_v;
if (_v==1) { 
_minrow = (int) (__c.Min(_minrow,_r));};
}
if (_sum==0) { 
for (_c = 0; _c <= _cols-1; _c++) {
_lst.Set(_main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols),(Object)("Remove"));
}
_newrows = _newrows-1;
 };
}
_mincol = _cols;
_newcols = _cols;
// mark empty columns for removal
for (_c = 0; _c <= _cols-1; _c++) {
_sum = 0;
for (_r = 0; _r <= _rows-1; _r++) {
_v = (int) (__c.Abs(_piece_mask[_main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols)]));
_sum = _sum+_v;
if (_v==1) { 
_mincol = (int) (__c.Min(_mincol,_c));};
}
if (_sum==0) { 
for (_r = 0; _r <= _rows-1; _r++) {
_lst.Set(_main._levelgenerator.GetIndex(_r+1,_c+1,_cols,_board_rows,_board_cols),(Object)("Remove"));
}
_newcols = _newcols-1;
 };
}
// Removal runs from the end so earlier indices stay valid; the list then holds newrows*newcols
// entries.
for (_i = _lst.getSize()-1; _i >= 0; _i--) {
if (_lst.Get(_i).equals((Object)("Remove"))) { 
_lst.RemoveAt(_i);};
}
// keep the first column even by padding an empty column on the left
if (_mincol%2!=0) { 
_added = 0;
for (_r = 0; _r <= _newrows-1; _r++) {
// Each earlier insertion shifts the later rows by one, so row r now starts at r*newcols + r.
// Example: newcols 2 inserts at 0, 3 and 6.
_lst.InsertAt((int) (_r*_newcols+_added),(Object)(0));
_added = _added+1;
}
_newcols = _newcols+1;
_mincol = _mincol-1;
 };
// keep the first row even by padding an empty row on top
if (_minrow%2!=0) { 
for (_c = 0; _c <= _newcols-1; _c++) {
// Inserting zeros at indices 0 to newcols-1 puts one empty row in front.
_lst.InsertAt(_c,(Object)(0));
}
_newrows = _newrows+1;
_minrow = _minrow-1;
 };
_piece_mask = _listtoarray(_lst);
_min_col = _mincol;
_min_row = _minrow;
_piece_cols = _newcols;
_piece_rows = _newrows;
return "";
}
/**
 * Adds the piece values into main's board at (row, col) and marks those cells filled. It is the
 * same as placeonboard mode 1 but with an explicit position instead of the stored drop cell.
 */
public String  _update_board_in(int _row,int _col) throws Exception{
int _r = 0;
int _c = 0;
int _k = 0;
int _boardpos = 0;
{
final int step2 = 1;
final int limit2 = (int) (_piece_rows-1);
_r = (int) (0) ;
for (;_r <= limit2 ;_r = _r + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_piece_cols-1);
_c = (int) (0) ;
for (;_c <= limit3 ;_c = _c + step3 ) {
if ((_boardtype).equals("Hex")) { 
_boardpos = _main._levelgenerator.GetIndex(_r+1+(_col%2*(_c%2)+_row),_c+1+_col,_board_cols,_board_rows,_board_cols);
}else if((_boardtype).equals("Tri")) { 
_boardpos = _main._levelgenerator.GetIndex(_r+1+_row,_c+1+_col,_board_cols,_board_rows,_board_cols);
}else if((_boardtype).equals("Sqr")) { 
_boardpos = _main._levelgenerator.GetIndex(_r+1+_row,_c+1+_col,_board_cols,_board_rows,_board_cols);
 };
if (_piece_mask[_k]!=0) { 
_main._board_mask[_boardpos] = (int) (_piece_mask[_k]+_main._board_mask[_boardpos]);
_main._empty_bmask[_boardpos] = (int) (1);
 };
_k = _k + 1;
 }
};
 }
};
return "";
}
/**
 * Mode 1 adds the piece values at the stored drop cell and marks the cells filled. Any other mode
 * subtracts them and marks the cells empty, so the two undo each other for the same
 * dropcol/droprow. Example: a cell expecting 2 holds 4 after placing; any nonzero piece value now
 * fails check_drop there until it is removed again.
 */
public String  _placeonboard(int _mode) throws Exception{
int _r = 0;
int _c = 0;
int _k = 0;
int _boardpos = 0;
{
final int step2 = 1;
final int limit2 = (int) (_piece_rows-1);
_r = (int) (0) ;
for (;_r <= limit2 ;_r = _r + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_piece_cols-1);
_c = (int) (0) ;
for (;_c <= limit3 ;_c = _c + step3 ) {
if ((_boardtype).equals("Hex")) { 
_boardpos = _main._levelgenerator.GetIndex(_r+1+(_dropcol%2*(_c%2)+_droprow),_c+1+_dropcol,_board_cols,_board_rows,_board_cols);
}else if((_boardtype).equals("Tri")) { 
_boardpos = _main._levelgenerator.GetIndex(_r+1+_droprow,_c+1+_dropcol,_board_cols,_board_rows,_board_cols);
}else if((_boardtype).equals("Sqr")) { 
_boardpos = _main._levelgenerator.GetIndex(_r+1+_droprow,_c+1+_dropcol,_board_cols,_board_rows,_board_cols);
 };
if (_piece_mask[_k]!=0) { 
if (_mode==1) { 
_main._board_mask[_boardpos] = (int) (_piece_mask[_k]+_main._board_mask[_boardpos]);
_main._empty_bmask[_boardpos] = (int) (1);
 }else {
_main._board_mask[_boardpos] = (int) (_main._board_mask[_boardpos]-_piece_mask[_k]);
_main._empty_bmask[_boardpos] = (int) (0);
 };
 };
_k = _k + 1;
 }
};
 }
};
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
