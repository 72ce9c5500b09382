/*
 * Builds and runs a set of animated dialogs (a confirm prompt, a pause menu, a rating request and
 * a free-hint offer) on one full-screen overlay panel inside the activity. _initialize must run
 * first. It adds the hidden overlay, loads the header and footer artwork and builds every button
 * once through _createbuttons. Each show method then clears the inner body panel, parks it
 * off-screen at a random edge and paints it with _draw_backgrnd. It re-adds the views it needs,
 * sizes their text with the shared canvas, and then fades, slides and shakes the body into the
 * middle of the screen. Button clicks run as resumable state machines that share a 500 ms debounce
 * timestamp held in main, animate the pressed view, wait 100 ms and then act, often ending in
 * _hidepopup, which hides the overlay and empties the body for the next dialog.
 */
package mkm.soft.hexajigsaw;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Views created here raise events under names such as "yes" or "ExitPopUp", and the framework runs
 * the matching lowercase _xxx_click method found through the htSubs table that innerInitialize
 * builds.
 */
public class popup extends  B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the name-to-method table is loaded by reflection only when the first instance
     * initializes, and every later instance reuses it.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public LabelWrapper _exit_btn;
    public LabelWrapper _freehints_btn;
    public LabelWrapper _ok_btn;
    public LabelWrapper _privacy_btn;
    public LabelWrapper _rate_btn;
    public LabelWrapper _rateapp_btn;
    public LabelWrapper _resume_btn;
    public LabelWrapper _noti_btn;
    public LabelWrapper _later_btn;
    public LabelWrapper _no_btn;
    public LabelWrapper _yes_btn;
    public LabelWrapper _share_btn;
    public LabelWrapper _watchnow_btn;
    /**
     * Inner dialog panel that holds all visible content. Its children are removed on every show
     * and on hide, while the button wrappers keep their views so the same labels can be added
     * again.
     */
    public PanelWrapper _body_pnl;
    /**
     * Footer artwork. _draw_backgrnd replaces it with a copy resized to the body width on every
     * show, and also stretches its top three pixel rows over the middle of the dialog.
     */
    public CanvasWrapper.BitmapWrapper _btm_bmp;
    public LabelWrapper _music_btn;
    /**
     * Header artwork, resized to the body width by _draw_backgrnd on each show and drawn at the
     * top of the body.
     */
    public CanvasWrapper.BitmapWrapper _head_bmp;
    public LabelWrapper _sfx_btn;
    /**
     * Full-screen overlay added to the activity. Its visibility is what _isvisible reports, and
     * hiding it hides the whole dialog at once.
     */
    public PanelWrapper _popuppanel = null;
    public ImageViewWrapper _videoicon = null;
    public LabelWrapper _msg_lbl = null;
    public LabelWrapper _title_lbl = null;
    /**
     * Set to true at the end of each show method and back to false in _hidepopup.
     */
    public boolean _popupshown = false;
    public ColorDrawable _white_drw = null;
    public ColorDrawable _gray_drw = null;
    /**
     * Cleared by the ok handler just before it hides the dialog.
     */
    public boolean _confirmpending = false;
    /**
     * _draw_backgrnd binds this canvas to _body_pnl to paint the background. _fitlabeltext and
     * _shrinklabeltext use it only to measure text, so in every show method _draw_backgrnd runs
     * before any text fitting.
     */
    public CanvasWrapper _canvas = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public utils _utils = null;
    public starter _starter = null;
    public reminder _reminder = null;

/**
 * Creates the BA context only once per instance. On the first instance it also fills the static
 * htSubs table, and then it sets up the field objects through _class_globals.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "mkm.soft.hexajigsaw.popup");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode _class_globals is called directly through reflection; otherwise it is raised as an
// event through the framework. Either way, the fields are created before _initialize uses them.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", mkm.soft.hexajigsaw.popup.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

/**
 * Walks every descendant of _body_pnl and shrinks each label's text to fit its own current size,
 * without re-centering it and with the two-character width margin. It reuses one wrapper and
 * re-points it at each view in turn.
 */
public String _adapt_labelsofpanel() throws Exception{
LabelWrapper l = new LabelWrapper();
TextView v = null;
BA.IterableList views = _body_pnl.GetAllViewsRecursive();
final int count = views.getSize();
for (int index = 0; index < count;index++){
// Every view in the body must be a TextView when this runs. This is why the show methods add the
// image views (the video icon) only after calling it.
v = (TextView)(views.Get(index));
l.setObject(v);
int h = l.getHeight();
int w = l.getWidth();
_fitlabeltext(l,h,w,__c.False,__c.True);
 }
return "";
}

/**
 * Starts at text size 40 and lowers it by one until the measured text fits, then applies that
 * size. When center_text is true, the label's tag must hold a number, which is used as the
 * horizontal center, and the label is narrowed to the text width around it.
 */
public String _fitlabeltext(LabelWrapper l,int h,int w,boolean center_text,boolean ignore_ghost) throws Exception{
int size = 40;
String gap = "";
if (ignore_ghost) {
// Measuring the text with two extra characters reserves extra horizontal room, so the final text
// never reaches the label's edges.
gap = "AA";};
// shrink the text size until the text fits into the label
while (true) {
int tempH = (int) (_canvas.MeasureStringHeight(l.getText(),l.getTypeface(),size));
int tempW = (int) (_canvas.MeasureStringWidth(l.getText()+gap,l.getTypeface(),size));
// The text must use at most 40% of the label height and 90% of its width. For a 300 x 100 label,
// the first size whose measured height is at most 40 and whose measured width is at most 270 is
// kept.
if (tempH<=0.4*h && tempW<=0.90*w) {
l.setTextSize((float) (size));
if (center_text) {
double oldLabelWidth = BA.ObjectToNumber(l.getTag());
// With a tag of 200 and a fitted width of 120, the label is laid out from x 80, which is 200 - 60,
// and is 120 wide.
l.SetLayout((int) (oldLabelWidth-tempW/2.0),l.getTop(),tempW,l.getHeight());
};
return "";}
size = size + -1;
}
}

/**
 * Like _fitlabeltext but with a different fit test and no margin or centering. It starts at size
 * 40 and steps down by one until the text fits, then applies that size.
 */
public String _shrinklabeltext(LabelWrapper l) throws Exception{
int size = 40;
while (true) {
// The measured height is doubled and the width is divided by 1.5. For a 200 x 300 label, a size
// fits once the single-line height is at most 60 (120 <= 60% of 200) and the raw width is at most
// 450.
int tempH = (int) (_canvas.MeasureStringHeight(l.getText(),l.getTypeface(),size)*2.0F);
int tempW = (int) (_canvas.MeasureStringWidth(l.getText(),l.getTypeface(),size)/1.5);
if (tempH<=0.60*l.getHeight() && tempW<=l.getWidth()) {
l.setTextSize((float) (size));
return "";}
size = size + -1;
}
}

