/*
 * Adds a bevel to the fully opaque region of a bitmap, lit from a given direction. Bevel builds a
 * height map by eroding the opaque area, normalizes and blurs it into an occlusion map, and
 * derives a slope for each pixel from it. It compares that slope with the light direction to get
 * highlight and shadow strengths, which are blurred, faded toward the flat interior and applied to
 * the input colours in a new bitmap. The input bitmap is only read, and LightPos is rewritten on
 * every call.
 */
package brarotra.bevel;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.BA;

@BA.ShortName("Bevel")
@BA.Version(1.00f)
public class BevelIt {

	/**
	 * Unit vector pointing toward the light, recomputed at the start of each Bevel call.
	 */
	private Triplet LightPos;

	public BevelIt() {
		LightPos = new Triplet();
	}

	/**
	 * Returns a new bitmap with the input's size and config; iterations is how many one-pixel
	 * erosion rounds shape the bevel, and both angles are in degrees.
	 */
	public Bitmap Bevel(Bitmap pic, long iterations, double azimuth_degree,
			double elevation_degree) {

		// Create an array from the bitmap
		int BMP_width = pic.getWidth();
		int BMP_height = pic.getHeight();
		int[] BMP_array = new int[BMP_width * BMP_height];
		int currPixel = 0;
		Bitmap NewPicture;
		// All grids are indexed [x][y], the transpose of the row-major pixel array.
		int[][] InputMatrix = new int[BMP_width][BMP_height];
		int[][] Heights = new int[BMP_width][BMP_height];
		int[][] NextSurvivors = new int[BMP_width][BMP_height];
		int[][] Survivors = new int[BMP_width][BMP_height];
		int[][] Occlusion;
		int[][] Highlite = new int[BMP_width][BMP_height];
		int[][] Shadows = new int[BMP_width][BMP_height];
		Triplet Normal = new Triplet();
		double ShadowDotProd;

		// Map light source coords
		elevation_degree = elevation_degree * 3.14159 / 180;
		azimuth_degree = azimuth_degree * 3.14159 / 180;
		// Converts degrees to radians and the angles to a unit vector: elevation 90 gives (0,0,1),
		// and elevation 0 with azimuth 90 gives (0,-1,0), toward smaller y.
		LightPos.X = (Math.cos(elevation_degree) * Math.cos(azimuth_degree));
		LightPos.Y = (-Math.cos(elevation_degree) * Math.sin(azimuth_degree));
		LightPos.Z = (Math.sin(elevation_degree));

		// Store pixel values.

		pic.getPixels(BMP_array, 0, BMP_width, 0, 0, BMP_width, BMP_height);

		for (int y = 0; y < BMP_height; y++)
			for (int x = 0; x < BMP_width; x++) {
				InputMatrix[x][y] = BMP_array[currPixel];
				currPixel++;
				// Only fully opaque pixels start at height 1 and can be bevelled; any transparency
				// gives height 0.
				if (Color.alpha(InputMatrix[x][y]) < 255) {
					Heights[x][y] = 0;
					Survivors[x][y] = 0;
				} else {
					Heights[x][y] = 1;
					Survivors[x][y] = 1;
				}
			}

		// Erode the opaque area step by step, raising the height of every
		// pixel that survives a step.
		for (int i = 1; i <= iterations; i++) {
			// Border rows and columns are never visited, so they drop out of Survivors after the
			// first round and keep height at most 1.
			for (int y = 1; y <= BMP_height - 2; y++)
				for (int x = 1; x <= BMP_width - 2; x++) {
					// A pixel survives only if it and its four edge neighbours survived the last
					// round, so each round peels one pixel off the outline and heights end between
					// 0 and iterations+1.
					if ((Survivors[x][y] != 0)
							&& (Survivors[x][y - 1] != 0)
							&& (Survivors[x - 1][y] != 0)
							&& (Survivors[x + 1][y] != 0)
							&& (Survivors[x][y + 1] != 0)) {
						NextSurvivors[x][y] = 1;
						Heights[x][y] = Heights[x][y] + 1;
					} else
						NextSurvivors[x][y] = 0;
				}

			// A fresh zeroed array keeps the two grids from aliasing and resets the unvisited
			// border to 0.
			Survivors = NextSurvivors;
			NextSurvivors = new int[BMP_width][BMP_height];
		}

		// Normalize Heights[][] to make Occlusions[][].
		Occlusion = BlurArray(NormalizeArray(Heights, 0, iterations + 1));
		double NormFactor;
		for (int y = 1; y <= BMP_height - 2; y++)
			for (int x = 1; x <= BMP_width - 2; x++) {
				// Skips flat cells: 0 outside the shape or on the border, 255 deep inside where
				// height has levelled off.
				if (Occlusion[x][y] != 0 && Occlusion[x][y] != 255) {
					// Slope along x is the cell minus a weighted mean of its right-hand column
					// (weights 2,1,1 over 4); Y does the same with the row below, and Z=1 keeps
					// the vector nonzero on flat ground.
					Normal.X = Occlusion[x][y]
							- .25
							* (2 * Occlusion[x + 1][y] + Occlusion[x + 1][y - 1] + Occlusion[x + 1][y + 1]);
					Normal.Y = Occlusion[x][y]
							- .25
							* (2 * Occlusion[x][y + 1] + Occlusion[x - 1][y + 1] + Occlusion[x + 1][y + 1]);
					Normal.Z = 1;
					// First we find the dot product of the normal and the Light
					// Position
					// to find the angle.
					ShadowDotProd = LightPos.DotTriplet(LightPos, Normal);
					// Positive values light the pixel, negative values shade it.
					if ((NormFactor = ShadowDotProd / (Normal.NormTriplet(Normal))) > 0.0d)
						Highlite[x][y] = (int) (255 * NormFactor);
					else
						Shadows[x][y] = (int) (-255 * NormFactor);
				}
			}
		// Three extra blur passes soften the lighting; each pass also zeroes the outer border.
		for (int i = 1; i <= 3; i++) {
			Highlite = BlurArray(Highlite);
			Shadows = BlurArray(Shadows);
		}
		// Compute highlight intensity based on Occlusion
		for (int y = 0; y <= BMP_height - 1; y++)
			for (int x = 0; x <= BMP_width - 1; x++)
				Highlite[x][y] = Highlite[x][y] * (255 - Occlusion[x][y]) / 255;
		// Compute shadow intensity based on Occlusion
		for (int y = 0; y <= BMP_height - 1; y++)
			for (int x = 0; x <= BMP_width - 1; x++)
				Shadows[x][y] = Shadows[x][y]
						* (255 - Occlusion[x][y]) / 255;

		NewPicture = Bitmap.createBitmap(BMP_width, BMP_height,
				pic.getConfig());

		// Now write RGB data for final image
		currPixel = 0;
		for (int y = 0; y <= BMP_height - 1; y++)
			for (int x = 0; x <= BMP_width - 1; x++) {
				// Pixels outside the opaque shape and flat cells keep their original colour.
				if ((Color.alpha(InputMatrix[x][y]) < 255)
						|| Occlusion[x][y] == 0 || Occlusion[x][y] == 255) {
					BMP_array[currPixel] = InputMatrix[x][y]; // Leave it alone
					currPixel++;
				} else {
					// Shadow scales each channel toward black by (255-s)/255; highlight then mixes
					// toward white as c*(255-h)/255 + h, which stays within 0..255, and Color.rgb
					// sets alpha 255 as in the opaque input.
					if (Shadows[x][y] > 0) {
						InputMatrix[x][y] =
								Color.rgb(
										Color.red(InputMatrix[x][y])
												* (255 - Shadows[x][y]) / 255,
										Color.green(InputMatrix[x][y])
												* (255 - Shadows[x][y]) / 255,
										Color.blue(InputMatrix[x][y])
												* (255 - Shadows[x][y]) / 255);
					}

					if (Highlite[x][y] > 0) {
						InputMatrix[x][y] =
								Color.rgb(
										Color.red(InputMatrix[x][y])
												* (255 - Highlite[x][y]) / 255
												+ Highlite[x][y],
										Color.green(InputMatrix[x][y])
												* (255 - Highlite[x][y]) / 255
												+ Highlite[x][y],
										Color.blue(InputMatrix[x][y])
												* (255 - Highlite[x][y]) / 255
												+ Highlite[x][y]);
					}

					BMP_array[currPixel] = InputMatrix[x][y];
					currPixel++;
				}
			}
		NewPicture.setPixels(BMP_array, 0, BMP_width, 0, 0, BMP_width,
				BMP_height);
		return NewPicture;

	}

