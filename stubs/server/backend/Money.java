/*
 * Stand-in of the app's backend (see StubServer): earnings computed from the income (type 1) and payout
 * (type 2) records, their detail pages, the bank card and Alipay bindings, and withdrawals. Income can
 * be withdrawn once it is 7 days old.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.StubServer.*;

class Money {
    static void routes() {
        api("/app/getMyIncome", r -> {
            double[] t = totals(r);
            return obj("totalCash", t[0], "cashPaid", t[1], "balance", r2(t[0] - t[1]), "cash", t[2], "cashStatus", t[2] >= 1 ? 1 : 0,
                    "bindBankStatus", bound(r.user, "bank") ? 1 : 0, "bindAlipayStatus", bound(r.user, "alipay") ? 1 : 0);
        });
        api("/app/getDetailList", r -> {
            int kind = r.num("buttonStatus");
            need(kind >= 0 && kind <= 2, "参数错误");
            List<JsonObject> recs = r.mine("records"), rows = new ArrayList<>();
            recs.sort((a, b) -> s(a, "time").compareTo(s(b, "time")));
            double balance = 0;
            for (JsonObject x : recs) {
                boolean in = i(x, "type") == 1;
                balance += in ? money(x) : -money(x);
                if (kind == 0 || kind == i(x, "type")) rows.add(obj("money", String.format("%s%.2f", in ? "+" : "-", money(x)), "time", s(x, "time"),
                        "status", in ? "收入" : "支出", "balance", String.format("%.2f", balance),
                        "confirm", in ? (settled(x) ? "已结算" : "待结算") : s(x, "confirm")));
            }
            Collections.reverse(rows);
            return obj("totalCount", rows.size(), "detailList", page(rows, r.num("pageNum"), 10));
        });
        api("/app/bindBank", r -> {
            need(!r.str("idcardName").isEmpty(), "请输入姓名");
            need(r.str("idnumber").matches(Account.ID_CARD), "请输入正确的身份证号");
            need(!r.str("accountHolder").isEmpty(), "请输入开户人");
            need(!r.str("bank").isEmpty(), "请输入开户行");
            need(r.str("cashAccount").matches("\\d{12,19}"), "请输入正确的银行卡号");
            bind(r, "bank", r.str("bank"));
            return null;
        });
        api("/app/bindAlipay", r -> {
            need(!r.str("accountHolder").isEmpty(), "请输入提现姓名");
            need(!r.str("cashAccount").isEmpty(), "请输入支付宝账号");
            need(!r.str("idcardName").isEmpty(), "请输入姓名");
            need(r.str("idnumber").matches(Account.ID_CARD), "请输入正确的身份证号");
            bind(r, "alipay", "支付宝");
            return null;
        });
        api("/app/bankEnchashmentView", r -> view(r, "bank", "请先绑定银行卡"));
        api("/app/alipayEnchashmentView", r -> view(r, "alipay", "请先绑定支付宝"));
        api("/app/applyForCash", r -> {
            JsonObject acct = account(r, r.num("bankInfoId"));
            need(acct != null, "请先绑定提现账户");
            int cash = r.num("cash");
            need(cash > 0, "暂无可提现金额");
            need(cash <= totals(r)[2], "提现金额超过可提现金额");
            // A withdrawal only adds a type 2 payout record marked 处理中. No money goes to the bound
            // bank card or Alipay account, and nothing later changes that mark.
            arr("records").add(obj("userId", r.uid(), "type", 2, "money", cash, "time", now(), "confirm", "处理中", "memo", "提现到" + s(acct, "bank")));
            return null;
        });
        api("/app/unbundling", r -> {
            JsonObject acct = account(r, r.num("bankInfoid"));
            need(acct != null, "未找到绑定的账户");
            r.user.add(acct == r.user.get("bank") ? "bank" : "alipay", JsonNull.INSTANCE);
            return null;
        });
    }

    /** Total income, total payouts, and the withdrawable cash. */
    static double[] totals(Req r) throws Exception {
        double in = 0, out = 0, ready = 0;
        for (JsonObject x : r.mine("records")) {
            if (i(x, "type") == 2) out += money(x);
            else in += money(x);
            if (i(x, "type") == 1 && settled(x)) ready += money(x);
        }
        return new double[]{r2(in), r2(out), r2(Math.max(0, ready - out))};
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static boolean settled(JsonObject x) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(x, "time")).getTime() <= System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
    }

    static double money(JsonObject x) {
        return x.get("money").getAsDouble();
    }

    static boolean bound(JsonObject u, String kind) {
        JsonElement e = u.get(kind);
        return e != null && e.isJsonObject();
    }

    static JsonObject account(Req r, int id) {
        for (String kind : new String[]{"bank", "alipay"})
            if (bound(r.user, kind) && i(r.user.getAsJsonObject(kind), "bankInfoId") == id) return r.user.getAsJsonObject(kind);
        return null;
    }

    /** Checks the SMS code sent to the user's mobile, then stores the binding. */
    static void bind(Req r, String kind, String bank) {
        need(!r.str("smsCode").isEmpty() && r.str("smsCode").equals(CODES.get(s(r.user, "mobile"))), "验证码错误");
        CODES.remove(s(r.user, "mobile"));
        r.user.add(kind, obj("bankInfoId", nextId(), "accountHolder", r.str("accountHolder"), "bank", bank, "cashAccount", r.str("cashAccount"),
                "idcardName", r.str("idcardName"), "idnumber", r.str("idnumber")));
    }

    static JsonObject view(Req r, String kind, String missing) throws Exception {
        need(bound(r.user, kind), missing);
        JsonObject b = r.user.getAsJsonObject(kind);
        int cash = (int) totals(r)[2];
        return obj("cashAccount", s(b, "cashAccount"), "bank", s(b, "bank"), "accountHolder", s(b, "accountHolder"), "bankInfoId", i(b, "bankInfoId"),
                "cash", cash, "cashStatus", cash > 0 ? 1 : 0);
    }
}
