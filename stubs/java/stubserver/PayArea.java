// Stand-in of the app's server: buying books (orders, delivery addresses, payment), for local runs
// and tests. No payment service is reached: an order stays unpaid unless a test marks it paid.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists: shopBooks (bookId, bookName, coverUrl, price, deliverPrice), orders (orderNo, teacher,
 * bookId, state "unpaid"/"paid", payType) and addresses (addressId, teacher, isDefault, userName,
 * userPhone, userAddress).
 */
public class PayArea {
    private static final Pattern PHONE = Pattern.compile("[1][34578]\\d{9}");

    static void register(StubServer s) {
        s.post("buyBook/addOrder", PayArea::addOrder);
        s.post("buyBook/bookList", PayArea::bookList);
        s.post("buyBook/toPayOrder", PayArea::toPayOrder);
        s.post("buyBook/checkOrder", PayArea::checkOrder);
        s.get("buyBook/getAddress", PayArea::getAddress);
        s.post("buyBook/addressList", PayArea::addressList);
        s.post("buyBook/defaultAddress", PayArea::setDefault);
        s.post("buyBook/removeAddress", PayArea::remove);
        s.post("buyBook/saveAddress", req -> save(req, null));
        s.post("buyBook/updateAddress", req -> save(req, address(req)));
    }

