// Stand-in backend: a city's topics, the hot topics, new topics and voice replies (see BackendServer).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static standin.BackendServer.items;
import static standin.BackendServer.num;
import static standin.BackendServer.str;

class TopicRoutes {
    static void register(BackendServer s) {
        s.route("topic/list", req -> {
            JsonObject result = new JsonObject();
            result.add("topic_list", list(s, req));
            return result;
        });
        s.route("topic/detail", req -> {
            List<JsonObject> hot = s.where("topics");
            hot.removeIf(topic -> num(topic, "reply_num", 0) == 0);
            hot.sort((a, b) -> num(b, "reply_num", 0) - num(a, "reply_num", 0));
            JsonObject result = new JsonObject();
            result.add("recommend_topic", hot.isEmpty() ? new JsonObject() : list(hot.subList(0, Math.min(3, hot.size()))));
            result.add("topic_all", list(s, req));
            return result;
        });
        s.route("topic/add", req -> {
            JsonObject topic = new JsonObject();
            topic.addProperty("uid", s.uid(req));
            topic.addProperty("city_id", str(req, "city_id"));
            topic.addProperty("content", str(req, "content").trim());
            topic.addProperty("reply_num", 0);
            if (str(topic, "content").isEmpty()) {
                throw new BackendServer.Reply("400", "content is empty");
            }
            synchronized (s) {
                topic.addProperty("id", String.valueOf(s.table("topics").size() + 1));
                s.table("topics").add(topic);
            }
            return topic;
        });
        s.route("topic/reply", req -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("uid", s.uid(req));
            JsonObject topic = s.first("topics", "id", str(req, "topic_id"));
            reply.addProperty("topic_id", str(topic, "id"));
            reply.addProperty("duration", num(req, "duration", 0));
            reply.addProperty("voice", str(req, "voice"));
            if (num(req, "duration", 0) <= 0) {
                throw new BackendServer.Reply("400", "the voice is empty");
            }
            synchronized (s) {
                s.table("topic_replies").add(reply);
                topic.addProperty("reply_num", num(topic, "reply_num", 0) + 1);
            }
            return reply;
        });
    }

    /** The city's topics, newest first. */
    private static JsonObject list(BackendServer s, JsonObject req) {
        List<JsonObject> topics = s.where("topics", "city_id", str(req, "city_id"));
        topics.sort((a, b) -> num(b, "id", 0) - num(a, "id", 0));
        return list(topics);
    }

    /** A list shaped as the app's Topic: {"result": {"items": [...]}}. */
    private static JsonObject list(List<JsonObject> topics) {
        JsonArray array = new JsonArray();
        topics.forEach(array::add);
        JsonObject list = new JsonObject();
        list.add("result", items(array));
        return list;
    }
}
