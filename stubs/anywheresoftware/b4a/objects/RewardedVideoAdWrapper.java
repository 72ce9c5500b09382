// Stand-in for the rewarded video ad service (not rebuilt): no ad is fetched or shown. Loading
// answers at once, and showing grants the reward and closes.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class RewardedVideoAdWrapper {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
	}

	/** Raises EVENT_receivead from the looper. */
	public void LoadAd(String adUnitId) {
		handler.post(() -> ba.raiseEvent(this, eventName + "_receivead"));
	}

	/** Raises EVENT_rewarded(item), then EVENT_adclosed, from the looper. */
	public void Show() {
		handler.post(() -> {
			// The reward item is a fixed string here, not the reward object the ad service passes.
			ba.raiseEvent(this, eventName + "_rewarded", (Object) "hints");
			ba.raiseEvent(this, eventName + "_adclosed");
		});
	}
}
