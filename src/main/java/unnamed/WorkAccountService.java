/*
 * Empty IInterface subtype, so implementers need only IInterface's own asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface WorkAccountService extends IInterface {
}
