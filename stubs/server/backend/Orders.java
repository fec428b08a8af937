/*
 * Stand-in of the app's backend (see StubServer): fault reports, repair and maintenance orders, and the
 * payment order. Status: 1 待派单, 2 待接单, 3 待确认支付, 4 待上门处理, 5 维修中, 6 待确认解决, 7 待评价,
 * 8 已完成, 9 已关闭; every call that acts on an order adds a process step.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

import static backend.StubServer.*;

class Orders {
    static final String[] DESC = {"", "待派单", "待接单", "待确认支付", "待上门处理", "维修中", "待确认解决", "待评价", "已完成", "已关闭"};
    static final String[] PRICE = {"noInvoicePice", "ordInvoicePice", "appreInvoicePice"};

    static void routes() {
        api("/app/toFaultRepair", r -> {
            JsonArray parks = new JsonArray();
            for (JsonElement id : r.user.getAsJsonArray("sites")) parks.add(obj("id", id.getAsInt(), "parkingName", s(find("parkings", "id", id), "parkingName")));
            return obj("status", parks.size() > 0 ? 1 : 0, "parkingList", parks, "faultTypeList", arr("faultTypes"));
        });
        api("/app/faultRepair", r -> {
            int parkingId = r.num("parkingId");
            need(r.user.getAsJsonArray("sites").contains(new JsonPrimitive(parkingId)), "请选择停车场");
            need(find("faultTypes", "id", r.num("faultTypeId")) != null, "请选择故障类型");
            List<byte[]> img = r.files.get("imageFile");
            need(img != null, "请拍摄故障图片");
            need(!r.str("faultdesc").isEmpty(), "请说明故障情况");
            need(!r.str("mobile").isEmpty(), "请输入联系电话");
            need(r.str("mobile").matches("[\\d-]{7,}"), "请输入正确的联系电话");
            int id = nextId(), handler = i(find("parkings", "id", parkingId), "handlerId");
            UPLOADS.put(id + ".jpg", img.get(0));
            JsonObject o = obj("repairInfoId", id, "repairNumber", "BX" + now("yyyyMMdd") + id, "reporterId", r.uid(), "parkingId", parkingId,
                    "faultTypeId", r.num("faultTypeId"), "faultDesc", r.str("faultdesc"), "mobile", r.str("mobile"),
                    "imgPath", "https://api.example:8893/upload/" + id + ".jpg", "createdTime", now(), "steps", new JsonArray());
            arr("orders").add(o);
            step(o, 1, "提交报修");
            if (handler != 0) {
                o.addProperty("handlerId", handler);
                step(o, 2, "已派单给" + name(handler));
                notify(handler, o, 1, "新的维修工单");
            }
            return null;
        });
        api("/app/getRepairList", r -> obj("repairInfoList", list(r, "reporterId")));
        api("/app/getAfterSaleServiceList", r -> obj("getRepairInfoList", list(r, "handlerId")));
        api("/app/getRepairDetail", r -> detail(order(r, null)));
        api("/app/maintenanceProcess", r -> detail(order(r, null)));
        api("/app/getTobeconfirmed", r -> {
            JsonObject o = order(r, "reporterId");
            return obj("statusDesc", DESC[i(o, "status")], "repairNumber", s(o, "repairNumber"), "parkingName", park(o), "faultTypeDesc", fault(o),
                    "faultDesc", s(o, "faultDesc"), "imgPath", s(o, "imgPath"), "svr_handleTypeDesc", handle(o), "svr_prodesc", s(o, "proDesc"),
                    "svr_" + PRICE[0], i(o, PRICE[0]), "svr_" + PRICE[1], i(o, PRICE[1]), "svr_" + PRICE[2], i(o, PRICE[2]), "repairProcessList", o.get("steps"));
        });
        api("/app/getHandleType", r -> obj("getHandleTypeList", arr("handleTypes")));
        api("/app/getCityPerson", r -> {
            JsonArray groups = new JsonArray();
            for (JsonElement g : arr("cityPersons")) {
                JsonArray people = new JsonArray();
                for (JsonElement id : g.getAsJsonObject().getAsJsonArray("usersIds"))
                    if (id.getAsInt() != r.uid()) people.add(obj("userName", name(id.getAsInt()), "usersId", id.getAsInt()));
                if (people.size() > 0) groups.add(obj("bname", s(g.getAsJsonObject(), "bname"), "cityPersonInfo", people));
            }
            return obj("afterCityPerson", groups);
        });
        api("/app/subScheme", r -> {
            JsonObject o = order(r, "handlerId", 2);
            need(!r.str("svr_prodesc").isEmpty(), "请描述解决方案");
            need(find("handleTypes", "id", r.num("handleTypeId")) != null, "请选择处理方式");
            boolean free = r.num("freeStatus", 1) == 0;
            int n = free ? 0 : fen(r, PRICE[0], -1), p = free ? 0 : fen(r, PRICE[1], n), a = free ? 0 : fen(r, PRICE[2], n);
            need(n >= 0, "请输入维修价钱!");
            need(n <= p && p <= a, "开票价格不能低于不开票价格");
            int to = r.num("toPersonId", 0);
            need(to == 0 || cityPerson(r, to), "转接人不存在");
            o.addProperty("handleTypeId", r.num("handleTypeId"));
            o.addProperty("proDesc", r.str("svr_prodesc"));
            o.addProperty("freeReason", r.str("freeReason"));
            o.addProperty(PRICE[0], n);
            o.addProperty(PRICE[1], p);
            o.addProperty(PRICE[2], a);
            step(o, 3, free ? "已接单,提交维修方案(到店取零)" : "已接单,提交维修方案");
            if (to != 0) handOver(o, r, to);
            notify(i(o, "reporterId"), o, 2, "维修方案已提交,请确认报价");
            return null;
        });
        api("/app/continueOrders", r -> {
            JsonObject o = order(r, "handlerId", 2, 4);
            need(cityPerson(r, r.num("afterPersonId", 0)), "请选择转接人");
            handOver(o, r, r.num("afterPersonId"));
            return null;
        });
        api("/app/subFeedbackInfo", r -> {
            JsonObject o = order(r, "reporterId", 3);
            if (r.num("confirm") == 2) {
                step(o, 9, "用户选择自行维修");
                return null;
            }
            need(r.num("confirm") == 1, "参数错误");
            int use = r.num("useInvoice");
            need(use >= 0 && use <= 2, "请选择是否开具发票");
            need(use == 0 || !r.str("invoice").isEmpty() && !r.str("invoiceNumber").isEmpty(), "请填写发票抬头和税号");
            int price = i(o, PRICE[use]);
            need(r.num("servicePrice") == price, "报价已变更,请刷新后重试");
            long start = System.currentTimeMillis() / 1000;
            o.addProperty("useInvoice", use);
            o.addProperty("invoice", r.str("invoice"));
            o.addProperty("invoiceNumber", r.str("invoiceNumber"));
            o.addProperty("payMoney", price);
            o.addProperty("orderNumber", "PO" + now("yyyyMMddHHmmss") + i(o, "repairInfoId"));
            o.addProperty("endTime", start + 900);
            step(o, 3, "用户确认报价");
            if (price == 0) step(o, 4, "免费维修,无须支付");
            return obj("payMoney", price, "orderNumber", s(o, "orderNumber"), "repairNumber", s(o, "repairNumber"), "parkingName", park(o),
                    "repairTime", s(o, "createdTime"), "startTime", start, "endTime", start + 900);
        });
        api("/app/continueProcess", r -> {
            JsonObject o = order(r, "reporterId", 3);
            need(!s(o, "orderNumber").isEmpty(), "请先确认报价");
            o.addProperty("paid", true);
            step(o, 4, "用户已支付");
            notify(i(o, "handlerId"), o, 1, "用户已支付,请尽快处理");
            return null;
        });
        api("/app/arrivalSiteTime", r -> {
            JsonObject o = order(r, "handlerId", 4);
            step(o, 5, i(o, "handleTypeId") == 2 ? "已抵达现场" : "已联系用户");
            return null;
        });
        api("/app/faultSolve", r -> {
            JsonObject o = order(r, "handlerId", 5);
            need(!r.str("solveDesc").isEmpty(), "请输入你的解决办法");
            o.addProperty("finallyProDesc", r.str("solveDesc"));
            step(o, 6, "故障已排除,待用户确认");
            notify(i(o, "reporterId"), o, 2, "故障已排除,请确认");
            return null;
        });
        api("/app/cloudRepairInfo", r -> {
            JsonObject o = order(r, "reporterId", 1, 2);
            need(!r.str("solveDesc").isEmpty(), "请输入你的解决办法");
            o.addProperty("finallyProDesc", r.str("solveDesc"));
            step(o, 9, "用户自行解决");
            return null;
        });
        api("/app/reminder", r -> {
            JsonObject o = order(r, "reporterId", 2, 4);
            step(o, i(o, "status"), "用户催单");
            notify(i(o, "handlerId"), o, 1, "用户催单,请尽快处理");
            return null;
        });
        api("/app/confirm", r -> {
            JsonObject o = order(r, "reporterId", 6);
            step(o, 7, "用户确认故障已解决");
            if (i(o, "payMoney") > 0) arr("records").add(obj("userId", i(o, "handlerId"), "type", 1, "money", i(o, "payMoney") / 100.0,
                    "time", now(), "memo", "维修收入 " + s(o, "repairNumber")));
            return null;
        });
        api("/app/afterSalesScore", r -> {
            JsonObject o = order(r, "reporterId", 7);
            int score = r.num("score");
            need(score >= 1 && score <= 5, "请选择评分");
            o.addProperty("score", String.valueOf(score));
            step(o, 8, "用户评价" + score + "星");
            return null;
        });
        pub(8892, "/openapi/unifiedOrder", r -> {
            try {
                return unifiedOrder(r);
            } catch (Fail f) {
                return obj("result", 0, "strError", f.getMessage());
            }
        });
    }

    /** Answers result 1 with the Alipay order string (payType 1) or the WeChat request fields (payType 2). */
    static JsonObject unifiedOrder(Req r) throws Exception {
        need(r.str("token").equals(s(db, "openApiToken")), "开放平台令牌无效");
        JsonObject o = find("orders", "orderNumber", r.str("orderId")), pay = db.getAsJsonObject("pay");
        need(o != null && !r.str("orderId").isEmpty(), "支付订单不存在");
        need(i(o, "status") == 3, "订单已支付或无须支付");
        need(r.num("type") == 2, "不支持的订单类型");
        need(System.currentTimeMillis() / 1000 <= o.get("endTime").getAsLong(), "支付已超时,请重新确认订单");
        String no = s(o, "orderNumber"), ts = String.valueOf(System.currentTimeMillis() / 1000);
        if (r.num("payType") == 1) {
            String biz = obj("out_trade_no", no, "total_amount", String.format("%.2f", i(o, "payMoney") / 100.0), "subject", "车场设备维修 " + s(o, "repairNumber")).toString();
            String info = "app_id=" + s(pay, "alipayAppId") + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + enc(now()) + "&version=1.0";
            // The order string is signed with MD5 over the string plus a shared key. Alipay's app
            // payment instead signs with the merchant's RSA key and names the method in a
            // sign_type field, which this string does not carry, so only a client that skips
            // Alipay's check would accept it.
            return obj("result", 1, "orderInfo", info + "&sign=" + md5(info + s(pay, "key")));
        }
        need(r.num("payType") == 2, "不支持的支付方式");
        // The prepay id is built here from the current time and the order id. With WeChat Pay, the
        // prepay id is issued by WeChat's own unified order call, so this one names no order that
        // WeChat knows.
        JsonObject w = obj("appid", s(pay, "wechatAppId"), "noncestr", md5(no + ts), "package", "Sign=WXPay", "partnerid", s(pay, "wechatPartnerId"),
                "prepayid", "wx" + ts + i(o, "repairInfoId"), "timestamp", ts);
        StringBuilder sign = new StringBuilder();
        for (String k : w.keySet()) sign.append(k).append('=').append(s(w, k)).append('&');
        w.remove("package");
        w.addProperty("sign", md5(sign + "key=" + s(pay, "key")).toUpperCase());
        w.addProperty("result", 1);
        return w;
    }

    static JsonObject order(Req r, String role, Integer... statuses) {
        JsonObject o = find("orders", "repairInfoId", r.num(r.p.has("repairInfoId") ? "repairInfoId" : "repairinfoId"));
        need(o != null, "订单不存在");
        need(role != null ? i(o, role) == r.uid() : i(o, "reporterId") == r.uid() || i(o, "handlerId") == r.uid(), "无权操作该订单");
        need(statuses.length == 0 || Arrays.asList(statuses).contains(i(o, "status")), "订单状态已变更,请刷新后重试");
        return o;
    }

    /** Sets the order's status and adds the process step. */
    static JsonObject step(JsonObject o, int status, String desc) {
        o.addProperty("status", status);
        JsonObject st = obj("status", status, "statusDesc", desc, "createdTime", now());
        o.getAsJsonArray("steps").add(st);
        return st;
    }

    static void handOver(JsonObject o, Req r, int to) {
        JsonObject st = step(o, i(o, "status"), "转单");
        st.addProperty("origName", name(r.uid()));
        st.addProperty("afterName", name(to));
        o.addProperty("handlerId", to);
        notify(to, o, 1, "转单给您的维修工单");
    }

    static boolean cityPerson(Req r, int id) {
        for (JsonElement g : arr("cityPersons")) if (g.getAsJsonObject().getAsJsonArray("usersIds").contains(new JsonPrimitive(id))) return id != r.uid();
        return false;
    }

    /** A home-page message about the order for the user; viewType 1 opens the maintenance detail, 2 the repair detail. */
    static void notify(int userId, JsonObject o, int viewType, String title) {
        if (userId != 0) arr("messages").add(obj("dynamicMessageid", nextId(), "userId", userId, "messageType", 1, "viewType", viewType,
                "fontColorType", 1, "messageName", title, "messageContent", park(o) + ":" + s(o, "faultDesc"),
                "messageDetail", DESC[i(o, "status")], "repairInfoId", s(o, "repairInfoId"), "createdTime", now()));
    }

    /** The user's orders in the role, newest first; all on page 0, as the lists replace their rows. */
    static JsonArray list(Req r, String role) {
        JsonArray a = new JsonArray(), all = arr("orders");
        for (int j = all.size() - 1; j >= 0 && r.num("pageNum", 0) <= 0; j--) {
            JsonObject o = all.get(j).getAsJsonObject();
            JsonArray steps = o.getAsJsonArray("steps");
            if (i(o, role) == r.uid()) a.add(obj("repairInfoId", i(o, "repairInfoId"), "status", i(o, "status"), "statusDesc", DESC[i(o, "status")],
                    "handleTypeId", i(o, "handleTypeId"), "parkingName", park(o), "createdTime", s(o, "createdTime"), "faultType", fault(o),
                    "faultDesc", s(o, "faultDesc"), "mobile", s(o, "mobile"), "repairNumber", s(o, "repairNumber"),
                    "feedbackTime", s(steps.get(steps.size() - 1).getAsJsonObject(), "createdTime")));
        }
        return a;
    }

    static JsonObject detail(JsonObject o) {
        return obj("status", i(o, "status"), "statusDesc", DESC[i(o, "status")], "repairNumber", s(o, "repairNumber"), "parkingName", park(o),
                "faultType", fault(o), "faultDesc", s(o, "faultDesc"), "imgPath", s(o, "imgPath"), "repairTime", s(o, "createdTime"),
                "mobile", s(o, "mobile"), "proTypeId", i(o, "handleTypeId"), "proType", handle(o), "proDesc", s(o, "proDesc"),
                "finallyProDesc", s(o, "finallyProDesc"), "score", s(o, "score"), "repairProcessList", o.get("steps"));
    }

    /** A price field given in yuan, as fen; def when blank, -1 when not a number. */
    static int fen(Req r, String k, int def) {
        try {
            return r.str(k).isEmpty() ? def : (int) Math.round(Double.parseDouble(r.str(k)) * 100);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String park(JsonObject o) {
        return s(find("parkings", "id", i(o, "parkingId")), "parkingName");
    }

    static String fault(JsonObject o) {
        return s(find("faultTypes", "id", i(o, "faultTypeId")), "faultDesc");
    }

    static String handle(JsonObject o) {
        return s(find("handleTypes", "id", i(o, "handleTypeId")), "handle_desc");
    }
}
