/*
 * Nests Receiver, an IndexListener that is handed an integer index.
 */
package unnamed;

public interface IndexDispatcher {

    interface Receiver extends IndexListener {
        void onIndex(int index);
    }
}
