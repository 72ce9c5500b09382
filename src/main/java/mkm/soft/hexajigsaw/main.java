/*
 * Runs the game's single screen. onCreate builds process-wide state once (sounds, saved settings,
 * the starter's savings store) and screen state on every start, then _activity_create lays out a 6
 * x 6 hex board and a tray and starts _build_level, which cuts a generated level into six puzzle
 * pieces set in tray slots. Touches on the game panel go through _pieceat to the topmost piece and
 * its touch handlers. _check_mission starts the next level once every piece is true_dropped. Hints
 * kept in the savings store place a piece at its home, and each rewarded ad adds three.
 */
package mkm.soft.hexajigsaw;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RewardedVideoAdWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import brarotra.bevel.BevelIt;
import mkm.soft.levelgen.LevelGenerator;

public class main extends Activity {
/**
 * Set on every onCreate; _activity_create initializes _activity with it, so the static subs always
 * work on the live activity.
 */
public static main mostCurrent;
/**
 * Stays null until the first onCreate of a process; onCreate reads that null to tell a first start
 * from a later one.
 */
public static BA processBA;

public static Class<?> getObject() {
return main.class;
}

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
boolean _firsttime = processBA == null;
processBA = new BA(null, this, null, "mkm.soft.hexajigsaw.main");
processBA.loadHtSubs(main.class);
try {
// Process globals and the starter service run only on a first start, so sounds, settings and the
// savings store outlive the activity; _globals runs every time because the views belong to the
// activity.
if (_firsttime) { 
_process_globals();
// the B4A runtime would start the starter service first; here nothing else does
starter._service_create(processBA);
 };
_globals();
_activity_create(_firsttime);
} catch (Exception e) {
// A failure during creation surfaces as an unchecked exception rather than leaving a half-built
// screen.
throw new RuntimeException(e);
}
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
try {
// Back is consumed by _activity_keypress; any other key falls back to the default handling.
if (_activity_keypress(keyCode)) return true;
} catch (Exception e) {
throw new RuntimeException(e);
}
return super.onKeyDown(keyCode, event);
}

public static class _point{
public int x;
public int y;
}
public static class _cell{
public int row;
public int col;
}
/**
 * Shape of one piece after trim_mask: its row and column counts, the board row and column from
 * min_row and min_col, and its mask. _build_level fills it and hands it to puzzle._initialize,
 * always with ColAdd false.
 */
public static class _piecedtls{
public int Cols;
public int Rows;
public int mincol;
public int minrow;
public boolean ColAdd;
public int[] mask;
}

public static anywheresoftware.b4a.keywords.Common __c = null;
public static LevelGenerator _levelgenerator = null;
/**
 * One entry per board cell, 36 after each _build_level: _board_mask all 1s and _empty_bmask all
 * 0s.
 */
public static int[] _board_mask = null;
public static int[] _empty_bmask = null;
public static int _cellwidth = 0;
public static int _cellheight = 0;
public static int _boardleft = 0;
public static int _boardoffsety = 0;
public static int _mintilex = 0;
public static int _mintiley = 0;
public static int _boardwidth = 0;
public static int _boardheight = 0;
public static BevelIt _bevelengine = null;
public static CanvasWrapper.BitmapWrapper _glowbitmap = null;
public static int _stkcell_w = 0;
public static int _stkcell_h = 0;
public static CanvasWrapper.RectWrapper _sticky_area = null;
public static int _currentpiece = 0;
public static TypefaceWrapper _font = null;
public static boolean _sfx_on = false;
public static boolean _bgm_on = false;
public static long _last_click = 0L;
public static SoundPoolWrapper _sp = null;
public static Map _sounds = null;
/**
 * Read from the savings store on a first start, written back on every change and shown by
 * _update_hints.
 */
public static int _hints = 0;
public static RewardedVideoAdWrapper _rewardad = null;
public static ActivityWrapper _activity = null;
public static PanelWrapper _gamepnl = null;
public static LabelWrapper _pause_lbl = null;
public static LabelWrapper _hint_lbl = null;
public static PanelWrapper _logo_pnl = null;
public static ProgressBarWrapper _progs2 = null;
public static ConcreteViewWrapper _loadingindctr = null;
public static List _pieces = null;
/**
 * The piece the current touch began on, or null; set on ACTION_DOWN and cleared on ACTION_UP.
 */
public static mkm.soft.hexajigsaw.puzzle _dragged = null;
public static mkm.soft.hexajigsaw.popup _pop = null;
public static mkm.soft.hexajigsaw.utils _utils = null;
public static mkm.soft.hexajigsaw.starter _starter = null;

