/*
 * Runs the main activity under Robolectric on a 360x640 dp xhdpi screen with native graphics, then
 * saves a picture of its window.
 */
package mkm.soft.hexajigsaw;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: does the host's part. Builds main as a phone would, runs its looper until
 * the level stands, and writes what the screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayMain {
	@Test
	public void play() throws Exception {
		// processBA is static, so it can outlive an earlier activity in the same JVM; it is
		// cleared before the activity is built.
		main.processBA = null;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Advances the main looper's clock by one second and runs every post delayed by up to 1000
		// ms that falls due in that time, such as the resumes queued by Common.Sleep.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality of 100 has no effect; the target folder must already
			// exist, or the stream throws.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
