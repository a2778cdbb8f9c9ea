package unnamed;

import com.google.android.gms.common.api.Status;

// Holds the Status a callback delivers.
public class StatusPendingResult {
    private volatile Status result;

    public void setResult(Status status) {
        this.result = status;
    }

    public Status getResult() {
        return this.result;
    }
}