public static String  _process_globals() throws Exception{
_levelgenerator = new LevelGenerator();
_board_mask = new int[(int) (0)];
_empty_bmask = new int[(int) (0)];
_bevelengine = new BevelIt();
_glowbitmap = new CanvasWrapper.BitmapWrapper();
_sticky_area = new CanvasWrapper.RectWrapper();
_currentpiece = 0;
_font = new TypefaceWrapper();
_sfx_on = __c.True;
_bgm_on = __c.True;
_last_click = 0L;
_sp = new SoundPoolWrapper();
_sounds = new Map();
_hints = 0;
_rewardad = new RewardedVideoAdWrapper();
return "";
}
public static String  _globals() throws Exception{
_activity = new ActivityWrapper();
_gamepnl = new PanelWrapper();
_pause_lbl = new LabelWrapper();
_hint_lbl = new LabelWrapper();
_logo_pnl = new PanelWrapper();
_progs2 = new ProgressBarWrapper();
_loadingindctr = new ConcreteViewWrapper();
_pieces = new List();
_dragged = null;
_pop = new mkm.soft.hexajigsaw.popup();
return "";
}
/**
 * The loading screen (layout l) covers the game screen while the first level is built: the board
 * of 6 x 6 hex cells, sized so that it fits above the tray (the bottom 30%y), and the tray.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _r = 0;
int _c = 0;
LabelWrapper _cell = null;
ColorDrawable _bg = null;
_activity.Initialize(mostCurrent);
_activity.LoadLayout("l",processBA);
if (_firsttime) { 
// The starter service opened the store just before; the defaults apply on a fresh install.
_sfx_on = starter._savingsstore._getboolean("sfx_on",__c.True);
_hints = starter._savingsstore._getint("hints",(int) (0));
// Each sound is loaded once per process, and its load id is kept under its name for _playsound.
_sp.Initialize((int) (4));
_sounds.Initialize();
for (String _s : new String[]{"click","hitdown","truedrop","falsedrop","unlock"}) {
_sounds.Put((Object)(_s),(Object)(_sp.Load(File.getDirAssets(),_s+".wav")));
}
_rewardad.Initialize(processBA,"rewardad");
 };
_glowbitmap = __c.LoadBitmap(File.getDirAssets(),"glow.png");
// 6 columns take 5 x 3/4 + 1 cell widths, 6 rows and the half cell of the odd columns 6.5 heights
_cellwidth = (int) (__c.Min(__c.PerXToCurrent((float) (90),processBA)/(double)4.75,__c.PerYToCurrent((float) (60),processBA)/(double)6.5/0.866));
// width a multiple of 4 and height even, so the hex corners are whole pixels
_cellwidth = (int) (_cellwidth-_cellwidth%4);
// Worked example on a 720 x 1280 pixel screen: 90%x = 648 and 648 / 4.75 = 136.4; 60%y = 768 and
// 768 / 6.5 / 0.866 = 136.4. The width is therefore 136, already a multiple of 4, and the height
// is round(117.8) = 118, which is even.
_cellheight = (int) (__c.Round(_cellwidth*0.866));
_cellheight = (int) (_cellheight-_cellheight%2);
// With 136 x 118 cells the board is 5*136*3/4 + 136 = 646 wide and 6*118 + 59 = 767 high. It
// starts 37 px from the left and 128 px from the top, so it ends at 895, just above the tray at
// 896.
_boardwidth = (int) (5*_cellwidth*3/4+_cellwidth);
_boardheight = (int) (6*_cellheight+_cellheight/2);
_boardleft = (int) ((__c.PerXToCurrent((float) (100),processBA)-_boardwidth)/(double)2);
_boardoffsety = __c.PerYToCurrent((float) (10),processBA);
_mintilex = _boardleft;
_mintiley = _boardoffsety;
_stkcell_w = (int) (_cellwidth/5);
_stkcell_h = (int) (_cellheight/5);
// The tray spans the full width from 70%y to the bottom, given as left, top, right, bottom.
_sticky_area.Initialize((int) (0),__c.PerYToCurrent((float) (70),processBA),__c.PerXToCurrent((float) (100),processBA),__c.PerYToCurrent((float) (100),processBA));
_gamepnl.Initialize(processBA,"gamepnl");
_activity.AddView((View)(_gamepnl.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),processBA),__c.PerYToCurrent((float) (100),processBA));
// The loaded layout's views, including the cover, must stay above the game panel until
// _build_level removes the cover.
_gamepnl.SendToBack();
for (_r = 0; _r <= 5; _r++) {
for (_c = 0; _c <= 5; _c++) {
// Column c starts c*3/4 cell widths in, so neighbouring hexes interlock, and odd columns drop half
// a cell. With 136 x 118 cells, column 1 starts at 37 + 102 and sits 59 px lower than column 0.
_cell = utils._createcell(processBA,(int) (_boardleft+_c*_cellwidth*3/4),(int) (_boardoffsety+_r*_cellheight+_c%2*_cellheight/2),_cellwidth,_cellheight,"Hex","");
_gamepnl.AddView((View)(_cell.getObject()),_cell.getLeft(),_cell.getTop(),_cell.getWidth(),_cell.getHeight());
}
}
_pause_lbl.Initialize(processBA,"pause");
_pause_lbl.setText(BA.ObjectToCharSequence("PAUSE"));
_hint_lbl.Initialize(processBA,"hint");
_bg = new ColorDrawable();
// One drawable is shared by both labels: a transparent fill with a 10 dip corner radius and a 2
// dip white border.
_bg.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
for (LabelWrapper _lbl : new LabelWrapper[]{_pause_lbl,_hint_lbl}) {
_lbl.setTextColor(__c.Colors.White);
_lbl.setGravity(__c.Gravity.CENTER);
_lbl.setBackground(_bg.getObject());
}
_gamepnl.AddView((View)(_pause_lbl.getObject()),__c.PerXToCurrent((float) (3),processBA),__c.PerYToCurrent((float) (2),processBA),__c.PerXToCurrent((float) (30),processBA),__c.PerYToCurrent((float) (6),processBA));
_gamepnl.AddView((View)(_hint_lbl.getObject()),__c.PerXToCurrent((float) (67),processBA),__c.PerYToCurrent((float) (2),processBA),__c.PerXToCurrent((float) (30),processBA),__c.PerYToCurrent((float) (6),processBA));
_update_hints();
// The popup attaches to the activity and must exist before any pause or back press.
_pop._initialize(processBA,_activity);
// Building starts only after the board cells and labels are in _gamepnl, so the pieces are added
// above them.
_build_level();
return "";
}
public static void  _build_level() throws Exception{
// The sub runs synchronously up to its first Sleep and continues later from the message loop.
ResumableSub_build_level rsub = new ResumableSub_build_level(null);
rsub.resume(processBA, null);
}
/**
 * Cuts a new level into 6 pieces and lays each in its tray slot, the progress bar advancing per
 * piece; then removes the cover (layout l or lay).
 */