    static Object addOrder(Req req) {
        JsonObject t = req.teacher();
        JsonObject book = Store.find("shopBooks", "bookId", String.valueOf(req.str("bookId")));
        if (book == null) return StubServer.fail("500", "图书不存在");
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "NO" + System.nanoTime());
        order.add("teacher", t.get("userName"));
        order.add("bookId", book.get("bookId"));
        order.addProperty("state", "unpaid");
        Store.list("orders").add(order);
        JsonObject d = new JsonObject();
        d.add("orderNo", order.get("orderNo"));
        return StubServer.ok(d);
    }

    /** The teacher's latest order: its books and prices. */
    static Object bookList(Req req) {
        List<JsonObject> orders = Store.where("orders", "teacher", req.teacher().get("userName").getAsString());
        if (orders.isEmpty()) return StubServer.fail("500", "暂无订单");
        JsonObject book = Store.find("shopBooks", "bookId", orders.get(orders.size() - 1).get("bookId").getAsString());
        JsonObject row = new JsonObject();
        row.add("bookName", book.get("bookName"));
        row.add("coverUrl", book.get("coverUrl"));
        row.add("price", book.get("price"));
        row.addProperty("count", 1);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject d = new JsonObject();
        d.add("bookList", rows);
        d.add("bookPrice", book.get("price"));
        d.add("deliverPrice", book.get("deliverPrice"));
        d.addProperty("totalPrice", String.format("%.2f", book.get("price").getAsDouble() + book.get("deliverPrice").getAsDouble()));
        return StubServer.ok(d);
    }

    /** Hands out what the pay SDK needs for an unpaid order of this teacher's: an Alipay order string or WeChat prepay fields. */
    static Object toPayOrder(Req req) {
        JsonObject order = order(req);
        if (order == null) return StubServer.fail("500", "订单不存在");
        if (order.get("state").getAsString().equals("paid")) return StubServer.fail("500", "订单已支付");
        String type = req.str("type");
        order.addProperty("payType", type);
        JsonObject book = Store.find("shopBooks", "bookId", order.get("bookId").getAsString());
        String total = String.format("%.2f", book.get("price").getAsDouble() + book.get("deliverPrice").getAsDouble());
        String orderNo = order.get("orderNo").getAsString();
        if ("alipay".equals(type)) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", orderNo);
            biz.addProperty("total_amount", total);
            biz.add("subject", book.get("bookName"));
            try {
                // The order string has no sign or sign_type field, and its app_id is not a real
                // one, so the Alipay SDK can open no real payment with it. On Alipay's service, an
                // app payment order string has to carry a signature that the service checks.
                return StubServer.ok("app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + URLEncoder.encode(biz.toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        if ("wxpay".equals(type)) {
            JsonObject d = new JsonObject();
            d.addProperty("appid", "YOUR_WECHAT_APP_ID");
            d.addProperty("partnerid", "stub");
            d.addProperty("prepayid", "wx" + orderNo);
            d.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This sign is only the Java hash of the order number joined with the total, at most
            // eight hex digits. WeChat Pay signs the prepay fields with the merchant key, so the
            // WeChat SDK would refuse these fields on the real service.
            d.addProperty("sign", Integer.toHexString((orderNo + total).hashCode()));
            return StubServer.ok(d);
        }
        return StubServer.fail("500", "不支持的支付方式");
    }

    static Object checkOrder(Req req) {
        JsonObject order = order(req);
        if (order == null) return StubServer.fail("500", "订单不存在");
        if (!order.get("state").getAsString().equals("paid")) return StubServer.fail("500", "订单未支付");
        return StubServer.ok(null);
    }

    static Object getAddress(Req req) {
        JsonObject t = req.teacher();
        JsonObject d = new JsonObject();
        JsonObject def = null;
        for (JsonObject a : Store.where("addresses", "teacher", t.get("userName").getAsString())) {
            if (a.get("isDefault").getAsInt() == 1) def = a;
        }
        d.addProperty("hasAddress", def != null);
        if (def != null) d.add("addressInfo", row(def));
        return StubServer.ok(d);
    }

    static Object addressList(Req req) {
        List<JsonObject> all = Store.where("addresses", "teacher", req.teacher().get("userName").getAsString());
        int size = Math.max(1, BooksArea.num(req.str("pageSize")));
        int from = (Math.max(1, BooksArea.num(req.str("currentPage"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(row(all.get(i)));
        JsonObject d = new JsonObject();
        d.add("addressList", page);
        return StubServer.ok(d);
    }

    static Object setDefault(Req req) {
        JsonObject a = address(req);
        if (a == null) return StubServer.fail("500", "地址不存在");
        for (JsonObject o : Store.where("addresses", "teacher", a.get("teacher").getAsString())) o.addProperty("isDefault", 0);
        a.addProperty("isDefault", 1);
        return StubServer.ok("设置成功");
    }

    /** Removing the default address makes the next one, if any, the default. */
    static Object remove(Req req) {
        JsonObject a = address(req);
        if (a == null) return StubServer.fail("500", "地址不存在");
        Store.list("addresses").remove(a);
        List<JsonObject> left = Store.where("addresses", "teacher", a.get("teacher").getAsString());
        if (a.get("isDefault").getAsInt() == 1 && !left.isEmpty()) left.get(0).addProperty("isDefault", 1);
        return StubServer.ok("删除成功");
    }

    /** Adds an address (the teacher's first becomes the default) or, given one, changes it. */
    static Object save(Req req, JsonObject a) {
        JsonObject t = req.teacher();
        String name = req.str("userName"), phone = req.str("userPhone"), addr = req.str("userAddress");
        if (name == null || name.trim().isEmpty() || addr == null || addr.trim().isEmpty()) return StubServer.fail("500", "请填写完整的地址信息");
        if (phone == null || !PHONE.matcher(phone).matches()) return StubServer.fail("500", "请输入有效的手机号");
        if (a == null) {
            if (req.str("addressId") != null && !req.str("addressId").equals("0")) return StubServer.fail("500", "地址不存在");
            int id = 1;
            for (JsonElement o : Store.list("addresses")) id = Math.max(id, o.getAsJsonObject().get("addressId").getAsInt() + 1);
            a = new JsonObject();
            a.addProperty("addressId", id);
            a.add("teacher", t.get("userName"));
            a.addProperty("isDefault", Store.where("addresses", "teacher", t.get("userName").getAsString()).isEmpty() ? 1 : 0);
            Store.list("addresses").add(a);
        }
        a.addProperty("userName", name.trim());
        a.addProperty("userPhone", phone);
        a.addProperty("userAddress", addr.trim());
        return StubServer.ok(null);
    }

    static JsonObject row(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"addressId", "isDefault", "userName", "userPhone", "userAddress"}) o.add(f, a.get(f));
        return o;
    }

    /** The teacher's order named by orderNo, or null. */
    static JsonObject order(Req req) {
        JsonObject o = Store.find("orders", "orderNo", String.valueOf(req.str("orderNo")));
        return o != null && o.get("teacher").equals(req.teacher().get("userName")) ? o : null;
    }

    /** The teacher's address named by addressId, or null. */
    static JsonObject address(Req req) {
        JsonObject a = Store.find("addresses", "addressId", String.valueOf(req.str("addressId")));
        return a != null && a.get("teacher").equals(req.teacher().get("userName")) ? a : null;
    }
}