	/**
	 * Weighted 3x3 blur into a new array: centre 1, edge neighbours 4, diagonals 3, divided by
	 * their sum 25, so a uniform 100 stays 100. Only interior cells are written, so the result's
	 * outer ring is 0, and the input is not modified.
	 */
	private final int[][] BlurArray(int[][] Array) {
		int Xmax = Array.length - 2;
		int Ymax = Array[0].length - 2;
		int[][] Temp = new int[Array.length][Array[0].length];
		int NormFactor = 1 + 4 + 4 + 4 + 4 + 3 + 3 + 3 + 3;
		for (int y = 1; y <= Ymax; y++)
			for (int x = 1; x <= Xmax; x++)
				Temp[x][y] = (Array[x][y] + 4 * Array[x][y - 1]
						+ 4 * Array[x - 1][y] + 4 * Array[x][y + 1]
						+ 4 * Array[x + 1][y] + 3 * Array[x - 1][y - 1]
						+ 3 * Array[x + 1][y - 1] + 3 * Array[x - 1][y + 1] + 3 * Array[x + 1][y + 1])
						/ NormFactor;

		return Temp;
	}

	/**
	 * Maps [min, max] linearly onto 0..255 with truncation, overwriting InputArray and returning
	 * it; max must differ from min.
	 */
	private final int[][] NormalizeArray(int[][] InputArray, long min, long max) {
		int Xmax = InputArray.length - 1;
		int Ymax = InputArray[0].length - 1;
		for (int y = 0; y <= Ymax; y++)
			for (int x = 0; x <= Xmax; x++)
				InputArray[x][y] = (int) (((InputArray[x][y] - min) * 255) / (max - min));

		return InputArray;
	}

}
