// Stand-in for the ad consent service (not rebuilt): no server is asked. The location setting starts
// true, as when the real library cannot reach its server; the form answers success, no ad-free choice.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

public class ConsentManager {
	public static boolean requestLocationInEeaOrUnknown = true;
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase();
	}

	public boolean getIsRequestLocationInEeaOrUnknown() {
		return requestLocationInEeaOrUnknown;
	}

	/** Shows a toast in place of the form, then raises EVENT_formresult(success, userPrefersAdFree) on ba from the looper. */
	public void ShowConsentForm(BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized, boolean adFree) {
		// The personalized, non-personalized and ad-free flags are ignored; the consent library's
		// form offers those choices.
		Toast.makeText(ba.context, "Consent form: " + privacyUrl, Toast.LENGTH_SHORT).show();
		new Handler(Looper.getMainLooper()).post(() -> ba.raiseEvent(this, eventName + "_formresult", true, false));
	}
}
