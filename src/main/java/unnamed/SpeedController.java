/*
 * Reads speed and volume, sets a target for both over a duration, and registers callbacks.
 */
package unnamed;

public interface SpeedController {
    double getSpeed();

    void setCallback(SpeedCallback callback);

    void setListener(SpeedListener listener);

    void setRepeatMode(int mode);
    void setTarget(double speed, double volume, long duration);
    double getVolume();
}
