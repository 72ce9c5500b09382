/*
 * Thin layer over Android SharedPreferences for saved settings. _initialize opens the named
 * preferences, and the getters and setters read and write booleans and ints in them. An instance
 * must be initialized before any get or put, because class_globals leaves the preferences null.
 */
package mkm.soft.hexajigsaw;

import android.content.SharedPreferences;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The savings store: values kept in the app's SharedPreferences under one name.
 */
public class savings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created once per instance; the sub table is static, loaded by the first instance
     * and shared by later ones.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "mkm.soft.hexajigsaw.savings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public SharedPreferences _prefs = null;
public String  _class_globals() throws Exception{
_prefs = null;
return "";
}
public String  _initialize(BA _ba,String _name) throws Exception{
innerInitialize(_ba);
// Mode 0 keeps the preferences private to the app.
_prefs = ba.context.getSharedPreferences(_name,0);
return "";
}
public String  _putboolean(String _key,boolean _value) throws Exception{
// apply writes to disk in the background, while a get straight after already sees the new value.
_prefs.edit().putBoolean(_key,_value).apply();
return "";
}
public boolean  _getboolean(String _key,boolean _default) throws Exception{
if (true) return _prefs.getBoolean(_key,_default);
return false;
}
public String  _putint(String _key,int _value) throws Exception{
_prefs.edit().putInt(_key,_value).apply();
return "";
}
public int  _getint(String _key,int _default) throws Exception{
if (true) return _prefs.getInt(_key,_default);
return 0;
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
