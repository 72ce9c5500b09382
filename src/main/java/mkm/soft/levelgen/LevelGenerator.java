/*
 * Random partitions of a board for the levels. Generate seeds one cell per piece, then grows the
 * pieces one cell per step, always from the smallest piece that still borders a free cell. It uses
 * FreeNeighbours and GetIndex until every cell is owned.
 */
package mkm.soft.levelgen;

import java.util.ArrayList;
import java.util.Random;

import anywheresoftware.b4a.BA;

/**
 * Cuts a board of hex cells into connected pieces. Odd columns sit half a cell lower.
 */
@BA.ShortName("LevelGenerator")
@BA.Version(1.00f)
public class LevelGenerator {

	private final Random Rand = new Random();

	/**
	 * Index of the 1-based cell (row, col) in an array stored row by row, width cells a row.
	 * Returns -1 when row is outside 1..maxRows or col outside 1..maxCols.
	 */
	public int GetIndex(int row, int col, int width, int maxRows, int maxCols) {
		if (row < 1 || row > maxRows || col < 1 || col > maxCols)
			return -1;
		// For example, row 2, column 3 with width 6 gives index 6 + 2 = 8.
		return (row - 1) * width + col - 1;
	}

	/**
	 * Returns an int per cell, row by row: the number (1..pieces) of the connected piece that the
	 * cell belongs to. Each piece grows from its own random cell; the smallest piece that can grow
	 * takes a random free neighbour next, so the sizes stay close.
	 */
	public int[] Generate(int rows, int cols, int pieces) {
		int[] cells = new int[rows * cols];
		int[] sizes = new int[pieces + 1];
		// Seeds land on distinct cells because a taken cell is drawn again; pieces must be between
		// 1 and rows*cols for this loop to end.
		for (int p = 1; p <= pieces; p++) {
			int i;
			do
				i = Rand.nextInt(cells.length);
			while (cells[i] != 0);
			cells[i] = p;
			sizes[p] = 1;
		}
		for (int filled = pieces; filled < cells.length; filled++) {
			ArrayList<Integer> free = null;
			int grow = 0;
			for (int p = 1; p <= pieces; p++) {
				ArrayList<Integer> f = FreeNeighbours(cells, rows, cols, p);
				// Ties go to the lower piece number, since only a strictly smaller size replaces
				// the current choice.
				if (!f.isEmpty() && (free == null || sizes[p] < sizes[grow])) {
					free = f;
					grow = p;
				}
			}
			// On a connected grid some piece always borders an empty cell while any remain, so
			// free is set by this point.
			cells[free.get(Rand.nextInt(free.size()))] = grow;
			sizes[grow]++;
		}
		return cells;
	}

	private ArrayList<Integer> FreeNeighbours(int[] cells, int rows, int cols, int piece) {
		ArrayList<Integer> free = new ArrayList<Integer>();
		for (int r = 1; r <= rows; r++)
			for (int c = 1; c <= cols; c++) {
				// Every cell is scanned on each call, so each step costs one pass over the board
				// per piece.
				if (cells[GetIndex(r, c, cols, rows, cols)] != piece)
					continue;
				// the rows that the side neighbours share: odd 0-based columns (even here) reach down
				int side = c % 2 == 0 ? 1 : -1;
				int[][] near = {{r - 1, c}, {r + 1, c}, {r, c - 1}, {r, c + 1}, {r + side, c - 1}, {r + side, c + 1}};
				for (int[] n : near) {
					int i = GetIndex(n[0], n[1], cols, rows, cols);
					// GetIndex returns -1 off the board, and contains keeps each free cell once
					// even when several cells of the piece touch it.
					if (i >= 0 && cells[i] == 0 && !free.contains(i))
						free.add(i);
				}
			}
		return free;
	}
}
