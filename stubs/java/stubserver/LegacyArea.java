// Stand-in of the app's server: the routes of the older book screens (book detail, publishing,
// search), answered by the book area's handlers over the same books and reading tasks.
package stubserver;

import com.google.gson.JsonArray;

public class LegacyArea {

    static void register(StubServer s) {
        s.get("babybook/detail", req -> BooksArea.detail(oneClass(req)));
        s.post("babybook/publishSimple", req -> BooksArea.publish(oneClass(req), null));
        s.post("babybook/publish", req -> BooksArea.publish(oneClass(req), req.str("endDate")));
        s.post("babybook/search", req -> BooksArea.search(oneClass(req)));
    }

    /** The older requests name one class as text; the book area reads a list of classes. */
    static Req oneClass(Req req) {
        String classId = req.str("classId");
        if (classId != null && !req.body.has("classId") || req.body.has("classId") && !req.body.get("classId").isJsonArray()) {
            JsonArray ids = new JsonArray();
            ids.add(classId);
            req.body.add("classId", ids);
        }
        return req;
    }
}
