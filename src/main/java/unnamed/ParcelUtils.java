/*
 * Static helpers that pair each Parcel write with its matching read. Nullable parcelables go
 * behind an int presence flag, booleans go as ints and interfaces go as their binders.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface iInterface) {
        // A null interface is written as a null binder.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    // A presence flag, then the value.
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // Reads the flag written by writeParcelable; zero yields null and reads nothing more.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        // dataAvail counts the bytes past the read position, so call this only after every
        // expected field has been read.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
