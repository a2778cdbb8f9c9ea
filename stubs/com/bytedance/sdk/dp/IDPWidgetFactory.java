// Stand-in for the drama SDK's widget factory: the drama queries the app makes.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    interface DramaCallback {
        void onError(int code, String message);

        void onSuccess(List<? extends DPDrama> dramas, Map<String, Object> extra);
    }

    /** Dramas whose title contains the query ignoring case (fuzzy) or equals it; page starts at 1. */
    void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback);

    /** The dramas with these ids, in the order asked; unknown ids are skipped. */
    void requestDrama(List<Long> ids, DramaCallback callback);

    void requestAllDrama(int page, int count, DramaCallback callback);

    void requestDramaByCategory(String category, int page, int count, DramaCallback callback);
}
