// Stand-in backend: the home screen's red packet, campaigns, share codes, coupon, cart count,
// survey, version and the user's data (see BackendServer).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.BackendServer.items;
import static standin.BackendServer.record;
import static standin.BackendServer.num;
import static standin.BackendServer.str;

class MainRoutes {
    static void register(BackendServer s) {
        s.route("activity/redpacket", req -> s.first("red_packets"));
        s.route("activity/check", req -> {
            String type = str(req, "type");
            String who = type.equals("login") || type.equals("score") ? s.uid(req) : "";
            JsonObject offer = s.first("campaigns", "type", type);
            if (!s.where("campaigns_seen", "type", type, "who", who).isEmpty()) {
                throw new BackendServer.Reply("404", "nothing new");
            }
            s.table("campaigns_seen").add(record("type", type, "who", who));
            return offer;
        });
        s.route("user/share_info", req -> s.first("share_codes", "code", str(req, "code")));
        s.route("coupon/add", req -> {
            String uid = s.uid(req);
            if (!s.where("coupons", "uid", uid).isEmpty()) {
                throw new BackendServer.Reply("2", "您已领取过新人优惠券");
            }
            JsonObject coupon = record("uid", uid, "name", "新人优惠券");
            s.table("coupons").add(coupon);
            return coupon;
        });
        s.route("cart/count", req -> String.valueOf(s.where("cart", "uid", s.uid(req)).size()));
        s.route("feedback/survey", req -> {
            String uid = s.uid(req);
            String type = str(req, "type");
            JsonObject survey = s.where("surveys", "type", type).stream().findFirst()
                    .orElseThrow(() -> new BackendServer.Reply("508", "暂无可参与的问卷"));
            if (!s.where("survey_answers", "uid", uid, "type", type).isEmpty()) {
                throw new BackendServer.Reply("509", "您已参与过本次问卷");
            }
            return survey;
        });
        s.route("app/version", req -> {
            JsonObject latest = null;
            for (JsonElement e : s.table("versions")) {
                if (latest == null || num(e.getAsJsonObject(), "version_code", 0) > num(latest, "version_code", 0)) {
                    latest = e.getAsJsonObject();
                }
            }
            return latest;
        });
        s.route("user/mydata", req -> {
            JsonArray owned = new JsonArray();
            s.where("orders", "uid", s.uid(req)).forEach(owned::add);
            return items(owned);
        });
    }
}