/**
 * Adds the shared title label across the full body width, at the top, with a height of 10% of the
 * screen width. The body must already be cleared, because the same label is added again on every
 * show.
 */
public String _settitle(String title) throws Exception{
_body_pnl.AddView((View)(_title_lbl.getObject()),(int) (0),(int) (0),_body_pnl.getWidth(),(int) (__c.PerXToCurrent((float) (10),ba)));
_title_lbl.setText(BA.ObjectToCharSequence(title));
return "";
}

/**
 * Only creates the wrapper objects. The actual views, bitmaps and drawables are initialized later
 * in _initialize and _createbuttons.
 */
public String _class_globals() throws Exception{
_popuppanel = new PanelWrapper();
_body_pnl = new PanelWrapper();
_head_bmp = new CanvasWrapper.BitmapWrapper();
_btm_bmp = new CanvasWrapper.BitmapWrapper();
_exit_btn = new LabelWrapper();
_sfx_btn = new LabelWrapper();
_music_btn = new LabelWrapper();
_yes_btn = new LabelWrapper();
_no_btn = new LabelWrapper();
_rate_btn = new LabelWrapper();
_later_btn = new LabelWrapper();
_noti_btn = new LabelWrapper();
_privacy_btn = new LabelWrapper();
_resume_btn = new LabelWrapper();
_freehints_btn = new LabelWrapper();
_rateapp_btn = new LabelWrapper();
_share_btn = new LabelWrapper();
_watchnow_btn = new LabelWrapper();
_ok_btn = new LabelWrapper();
_videoicon = new ImageViewWrapper();
_msg_lbl = new LabelWrapper();
_title_lbl = new LabelWrapper();
_popupshown = __c.False;
_white_drw = new ColorDrawable();
_gray_drw = new ColorDrawable();
_confirmpending = __c.False;
_canvas = new CanvasWrapper();
return "";
}

/**
 * Plays the click sound through main's PlaySound sub, then grows the control by scaleAmount pixels
 * around its center and shrinks it back, with each step animated over 100 ms.
 */
public String _animateclick(ConcreteViewWrapper control,int scaleAmount) throws Exception{
__c.CallSubNew2(ba,(Object)(main.getObject()),"PlaySound",(Object)("click"));
// make the amount even so it splits evenly on both sides
if (scaleAmount%2!=0) { 
// An odd amount is rounded up to the next even number. For example, 15 becomes 16, which moves the
// control 8 pixels out on each side.
scaleAmount = scaleAmount+scaleAmount%2;};
control.SetLayoutAnimated((int) (100),(int) (control.getLeft()-scaleAmount/2.0),(int) (control.getTop()-scaleAmount/2.0),control.getWidth()+scaleAmount,control.getHeight()+scaleAmount);
// The reverse step reads the control's left, top, width and height again after the first call, so
// it undoes the first call by the same half-amounts.
control.SetLayoutAnimated((int) (100),(int) (control.getLeft()+scaleAmount/2.0),(int) (control.getTop()+scaleAmount/2.0),control.getWidth()-scaleAmount,control.getHeight()-scaleAmount);
return "";
}

public boolean _container_touch(Object view,int action,float x,float y,Object motionevent) throws Exception{
// consume every touch so the views below the popup don't react
return __c.True;
}

/**
 * Paints the body panel background. The header sits at the top, the footer sits at the bottom, and
 * a stretched strip of the footer fills the space between them. The body must already have its
 * final size, because every rectangle is derived from its width and height.
 */
public String _draw_backgrnd() throws Exception{
CanvasWrapper.RectWrapper _header = null;
CanvasWrapper.RectWrapper _footer = null;
CanvasWrapper.RectWrapper _bodyrec = null;
CanvasWrapper.RectWrapper _bodyfill = null;
// 227:594 and 134:594 are the height-to-width ratios used for the two pieces of artwork. For a
// 594-pixel-wide body, the header becomes 227 pixels high and the footer 134.
_head_bmp = _head_bmp.Resize((float) (_body_pnl.getWidth()),(float) (227*_body_pnl.getWidth()/(double)594),__c.True);
_btm_bmp = _btm_bmp.Resize((float) (_body_pnl.getWidth()),(float) (134*_body_pnl.getWidth()/(double)594),__c.True);
_canvas.Initialize((View)(_body_pnl.getObject()));
// Clears whatever an earlier dialog painted on the same panel before the new background is drawn.
_canvas.DrawColor(__c.Colors.Transparent);
_header = new CanvasWrapper.RectWrapper();
_footer = new CanvasWrapper.RectWrapper();
_bodyrec = new CanvasWrapper.RectWrapper();
// The height is recomputed from the resized bitmap's own aspect ratio, so the header keeps its
// shape at the body width.
int _newh = (int) (_head_bmp.getHeight()*_body_pnl.getWidth()/(double)_head_bmp.getWidth());
_header.Initialize((int) (0),(int) (0),_body_pnl.getWidth(),_newh);
_canvas.DrawBitmap(_head_bmp.getObject(),(Rect)(__c.Null),(Rect)(_header.getObject()));
_newh = (int) (_btm_bmp.getHeight()*_body_pnl.getWidth()/(double)_btm_bmp.getWidth());
// The footer is anchored to the bottom edge. On an 800-pixel-high body with a 134-pixel footer, it
// starts at y 666.
_footer.Initialize((int) (0),_body_pnl.getHeight()-_newh,_body_pnl.getWidth(),_body_pnl.getHeight());
_canvas.DrawBitmap(_btm_bmp.getObject(),(Rect)(__c.Null),(Rect)(_footer.getObject()));
// stretch a thin strip from the top of the footer bitmap over the middle part
_bodyrec.Initialize((int) (0),_header.getBottom(),_body_pnl.getWidth(),_footer.getTop());
_bodyfill = new CanvasWrapper.RectWrapper();
// The source rectangle is the top three rows across the full footer bitmap width, stretched to
// cover the band from the header's bottom to the footer's top.
_bodyfill.Initialize((int) (0),(int) (0),_btm_bmp.getWidth(),(int) (3));
_canvas.DrawBitmap(_btm_bmp.getObject(),(Rect)(_bodyfill.getObject()),(Rect)(_bodyrec.getObject()));
return "";
}

/**
 * Closes any dialog by hiding the overlay and resetting the shown flag.
 */
public String _hidepopup() throws Exception{
_popuppanel.setVisible(__c.False);
_popupshown = __c.False;
// Detaching every child here lets the next show method re-add the shared labels without them still
// having a parent.
_body_pnl.RemoveAllViews();
return "";
}

/**
 * Handler for the close button, whose label was created with the event name "ExitPopUp". It starts
 * the state machine below.
 */
