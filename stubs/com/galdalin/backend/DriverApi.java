// Replacement of the driver app's server: the driver API behind ApiService (sign-in, tasks, proofs,
// history, COD, reports, availability ...), holding its state in memory, seeded from seed.json.
package com.galdalin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class DriverApi {

    /** An answer other than 2xx; its message goes into the DefaultResponse error body. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class TaskRec {
        final int driverId;
        final JsonObject json;
        boolean open = true;

        TaskRec(int driverId, JsonObject json) {
            this.driverId = driverId;
            this.json = json;
        }

        int id() { return json.get("TaskID").getAsInt(); }
        String type() { return json.get("TaskType").getAsString(); }
        JsonArray orders() { return json.getAsJsonArray("OrdersInSameLocation"); }
    }

    private static final Gson GSON = new Gson();

    private final Map<Integer, JsonObject> drivers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> merchants = new HashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final List<TaskRec> tasks = new ArrayList<>();
    private final Map<Integer, TaskRec> orderTask = new HashMap<>();
    private final Map<Integer, JsonObject> orderRecipient = new HashMap<>();
    private final Map<Integer, String> orderDone = new HashMap<>();
    private final List<JsonObject> history = new ArrayList<>();
    private final Map<String, JsonObject> proofByTask = new HashMap<>();
    private final Map<Integer, String> codTransfer = new HashMap<>();
    private final Map<Integer, List<JsonObject>> codUnpaid = new HashMap<>();
    private final List<JsonObject> transfers = new ArrayList<>();
    private final List<JsonObject> attempts = new ArrayList<>();
    private final List<JsonObject> analytics = new ArrayList<>();
    private final Map<Integer, JsonObject> locations = new HashMap<>();
    private final Map<Integer, String> deviceIds = new HashMap<>();
    private int nextTaskId = 1, nextProofId = 1, nextLoginId = 1, nextTransferId = 1;

    DriverApi(String seedJson) {
        JsonObject seed = new JsonParser().parse(seedJson).getAsJsonObject();
        for (JsonElement d : seed.getAsJsonArray("drivers")) {
            drivers.put(d.getAsJsonObject().get("UserID").getAsInt(), d.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("merchants")) {
            merchants.put(m.getAsJsonObject().get("UserID").getAsInt(), m.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            JsonArray orders = new JsonArray();
            for (JsonElement o : t.getAsJsonArray("Orders")) {
                orders.add(seedOrder(o.getAsJsonObject()));
            }
            TaskRec rec = addTask(t.get("DriverID").getAsInt(), t.has("TaskID") ? t.get("TaskID").getAsInt() : 0,
                    t.get("TaskType").getAsString(), t.get("Name").getAsString(), t.getAsJsonObject("Address"),
                    orders, deadline(t.get("Deadline").getAsString()), null);
            rec.json.addProperty("IsActive", !t.has("IsActive") || t.get("IsActive").getAsBoolean());
        }
        for (JsonElement e : seed.getAsJsonArray("outstandingCod")) {
            JsonObject c = e.getAsJsonObject();
            codRows(c.remove("DriverID").getAsInt()).add(c);
        }
    }

    private JsonObject seedOrder(JsonObject o) {
        int id = o.get("UserOrderID").getAsInt();
        if (o.has("Recipient")) {
            orderRecipient.put(id, o.remove("Recipient").getAsJsonObject());
        }
        JsonElement sender = o.remove("SenderID");
        if (sender != null) {
            o.add("User", merchants.get(sender.getAsInt()));
        }
        String trip = o.get("TripType").getAsString();
        defaults(o, "OriginalUserOrderNumber", o.get("UserOrderNumber").getAsString());
        defaults(o, "Distance", "0");
        defaults(o, "CurrentOrderRouteID", String.valueOf(id * 10 + Integer.parseInt(trip)));
        o.addProperty("IsLastLeg", !"1".equals(trip));
        for (String flag : new String[]{"IsCOD", "IsTrunkeyOrder", "IsReturn", "IsWaitingForConfirmation", "IsBanking"}) {
            if (!o.has(flag)) {
                o.addProperty(flag, false);
            }
        }
        if (!o.has("PickupType")) {
            o.addProperty("PickupType", 1);
        }
        if (!o.has("TotalValue")) {
            o.addProperty("TotalValue", 0);
        }
        if (!o.has("OrderStatus")) {
            setStatus(o, 1);
        }
        return o;
    }

    private static void defaults(JsonObject o, String key, String value) {
        if (!o.has(key)) {
            o.addProperty(key, value);
        }
    }

    private TaskRec addTask(int driverId, int id, String type, String name, JsonObject address, JsonArray orders,
                            String deadline, JsonObject proofOfPickup) {
        JsonObject t = new JsonObject();
        t.addProperty("TaskID", id > 0 ? id : nextTaskId);
        nextTaskId = Math.max(nextTaskId, t.get("TaskID").getAsInt() + 1);
        t.addProperty("TaskType", type);
        boolean cod = false;
        for (JsonElement o : orders) {
            cod |= o.getAsJsonObject().get("IsCOD").getAsBoolean();
        }
        t.addProperty("IsCOD", cod);
        t.addProperty("Deadline", deadline);
        t.add("Address", address);
        t.addProperty("IsActive", true);
        t.addProperty("Name", name);
        t.add("OrdersInSameLocation", orders);
        t.addProperty("TotalUserOrderAttempts", 0);
        if (proofOfPickup != null) {
            t.add("POP", proofOfPickup);
        }
        TaskRec rec = new TaskRec(driverId, t);
        tasks.add(rec);
        for (JsonElement o : orders) {
            orderTask.put(o.getAsJsonObject().get("UserOrderID").getAsInt(), rec);
        }
        return rec;
    }

    /** The device ids or current locations (by driver id), the logged analytics batches or the attempts, as JSON text. */
    synchronized String recorded(String what) {
        return GSON.toJson("deviceIds".equals(what) ? deviceIds : "locations".equals(what) ? locations
                : "attempts".equals(what) ? attempts : analytics);
    }

    /** One call: method, path relative to the API base, query, form fields and JSON body. */
    synchronized JsonElement handle(String method, String path, Map<String, String> query, Map<String, String> form,
                                    JsonObject body, String remote) {
        String route = method + " " + path;
        if (route.equals("POST sign-in")) {
            return signIn(body, remote);
        }
        if (route.equals("POST user/recover-password")) {
            return recoverPassword(form);
        }
        String key = query.get("LoginSessionKey");
        Integer driverId = key == null ? null : sessions.get(key);
        if (driverId == null) {
            throw new Failure(403, "Invalid LoginSessionKey: not signed in or signed out");
        }
        JsonObject driver = drivers.get(driverId);
        switch (route) {
            case "POST sign-out":
                sessions.remove(key);
                return data(message("Signed out"));
            case "POST user/change-password":
                if (!str(driver, "Password").equals(form.get("oldPassword"))) {
                    throw new Failure(400, "Old password is wrong");
                }
                if (form.get("newPassword") == null || form.get("newPassword").trim().isEmpty()) {
                    throw new Failure(400, "New password must not be empty");
                }
                driver.addProperty("Password", form.get("newPassword"));
                return data(message("Password changed"));
            case "GET tasks":
                return data(openTasks(driverId));
            case "GET tasks/count": {
                JsonObject count = new JsonObject();
                int done = 0, left = 0;
                for (TaskRec t : tasks) {
                    if (t.driverId == driverId) {
                        done += t.open ? 0 : 1;
                        left += t.open ? 1 : 0;
                    }
                }
                count.addProperty("Done", done);
                count.addProperty("Total", left);
                return data(count);
            }
            case "POST tasks/pickup":
                return data(proof(driverId, body, "pickup"));
            case "POST tasks/deliver":
                return data(proof(driverId, body, "dropoff"));
            case "POST tasks/scan-pickup-first-leg":
                return data(scanPickup(driverId, body));
            case "GET tasks/history":
                return data(history(driverId, query));
            case "GET cod/no-payment": {
                JsonObject rows = new JsonObject();
                rows.add("rows", GSON.toJsonTree(codRows(driverId)));
                rows.addProperty("count", codRows(driverId).size());
                return data(rows);
            }
            case "POST cod/generate-virtual-account":
                return data(virtualAccounts(driverId));
            case "POST orders/pickup-attempt":
                for (JsonObject order : ordersByGuid(driverId, strings(body, "orderGuIDs"))) {
                    report(order, body, num(body, "reasonID"), str(body, "photoUrl"));
                }
                return data(message("Pickup attempt recorded"));
            case "POST orders/bulk-attempt":
                return bulkAttempt(driverId, body); // read unwrapped, as ListResponse
            case "POST task-completions/log-task":
                analytics.add(body);
                return data(message("Logged " + body.getAsJsonArray("data").size() + " action(s)"));
            case "POST tasks/start-pickup":
            case "POST tasks/arrived-at-pickup":
                for (JsonObject order : ordersByGuid(driverId, strings(body, "orderGuIDs"))) {
                    setStatus(order, path.endsWith("start-pickup") ? 24 : 25);
                }
                return data(message(path.endsWith("start-pickup") ? "Pickup started" : "Arrived at pickup"));
            case "POST user/availability":
                driver.addProperty("DriverAvailability", num(body, "driverAvailability") != 0);
                // fall through: the stored value is echoed back
            case "GET user/availability": {
                JsonObject availability = new JsonObject();
                availability.add("DriverAvailability", driver.get("DriverAvailability"));
                return data(availability);
            }
            case "POST current-location": {
                JsonObject loc = locations.get(driverId);
                if (loc == null) {
                    loc = new JsonObject();
                    loc.addProperty("DriverCurrentLocationID", driverId);
                    loc.addProperty("CreatedDate", format(new Date()));
                    locations.put(driverId, loc);
                }
                loc.addProperty("Latitude", Double.parseDouble(form.get("latitude")));
                loc.addProperty("Longitude", Double.parseDouble(form.get("longitude")));
                loc.addProperty("ModifiedDate", format(new Date()));
                return data(loc);
            }
            case "POST update-device-id":
                deviceIds.put(driverId, form.get("deviceID"));
                return data(ok("Device id updated"));
            default:
                break;
        }
        if (method.equals("GET") && path.startsWith("tasks/history/")) {
            int proofId = Integer.parseInt(path.substring("tasks/history/".length()));
            for (JsonObject h : history) {
                if (h.get("ProofOfTaskCompletionID").getAsInt() == proofId && h.get("DriverID").getAsInt() == driverId) {
                    return data(h);
                }
            }
            throw new Failure(404, "History " + proofId + " not found");
        }
        if (method.equals("GET") && path.startsWith("tasks/")) {
            int taskId = Integer.parseInt(path.substring("tasks/".length()));
            return data(task(driverId, taskId, query.get("taskType")).json);
        }
        throw new Failure(404, "No endpoint " + route);
    }

    private JsonObject signIn(JsonObject body, String remote) {
        String phone = digits(str(body, "Username"));
        for (JsonObject d : drivers.values()) {
            if (digits(str(d, "PhoneNumber")).equals(phone) && str(d, "Password").equals(str(body, "Password"))) {
                int id = d.get("UserID").getAsInt();
                String key = UUID.randomUUID().toString().replace("-", "");
                sessions.put(key, id);
                JsonObject s = new JsonObject();
                s.addProperty("ActiveLoginID", nextLoginId++);
                s.addProperty("expiry", 30 * 24 * 3600);
                s.addProperty("UserID", id);
                s.addProperty("LoginSessionKey", key);
                s.addProperty("IPAddress", remote);
                s.addProperty("LoginSourceID", 1);
                s.addProperty("DeviceTypeID", num(body, "DeviceTypeID"));
                s.addProperty("Latitude", dbl(str(body, "Latitude")));
                s.addProperty("Longitude", dbl(str(body, "Longitude")));
                s.addProperty("DeviceID", str(body, "DeviceID"));
                s.addProperty("ResolutionID", num(body, "ResolutionID"));
                s.addProperty("SoftExpiryDate", format(new Date(System.currentTimeMillis() + 24 * 3600_000L)));
                s.addProperty("HardExpiryDate", format(new Date(System.currentTimeMillis() + 30 * 24 * 3600_000L)));
                s.add("User", user(d));
                deviceIds.put(id, str(body, "DeviceID"));
                return data(s);
            }
        }
        throw new Failure(404, "Wrong phone number or password");
    }

    private JsonObject recoverPassword(Map<String, String> form) {
        String phone = digits(form.get("value"));
        for (JsonObject d : drivers.values()) {
            if (!phone.isEmpty() && digits(str(d, "PhoneNumber")).equals(phone)) {
                return data(message("Instructions to reset the password were sent by SMS to " + str(d, "PhoneNumber")));
            }
        }
        throw new Failure(404, "Phone number " + form.get("value") + " is not registered");
    }

    private JsonObject openTasks(int driverId) {
        JsonArray rows = new JsonArray();
        for (TaskRec t : tasks) {
            if (t.open && t.driverId == driverId) {
                rows.add(t.json);
            }
        }
        JsonObject r = new JsonObject();
        r.add("rows", rows);
        r.addProperty("count", rows.size());
        return r;
    }

    private TaskRec task(int driverId, int taskId, String type) {
        for (TaskRec t : tasks) {
            if (t.driverId == driverId && t.id() == taskId && (type == null || t.type().equalsIgnoreCase(type))) {
                return t;
            }
        }
        throw new Failure(404, "Task " + taskId + " not found");
    }

    /** tasks/pickup and tasks/deliver: records the proof for the given orders of the task. */
    private JsonObject proof(int driverId, JsonObject p, String type) {
        TaskRec task = task(driverId, num(p, "taskId"), type);
        List<JsonObject> orders = new ArrayList<>();
        for (int id : ints(p, "orderIDs")) {
            if (orderTask.get(id) != task) {
                throw new Failure(404, "Order " + id + " is not part of task " + task.id());
            }
            orders.add(order(task, id));
        }
        if (orders.isEmpty()) {
            throw new Failure(400, "orderIDs is empty");
        }
        if (proofByTask.containsKey(type + task.id())) {
            return ok("Proof already recorded");
        }
        List<String> photos = strings(p, "recipientPhotos");
        JsonObject h = addHistory(driverId, task, orders, photos.isEmpty() ? null : photos.get(0), p);
        task.open = false;
        for (JsonObject o : orders) {
            int id = o.get("UserOrderID").getAsInt();
            orderDone.put(id, type.equals("pickup") ? "picked up" : "delivered");
            if (type.equals("dropoff") && o.get("IsCOD").getAsBoolean()) {
                codRows(driverId).add(cod(o));
            }
        }
        if (type.equals("pickup") && !"1".equals(orders.get(0).get("TripType").getAsString())) {
            handOver(driverId, orders, h);
        }
        return ok("Proof recorded");
    }

    /** A picked-up last-leg order becomes a drop-off task at its recipient, carrying the proof of pickup. */
    private void handOver(int driverId, List<JsonObject> orders, JsonObject h) {
        Map<String, JsonArray> byAddress = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            JsonObject to = orderRecipient.get(o.get("UserOrderID").getAsInt());
            if (to != null) {
                String where = to.toString();
                if (!byAddress.containsKey(where)) {
                    byAddress.put(where, new JsonArray());
                }
                byAddress.get(where).add(copy(o));
            }
        }
        JsonObject pop = new JsonObject();
        for (String k : new String[]{"ProofOfTaskCompletionID", "NumberOfOrders", "PictureUrl", "SignatureUrl",
                "Remarks", "SignerName", "SignerRelationship", "SignerPhoneNumber", "CreatedDate", "ModifiedDate"}) {
            if (h.has(k)) {
                pop.add(k, h.get(k));
            }
        }
        for (Map.Entry<String, JsonArray> e : byAddress.entrySet()) {
            JsonObject to = new JsonParser().parse(e.getKey()).getAsJsonObject();
            for (JsonElement o : e.getValue()) {
                orderDone.remove(o.getAsJsonObject().get("UserOrderID").getAsInt());
            }
            addTask(driverId, 0, "dropoff", (str(to, "FirstName") + " " + str(to, "LastName")).trim(), to,
                    e.getValue(), deadline("+4h"), pop);
        }
    }

    private JsonObject scanPickup(int driverId, JsonObject p) {
        List<String> wanted = new ArrayList<>(strings(p, "orderGuIDs"));
        wanted.addAll(strings(p, "edsNumbers"));
        wanted.addAll(strings(p, "webOrderIDs"));
        if (wanted.isEmpty()) {
            throw new Failure(404, "No order ids given");
        }
        Map<TaskRec, List<JsonObject>> found = new LinkedHashMap<>();
        for (String w : wanted) {
            JsonObject hit = null;
            for (TaskRec t : tasks) {
                for (JsonElement e : t.orders()) {
                    JsonObject o = e.getAsJsonObject();
                    if (t.open && t.driverId == driverId && t.type().equals("pickup") && "1".equals(str(o, "TripType"))
                            && (w.equalsIgnoreCase(str(o, "UserOrderGuID")) || w.equalsIgnoreCase(str(o, "UserOrderNumber"))
                            || w.equalsIgnoreCase(str(o, "WebOrderID")))) {
                        hit = o;
                        if (!found.containsKey(t)) {
                            found.put(t, new ArrayList<JsonObject>());
                        }
                        found.get(t).add(o);
                    }
                }
            }
            if (hit == null) {
                throw new Failure(404, "Invalid order id " + w);
            }
        }
        JsonObject proof = new JsonObject();
        for (String k : new String[]{"note", "recipientSignature", "recipientName", "recipientRelation", "recipientPhone"}) {
            if (p.has(k)) {
                proof.add(k, p.get(k));
            }
        }
        for (Map.Entry<TaskRec, List<JsonObject>> e : found.entrySet()) {
            addHistory(driverId, e.getKey(), e.getValue(), str(p, "recipientPhoto"), proof);
            e.getKey().open = false;
            for (JsonObject o : e.getValue()) {
                orderDone.put(o.get("UserOrderID").getAsInt(), "picked up");
            }
        }
        return ok("Picked up " + wanted.size() + " order(s)");
    }

    private JsonObject addHistory(int driverId, TaskRec task, List<JsonObject> orders, String photo, JsonObject p) {
        String now = format(new Date());
        JsonObject h = new JsonObject();
        h.addProperty("ProofOfTaskCompletionID", nextProofId++);
        h.addProperty("DriverID", driverId);
        h.addProperty("NumberOfOrders", orders.size());
        h.addProperty("PictureUrl", photo);
        h.addProperty("SignatureUrl", str(p, "recipientSignature"));
        h.addProperty("Remarks", str(p, "note"));
        h.addProperty("SignerName", str(p, "recipientName"));
        h.addProperty("SignerRelationship", str(p, "recipientRelation"));
        h.addProperty("SignerPhoneNumber", str(p, "recipientPhone"));
        h.addProperty("CreatedDate", now);
        h.addProperty("ModifiedDate", now);
        h.addProperty("TaskType", task.type());
        h.add("Address", task.json.get("Address"));
        h.addProperty("Date", now);
        int cod = 0;
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            cod += o.get("IsCOD").getAsBoolean() ? o.get("TotalValue").getAsInt() : 0;
            list.add(copy(o));
        }
        h.addProperty("IsCOD", cod > 0);
        h.addProperty("TotalValue", cod);
        h.addProperty("Name", task.json.get("Name").getAsString());
        h.add("Order", list);
        proofByTask.put(task.type() + task.id(), h);
        history.add(h);
        return h;
    }

    private JsonObject history(int driverId, Map<String, String> q) {
        String trip = q.get("tripType");
        String key = q.get("orderKey") == null ? "" : q.get("orderKey").trim().toLowerCase(Locale.US);
        List<JsonObject> hits = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            JsonObject h = history.get(i);
            String t = h.getAsJsonArray("Order").get(0).getAsJsonObject().get("TripType").getAsString();
            boolean tripOk = trip == null || trip.equals(t) || ("3".equals(trip) && "2".equals(t));
            boolean keyOk = key.isEmpty();
            for (JsonElement o : h.getAsJsonArray("Order")) {
                for (String k : new String[]{"UserOrderNumber", "OriginalUserOrderNumber", "WebOrderID", "UserOrderGuID"}) {
                    String v = str(o.getAsJsonObject(), k);
                    keyOk |= v != null && v.toLowerCase(Locale.US).contains(key);
                }
            }
            if (h.get("DriverID").getAsInt() == driverId && tripOk && keyOk) {
                hits.add(h);
            }
        }
        int offset = q.get("offset") == null ? 0 : Integer.parseInt(q.get("offset"));
        int limit = q.get("limit") == null || Integer.parseInt(q.get("limit")) <= 0 ? hits.size() : Integer.parseInt(q.get("limit"));
        JsonObject r = new JsonObject();
        r.add("rows", GSON.toJsonTree(hits.subList(Math.min(offset, hits.size()), Math.min(offset + limit, hits.size()))));
        r.addProperty("count", hits.size());
        return r;
    }

    private JsonArray virtualAccounts(int driverId) {
        List<JsonObject> loose = new ArrayList<>();
        int amount = 0;
        for (JsonObject c : codRows(driverId)) {
            if (!codTransfer.containsKey(c.get("UserOrderID").getAsInt())) {
                loose.add(c);
                amount += c.get("TotalValue").getAsInt();
            }
        }
        if (loose.isEmpty() && codRows(driverId).isEmpty()) {
            throw new Failure(400, "No outstanding COD to transfer");
        }
        if (!loose.isEmpty()) {
            int n = nextTransferId++;
            JsonObject t = new JsonObject();
            t.addProperty("TransactionID", "TRX-" + n);
            t.addProperty("TotalAmount", amount);
            JsonObject va = new JsonObject();
            va.addProperty("mandiri", String.format(Locale.US, "88908%06d%04d", driverId, n));
            va.addProperty("alfamart", String.format(Locale.US, "7720%06d%04d", driverId, n));
            t.add("VirtualAccounts", va);
            t.addProperty("DriverID", driverId);
            transfers.add(t);
            for (JsonObject c : loose) {
                codTransfer.put(c.get("UserOrderID").getAsInt(), "TRX-" + n);
            }
        }
        JsonArray pending = new JsonArray();
        for (JsonObject t : transfers) {
            if (t.get("DriverID").getAsInt() == driverId) {
                JsonObject out = copy(t);
                out.remove("DriverID");
                pending.add(out);
            }
        }
        return pending;
    }

    private JsonObject bulkAttempt(int driverId, JsonObject body) {
        JsonArray results = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("ReportParams")) {
            JsonObject r = e.getAsJsonObject();
            int id = num(r, "orderID");
            TaskRec t = orderTask.get(id);
            JsonObject res = new JsonObject();
            res.addProperty("orderID", id);
            boolean ok = t != null && t.driverId == driverId && !orderDone.containsKey(id);
            if (ok) {
                report(order(t, id), body, num(r, "reasonID"), str(r, "photoURL"));
            }
            res.addProperty("success", ok);
            res.addProperty("message", ok ? "Attempt recorded" : t == null || t.driverId != driverId
                    ? "Order " + id + " not found" : "Order " + id + " is already " + orderDone.get(id));
            results.add(res);
        }
        JsonObject out = new JsonObject();
        out.add("data", results);
        return out;
    }

    private void report(JsonObject order, JsonObject body, int reason, String photo) {
        int id = order.get("UserOrderID").getAsInt();
        TaskRec t = orderTask.get(id);
        JsonObject a = new JsonObject();
        a.addProperty("orderID", id);
        a.addProperty("reasonID", reason);
        a.addProperty("photoURL", photo);
        a.addProperty("nextAssigmentTime", str(body, "nextAssigmentTime"));
        a.addProperty("latitude", dbl(str(body, "latitude")));
        a.addProperty("longitude", dbl(str(body, "longitude")));
        a.addProperty("createdDate", format(new Date()));
        attempts.add(a);
        orderDone.put(id, "reported");
        t.json.addProperty("TotalUserOrderAttempts", t.json.get("TotalUserOrderAttempts").getAsInt() + 1);
        t.open = false;
    }

    private List<JsonObject> ordersByGuid(int driverId, List<String> guids) {
        List<JsonObject> out = new ArrayList<>();
        for (String g : guids) {
            JsonObject hit = null;
            for (TaskRec t : tasks) {
                for (JsonElement e : t.orders()) {
                    if (t.open && t.driverId == driverId && g.equals(str(e.getAsJsonObject(), "UserOrderGuID"))) {
                        hit = e.getAsJsonObject();
                    }
                }
            }
            if (hit == null) {
                throw new Failure(404, "Order " + g + " not found");
            }
            out.add(hit);
        }
        if (out.isEmpty()) {
            throw new Failure(400, "orderGuIDs is empty");
        }
        return out;
    }

    private static JsonObject order(TaskRec t, int id) {
        for (JsonElement e : t.orders()) {
            if (e.getAsJsonObject().get("UserOrderID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Failure(404, "Order " + id + " not found");
    }

    private static JsonObject cod(JsonObject o) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"UserOrderID", "UserOrderGuID", "UserOrderNumber", "WebOrderID", "TotalValue"}) {
            c.add(k, o.get(k));
        }
        JsonObject m = new JsonObject();
        JsonObject sender = o.has("User") ? o.getAsJsonObject("User") : new JsonObject();
        m.addProperty("FirstName", str(sender, "FirstName"));
        m.addProperty("LastName", str(sender, "LastName"));
        c.add("Merchant", m);
        return c;
    }

    private List<JsonObject> codRows(int driverId) {
        if (!codUnpaid.containsKey(driverId)) {
            codUnpaid.put(driverId, new ArrayList<JsonObject>());
        }
        return codUnpaid.get(driverId);
    }

    private static JsonObject user(JsonObject d) {
        JsonObject u = new JsonObject();
        for (String k : new String[]{"UserID", "FirstName", "LastName", "Email", "PhoneNumber", "PictureUrl", "ReferralCode"}) {
            u.add(k, d.get(k));
        }
        return u;
    }

    private static void setStatus(JsonObject order, int id) {
        JsonObject s = new JsonObject();
        s.addProperty("OrderStatusID", id);
        order.add("OrderStatus", s);
    }

    private static JsonObject data(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.add("data", payload);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static JsonObject ok(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", "200");
        o.addProperty("Message", text);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    /** "+3h" / "-30m" relative to now, or a fixed date kept as written. */
    static String deadline(String spec) {
        if (!spec.startsWith("+") && !spec.startsWith("-")) {
            return spec;
        }
        long n = Long.parseLong(spec.substring(1, spec.length() - 1)) * (spec.startsWith("-") ? -1 : 1);
        long unit = spec.endsWith("h") ? 3600_000L : spec.endsWith("d") ? 24 * 3600_000L : 60_000L;
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(System.currentTimeMillis() + n * unit);
        return format(c.getTime());
    }

    static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    private static String digits(String phone) {
        String d = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        d = d.startsWith("62") ? d.substring(2) : d;
        return d.startsWith("0") ? d.substring(1) : d;
    }

    /** Value of a key (any letter case) as text; null when absent or null. */
    static String str(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o == null ? new JsonObject().entrySet() : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !e.getValue().isJsonNull()) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    private static int num(JsonObject o, String key) {
        String v = str(o, key);
        return v == null ? 0 : "true".equals(v) ? 1 : "false".equals(v) ? 0 : (int) Double.parseDouble(v);
    }

    private static double dbl(String v) {
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonArray()) {
                for (JsonElement v : e.getValue().getAsJsonArray()) {
                    if (!v.isJsonNull() && !v.getAsString().isEmpty()) {
                        out.add(v.getAsString());
                    }
                }
            }
        }
        return out;
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> out = new ArrayList<>();
        for (String s : strings(o, key)) {
            out.add((int) Double.parseDouble(s));
        }
        return out;
    }
}
