/*
 * Process-wide services: _service_create, called by main on a first start, builds and opens the
 * savings store under the name savings, reads the rated flag from it and starts the consent
 * manager.
 */
package mkm.soft.hexajigsaw;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConsentManager;

public class starter {
public static anywheresoftware.b4a.keywords.Common __c = null;
public static mkm.soft.hexajigsaw.savings _savingsstore = null;
public static boolean _rated = false;
public static ConsentManager _consentmanager = null;
public static mkm.soft.hexajigsaw.main _main = null;
public static String  _process_globals() throws Exception{
_savingsstore = new mkm.soft.hexajigsaw.savings();
_rated = false;
_consentmanager = new ConsentManager();
return "";
}
/**
 * Opens the savings store and the consent manager. main calls it on the first start.
 */
public static String  _service_create(BA _ba) throws Exception{
// It builds its own globals first, so the fields exist before use; a second call would replace the
// store.
_process_globals();
_savingsstore._initialize(_ba,"savings");
_rated = _savingsstore._getboolean("rated",__c.False);
_consentmanager.Initialize("consent");
return "";
}
}
