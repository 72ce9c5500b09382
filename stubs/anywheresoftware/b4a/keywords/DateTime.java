// Replacement of the B4A runtime's DateTime keyword, written from its callers in this project.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
