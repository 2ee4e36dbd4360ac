// Stand-in for the AMap search SDK (com.amap.api.services.poisearch): the search service is not rebuilt; places come from a small
// list shipped here, filtered by keyword, type, city and the bound's radius, nearest first, paged (page 1 first), answered on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    // title, address, type, city code, city, lat, lng
    private static final String[][] PLACES = {
            {"天安门广场", "东长安街", "风景名胜", "010", "北京市", "39.9055", "116.3976"},
            {"故宫博物院", "景山前街4号", "风景名胜;博物馆", "010", "北京市", "39.9163", "116.3972"},
            {"王府井大街", "王府井大街", "购物服务", "010", "北京市", "39.9140", "116.4110"},
            {"中国美术馆", "五四大街1号", "科教文化服务;美术馆", "010", "北京市", "39.9255", "116.4100"},
            {"国家大剧院", "西长安街2号", "科教文化服务;剧场", "010", "北京市", "39.9040", "116.3890"},
            {"北京站", "毛家湾胡同甲13号", "交通设施服务", "010", "北京市", "39.9029", "116.4270"},
            {"天坛公园", "天坛东里甲1号", "风景名胜", "010", "北京市", "39.8822", "116.4066"},
            {"南锣鼓巷", "南锣鼓巷", "风景名胜", "010", "北京市", "39.9370", "116.4030"},
            {"雍和宫", "雍和宫大街12号", "风景名胜", "010", "北京市", "39.9470", "116.4170"},
            {"中央美术学院", "花家地南街8号", "科教文化服务;学校", "010", "北京市", "39.9840", "116.4670"},
            {"798艺术区", "酒仙桥路4号", "科教文化服务;美术馆", "010", "北京市", "39.9840", "116.4950"},
            {"上海博物馆", "人民大道201号", "科教文化服务;博物馆", "021", "上海市", "31.2284", "121.4753"},
            {"外滩", "中山东一路", "风景名胜", "021", "上海市", "31.2400", "121.4900"},
            {"上海音乐学院", "汾阳路20号", "科教文化服务;学校", "021", "上海市", "31.2110", "121.4480"},
    };

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.ctgr = ctgr == null ? "" : ctgr;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The search runs on the calling thread and only the answer is posted, while AMap's search
     * goes over the network off the calling thread.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) return;
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // rCode is always 0 here, while the real service passes an error code when a
                // search fails.
                l.onPoiSearched(result, 0);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<PoiItem>();
        final Map<PoiItem, Double> distances = new HashMap<PoiItem, Double>();
        for (String[] p : PLACES) {
            if (!(p[0].contains(query.query) || p[1].contains(query.query)) || !p[2].contains(query.ctgr)) continue;
            if (query.city.length() > 0 && !query.city.equals(p[3]) && !query.city.equals(p[4])) continue;
            LatLonPoint point = new LatLonPoint(Double.parseDouble(p[5]), Double.parseDouble(p[6]));
            double d = bound == null ? 0 : distance(bound.center, point);
            if (bound != null && d > bound.radius) continue;
            PoiItem item = new PoiItem(String.valueOf(found.size()), point, p[0], p[1]);
            found.add(item);
            distances.put(item, d);
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Double.compare(distances.get(a), distances.get(b));
            }
        });
        int size = Math.max(1, query.pageSize);
        int from = (Math.max(1, query.pageNum) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        for (int i = from; i < found.size() && i < from + size; i++) page.add(found.get(i));
        return page;
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
