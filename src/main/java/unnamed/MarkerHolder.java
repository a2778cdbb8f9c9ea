/*
 * Empty class with no members, carrying only the Preserved annotation.
 */
package unnamed;

@Preserved
public class MarkerHolder {
}