public static class ResumableSub_build_level extends BA.ResumableSub {
public ResumableSub_build_level(mkm.soft.hexajigsaw.main parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.main parent;
int[] _level = null;
CanvasWrapper.BitmapWrapper _picture = null;
int _i = 0;
int _k = 0;
int[] _mask = null;
mkm.soft.hexajigsaw.puzzle _p = null;
_piecedtls _d = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
// On the first build the list is not yet initialized and counts as empty; later builds detach the
// previous level's piece views first.
for (_i = 0; _i <= (_pieces.IsInitialized() ? _pieces.getSize() : 0)-1; _i++) {
((mkm.soft.hexajigsaw.puzzle)(_pieces.Get(_i)))._removeviews();
}
_pieces.Initialize();
_currentpiece = 0;
// Six pieces on a 6 x 6 board: each of the 36 entries is the 1-based number of the piece that owns
// that cell, read row by row.
_level = _levelgenerator.Generate((int) (6),(int) (6),(int) (6));
_board_mask = new int[(int) (36)];
_empty_bmask = new int[(int) (36)];
for (_k = 0; _k <= 35; _k++) {
_board_mask[_k] = (int) (1);
}
_picture = __c.LoadBitmap(File.getDirAssets(),"picture.png");
_i = (int) (1);
break;

case 1:
this.state = 3;
if (_i<=6) { 
this.state = 2;
}
break;

case 2:
_mask = new int[(int) (36)];
for (_k = 0; _k <= 35; _k++) {
// Piece i's mask has 1 where the level gave the cell to piece i; for example, level[7] == 3 sets
// entry 7 only in piece 3's mask.
_mask[_k] = (int) (_level[_k]==_i ? 1 : 0);
}
// trim_mask reads these five fields; initialize sets them again from the details
_p = new mkm.soft.hexajigsaw.puzzle();
_p._piece_mask = _mask;
_p._piece_cols = (int) (6);
_p._piece_rows = (int) (6);
_p._board_cols = (int) (6);
_p._board_rows = (int) (6);
_p._trim_mask();
_d = new _piecedtls();
// These details copy what trim_mask left in the piece, so they must be read after that call.
_d.Cols = _p._piece_cols;
_d.Rows = _p._piece_rows;
_d.mincol = _p._min_col;
_d.minrow = _p._min_row;
_d.ColAdd = __c.False;
_d.mask = _p._piece_mask;
_p._initialize(processBA,_gamepnl,"Hex",(int) (6),(int) (6),_d,_picture,_mask);
// three slots a row, two rows, in the tray below 70%y
_p._origin_left = (int) ((_i-1)%3*__c.PerXToCurrent((float) (100),processBA)/3+(__c.PerXToCurrent((float) (100),processBA)/3-_p._init_width)/2);
// Slot i-1 is column (i-1)%3 and row (i-1)/3, and the piece is centred in it. On 720 x 1280, piece
// 5 lands in column 1, row 1: left 240 + (240 - width)/2 and top 896 + 192 + (192 - height)/2.
_p._origin_top = (int) (__c.PerYToCurrent((float) (70),processBA)+(_i-1)/3*__c.PerYToCurrent((float) (15),processBA)+(__c.PerYToCurrent((float) (15),processBA)-_p._init_height)/2);
_p._piecepnl.SetLayout(_p._origin_left,_p._origin_top,_p._init_width,_p._init_height);
_pieces.Add((Object)(_p));
// Integer progress after piece i is i*100/6: 16, 33, 50, 66, 83, then 100.
_progs2.setProgress((int) (_i*100/6));
_i = (int) (_i+1);
// Sleep(0) gives the message loop a turn so the bar repaints; the sub then resumes in state 1 to
// test the next i.
__c.Sleep(processBA,this,(int) (0));
this.state = 1;
return;

case 3:
this.state = -1;
_logo_pnl.RemoveView();
break;
}
}
}
}
/**
 * Routes the game panel's touch to the piece under the finger, the topmost first.
 */
