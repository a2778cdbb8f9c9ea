/*
 * Declares marker interfaces: AuthCallback and its nested Listener only extend BaseCallback.
 */
package unnamed;

public abstract interface AuthCallback extends BaseCallback {
    interface Listener extends BaseCallback {
    }
}
