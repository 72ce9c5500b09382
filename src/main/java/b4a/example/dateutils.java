package b4a.example;

/**
 * The DateUtils library module: the other modules only declare a field of this type and never
 * call it, so it holds nothing here.
 */
public class dateutils {
}
