/*
 * Resolves a Flutter method call with a map. Errors give the SDK code as a string and its message,
 * with null becoming an empty string. Success gives code "00", msg "success" and the drama list
 * serialized to JSON.
 */
package unnamed;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.google.gson.Gson;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SearchDramaCallback implements IDPWidgetFactory.DramaCallback {
    public final MethodChannel.Result result;

    public SearchDramaCallback(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onError(int i, @Nullable String str) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("code", String.valueOf(i));
        if (str == null) {
            str = "";
        }
        linkedHashMap.put("msg", str);
        // Errors are sent through success, so the Dart side must read the code to see that the
        // call failed.
        this.result.success(linkedHashMap);
    }

    @Override
    public void onSuccess(@Nullable List<? extends DPDrama> list, @Nullable Map<String, Object> map) {
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("code", "00");
        linkedHashMap.put("msg", "success");
        // A null list still serializes, as the string "null", so data is never absent.
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(dataList)");
        linkedHashMap.put("data", json);
        this.result.success(linkedHashMap);
    }
}
