// Replacement of the B4A runtime's Colors constants, written from their callers in this project.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Gray = 0xFF888888;
	public static final int Blue = 0xFF0000FF;
	public static final int Transparent = 0;
}
