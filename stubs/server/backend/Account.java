/*
 * Stand-in of the app's backend (see StubServer): sign-in, home, school, feedback, app update, and the
 * partner and site certifications.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.StubServer.*;

class Account {
    static final String ID_CARD = "\\d{17}[\\dXx]|\\d{15}";
    /** An empty zip: the smallest file an apk download can hand over. */
    static final byte[] APK = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    static void routes() {
        pub(8893, "/app/appRegSms", r -> {
            String mobile = r.str("mobile");
            need(!mobile.isEmpty(), "请输入手机号");
            need(mobile.matches("1\\d{10}"), "请输入正确的手机号");
            String code = String.format("%06d", RND.nextInt(1000000));
            CODES.put(mobile, code);
            // The code is printed to standard output and not sent to the phone, so whoever runs
            // the server reads it there and types it into the app.
            System.out.println("SMS to " + mobile + ": " + code);
            return null;
        });
        pub(8893, "/app/login", r -> {
            String mobile = r.str("mobile"), code = r.str("smsCode");
            need(!mobile.isEmpty() && !code.isEmpty(), "手机号或验证码不能为空!");
            need(code.equals(CODES.get(mobile)), "验证码错误,请重新输入");
            CODES.remove(mobile);
            JsonObject u = find("users", "mobile", mobile);
            if (u == null) arr("users").add(u = obj("id", nextId(), "mobile", mobile, "name", mobile, "sites", new JsonArray()));
            String token = md5(mobile + System.nanoTime() + RND.nextLong());
            SESSIONS.put(token, i(u, "id"));
            return obj("token", token);
        });
        pub(8893, "/app/getStartPageImgePath", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr("banners")) if (i(e.getAsJsonObject(), "urlType") == r.num("urlType")) a.add(e);
            return obj("startPageImgeUrl", a);
        });
        api("/app/getDynamicMessage", r -> {
            List<JsonObject> l = r.mine("messages");
            Collections.reverse(l);
            return obj("totalCount", l.size(), "dynamicMessageInfoListList", page(l, r.num("pageNum"), 10));
        });
        api("/app/screenInfoById", r -> {
            JsonObject m = find("messages", "dynamicMessageid", r.num("dynamicMessageid"));
            need(m != null && i(m, "userId") == r.uid(), "消息不存在");
            arr("messages").remove(m);
            return null;
        });
        api("/app/getPlayInfo", r -> {
            List<JsonElement> l = new ArrayList<>();
            arr("videos").forEach(l::add);
            return obj("totalCount", l.size(), "pointPlayInfos", page(l, r.num("pageNum"), 10));
        });
        api("/app/helpOrBack", r -> {
            need(!r.str("feedContent").isEmpty(), "请输入反馈内容");
            arr("feedbacks").add(obj("userId", r.uid(), "feedContent", r.str("feedContent"), "time", now()));
            return null;
        });
        pub(8890, "/app/checkForUpdate", r -> {
            JsonObject v = db.getAsJsonObject("appVersion");
            need(r.num("appId") == i(v, "appId"), "应用不存在");
            return obj("checkForUpdate", newer(s(v, "version"), r.str("version")) ? 1 : 0);
        });
        pub(8890, "/app/downloadApk", r -> {
            need(r.num("appId") == i(db.getAsJsonObject("appVersion"), "appId"), "应用不存在");
            r.type = "application/vnd.android.package-archive";
            return APK;
        });
        api("/app/cityPartnerCertification", r -> {
            String name = r.str("name");
            need(!name.isEmpty(), "请输入姓名");
            need(!r.str("contractNo").isEmpty(), "请输入合作合同编码");
            JsonObject c = find("contracts", "contractNo", r.str("contractNo"));
            need(c != null, "合作合同编码不存在");
            need(s(c, "name").equals(name), "合同编码与姓名不符");
            String mobile = s(r.user, "mobile"), business = s(c, "businessName");
            if (r.mine("partnerApps").stream().noneMatch(a -> s(a, "businessName").equals(business) && i(a, "status") == 2))
                arr("partnerApps").add(obj("userId", r.uid(), "name", name, "mobile", mobile, "businessName", business, "status", 2));
            return obj("name", name, "mobile", mobile, "contractValidity", s(c, "contractValidity"), "businessName", business);
        });
        api("/app/queryPartner", r -> obj("partnerRspLists", r.mine("partnerApps")));
        api("/app/getSite", r -> obj("provinces", arr("provinces")));
        api("/app/onlineApplication", r -> {
            need(!r.str("name").isEmpty(), "请输入姓名");
            need(r.str("idCard").matches(ID_CARD), "请输入正确的身份证号");
            String area = null;
            for (JsonElement p : arr("provinces"))
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("citys"))
                    for (JsonElement b : c.getAsJsonObject().getAsJsonArray("aftrtBusinessInfo"))
                        if (i(b.getAsJsonObject(), "id") == r.num("bid")) area = s(b.getAsJsonObject(), "name");
            need(area != null, "请选择商圈");
            need(r.files.containsKey("file"), "请上传身份证照片");
            arr("partnerApps").add(obj("userId", r.uid(), "name", r.str("name"), "mobile", s(r.user, "mobile"), "businessName", area, "status", 1,
                    "photos", r.files.get("file").size()));
            return null;
        });
        api("/app/propertyCertification", r -> {
            need(!r.str("name").isEmpty(), "请输入姓名");
            need(!r.str("parkingServiceCode").isEmpty(), "请输入车场服务码");
            JsonObject park = find("parkings", "serviceCode", r.str("parkingServiceCode"));
            need(park != null, "车场服务码不存在");
            JsonArray sites = r.user.getAsJsonArray("sites");
            if (!sites.contains(new JsonPrimitive(i(park, "id")))) {
                sites.add(i(park, "id"));
                arr("siteApps").add(obj("userId", r.uid(), "name", r.str("name"), "mobile", s(r.user, "mobile"), "parkingName", s(park, "parkingName"), "verifyStatus", 2));
            }
            return obj("parkingName", s(park, "parkingName"), "mobile", s(r.user, "mobile"), "name", r.str("name"));
        });
        api("/af/getIndustryType", r -> obj("industryTypeList", arr("industries")));
        api("/af/getSiteCertificationInformation", r -> obj("siteCertificationInformationList", r.mine("siteApps")));
        api("/af/siteCertification", r -> {
            need(!r.str("name").isEmpty(), "请输入负责人姓名");
            need(r.str("idNumber").matches(ID_CARD), "请输入正确的身份证号");
            need(!r.str("parkingName").isEmpty(), "请输入场地名称");
            need(find("industries", "id", r.num("industryId")) != null, "请选择行业类型");
            need(!r.str("address").isEmpty() && r.str("longitude").matches("-?[\\d.]+") && r.str("latitude").matches("-?[\\d.]+"), "请选择场地地址");
            need(r.files.containsKey("file"), "请上传身份证照片");
            arr("siteApps").add(obj("userId", r.uid(), "name", r.str("name"), "mobile", s(r.user, "mobile"), "parkingName", r.str("parkingName"),
                    "verifyStatus", 1, "idNumber", r.str("idNumber"), "industryId", r.num("industryId"), "address", r.str("address"),
                    "longitude", Double.parseDouble(r.str("longitude")), "latitude", Double.parseDouble(r.str("latitude")),
                    "photos", r.files.get("file").size()));
            return null;
        });
    }

    /** Whether dotted version a is later than b ("1.10" > "1.9"; a missing or odd b counts as older). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int j = 0; j < Math.max(x.length, y.length); j++) {
            int p = j < x.length ? Integer.parseInt(x[j]) : 0, q;
            try {
                q = j < y.length ? Integer.parseInt(y[j]) : 0;
            } catch (NumberFormatException e) {
                return true;
            }
            if (p != q) return p > q;
        }
        return false;
    }
}
