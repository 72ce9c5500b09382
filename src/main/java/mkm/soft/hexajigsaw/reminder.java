package mkm.soft.hexajigsaw;

/**
 * The reminder module: the other modules only declare a field of this type and never call it, so
 * it holds nothing here.
 */
public class reminder {
}