public static boolean  _gamepnl_touch(int _action,float _x,float _y) throws Exception{
// switchObjectToInt gives the index of the matching action (0 down, 1 move, 2 up); any other
// action matches none and is ignored.
switch (BA.switchObjectToInt(_action,_activity.ACTION_DOWN,_activity.ACTION_MOVE,_activity.ACTION_UP)) {
case 0: {
// A touch that starts on empty board or tray leaves _dragged null, so the move and up that follow
// do nothing.
_dragged = _pieceat((int) (_x),(int) (_y));
if (_dragged!= null) { 
_dragged._on_touchdown((int) (_x),(int) (_y));};
 break; }
case 1: {
if (_dragged!= null) { 
_dragged._on_touchmove((int) (_x),(int) (_y));};
 break; }
case 2: {
if (_dragged!= null) { 
_dragged._on_touchup();};
_dragged = null;
 break; }
}
;
// Returning true claims the gesture, so the panel keeps receiving its move and up events.
return __c.True;
}
public static mkm.soft.hexajigsaw.puzzle  _pieceat(int _x,int _y) throws Exception{
int _i = 0;
int _j = 0;
ConcreteViewWrapper _v = null;
mkm.soft.hexajigsaw.puzzle _p = null;
// Children are scanned from the last added, which draws on top, down to the first.
for (_i = (int) (_gamepnl.getNumberOfViews()-1); _i >= 0; _i--) {
_v = _gamepnl.GetView(_i);
// The bounds are inclusive, so a point on the right or bottom border still hits.
if (_x<_v.getLeft() || _y<_v.getTop() || _x>_v.getLeft()+_v.getWidth() || _y>_v.getTop()+_v.getHeight()) { 
continue;};
// A view under the point that is not a piece panel, such as a board cell, is passed over and the
// scan goes on below it.
for (_j = 0; _j <= _pieces.getSize()-1; _j++) {
_p = (mkm.soft.hexajigsaw.puzzle)(_pieces.Get(_j));
if ((_p._piecepnl.getObject()).equals((Object)(_v.getObject()))) { 
if (true) return _p;};
}
}
if (true) return null;
return null;
}
/**
 * The level is complete when every piece lies at its own place; layout lay covers the screen
 * while the next level is built.
 */
