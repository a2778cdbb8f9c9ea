/*
 * Captures an owner and an index, and when run passes the index to whichever listener the owner
 * holds at that moment, skipping the call if none is set.
 */
package unnamed;

public class NotifyRunnable implements Runnable {
    public final NotifySource owner;
    public final int index;

    public NotifyRunnable(NotifySource owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void run() {
        IndexListener listener = this.owner.listener;
        if (listener != null) {
            ((IndexDispatcher.Receiver) listener).onIndex(this.index);
        }
    }
}
