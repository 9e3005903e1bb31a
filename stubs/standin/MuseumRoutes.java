// Stand-in backend: museum home pages, comments and their upvotes, favourites, the pay check,
// payment and activation (see BackendServer). Nothing is ever paid and every code is refused.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.BackendServer.items;
import static standin.BackendServer.record;
import static standin.BackendServer.num;
import static standin.BackendServer.str;

class MuseumRoutes {
    static void register(BackendServer s) {
        s.route("museum/home", req -> {
            String id = str(req, "id");
            JsonObject museum = s.first("museums", "id", id);
            JsonObject detail = museum.has("detail") ? museum.getAsJsonObject("detail").deepCopy() : null;
            if (detail != null) {
                detail.addProperty("has_fav", has(s, req, "collects", "id", id, "type", "14"));
                detail.addProperty("has_pay", has(s, req, "purchases", "scenic_id", id));
            }
            JsonObject result = new JsonObject();
            result.add("museum_detail", wrap(detail));
            for (String part : new String[]{"bao", "zhanlan", "bowen", "scenic_nearby", "hot_course"}) {
                result.add(part, wrap(items(museum.getAsJsonArray(part))));
            }
            result.add("guider_list", wrap(museum.get("guider_list")));
            return result;
        });
        s.route("museum/comment", req -> {
            JsonArray comments = new JsonArray();
            JsonArray imgs = new JsonArray();
            for (JsonObject c : s.where("museum_comments", "scenic_id", str(req, "id"))) {
                JsonObject comment = c.deepCopy();
                comment.addProperty("has_click", has(s, req, "museum_praises", "comment_id", str(c, "id")));
                comments.add(comment);
                for (JsonElement img : c.getAsJsonArray("imgs")) {
                    JsonObject item = new JsonObject();
                    item.add("img_url", img);
                    imgs.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.add("comment_imgs", wrap(items(imgs)));
            result.add("comment_list", wrap(items(comments)));
            return result;
        });
        s.route("comment/praise", req -> {
            String uid = s.uid(req);
            JsonObject comment = s.first("museum_comments", "id", str(req, "comment_id"));
            boolean praised = !s.where("museum_praises", "uid", uid, "comment_id", str(comment, "id")).isEmpty();
            boolean praise = num(req, "praise", 0) == 1;
            if (praise != praised) {
                synchronized (s) {
                    comment.addProperty("upvote_cnt", String.valueOf(num(comment, "upvote_cnt", 0) + (praise ? 1 : -1)));
                    if (praise) {
                        s.table("museum_praises").add(record("uid", uid, "comment_id", str(comment, "id")));
                    } else {
                        s.table("museum_praises").remove(s.where("museum_praises", "uid", uid, "comment_id", str(comment, "id")).get(0));
                    }
                }
            }
            return null;
        });
        s.route("collect/add", req -> {
            String uid = s.uid(req);
            if (s.where("collects", "uid", uid, "id", str(req, "id"), "type", str(req, "type")).isEmpty()) {
                s.table("collects").add(record("uid", uid, "id", str(req, "id"), "type", str(req, "type")));
            }
            return null;
        });
        s.route("collect/cancel", req -> {
            for (JsonObject c : s.where("collects", "uid", s.uid(req), "id", str(req, "id"), "type", str(req, "type"))) {
                s.table("collects").remove(c);
            }
            return null;
        });
        s.route("user/haspay", req -> {
            JsonObject result = new JsonObject();
            result.addProperty("has_pay", has(s, req, "purchases", "scenic_id", str(req, "scenic_id")));
            return result;
        });
        s.route("order/pay", req -> {
            s.uid(req);
            throw new BackendServer.Reply("402", "支付未完成");
        });
        s.route("scenic/activate", req -> {
            s.uid(req);
            throw new BackendServer.Reply("403", "激活码无效");
        });
    }

    /** 1 when the table holds a record of the request's user with these fields, else 0. */
    private static int has(BackendServer s, JsonObject req, String table, String... fieldsAndValues) {
        String uid = s.uidOrNone(req);
        if (uid.isEmpty()) {
            return 0;
        }
        Object[] match = new Object[fieldsAndValues.length + 2];
        match[0] = "uid";
        match[1] = uid;
        System.arraycopy(fieldsAndValues, 0, match, 2, fieldsAndValues.length);
        return s.where(table, match).isEmpty() ? 0 : 1;
    }

    private static JsonObject wrap(JsonElement result) {
        JsonObject part = new JsonObject();
        part.add("result", result);
        return part;
    }
}