public static String  _check_mission() throws Exception{
int _i = 0;
for (_i = 0; _i <= _pieces.getSize()-1; _i++) {
// Any piece not at its own place ends the check, so nothing happens until the last one lands.
if (__c.Not(((mkm.soft.hexajigsaw.puzzle)(_pieces.Get(_i)))._true_dropped)) { 
if (true) return "";};
}
__c.ToastMessageShow(BA.ObjectToCharSequence("Level complete!"),__c.False);
_activity.LoadLayout("lay",processBA);
_build_level();
return "";
}
public static String  _playsound(String _name) throws Exception{
if (_sfx_on) { 
// Plays the stored load id at full volume on both sides with priority 1, no loop and normal rate;
// with sound effects off nothing plays.
_sp.Play((int)(BA.ObjectToNumber(_sounds.Get((Object)(_name)))),(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));};
return "";
}
public static String  _pause_click() throws Exception{
_pop._showpausepopup();
return "";
}
/**
 * Moves the first piece that is not at its place, and whose place is free, there; with no hints
 * left the free hints popup opens.
 */
public static String  _hint_click() throws Exception{
int _i = 0;
mkm.soft.hexajigsaw.puzzle _p = null;
_point _d = null;
// With no hints left, the popup offers more and no piece moves.
if (_hints<=0) { 
_pop._showfreehintspopup();
if (true) return "";
 };
for (_i = 0; _i <= _pieces.getSize()-1; _i++) {
_p = (mkm.soft.hexajigsaw.puzzle)(_pieces.Get(_i));
if (_p._true_dropped) { 
continue;};
// A piece's home is min_row, min_col; a placed piece goes through placeonboard(0) before that home
// is tested.
if (_p._placed) { 
_p._placeonboard((int) (0));};
if (_p._check_drop(_p._min_row,_p._min_col)) { 
_d = _p._get_lefttop();
_p._setscale((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_p._piecepnl.getObject()))),"up");
// The panel slides home over 300 ms, while the board and the piece's flags change at once rather
// than after the animation.
_p._piecepnl.SetLayoutAnimated((int) (300),_d.x,_d.y,_p._piecepnl.getWidth(),_p._piecepnl.getHeight());
_p._update_board_in(_p._min_row,_p._min_col);
_p._placed = __c.True;
_p._dropcol = _p._min_col;
_p._droprow = _p._min_row;
_p._true_dropped = __c.True;
// Only one piece moves per hint; the lowered count is saved immediately, and then the level may
// complete.
_hints = (int) (_hints-1);
starter._savingsstore._putint("hints",_hints);
_update_hints();
_check_mission();
if (true) return "";
 };
// its place is taken: it goes back where it lay
if (_p._placed) { 
_p._placeonboard((int) (1));};
}
return "";
}
public static String  _update_hints() throws Exception{
_hint_lbl.setText(BA.ObjectToCharSequence("HINT ("+BA.NumberToString(_hints)+")"));
return "";
}
/**
 * Layout loading shows while the rewarded ad loads.
 */
public static String  _load_video_ad() throws Exception{
_activity.LoadLayout("loading",processBA);
_rewardad.LoadAd("hints");
return "";
}
public static String  _rewardad_receivead() throws Exception{
// The loading layout's indicator is removed once the ad has arrived, and then the ad shows.
_loadingindctr.RemoveView();
_rewardad.Show();
return "";
}
public static String  _rewardad_rewarded(Object _item) throws Exception{
// Ad events arrive as rewardad_ subs, after the event name given in Initialize; each reward adds
// three saved hints.
_hints = (int) (_hints+3);
starter._savingsstore._putint("hints",_hints);
_update_hints();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back is consumed so the system does not close the activity; the exit popup decides instead.
if (_keycode==__c.KeyCodes.KEYCODE_BACK) { 
_exit_game();
if (true) return __c.True;
 };
if (true) return __c.False;
return false;
}
public static void  _exit_game() throws Exception{
ResumableSub_exit_game rsub = new ResumableSub_exit_game(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_exit_game extends BA.ResumableSub {
public ResumableSub_exit_game(mkm.soft.hexajigsaw.main parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = -1;
_pop._showconfirmpopup("Do you want to leave the game?","EXIT");
// Waits for the popup's complete event; the sub resumes in state 2 with the answer in result[0].
__c.WaitFor("complete", processBA, this, _pop._waitforresult());
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Boolean) result[0];
if (_result) { 
// Only a yes answer finishes the activity; no leaves the game as it was.
_activity.Finish();};
break;
}
}
}
}
}
