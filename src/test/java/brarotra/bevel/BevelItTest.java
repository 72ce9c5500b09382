/*
 * Checks BevelIt.Bevel on a 40 x 40 grey square inside a transparent 60 x 60 bitmap. The area
 * outside stays transparent and the middle keeps its grey, while the edge facing the light turns
 * lighter and the far edge darker.
 */
package brarotra.bevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BevelItTest {
	private static final int GREY = Color.rgb(128, 128, 128);

	@Test
	public void bevelLightsTheLitEdgeDarkensTheFarOneAndKeepsTheRest() {
		Bitmap in = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
		for (int y = 10; y < 50; y++)
			for (int x = 10; x < 50; x++)
				in.setPixel(x, y, GREY);
		// light from azimuth 0 (the +x side), 45 degrees up
		Bitmap out = new BevelIt().Bevel(in, 4, 0, 45);
		assertEquals(0, out.getPixel(5, 30));
		assertEquals(GREY, out.getPixel(30, 30));
		// x 48 and x 11 are each one pixel inside the square's right and left edges.
		assertTrue(Color.red(out.getPixel(48, 30)) > 128);
		assertTrue(Color.red(out.getPixel(11, 30)) < 128);
	}
}