public void _exitpopup_click() throws Exception{
ResumableSub_ExitPopUp_Click rsub = new ResumableSub_ExitPopUp_Click(this);
rsub.resume(ba, null);
}
/**
 * Each resumable handler in this class is a switch on state, driven by resume. A return suspends
 * it, and a later resume, for example after Sleep, continues at the state that was stored.
 */
public static class ResumableSub_ExitPopUp_Click extends BA.ResumableSub {
public ResumableSub_ExitPopUp_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// main._last_click is shared by all these handlers. A click arriving within 500 ms of the previous
// accepted click on any of them ends the handler without doing anything.
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
// ignore clicks that follow too quickly
this.state = 6;
return;

case 6:
this.state = -1;
main._last_click = DateTime.getNow();
// The close button animates with 15, which _animateclick rounds to 16 pixels.
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._exit_btn.getObject()))),(int) (15));
// Sleep suspends this handler for 100 ms so the click animation can play. Execution resumes in
// state 7, which hides the dialog.
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._hidepopup();
break;

}
}
}
}

/**
 * Opens the free-hint offer from a button in the pause menu.
 */
public void _freehints_click() throws Exception{
ResumableSub_freehints_Click rsub = new ResumableSub_freehints_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_freehints_Click extends BA.ResumableSub {
public ResumableSub_freehints_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;
LabelWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
_btn = new LabelWrapper();
// Sender gives the label that raised the click, and that label is the one animated.
_btn.setObject((TextView)(parent.__c.Sender(ba)));
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
// _showfreehintspopup clears the body itself, so the pause-menu views disappear before the offer
// is built.
parent._showfreehintspopup();
// Logs an analytics event with no parameters, which is a null map.
utils._logevent(ba,"FreeHntClk",(Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(parent.__c.Null))));
break;

case 7:
this.state = -1;
break;

}
}
}
}

/**
 * Picks one of four off-screen positions from which the body slides in: left of the screen, above
 * it, right of it or below it.
 */
public main._point _randomstartpoint() throws Exception{
// Rnd excludes its upper bound, so the result is 0 to 3 and every case of the switch below can be
// reached.
int _i = __c.Rnd((int) (0),(int) (4));
main._point _p = new main._point();
switch (_i) {
case 0: {
_p.x = (int) (-__c.PerXToCurrent((float) (100),ba));
_p.y = (int) (__c.PerYToCurrent((float) (25),ba));
 break; }
case 1: {
_p.x = (int) (__c.PerXToCurrent((float) (10),ba));
_p.y = (int) (-__c.PerYToCurrent((float) (100),ba));
 break; }
case 2: {
_p.x = (int) (__c.PerXToCurrent((float) (110),ba));
_p.y = (int) (__c.PerYToCurrent((float) (25),ba));
 break; }
case 3: {
_p.x = (int) (__c.PerXToCurrent((float) (10),ba));
_p.y = (int) (__c.PerYToCurrent((float) (110),ba));
 break; }
}
return _p;
}

/**
 * Must be called once before any show method. The order matters: the BA context comes first, then
 * the overlay and body, then the artwork and drawables, and then _createbuttons.
 */
