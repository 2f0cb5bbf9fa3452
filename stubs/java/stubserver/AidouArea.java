// Stand-in of the app's server: the aidou area (balance history, prize goods, exchanges, honours and award records), for local runs and tests.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AidouArea {
    private static StubServer server;

    static void register(StubServer s) {
        server = s;
        s.post("integral/history", req -> page(rows("aidouHistory", req.teacher()), req));
        s.post("integral/goodsList", AidouArea::goodsList);
        s.post("integral/goodsDetail", AidouArea::goodsDetail);
        s.post("integral/exchange", AidouArea::exchange);
        s.post("integral/exchangeHistory", req -> page(rows("exchanges", req.teacher()), req));
        s.get("activity/downloadAward", AidouArea::honors);
        s.get("activity/awardRecord", req -> page(rows("awardRecords", req.teacher()), req));
    }

    /** The teacher's honours, each with the address of its certificate image in the object store. */
    static Object honors(Req req) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows("honors", req.teacher())) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            // The image address points at the loopback host and this stub server's own port under
            // /oss/, not at an external object store as on the app's real server, so the app can
            // fetch certificates only while the stub runs on the same machine.
            o.addProperty("imageUrl", "http://127.0.0.1:" + server.port() + "/oss/allingdu-teacher/" + o.get("imageKey").getAsString());
            out.add(o);
        }
        return StubServer.ok(out);
    }

    /** The teacher's records of a list, newest first. */
    static JsonArray rows(String list, JsonObject teacher) {
        JsonArray out = new JsonArray();
        List<JsonObject> mine = Store.where(list, "teacher", teacher.get("userName").getAsString());
        for (int i = mine.size() - 1; i >= 0; i--) out.add(mine.get(i));
        return out;
    }

    /** One page of rows as data, with the paging fields beside it (currentPage from 1, pageSize 10 when absent). */
    static JsonObject page(JsonArray rows, Req req) {
        int current = req.str("currentPage") == null ? 1 : Integer.parseInt(req.str("currentPage"));
        int size = req.str("pageSize") == null ? 10 : Integer.parseInt(req.str("pageSize"));
        if (current < 1 || size < 1) return StubServer.fail("500", "分页参数不正确");
        JsonArray data = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) data.add(rows.get(i));
        JsonObject o = StubServer.ok(data);
        o.addProperty("currentPage", current);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (rows.size() + size - 1) / size);
        o.addProperty("total", rows.size());
        return o;
    }

    static Object goodsList(Req req) {
        JsonObject t = req.teacher();
        JsonObject o = page(Store.list("goods"), req);
        if (!o.has("data")) return o;
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("data")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("goodsId", g.get("goodsId"));
            row.add("goodsName", g.get("giftName"));
            row.add("coverUrl", g.get("avatarUrl"));
            row.add("price", g.get("integralPrice"));
            list.add(row);
        }
        JsonObject d = new JsonObject();
        d.addProperty("integralCount", t.get("aidou").getAsInt());
        d.add("goodsList", list);
        o.add("data", d);
        return o;
    }

    static Object goodsDetail(Req req) {
        req.teacher();
        JsonObject g = Store.find("goods", "goodsId", req.str("goodsId"));
        return g == null ? StubServer.fail("500", "礼品不存在") : StubServer.ok(g);
    }

    /** Takes price × count from the balance and records the exchange in both histories. */
    static Object exchange(Req req) {
        JsonObject t = req.teacher();
        JsonObject g = Store.find("goods", "goodsId", req.str("goodsId"));
        if (g == null) return StubServer.fail("500", "礼品不存在");
        int count = req.str("goodsCount") == null ? 0 : Integer.parseInt(req.str("goodsCount"));
        if (count < 1) return StubServer.fail("500", "请输入兑换数量");
        int price = g.get("integralPrice").getAsInt();
        int balance = t.get("aidou").getAsInt();
        if (price * count > balance) return StubServer.fail("500", "爱豆不足");
        t.addProperty("aidou", String.valueOf(balance - price * count));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JsonObject ex = new JsonObject();
        ex.add("teacher", t.get("userName"));
        ex.add("content", g.get("giftName"));
        ex.add("avatarUrl", g.get("avatarUrl"));
        ex.addProperty("giftCount", count);
        ex.addProperty("integralPrice", price);
        ex.addProperty("recordTime", now);
        Store.list("exchanges").add(ex);
        JsonObject h = new JsonObject();
        h.add("teacher", t.get("userName"));
        h.addProperty("content", "兑换" + g.get("giftName").getAsString());
        h.addProperty("integralPrice", -price * count);
        h.addProperty("recordTime", now);
        Store.list("aidouHistory").add(h);
        return StubServer.fail("200", "兑换成功");
    }
}
