/*
 * Combines TaskHandle and Runnable so one object serves as both.
 */
package unnamed;

public interface TaskRunnable extends TaskHandle, Runnable {
}