public String  _initialize(BA _ba, ActivityWrapper _vactivity) throws Exception{
innerInitialize(_ba);
Reflection r = null;
_popuppanel.Initialize(ba,"");
// full-screen container that swallows touches while a popup is shown
r = new Reflection();
r.Target = (Object)(_popuppanel.getObject());
// Registers _container_touch as the overlay's touch listener, so taps outside the dialog do not
// reach the screen underneath.
r.SetOnTouchListener(ba,"container_Touch");
_body_pnl.Initialize(ba,"");
// The overlay covers 100% x 100% of the activity and starts hidden.
_vactivity.AddView((View)(_popuppanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_popuppanel.setVisible(__c.False);
// Both bitmaps are loaded at 90% of the screen width, with heights taken from the 227:594 and
// 134:594 artwork ratios.
_head_bmp = __c.LoadBitmapResize(File.getDirAssets(),"menu_head.png",(int) (__c.PerXToCurrent((float) (90),ba)),(int) (227*__c.PerXToCurrent((float) (90),ba)/(double)594),__c.True);
_btm_bmp = __c.LoadBitmapResize(File.getDirAssets(),"menu_btm.png",(int) (__c.PerXToCurrent((float) (90),ba)),(int) (134*__c.PerXToCurrent((float) (90),ba)/(double)594),__c.True);
// Transparent fill with 10 dip rounded corners and a 2 dip border, white here and gray on the next
// line.
_white_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_gray_drw.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.Gray);
// 1 dip high as a placeholder only. Each show method sets the real position and size before
// drawing.
_popuppanel.AddView((View)(_body_pnl.getObject()),(int) (0),(int) (0),(int) (__c.PerXToCurrent((float) (80),ba)),__c.DipToCurrent((int) (1)));
_createbuttons();
_videoicon.Initialize(ba,"");
return "";
}

/**
 * Creates every label and button once, with fixed sizes, texts, colors, event names and text
 * shadows. The show methods later only add these views to the body and reposition them.
 */
public String  _createbuttons() throws Exception{
ConcreteViewWrapper _c = null;
ColorDrawable _bg = null;
ColorDrawable _rndbg = null;
// Falls back to the default typeface when main has not loaded its font, so the setTypeface calls
// below always receive a typeface.
if (__c.Not(main._font.IsInitialized())) { 
main._font.setObject(TypefaceWrapper.DEFAULT);};
_bg = new ColorDrawable();
// One rounded, white-bordered drawable is shared as the background of the sfx, music, privacy,
// resume, free-hints, rate-app, share and watch buttons.
_bg.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
// The event name passed to Initialize picks the click handler. "ExitPopUp" maps to
// _exitpopup_click, and the same pattern applies to the others.
_exit_btn.Initialize(ba,"ExitPopUp");
_exit_btn.setWidth((int) (__c.PerXToCurrent((float) (8),ba)));
_exit_btn.setHeight((int) (__c.PerXToCurrent((float) (8),ba)));
_exit_btn.SetBackgroundImageNew(__c.LoadBitmapResize(File.getDirAssets(),"menu_exit.png",(int) (__c.PerXToCurrent((float) (8),ba)),(int) (__c.PerYToCurrent((float) (8),ba)),__c.True).getObject());
_sfx_btn.Initialize(ba,"SfxOnOff");
_sfx_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_sfx_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_sfx_btn.setTextColor(__c.Colors.White);
_sfx_btn.setGravity(__c.Gravity.CENTER);
_sfx_btn.setTypeface(main._font.getObject());
// The label text and color reflect main's sound-effects flag at creation time. The SfxOnOff
// handler keeps them in step afterwards.
if (main._sfx_on) { 
_sfx_btn.setText(BA.ObjectToCharSequence("SFX ON"));
_sfx_btn.setTextColor(__c.Colors.White);
 }else {
_sfx_btn.setText(BA.ObjectToCharSequence("SFX OFF"));
_sfx_btn.setTextColor(__c.Colors.Gray);
 };
_sfx_btn.setBackground(_bg.getObject());
_c = new ConcreteViewWrapper();
// Each view is wrapped as a ConcreteViewWrapper so it can be passed to _setshadow. The same
// wrapper variable is re-pointed for every later button.
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_sfx_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_music_btn.Initialize(ba,"musicOnOff");
_music_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_music_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_music_btn.setTextColor(__c.Colors.White);
_music_btn.setGravity(__c.Gravity.CENTER);
_music_btn.setTypeface(main._font.getObject());
if (main._bgm_on) { 
_music_btn.setText(BA.ObjectToCharSequence("MUSIC ON"));
_music_btn.setTextColor(__c.Colors.White);
 }else {
_music_btn.setText(BA.ObjectToCharSequence("MUSIC OFF"));
_music_btn.setTextColor(__c.Colors.Gray);
 };
_music_btn.setBackground(_bg.getObject());
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_music_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_rndbg = new ColorDrawable();
// The yes and no buttons share this drawable. A fresh one is then made and shared by rate and
// later.
_rndbg.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_yes_btn.Initialize(ba,"yes");
_yes_btn.setWidth((int) (__c.PerXToCurrent((float) (15),ba)));
// These heights are replaced when the button is added to a body, because the show methods pass 7%
// of the screen height.
_yes_btn.setHeight((int) (__c.PerXToCurrent((float) (10),ba)));
_yes_btn.setBackground(_rndbg.getObject());
_yes_btn.setTypeface(main._font.getObject());
_yes_btn.setText(BA.ObjectToCharSequence("YES"));
_yes_btn.setTextColor(__c.Colors.White);
_yes_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_yes_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_no_btn.Initialize(ba,"no");
_no_btn.setWidth((int) (__c.PerXToCurrent((float) (15),ba)));
_no_btn.setHeight((int) (__c.PerXToCurrent((float) (10),ba)));
_no_btn.setBackground(_rndbg.getObject());
_no_btn.setTypeface(main._font.getObject());
_no_btn.setText(BA.ObjectToCharSequence("NO"));
_no_btn.setTextColor(__c.Colors.Gray);
_no_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_no_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_rndbg = new ColorDrawable();
_rndbg.Initialize2(__c.Colors.Transparent,__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (2)),__c.Colors.White);
_rate_btn.Initialize(ba,"rate");
_rate_btn.setWidth((int) (__c.PerXToCurrent((float) (25),ba)));
_rate_btn.setHeight((int) (__c.PerXToCurrent((float) (15),ba)));
_rate_btn.setBackground(_rndbg.getObject());
_rate_btn.setTypeface(main._font.getObject());
_rate_btn.setText(BA.ObjectToCharSequence("RATE"));
_rate_btn.setTextColor(__c.Colors.White);
_rate_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_rate_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_later_btn.Initialize(ba,"later");
_later_btn.setWidth((int) (__c.PerXToCurrent((float) (25),ba)));
_later_btn.setHeight((int) (__c.PerXToCurrent((float) (15),ba)));
_later_btn.setBackground(_rndbg.getObject());
_later_btn.setTypeface(main._font.getObject());
_later_btn.setText(BA.ObjectToCharSequence("LATER"));
_later_btn.setTextColor(__c.Colors.Gray);
_later_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_later_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
// This button is given no background drawable, unlike the others.
_ok_btn.Initialize(ba,"ok");
_ok_btn.setWidth((int) (__c.PerXToCurrent((float) (30),ba)));
_ok_btn.setHeight((int) (__c.PerXToCurrent((float) (15),ba)));
_ok_btn.setTypeface(main._font.getObject());
_ok_btn.setText(BA.ObjectToCharSequence("Ok"));
_ok_btn.setTextColor(__c.Colors.White);
_ok_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_ok_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_privacy_btn.Initialize(ba,"privacy");
_privacy_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_privacy_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_privacy_btn.setTypeface(main._font.getObject());
_privacy_btn.setText(BA.ObjectToCharSequence("PRIVACY"));
_privacy_btn.setTextColor(__c.Colors.White);
_privacy_btn.setGravity(__c.Gravity.CENTER);
_privacy_btn.setBackground(_bg.getObject());
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_privacy_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_resume_btn.Initialize(ba,"resume");
_resume_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_resume_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_resume_btn.setBackground(_bg.getObject());
_resume_btn.setText(BA.ObjectToCharSequence("RESUME"));
_resume_btn.setTypeface(main._font.getObject());
_resume_btn.setTextColor(__c.Colors.White);
_resume_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_resume_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_freehints_btn.Initialize(ba,"freehints");
_freehints_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_freehints_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_freehints_btn.setBackground(_bg.getObject());
_freehints_btn.setTextColor(__c.Colors.White);
_freehints_btn.setText(BA.ObjectToCharSequence("FREE HINTS"));
_freehints_btn.setTypeface(main._font.getObject());
_freehints_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_freehints_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_rateapp_btn.Initialize(ba,"rateapp");
_rateapp_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_rateapp_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_rateapp_btn.setBackground(_bg.getObject());
_rateapp_btn.setTextColor(__c.Colors.White);
_rateapp_btn.setText(BA.ObjectToCharSequence("RATE"));
_rateapp_btn.setTypeface(main._font.getObject());
_rateapp_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_rateapp_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_share_btn.Initialize(ba,"share");
_share_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_share_btn.setHeight((int) (__c.PerYToCurrent((float) (5),ba)));
_share_btn.setBackground(_bg.getObject());
_share_btn.setTextColor(__c.Colors.White);
_share_btn.setText(BA.ObjectToCharSequence("SHARE"));
_share_btn.setTypeface(main._font.getObject());
_share_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_share_btn.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.DipToCurrent((int) (1)),__c.Colors.Blue);
_watchnow_btn.Initialize(ba,"watch");
_watchnow_btn.setWidth((int) (__c.PerXToCurrent((float) (45),ba)));
_watchnow_btn.setHeight((int) (__c.PerYToCurrent((float) (6),ba)));
_watchnow_btn.setBackground(_bg.getObject());
_watchnow_btn.setText(BA.ObjectToCharSequence("WATCH NOW"));
_watchnow_btn.setTextColor(__c.Colors.White);
_watchnow_btn.setTypeface(main._font.getObject());
_watchnow_btn.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_watchnow_btn.getObject())));
// Radius 5 and offset (0, 1) are plain pixels here, not converted from dip like the other shadows.
_setshadow(_c,5f,(float) (0),(float) (1),__c.Colors.Blue);
_msg_lbl.Initialize(ba,"");
// The message label uses the default typeface rather than main's font, so longer texts use the
// system font.
_msg_lbl.setTypeface(TypefaceWrapper.DEFAULT);
_msg_lbl.setGravity(__c.Gravity.CENTER);
_msg_lbl.setTextColor(__c.Colors.White);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_msg_lbl.getObject())));
_setshadow(_c,__c.DipToCurrent((int) (2)),(float) (1),(float) (1),__c.Colors.Blue);
_title_lbl.Initialize(ba,"");
_title_lbl.setTypeface(main._font.getObject());
_title_lbl.setTextColor(__c.Colors.White);
_title_lbl.setGravity(__c.Gravity.CENTER);
_c = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(_c, (View)(_title_lbl.getObject())));
_setshadow(_c,5f,(float) (0),(float) (1),__c.Colors.Blue);
return "";
}

