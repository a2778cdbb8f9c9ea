/*
 * Callbacks for an item being selected or cleared; either argument may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SelectionListener {
    void onItemSelected(@Nullable SelectableItem item);

    public void onItemCleared(@Nullable ClearableItem item);
}
