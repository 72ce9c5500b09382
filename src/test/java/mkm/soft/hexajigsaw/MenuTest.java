/*
 * Drives the pause, rate, share, privacy, free hints, hint and exit popups through real clicks. It
 * checks the popup titles and visibility, the intents started, the toasts, and the values stored
 * under the savings preferences name that starter opens.
 */
package mkm.soft.hexajigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.ConsentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTestBase {
	private static SharedPreferences saved() {
		// Same name and mode as starter and savings use, so the test reads exactly what the game
		// stored.
		return RuntimeEnvironment.getApplication().getSharedPreferences("savings", 0);
	}

	private Intent started() {
		// Consumes the next started activity and returns null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void pause() throws Exception {
		click(main._pause_lbl);
		assertTrue(main._pop._isvisible());
	}

	@Test
	public void pauseOpensThePopupAndResumeOrCloseHideIt() throws Exception {
		start();
		pause();
		assertEquals("PAUSE", main._pop._title_lbl.getText());
		click(main._pop._resume_btn);
		assertFalse(main._pop._isvisible());
		pause();
		click(main._pop._exit_btn);
		assertFalse(main._pop._isvisible());
	}

	@Test
	public void sfxOffSilencesSoundsAndIsSaved() throws Exception {
		start();
		pause();
		click(main._pop._sfx_btn);
		assertEquals("SFX OFF", main._pop._sfx_btn.getText());
		assertFalse(saved().getBoolean("sfx_on", true));
		// Only sounds played after this point count.
		shadowOf(main._sp.getObject()).clearPlayed();
		click(main._pop._resume_btn);
		pause();
		assertFalse(played("unlock"));
	}

	@Test
	public void rateOpensTheStoreThanksAndSavesLaterOnlyCloses() throws Exception {
		start();
		pause();
		click(main._pop._rateapp_btn);
		assertEquals("RATE GAME", main._pop._title_lbl.getText());
		click(main._pop._later_btn);
		assertFalse(main._pop._isvisible());
		// Later closes the popup without starting any activity.
		assertNull(started());
		pause();
		click(main._pop._rateapp_btn);
		click(main._pop._rate_btn);
		assertEquals("market://details?id=mkm.soft.hexajigsaw", started().getDataString());
		assertEquals("Thanks for rating this app", ShadowToast.getTextOfLatestToast());
		assertTrue(saved().getBoolean("rated", false));
		assertFalse(main._pop._isvisible());
	}

	@Test
	public void shareStartsTheTextShareIntent() throws Exception {
		start();
		pause();
		click(main._pop._share_btn);
		Intent share = started();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=mkm.soft.hexajigsaw"));
	}

	@Test
	public void privacyShowsTheConsentFormInTheEeaElseThePolicyPage() throws Exception {
		start();
		pause();
		click(main._pop._privacy_btn);
		// With the EEA flag set, the consent form is shown as a toast and no page opens.
		assertEquals("Consent form: https://privacy.example/policy", ShadowToast.getTextOfLatestToast());
		assertNull(started());
		// The popup stays open after the consent form, so the second click needs no new pause.
		ConsentManager.requestLocationInEeaOrUnknown = false;
		click(main._pop._privacy_btn);
		Intent page = started();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("https://privacy.example/policy", page.getDataString());
	}

	@Test
	public void watchingTheAdAddsThreeSavedHints() throws Exception {
		start();
		// With no saved hints, the hint label opens the free hints offer.
		click(main._hint_lbl);
		assertEquals("FREE HINTS", main._pop._title_lbl.getText());
		click(main._pop._watchnow_btn);
		assertFalse(main._pop._isvisible());
		// The indicator from the loading layout is gone once the ad has arrived, and the ad's
		// three hints are both shown and saved.
		assertTrue(main._loadingindctr.IsInitialized());
		assertNull(main._loadingindctr.getParent());
		assertEquals("HINT (3)", main._hint_lbl.getText());
		assertEquals(3, saved().getInt("hints", 0));
	}

	@Test
	public void hintPlacesAPieceAndSpendsAHint() throws Exception {
		// The count is saved before start, because the first start reads it from the preferences.
		saved().edit().putInt("hints", 1).commit();
		start();
		click(main._hint_lbl);
		// Piece 0 is the first piece not at its place, so the hint moves it.
		puzzle p = piece(0);
		assertTrue(p._placed && p._true_dropped);
		main._point place = p._get_lefttop();
		assertEquals(place.x, p._piecepnl.getLeft());
		assertEquals(place.y, p._piecepnl.getTop());
		assertEquals(0, saved().getInt("hints", -1));
		assertEquals("HINT (0)", main._hint_lbl.getText());
		assertFalse(main._pop._isvisible());
	}

	@Test
	public void backThenYesFinishesBackThenNoDoesNot() throws Exception {
		start();
		// A back key press reaches the exit confirmation through onKeyDown.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(200);
		assertEquals("EXIT", main._pop._title_lbl.getText());
		click(main._pop._no_btn);
		assertFalse(main._pop._isvisible());
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(200);
		click(main._pop._yes_btn);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSecondClickWithin500MsDoesNothing() throws Exception {
		start();
		pause();
		click(main._pop._sfx_btn);
		((View) main._pop._sfx_btn.getObject()).performClick();
		idle(200);
		// The second performClick came within 500 ms of the first and was ignored, so sound
		// effects stay off.
		assertFalse(main._sfx_on);
	}

	@Test
	public void aTouchOnTheOpenPopupNeverReachesAPiece() throws Exception {
		start();
		pause();
		puzzle p = piece(0);
		// The piece's centre lies under the open pause popup, so the touch must neither scale the
		// piece up nor start a drag.
		touch(MotionEvent.ACTION_DOWN, p._piecepnl.getLeft() + p._piecepnl.getWidth() / 2, p._piecepnl.getTop() + p._piecepnl.getHeight() / 2);
		assertFalse(p._scaled_up);
		assertNull(main._dragged);
	}
}
