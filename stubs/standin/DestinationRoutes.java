// Stand-in backend: a destination's impression (in two pages), comments on it, replies and
// upvotes (see BackendServer).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static standin.BackendServer.str;

class DestinationRoutes {
    static void register(BackendServer s) {
        s.route("destination/impression", req -> {
            String id = str(req, "city_id").isEmpty() ? str(req, "location_city_id") : str(req, "city_id");
            JsonObject city = s.first("destinations", "city_id", id);
            JsonObject result = new JsonObject();
            result.addProperty("pages", 2);
            if (BackendServer.num(req, "page", 1) == 1) {
                if (city.has("area")) {
                    result.add("area", wrap("data", city.get("area")));
                }
                result.add("weather", wrap("data", city.get("weather")));
                JsonObject media = city.getAsJsonObject("media").deepCopy();
                media.addProperty("num", String.valueOf(media.getAsJsonArray("pics").size() + media.getAsJsonArray("vods").size()));
                result.add("media", wrap("data", media));
                result.add("nav_menu", wrap("data", city.get("nav_menu")));
                for (String list : new String[]{"map", "scenic", "museum", "zhanlan_list"}) {
                    result.add(list, wrap("items", city.get(list)));
                }
                return result;
            }
            result.add("culture_package", wrap("items", city.get("culture_package")));
            result.add("fm", wrap("items", city.get("fm")));
            JsonArray topics = new JsonArray();
            s.where("topics", "city_id", id).forEach(topics::add);
            result.add("topic", wrap("items", topics));
            String uid = s.uidOrNone(req);
            JsonArray imgs = new JsonArray();
            JsonArray comments = new JsonArray();
            List<JsonObject> all = s.where("destination_comments", "city_id", id, "reply_to", "0");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject comment = all.get(i).deepCopy();
                for (JsonElement img : comment.getAsJsonArray("imgs")) {
                    JsonObject item = new JsonObject();
                    item.add("img_url", img);
                    imgs.add(item);
                }
                if (comments.size() < 3) {
                    comment.addProperty("has_click", s.where("destination_upvotes", "comment_id", str(comment, "id"), "uid", uid).isEmpty() ? "0" : "1");
                    JsonArray replies = new JsonArray();
                    s.where("destination_comments", "reply_to", str(comment, "id")).forEach(replies::add);
                    comment.add("reply_list", replies);
                    comments.add(comment);
                }
            }
            result.add("comment_img", wrap("items", imgs));
            result.add("comment", wrap("items", comments));
            return result;
        });
        s.route("destination/comment/reply", req -> {
            String uid = s.uid(req);
            String content = str(req, "content").trim();
            if (content.isEmpty()) {
                throw new BackendServer.Reply("400", "content is empty");
            }
            String replyTo = str(req, "comment_id");
            String cityId = replyTo.equals("0") ? str(s.first("destinations", "city_id", str(req, "city_id")), "city_id")
                    : str(s.first("destination_comments", "id", replyTo), "city_id");
            JsonObject comment = new JsonObject();
            comment.addProperty("id", String.valueOf(s.table("destination_comments").size() + 1));
            comment.addProperty("city_id", cityId);
            comment.addProperty("uid", uid);
            comment.addProperty("nickname", "用户" + uid);
            comment.addProperty("cdate", LocalDate.now().toString());
            comment.addProperty("content", content);
            comment.addProperty("upvote_cnt", "0");
            comment.add("imgs", new JsonArray());
            comment.addProperty("reply_to", replyTo);
            s.table("destination_comments").add(comment);
            return comment;
        });
        BackendServer.Route upvote = req -> {
            String uid = s.uid(req);
            JsonObject comment = s.first("destination_comments", "id", str(req, "comment_id"));
            List<JsonObject> mine = s.where("destination_upvotes", "comment_id", str(comment, "id"), "uid", uid);
            int count = BackendServer.num(comment, "upvote_cnt", 0);
            if (mine.isEmpty()) {
                JsonObject vote = new JsonObject();
                vote.addProperty("comment_id", str(comment, "id"));
                vote.addProperty("uid", uid);
                s.table("destination_upvotes").add(vote);
                count++;
            } else {
                s.table("destination_upvotes").remove(mine.get(0));
                count--;
            }
            comment.addProperty("upvote_cnt", String.valueOf(count));
            JsonObject result = new JsonObject();
            result.addProperty("upvote_cnt", String.valueOf(count));
            result.addProperty("has_click", mine.isEmpty() ? "1" : "0");
            return result;
        };
        s.route("destination/comment/upvote", upvote);
        s.route("destination/comment/like", upvote);
    }

    /** {"result": {key: value}}, the shape of every block of the impression. */
    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject inner = new JsonObject();
        inner.add(key, value);
        JsonObject block = new JsonObject();
        block.add("result", inner);
        return block;
    }
}
