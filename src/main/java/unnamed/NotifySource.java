/*
 * Holds one IndexListener in a volatile field, so other threads see its replacement.
 */
package unnamed;

public class NotifySource {
    public volatile IndexListener listener;
}