/**
 * Reports the overlay's current visibility, which _hidepopup and the show methods switch.
 */
public boolean  _isvisible() throws Exception{
return _popuppanel.getVisible();
}

/**
 * Dismisses the rating dialog without rating.
 */
public void _later_click() throws Exception{
ResumableSub_later_Click rsub = new ResumableSub_later_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_later_Click extends BA.ResumableSub {
public ResumableSub_later_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._later_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._hidepopup();
break;

}
}
}
}

/**
 * Dismisses the confirm dialog. This handler does not resume _waitforresult, which waits only for
 * the yes click.
 */
public void _no_click() throws Exception{
ResumableSub_no_Click rsub = new ResumableSub_no_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_no_Click extends BA.ResumableSub {
public ResumableSub_no_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._no_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
parent._hidepopup();
break;

case 7:
this.state = -1;
break;

}
}
}
}

/**
 * Clears the pending-confirm flag and hides the dialog after the click animation.
 */
public void _ok_click() throws Exception{
ResumableSub_ok_Click rsub = new ResumableSub_ok_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ok_Click extends BA.ResumableSub {
public ResumableSub_ok_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._no_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
// The flag is cleared before hiding, so any code that checks it afterwards sees no pending
// confirmation.
parent._confirmpending = parent.__c.False;
parent._hidepopup();
break;

case 7:
this.state = -1;
break;

}
}
}
}

/**
 * After the click animation, either shows the ad-consent form or opens the privacy policy in a
 * browser. Which one depends on where the consent manager in starter locates the user.
 */
public void _privacy_click() throws Exception{
ResumableSub_privacy_Click rsub = new ResumableSub_privacy_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_privacy_Click extends BA.ResumableSub {
public ResumableSub_privacy_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;
boolean _success = false;
boolean _userprefersadfreeoption = false;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._privacy_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 23;
return;
case 23:
this.state = 7;
break;

case 7:
// inside the EEA (or unknown) the consent form is shown, otherwise the policy page is opened
this.state = 22;
if (starter._consentmanager.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 9;
}else {
this.state = 21;
}
break;

case 9:
this.state = 10;
starter._consentmanager.ShowConsentForm(ba,"https://privacy.example/policy",parent.__c.True,parent.__c.True,parent.__c.False);
// Suspends until the consent_formresult event is raised, then resumes in state 24 with that
// event's two arguments in result.
parent.__c.WaitFor("consent_formresult", ba, this, null);
this.state = 24;
return;
case 24:
this.state = 10;
// result[0] tells whether the form completed and result[1] whether the user chose the ad-free
// option, matching the parameter order of _consent_formresult.
_success = (Boolean) result[0];
_userprefersadfreeoption = (Boolean) result[1];
break;

case 10:
this.state = 19;
if (_success) { 
this.state = 12;
}else {
this.state = 18;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
if (_userprefersadfreeoption) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
// Only a failed form gives visible feedback. A successful result passes through the following
// states with no further action.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Problem Occurred! Closing.."),parent.__c.True);
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
// For users outside that region, a view intent opens the policy address in whatever app handles
// it.
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"https://privacy.example/policy");
parent.__c.StartActivity(ba,(Object)(_in.getObject()));
break;

case 22:
this.state = -1;
break;

}
}
}
}

// target of the Wait For in privacy_Click
public void _consent_formresult(boolean _success,boolean _userprefersadfreeoption) throws Exception{
}

/**
 * Sends the user to the app's store listing, marks the app as rated, then always hides the dialog.
 */
public void _rate_click() throws Exception{
ResumableSub_rate_Click rsub = new ResumableSub_rate_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_rate_Click extends BA.ResumableSub {
public ResumableSub_rate_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;
String _furi = "";
IntentWrapper _market = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

            switch (state) {
                case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._rate_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
break;

case 7:
this.state = 12;
// catchState 11 makes any exception thrown while the store intent starts land in state 11 instead
// of leaving the handler.
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
_furi = "";
_furi = "market://details?id=mkm.soft.hexajigsaw";
_market = new IntentWrapper();
_market.Initialize(_market.ACTION_VIEW,_furi);
// If StartActivity throws, the thank-you toast and the rated flag below are skipped and state 11
// runs instead.
parent.__c.StartActivity(ba,(Object)(_market.getObject()));
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Thanks for rating this app"),parent.__c.True);
starter._rated = parent.__c.True;
// Persists the rated flag through starter's settings store under the key "rated", next to the
// in-memory flag.
starter._savingsstore._putboolean("rated",parent.__c.True);
utils._logevent(ba,"GotoRate",(Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(parent.__c.Null))));
break;

case 11:
// no store app could handle the intent
this.state = 12;
this.catchState = 0;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Market not found!"),parent.__c.True);
break;

case 12:
this.state = -1;
this.catchState = 0;
// Both the success path and the error path end here, so the dialog closes either way, and
// catchState is reset so later errors propagate.
parent._hidepopup();
break;
            }
        } catch (Exception e) {

            // With no active catch state the exception is rethrown. Otherwise the machine jumps to
            // the handler state and records the exception for the framework.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}

/**
 * Opens the rating dialog from the pause menu, animating the label that raised the click and
 * logging an analytics event.
 */
public void _rateapp_click() throws Exception{
ResumableSub_rateapp_Click rsub = new ResumableSub_rateapp_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_rateapp_Click extends BA.ResumableSub {
public ResumableSub_rateapp_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;
LabelWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
main._last_click = DateTime.getNow();
_btn = new LabelWrapper();
_btn.setObject((TextView)(parent.__c.Sender(ba)));
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
parent._showratepopup();
utils._logevent(ba,"RateAppClk",(Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(parent.__c.Null))));
break;

}
}
}
}

/**
 * Returns a resumable-sub wrapper at once, so a caller can Wait For its completion. The value
 * arrives only after the yes button is clicked.
 */
