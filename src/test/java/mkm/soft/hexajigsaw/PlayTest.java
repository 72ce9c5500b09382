/*
 * Tests a round of play under Robolectric: start(), drag(), idle() and played() come from
 * GameTestBase, and results are read from main's static state, namely the board mask, the piece
 * list, the logo cover and the latest toast. In the board mask, 1 marks a free cell and 2 marks a
 * cell that a placed piece covers. Tests built on trimmed() skip start() and set the statics they
 * read themselves.
 */
package mkm.soft.hexajigsaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import mkm.soft.levelgen.LevelGenerator;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayTest extends GameTestBase {
	/**
	 * This sum equals the cell count only because every mask built here holds nothing but 0 and 1.
	 */
	private static int cellsOf(puzzle p) {
		int n = 0;
		for (int v : p._piece_mask)
			n += v;
		return n;
	}

	private static int count(int[] values, int value) {
		int n = 0;
		for (int v : values)
			if (v == value)
				n++;
		return n;
	}

	@Test
	public void startLeavesSixBevelledPiecesInTheTrayAndNoCover() throws Exception {
		start();
		assertNull(main._logo_pnl.getParent());
		assertEquals(6, main._pieces.getSize());
		for (int i = 0; i < 6; i++) {
			puzzle p = piece(i);
			// A top at or below the sticky area's top means the piece waits in the tray, off the
			// board.
			assertTrue(p._piecepnl.getTop() >= main._sticky_area.getTop());
			Bitmap b = ((BitmapDrawable) p._piecepnl.getBackground()).getBitmap();
			// the picture has one orange disc on blue; the bevel adds lighter and darker shades
			boolean lit = false, shaded = false;
			for (int y = 0; y < b.getHeight(); y++)
				for (int x = 0; x < b.getWidth(); x++) {
					int c = b.getPixel(x, y);
					if (Color.alpha(c) < 255)
						continue;
					// Lit needs all three channels above 170, e.g. (200,190,180); plain orange or
					// plain blue has a channel near 0.
					lit |= Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c))) > 170;
					// Shaded needs all three channels below 130, e.g. (90,50,0), which neither
					// plain colour meets.
					shaded |= Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) < 130;
				}
			assertTrue("piece " + i + " lit", lit);
			assertTrue("piece " + i + " shaded", shaded);
		}
	}

	@Test
	public void pieceDroppedAtItsPlaceIsPlaced() throws Exception {
		start();
		puzzle p = piece(0);
		main._point place = p._get_lefttop();
		drag(p, place.x, place.y);
		assertTrue(p._placed);
		assertTrue(p._true_dropped);
		// There is a 2 on each of the piece's cells and nowhere else.
		assertEquals(cellsOf(p), count(main._board_mask, 2));
		assertTrue(played("truedrop"));
	}

	@Test
	public void pieceDroppedOffTheBoardGoesBackToItsSlot() throws Exception {
		start();
		puzzle placed = piece(1);
		main._point place = placed._get_lefttop();
		drag(placed, place.x, place.y);
		puzzle p = piece(0);
		// A point twenty cell heights above the top edge, far off the board.
		drag(p, 0, -main._cellheight * 20);
		assertFalse(p._placed);
		assertEquals(p._origin_left, p._piecepnl.getLeft());
		assertEquals(p._origin_top, p._piecepnl.getTop());
		assertEquals(p._init_width, p._piecepnl.getWidth());
		assertEquals(cellsOf(placed), count(main._board_mask, 2));
		assertTrue(played("falsedrop"));
	}

	@Test
	public void liftingAPlacedPieceFreesItsCells() throws Exception {
		start();
		puzzle p = piece(0);
		main._point place = p._get_lefttop();
		drag(p, place.x, place.y);
		drag(p, 0, -main._cellheight * 20);
		assertFalse(p._placed);
		// All 36 cells are 1 again, so lifting the piece undid the 2s that the placement wrote.
		assertEquals(36, count(main._board_mask, 1));
	}

	@Test
	public void placingEveryPieceBringsANewLevelUnderTheLayCover() throws Exception {
		start();
		for (int i = 0; i < 6; i++) {
			main._point place = piece(i)._get_lefttop();
			drag(piece(i), place.x, place.y);
		}
		assertEquals("Level complete!", ShadowToast.getTextOfLatestToast());
		assertNotNull(main._logo_pnl.getParent());
		// After a simulated second the cover is gone, and six unplaced pieces stand on an empty
		// board.
		idle(1000);
		assertNull(main._logo_pnl.getParent());
		assertEquals(6, main._pieces.getSize());
		assertEquals(36, count(main._board_mask, 1));
		for (int i = 0; i < 6; i++)
			assertFalse(piece(i)._placed);
	}

	@Test
	public void outlineOfTwoNeighbouringCellsIsOneClosedBoundary() throws Exception {
		start();
		Map views = new Map();
		views.Initialize();
		// The second cell sits 30 to the right (three quarters of 40) and 17 down (half of 34), so
		// it shares the edge (40,17)-(30,34) with the first.
		views.Put(0, utils._createcell(main.processBA, 0, 0, 40, 34, "Hex", "").getObject());
		views.Put(1, utils._createcell(main.processBA, 30, 17, 40, 34, "Hex", "").getObject());
		List outline = utils._getoutline(main.processBA, views, anywheresoftware.b4a.keywords.Common.ArrayToList(new int[] {1, 1}), 2, 1, "Hex");
		// Each hex has 6 corners and 2 of them are shared, giving 10 distinct points, plus the
		// first point repeated to close the walk: 11.
		assertEquals(11, outline.getSize());
		HashSet<String> corners = new HashSet<>();
		String walk = "";
		for (int i = 0; i <= 10; i++) {
			main._point pt = (main._point) outline.Get(i);
			corners.add(pt.x + "," + pt.y);
			walk += pt.x + "," + pt.y + " ";
		}
		assertEquals(10, corners.size());
		// closed, and the shared edge (40,17)-(30,34) is not walked
		assertTrue(walk.startsWith(walk.substring(walk.trim().lastIndexOf(' ') + 1).trim()));
		assertFalse(walk.contains("40,17 30,34") || walk.contains("30,34 40,17"));
	}

	private static int topOf(Object view) {
		return ((android.widget.AbsoluteLayout.LayoutParams) ((android.view.View) view).getLayoutParams()).y;
	}

	@Test
	public void boardWithOddColumnsShiftsOnlyOddColumnsOfEachRow() throws Exception {
		start();
		// a piece of two cells in row 1, columns 0 and 1, on a 5x5 board
		int[] mask = new int[25];
		mask[5] = mask[6] = 1;
		main._piecedtls d = new main._piecedtls();
		d.Cols = d.Rows = 5;
		d.mask = mask;
		puzzle p = new puzzle();
		p._initialize(main.processBA, main._gamepnl, "Hex", 5, 5, d,
				anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(), "picture.png"), mask);
		// Column 0 sits one cell height down, in row 1; odd column 1 sits a further half cell
		// down, e.g. 40 and 60 for a 40-pixel cell.
		assertEquals(main._cellheight, topOf(p._views.Get(5)));
		assertEquals(main._cellheight * 3 / 2, topOf(p._views.Get(6)));
	}

	@Test
	public void getIndexAnswersMinusOneOutsideTheBoard() throws Exception {
		LevelGenerator g = new LevelGenerator();
		// The 1-based pair (2,3) maps to (2-1)*6+(3-1)=8; a 0 or a 7 in either place is off the
		// board.
		assertEquals(8, g.GetIndex(2, 3, 6, 6, 6));
		assertEquals(-1, g.GetIndex(0, 3, 6, 6, 6));
		assertEquals(-1, g.GetIndex(7, 3, 6, 6, 6));
		assertEquals(-1, g.GetIndex(2, 0, 6, 6, 6));
		assertEquals(-1, g.GetIndex(2, 7, 6, 6, 6));
	}

	/**
	 * Builds a bare puzzle with no panel: the given cells are set in a 6x6 mask, which _trim_mask
	 * then cuts down. It also replaces the static main._levelgenerator, which stays set
	 * afterwards.
	 */
	private static puzzle trimmed(int... cells) throws Exception {
		main._levelgenerator = new LevelGenerator();
		puzzle p = new puzzle();
		p._piece_mask = new int[36];
		for (int i : cells)
			p._piece_mask[i] = 1;
		p._piece_cols = p._piece_rows = p._board_cols = p._board_rows = 6;
		p._trim_mask();
		return p;
	}

	@Test
	public void trimMaskPadsAnOddFirstColumn() throws Exception {
		// cells at row 2, columns 1 and 2 (0-based)
		puzzle p = trimmed(13, 14);
		// Cells 13 and 14 are 2*6+1 and 2*6+2. The tight box would begin at odd column 1, so it
		// begins at column 0 and keeps one empty cell.
		assertEquals("[0, 1, 1]", Arrays.toString(p._piece_mask));
		assertEquals(3, p._piece_cols);
		assertEquals(1, p._piece_rows);
		assertEquals(0, p._min_col);
		assertEquals(2, p._min_row);
	}

	@Test
	public void checkDropRefusesACellOffTheBoardAndAFilledCell() throws Exception {
		puzzle p = trimmed(0, 1);
		main._board_mask = new int[36];
		Arrays.fill(main._board_mask, 1);
		assertTrue(p._check_drop(0, 0));
		// The second argument is the column: at 5, the piece's second cell would fall in column 6,
		// off the board.
		assertFalse(p._check_drop(0, 5));
		main._board_mask[1] = 2;
		// Covering board cell 1 now blocks the piece's second cell.
		assertFalse(p._check_drop(0, 0));
	}
}
