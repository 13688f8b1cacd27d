/*
 * Stand-in in stubs/ (part of the backend server): the offices on the home map, and the users'
 * account and points statements.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.answer;

class Home {

    private final BackendServer server;
    private JsonArray offices;
    private JsonArray bills;
    private JsonArray points;

    Home(BackendServer server) {
        this.server = server;
    }

    void load() throws IOException {
        offices = server.readJson("offices.json").getAsJsonArray();
        bills = server.readJson("bills.json").getAsJsonArray();
        points = server.readJson("points.json").getAsJsonArray();
    }

    void register() {
        server.route("/a/office/nearby", this::nearby);
        server.userRoute("/a/bill/list", r -> {
            JsonArray data = new JsonArray();
            for (JsonElement e : bills) {
                JsonObject bill = e.getAsJsonObject();
                if (isUser(r, bill.getAsJsonObject("payer")) || isUser(r, bill.getAsJsonObject("receiver"))) {
                    data.add(bill.deepCopy());
                }
            }
            // The user's balance after each entry, counted back from the balance now.
            BigDecimal balance = new BigDecimal(r.user.get("moneyAmount").getAsString());
            for (int i = data.size() - 1; i >= 0; i--) {
                JsonObject bill = data.get(i).getAsJsonObject();
                bill.addProperty("balance", balance.toPlainString());
                BigDecimal amount = new BigDecimal(bill.get("amount").getAsString());
                balance = isUser(r, bill.getAsJsonObject("payer")) ? balance.add(amount) : balance.subtract(amount);
            }
            return answer(1, "", data);
        });
        server.userRoute("/a/points/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : points) {
                if (r.user.get("id").getAsString().equals(e.getAsJsonObject().get("userId").getAsString())) {
                    list.add(e.deepCopy());
                }
            }
            int balance = r.user.get("points").getAsInt();
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject entry = list.get(i).getAsJsonObject();
                entry.addProperty("balance", balance);
                int count = entry.get("pointsCount").getAsInt();
                balance -= "-".equals(entry.get("typeText").getAsString()) ? -count : count;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", list.size());
            data.add("list", list);
            return answer(1, "", data);
        });
    }

    private static boolean isUser(BackendServer.Request r, JsonObject party) {
        return r.user.get("id").getAsString().equals(party.get("id").getAsString());
    }

    /** The offices within distance metres of the point, nearest first, with earth_distance. */
    private Object nearby(BackendServer.Request r) {
        double lat = Double.parseDouble(r.get("latitude"));
        double lng = Double.parseDouble(r.get("longitude"));
        double distance = Double.parseDouble(r.get("distance"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : offices) {
            JsonObject office = e.getAsJsonObject().deepCopy();
            double d = metres(lat, lng, office.get("latitude").getAsDouble(), office.get("longitude").getAsDouble());
            if (d <= distance) {
                office.addProperty("earth_distance", Math.round(d * 10) / 10.0);
                found.add(office);
            }
        }
        found.sort(Comparator.comparingDouble(o -> o.get("earth_distance").getAsDouble()));
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        return answer(1, "", data);
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