public Common.ResumableSubWrapper  _waitforresult() throws Exception{
ResumableSub_waitForResult rsub = new ResumableSub_waitForResult(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_waitForResult extends BA.ResumableSub {
public ResumableSub_waitForResult(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
{
parent.__c.ReturnFromResumableSub(this,(Object)(null));return;}
case 0:
this.state = -1;
// Suspends until the yes_click event is raised. The click handler of the yes button itself only
// debounces and animates, and the hiding happens here.
parent.__c.WaitFor("yes_click", ba, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
parent._hidepopup();
// Hides the dialog and completes the wait with True. There is no branch here that completes it
// with False.
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;

}
}
}
}

/**
 * Closes the pause menu and returns to the game.
 */
public void _resume_click() throws Exception{
ResumableSub_resume_Click rsub = new ResumableSub_resume_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_resume_Click extends BA.ResumableSub {
public ResumableSub_resume_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._resume_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
parent._hidepopup();
break;

case 7:
this.state = -1;
break;

}
}
}
}

/**
 * Calls the text view's setShadowLayer through reflection, with radius, x offset, y offset and
 * color. Only labels are passed in, so the target always has that method.
 */
public String  _setshadow(ConcreteViewWrapper _view,float _shadowradius,float _shadowdx,float _shadowdy,int _shadowcolor) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_view.getObject());
// The type-name array selects the primitive float and int overload of the method.
_r.RunMethod4("setShadowLayer",new Object[]{(Object)(_shadowradius),(Object)(_shadowdx),(Object)(_shadowdy),(Object)(_shadowcolor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}

/**
 * Toggles sound effects, updates the button to match, and stores the new setting.
 */
public void _sfxonoff_click() throws Exception{
ResumableSub_SfxOnOff_Click rsub = new ResumableSub_SfxOnOff_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_SfxOnOff_Click extends BA.ResumableSub {
public ResumableSub_SfxOnOff_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._sfx_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
// Runs after state 13 has already flipped the flag, so the label shows the new value.
case 7:
this.state = 12;
if (main._sfx_on) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
parent._sfx_btn.setText(BA.ObjectToCharSequence("SFX ON"));
parent._sfx_btn.setTextColor(parent.__c.Colors.White);
break;

case 11:
this.state = 12;
parent._sfx_btn.setText(BA.ObjectToCharSequence("SFX OFF"));
parent._sfx_btn.setTextColor(parent.__c.Colors.Gray);
break;

case 12:
this.state = -1;
// The flipped flag is saved under "sfx_on" after the label is updated.
starter._savingsstore._putboolean("sfx_on",main._sfx_on);
break;

case 13:
this.state = 7;
// The toggle is done first after the sleep, so states 7 to 12 see the new value. For example, true
// becomes false, and the label then reads "SFX OFF" in gray.
main._sfx_on = parent.__c.Not(main._sfx_on);
break;

}
}
}
}

/**
 * Shakes a panel sideways with shrinking swings. Each step moves the panel with SetLayout and then
 * waits 50 ms, so the shake runs alongside the caller's slide-in animation.
 */
public void  _shakepanel(final PanelWrapper _pnl) throws Exception{
ResumableSub_ShakePanel rsub = new ResumableSub_ShakePanel(this,_pnl);
rsub.resume(ba, null);
}
public static class ResumableSub_ShakePanel extends BA.ResumableSub {
public ResumableSub_ShakePanel(mkm.soft.hexajigsaw.popup parent,PanelWrapper _pnl) {
this.parent = parent;
this._pnl = _pnl;
}
mkm.soft.hexajigsaw.popup parent;
PanelWrapper _pnl;
int limit;
int step;
int _left = 0;
int _i = 0;
int _new_left = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
// The starting left is read once, and every swing is measured from it, so the panel ends back at
// this left.
_left = _pnl.getLeft();
break;

case 1:
// swing the panel left and right with shrinking amplitude, i = 5 down to 0
this.state = 10;
this.step = -1;
this.limit = (int) (0);
_i = (int) (5) ;
this.state = 11;
break;

case 3:
this.state = 4;
_new_left = (int) (0);
break;

case 4:
this.state = 9;
// With 5 dip at 10 pixels, i from 5 down to 0 gives left offsets of -50, +40, -30, +20, -10 and 0.
// Odd steps go left and even steps go right.
if (_i%2==1) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
_new_left = (int) (_left-_i*parent.__c.DipToCurrent((int) (5)));
break;

case 8:
this.state = 9;
_new_left = (int) (_left+_i*parent.__c.DipToCurrent((int) (5)));
break;

case 9:
this.state = 12;
_pnl.SetLayout(_new_left,_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
parent.__c.Sleep(ba,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 12;
break;

case 10:
this.state = -1;
break;

case 11:
this.state = 10;
// A generic counted-loop test. With step -1 and limit 0, the body repeats while i >= 0, which
// gives six passes.
if (this.step>0 && _i<=this.limit || this.step<0 && _i>=this.limit) this.state = 3;
break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step));
break;
}
}
}
}

/**
 * Opens the system share sheet with a plain-text link to the app's store listing.
 */
public void _share_click() throws Exception{
ResumableSub_share_Click rsub = new ResumableSub_share_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_share_Click extends BA.ResumableSub {
public ResumableSub_share_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;
LabelWrapper _btn = null;
IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
_btn = new LabelWrapper();
_btn.setObject((TextView)(parent.__c.Sender(ba)));
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
_i = new IntentWrapper();
// The empty URI means the intent carries its content only in the text and subject extras set
// below.
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT","https://play.google.com/store/apps/details?id=mkm.soft.hexajigsaw");
_i.PutExtra("android.intent.extra.SUBJECT","Share app via");
parent.__c.StartActivity(ba,(Object)(_i.getObject()));
break;

case 7:
this.state = -1;
break;

}
}
}
}

/**
 * Shows a yes/no dialog with a title and message. A caller that needs the answer can use
 * _waitforresult, which completes when yes is clicked.
 */
