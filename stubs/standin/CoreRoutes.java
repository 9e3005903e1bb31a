// Stand-in backend: sign-in, orders and tips (see BackendServer).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.BackendServer.items;
import static standin.BackendServer.num;
import static standin.BackendServer.page;
import static standin.BackendServer.str;

class CoreRoutes {
    static void register(BackendServer s) {
        s.route("user/login", req -> {
            String phone = str(req, "phone");
            if (phone.isEmpty()) {
                throw new BackendServer.Reply("400", "phone is empty");
            }
            List<JsonObject> found = s.where("accounts", "phone", phone);
            JsonObject account;
            if (found.isEmpty()) {
                account = new JsonObject();
                account.addProperty("uid", String.valueOf(100000 + s.table("accounts").size() + 1));
                account.addProperty("phone", phone);
                s.table("accounts").add(account);
            } else {
                account = found.get(0);
            }
            JsonObject result = new JsonObject();
            result.addProperty("uid", str(account, "uid"));
            result.addProperty("access_token", s.login(str(account, "uid")));
            return result;
        });
        s.route("order/list", req -> items(page(s.where("orders", "uid", s.uid(req), "type", str(req, "type")),
                num(req, "page", 1), num(req, "rows", 10))));
        s.route("order/city", req -> {
            JsonObject order = s.first("order_cities", "order_id", str(req, "order_id"),
                    "type", str(req, "type"), "city_id", str(req, "city_id"));
            List<JsonObject> cities = new ArrayList<>();
            order.getAsJsonArray("items").forEach(e -> cities.add(e.getAsJsonObject()));
            int page = num(req, "page", 1);
            JsonObject result = items(page(cities, page, 3));
            result.addProperty("page", page);
            result.addProperty("title", str(order, "title"));
            return result;
        });
        s.route("tip/list", req -> {
            List<JsonObject> tips = s.where("tips", "city_id", str(req, "city_id"), "item_id", str(req, "item_id"));
            String filter = str(req, "filter");
            tips.removeIf(tip -> !filter.isEmpty() && !filter.equals(str(tip, "filter")));
            return items(page(tips, num(req, "page", 1), num(req, "rows", 10)));
        });
    }
}
