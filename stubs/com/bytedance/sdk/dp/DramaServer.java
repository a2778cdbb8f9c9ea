// Stand-in for the drama SDK's content server: answers the queries from the catalog it holds (drama_catalog.json).
package com.bytedance.sdk.dp;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class DramaServer implements IDPWidgetFactory {
    private static DramaServer instance;
    private final List<DPDrama> catalog;

    private DramaServer(List<DPDrama> catalog) {
        this.catalog = catalog;
    }

    static synchronized DramaServer get() {
        if (instance == null) {
            try (InputStream in = DramaServer.class.getResourceAsStream("drama_catalog.json")) {
                if (in == null) {
                    throw new IllegalStateException("drama_catalog.json not found");
                }
                DPDrama[] dramas = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), DPDrama[].class);
                instance = new DramaServer(Collections.unmodifiableList(Arrays.asList(dramas)));
            } catch (java.io.IOException e) {
                throw new IllegalStateException("drama catalog unreadable: " + e.getMessage(), e);
            }
        }
        return instance;
    }

    int size() {
        return catalog.size();
    }

    @Override
    public void searchDrama(String query, boolean isFuzzy, int page, int count, DramaCallback callback) {
        String q = query == null ? "" : query.trim();
        String lower = q.toLowerCase(Locale.ROOT);
        answer(d -> !q.isEmpty() && d.title != null
                && (isFuzzy ? d.title.toLowerCase(Locale.ROOT).contains(lower) : d.title.equals(q)), page, count, callback);
    }

    @Override
    public void requestDrama(List<Long> ids, DramaCallback callback) {
        List<DPDrama> found = new ArrayList<>();
        for (Long id : ids == null ? Collections.<Long>emptyList() : ids) {
            for (DPDrama d : catalog) {
                if (id != null && d.id == id) {
                    found.add(d);
                    break;
                }
            }
        }
        callback.onSuccess(found, Collections.<String, Object>singletonMap("total", found.size()));
    }

    @Override
    public void requestAllDrama(int page, int count, DramaCallback callback) {
        answer(d -> true, page, count, callback);
    }

    @Override
    public void requestDramaByCategory(String category, int page, int count, DramaCallback callback) {
        answer(d -> d.category != null && d.category.equals(category), page, count, callback);
    }

    /** Sends the given page (from 1, count a page) of the catalog's matches; "total" counts all matches. */
    private void answer(Predicate<DPDrama> match, int page, int count, DramaCallback callback) {
        if (page < 1 || count < 1) {
            callback.onError(-2, "page starts at 1 and count must be positive");
            return;
        }
        List<DPDrama> matches = new ArrayList<>();
        for (DPDrama d : catalog) {
            if (match.test(d)) {
                matches.add(d);
            }
        }
        long from = (long) (page - 1) * count;
        List<DPDrama> pageList = from >= matches.size() ? Collections.<DPDrama>emptyList()
                : new ArrayList<>(matches.subList((int) from, (int) Math.min(matches.size(), from + count)));
        callback.onSuccess(pageList, Collections.<String, Object>singletonMap("total", matches.size()));
    }
}