public String  _showconfirmpopup(String _message,String _title) throws Exception{
main._point _p = null;
int _popuph = 0;
_body_pnl.RemoveAllViews();
// Bringing the overlay to the front keeps it above views added to the activity after _initialize.
_popuppanel.BringToFront();
_popuppanel.setVisible(__c.True);
_p = _randomstartpoint();
_popuph = (int) (__c.PerYToCurrent((float) (40),ba));
// The body gets its final size now, while still off-screen, because _draw_backgrnd and the button
// positions below depend on its width and height.
_body_pnl.SetLayout(_p.x,_p.y,(int) (__c.PerXToCurrent((float) (90),ba)),_popuph);
_draw_backgrnd();
_settitle(_title);
_body_pnl.AddView((View)(_msg_lbl.getObject()),(int) (__c.PerXToCurrent((float) (10),ba)),(int) (__c.PerYToCurrent((float) (10),ba)),_body_pnl.getWidth()-(int) (__c.PerXToCurrent((float) (20),ba)),(int) (__c.PerYToCurrent((float) (17),ba)));
_msg_lbl.setTextColor(__c.Colors.White);
// Both buttons are 7% of the screen height tall and sit 5% above the bottom edge, with yes 15% of
// the screen width from the left and no the same distance from the right.
_body_pnl.AddView((View)(_yes_btn.getObject()),(int) (__c.PerXToCurrent((float) (15),ba)),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_yes_btn.getWidth(),(int) (__c.PerYToCurrent((float) (7),ba)));
_body_pnl.AddView((View)(_no_btn.getObject()),(int) (_body_pnl.getWidth()-_no_btn.getWidth()-__c.PerXToCurrent((float) (15),ba)),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_no_btn.getWidth(),(int) (__c.PerYToCurrent((float) (7),ba)));
// The message is set before _adapt_labelsofpanel, because the fitting measures each label's
// current text.
_msg_lbl.setText(BA.ObjectToCharSequence(_message));
_adapt_labelsofpanel();
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
// Slides the body to 5% from the left and centers it vertically. On a 1000-pixel-high screen the
// height is 400, so the top is 500 - 200 = 300.
_body_pnl.SetLayoutAnimated((int) (100),(int) (__c.PerXToCurrent((float) (5),ba)),(int) (__c.PerYToCurrent((float) (50),ba)-_popuph/2.0),(int) (__c.PerXToCurrent((float) (90),ba)),_popuph);
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(main.getObject()),"PlaySound",(Object)("unlock"));
_popupshown = __c.True;
return "";
}

/**
 * Builds the free-hint offer: a title, a close button, a video icon, a message and a watch button.
 * The body is 90% of the screen width and 60% of its height.
 */
public String  _showfreehintspopup() throws Exception{
main._point _p = null;
int _popuph = 0;
_body_pnl.RemoveAllViews();
_popuppanel.BringToFront();
_popuppanel.setVisible(__c.True);
_p = _randomstartpoint();
_popuph = (int) (__c.PerYToCurrent((float) (60),ba));
_body_pnl.SetLayout(_p.x,_p.y,(int) (__c.PerXToCurrent((float) (90),ba)),_popuph);
_draw_backgrnd();
_body_pnl.AddView((View)(_exit_btn.getObject()),(int) (_body_pnl.getWidth()-_exit_btn.getWidth()-__c.PerXToCurrent((float) (2),ba)),(int) (__c.PerYToCurrent((float) (3),ba)),_exit_btn.getWidth(),_exit_btn.getHeight());
_settitle("FREE HINTS");
_msg_lbl.setTextColor(__c.Colors.White);
_msg_lbl.setText(BA.ObjectToCharSequence("Watch a short video ad,"+__c.CRLF+" and earn free hints!"));
_body_pnl.AddView((View)(_watchnow_btn.getObject()),(int) (_body_pnl.getWidth()/(double)2-_watchnow_btn.getWidth()/(double)2),(int) (_popuph-_watchnow_btn.getHeight()-__c.PerYToCurrent((float) (7),ba)),_watchnow_btn.getWidth(),_watchnow_btn.getHeight());
// The message label and the video icon are not in the body yet, so this sizes only the title,
// close and watch labels. The message is fitted afterwards by _shrinklabeltext, and the image view
// is never passed through the TextView cast.
_adapt_labelsofpanel();
// The message top is placed below the icon's top (12% of the height) plus its 20% of the width,
// plus a further 1% of the height.
_body_pnl.AddView((View)(_msg_lbl.getObject()),(int) (__c.PerXToCurrent((float) (7),ba)),(int) (__c.PerXToCurrent((float) (20),ba)+__c.PerYToCurrent((float) (12),ba)+__c.PerYToCurrent((float) (1),ba)),_body_pnl.getWidth()-(int) (__c.PerXToCurrent((float) (15),ba)),(int) (__c.PerYToCurrent((float) (15),ba)));
_shrinklabeltext(_msg_lbl);
// The icon is 20% of the screen width square and centered by subtracting half its width from the
// body's midpoint.
_body_pnl.AddView((View)(_videoicon.getObject()),(int) (_body_pnl.getWidth()/(double)2-__c.PerXToCurrent((float) (10),ba)),(int) (__c.PerYToCurrent((float) (12),ba)),(int) (__c.PerXToCurrent((float) (20),ba)),(int) (__c.PerXToCurrent((float) (20),ba)));
_videoicon.setBitmap(__c.LoadBitmapResize(File.getDirAssets(),"video.png",(int) (__c.PerXToCurrent((float) (20),ba)),(int) (__c.PerXToCurrent((float) (20),ba)),__c.True).getObject());
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_body_pnl.SetLayoutAnimated((int) (100),(int) (__c.PerXToCurrent((float) (5),ba)),(int) (__c.PerYToCurrent((float) (50),ba)-_popuph/2.0),(int) (__c.PerXToCurrent((float) (90),ba)),_popuph);
_shakepanel(_body_pnl);
_popupshown = __c.True;
return "";
}

/**
 * Builds the pause menu: a close button and a column of six equal-height buttons in a body 80% of
 * the screen width wide and 63% of its height tall.
 */
public String  _showpausepopup() throws Exception{
int _popuph = 0;
main._point _p = null;
_body_pnl.RemoveAllViews();
_popuppanel.BringToFront();
_popuppanel.setVisible(__c.True);
_p = _randomstartpoint();
_popuph = (int) (__c.PerYToCurrent((float) (63),ba));
_body_pnl.SetLayout(_p.x,_p.y,(int) (__c.PerXToCurrent((float) (80),ba)),_popuph);
// The close button sits 2% of the screen width from the right edge and 3% of the height from the
// top. Adding it before _draw_backgrnd is harmless, because the canvas paints the panel's own
// background.
_body_pnl.AddView((View)(_exit_btn.getObject()),(int) (_body_pnl.getWidth()-_exit_btn.getWidth()-__c.PerXToCurrent((float) (2),ba)),(int) (__c.PerYToCurrent((float) (3),ba)),_exit_btn.getWidth(),_exit_btn.getHeight());
_draw_backgrnd();
_settitle("PAUSE");
int _h = __c.PerYToCurrent((float) (6),ba);
// buttons stacked below each other
_body_pnl.AddView((View)(_sfx_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_sfx_btn.getWidth()/(double)2),(int) (__c.PerYToCurrent((float) (14),ba)),_sfx_btn.getWidth(),_h);
// Each button starts 1% of the height below the previous one. On a 1000-pixel-high screen with h =
// 60, the tops are 140, 210, 280, 350, 420 and 490.
_body_pnl.AddView((View)(_rateapp_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_rateapp_btn.getWidth()/(double)2),(int) (_sfx_btn.getTop()+_h+__c.PerYToCurrent((float) (1),ba)),_rateapp_btn.getWidth(),_h);
_body_pnl.AddView((View)(_share_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_share_btn.getWidth()/(double)2),(int) (_rateapp_btn.getTop()+_h+__c.PerYToCurrent((float) (1),ba)),_share_btn.getWidth(),_h);
_body_pnl.AddView((View)(_privacy_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_privacy_btn.getWidth()/(double)2),(int) (_share_btn.getTop()+_h+__c.PerYToCurrent((float) (1),ba)),_privacy_btn.getWidth(),_h);
_body_pnl.AddView((View)(_freehints_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_freehints_btn.getWidth()/(double)2),(int) (_privacy_btn.getTop()+_h+__c.PerYToCurrent((float) (1),ba)),_freehints_btn.getWidth(),_h);
_body_pnl.AddView((View)(_resume_btn.getObject()),(int) (__c.PerXToCurrent((float) (40),ba)-_resume_btn.getWidth()/(double)2),(int) (_freehints_btn.getTop()+_h+__c.PerYToCurrent((float) (1),ba)),_resume_btn.getWidth(),_h);
_adapt_labelsofpanel();
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
// Slides in to 10% from the left, so the 80%-wide body is horizontally centered on screen.
_body_pnl.SetLayoutAnimated((int) (100),(int) (__c.PerXToCurrent((float) (10),ba)),(int) (__c.PerYToCurrent((float) (50),ba)-_popuph/2.0),(int) (__c.PerXToCurrent((float) (80),ba)),_popuph);
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(main.getObject()),"PlaySound",(Object)("unlock"));
_popupshown = __c.True;
return "";
}

/**
 * Builds the rating request: a star image, a message and later/rate buttons. The body is 90% of
 * the screen width and 46% of its height.
 */
public String  _showratepopup() throws Exception{
LabelWrapper _btn = null;
int _popuph = 0;
main._point _p = null;
_body_pnl.RemoveAllViews();
_popuppanel.BringToFront();
_popuppanel.setVisible(__c.True);
_p = _randomstartpoint();
_popuph = (int) (__c.PerYToCurrent((float) (46),ba));
_body_pnl.SetLayout(_p.x,_p.y,(int) (__c.PerXToCurrent((float) (90),ba)),_popuph);
_draw_backgrnd();
_settitle("RATE GAME");
// label showing the five-star image
_btn = new LabelWrapper();
_btn.Initialize(ba,"");
// The star label keeps a 50:270 height-to-width ratio. At 500 pixels wide, it is about 92 pixels
// high.
_body_pnl.AddView((View)(_btn.getObject()),(int) (__c.PerXToCurrent((float) (20),ba)),(int) (__c.PerYToCurrent((float) (12),ba)),(int) (__c.PerXToCurrent((float) (50),ba)),(int) (50*__c.PerXToCurrent((float) (50),ba)/(double)270));
_btn.SetBackgroundImageNew(__c.LoadBitmapResize(File.getDirAssets(),"5star.png",(int) (__c.PerXToCurrent((float) (50),ba)),(int) (50*__c.PerXToCurrent((float) (50),ba)/(double)270),__c.True).getObject());
_msg_lbl.setTextColor(__c.Colors.White);
_body_pnl.AddView((View)(_later_btn.getObject()),(int) (__c.PerXToCurrent((float) (15),ba)),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_later_btn.getWidth(),(int) (__c.PerYToCurrent((float) (7),ba)));
_body_pnl.AddView((View)(_rate_btn.getObject()),(int) (_body_pnl.getWidth()-_rate_btn.getWidth()-__c.PerXToCurrent((float) (15),ba)),(int) (_body_pnl.getHeight()-__c.PerYToCurrent((float) (7),ba)-__c.PerYToCurrent((float) (5),ba)),_rate_btn.getWidth(),(int) (__c.PerYToCurrent((float) (7),ba)));
// Runs before the message label is added, so only the title, the empty star label and the two
// buttons are sized here. The message then gets _shrinklabeltext after it is placed.
_adapt_labelsofpanel();
_msg_lbl.setText(BA.ObjectToCharSequence("If you enjoy this game,"+__c.CRLF+"please rate it."));
_body_pnl.AddView((View)(_msg_lbl.getObject()),(int) (__c.PerXToCurrent((float) (10),ba)),(int) (__c.PerYToCurrent((float) (16),ba)),_body_pnl.getWidth()-(int) (__c.PerXToCurrent((float) (20),ba)),(int) (__c.PerYToCurrent((float) (17),ba)));
_shrinklabeltext(_msg_lbl);
_body_pnl.SetVisibleAnimated((int) (500),__c.True);
_body_pnl.SetLayoutAnimated((int) (100),(int) (__c.PerXToCurrent((float) (5),ba)),(int) (__c.PerYToCurrent((float) (50),ba)-_popuph/2.0),(int) (__c.PerXToCurrent((float) (90),ba)),_popuph);
_shakepanel(_body_pnl);
__c.CallSubNew2(ba,(Object)(main.getObject()),"PlaySound",(Object)("unlock"));
_popupshown = __c.True;
return "";
}

/**
 * Closes the free-hint offer, asks main to load a rewarded video ad and logs the click.
 */
public void  _watch_click() throws Exception{
ResumableSub_watch_Click rsub = new ResumableSub_watch_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_watch_Click extends BA.ResumableSub {
public ResumableSub_watch_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;
LabelWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
main._last_click = DateTime.getNow();
_btn = new LabelWrapper();
_btn.setObject((TextView)(parent.__c.Sender(ba)));
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 13;
return;
case 13:
this.state = 7;
// main's load_video_ad sub runs before the dialog is hidden.
parent.__c.CallSubNew(ba,(Object)(main.getObject()),"load_video_ad");
parent._hidepopup();
utils._logevent(ba,"WtchVidClk",(Map) (AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(parent.__c.Null))));
break;

case 7:
this.state = -1;
break;

}
}
}
}

/**
 * Only debounces and animates the yes button. Resuming a pending _waitforresult and hiding the
 * dialog are handled by that method.
 */
public void _yes_click() throws Exception{
ResumableSub_yes_Click rsub = new ResumableSub_yes_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_yes_Click extends BA.ResumableSub {
public ResumableSub_yes_Click(mkm.soft.hexajigsaw.popup parent) {
this.parent = parent;
}
mkm.soft.hexajigsaw.popup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (DateTime.getNow()-main._last_click<500L) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
main._last_click = DateTime.getNow();
parent._animateclick((ConcreteViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent._yes_btn.getObject()))),(int) (7));
parent.__c.Sleep(ba,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = -1;
break;

}
}
}
}

/**
 * Stores the sender for Sender calls and reports every sub as not found. The framework then
 * dispatches through its own name table.
 */
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
