package standin;

import com.google.gson.JsonObject;

import static standin.ApiServer.fail;
import static standin.ApiServer.ok;

/** The paths the stand-in answers, by area of the app. */
class Routes {

    static void register(ApiServer s) {
        Store st = s.store;

        // ---- start and sign-in
        s.on("tScreen/selectfindTScreen", req -> ok(st.data.get("startScreen")));
        s.on("sendMsgLogin", req -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return fail("0001", "手机号格式不正确");
            st.sendCode(mobile);
            // returnData is the key the client keeps as "kecode" and sends back with each request
            return ok(Integer.toHexString(mobile.hashCode()));
        });
        s.on("login", req -> {
            String mobile = req.param("userLoginName");
            if (!st.checkCode(mobile, req.param("code"))) return fail("9999", "验证码错误");
            JsonObject account = st.find("accounts", "mobile", mobile);
            boolean register = "1".equals(req.param("sourceId"));
            if (account == null) {
                if (!register) return fail("9999", "该手机号尚未注册");
                account = new JsonObject();
                account.addProperty("mobile", mobile);
                account.addProperty("orgId", st.nextId());
                st.list("accounts").add(account);
            }
            // an account that has not chosen its role yet chooses it first (10005 with its orgId)
            if (HomeRoutes.flag(account, "choosingRole")) return withData(fail("10005", "请选择身份"), account.get("orgId"));
            // an account without shop info sets it up first (10001 with its orgId)
            if (!account.has("nickname")) {
                return withData(fail("10001", "请完善店铺信息"), account.get("orgId"));
            }
            JsonObject session = new JsonObject();
            session.addProperty("authorization", st.openSession(account));
            session.add("orgId", account.get("orgId"));
            session.addProperty("isFirst", 0);
            session.addProperty("show", 1);
            return ok(session);
        });

        // ---- home screen (MainActivity)
        HomeRoutes.register(s);
        AccountRoutes.register(s);
        MemberRoutes.register(s);
        OrderRoutes.register(s);
        AfterSaleRoutes.register(s);
        WalletRoutes.register(s);
        PayRoutes.register(s);
        IncomeRoutes.register(s);
        PromotionRoutes.register(s);
        ProductRoutes.register(s);
        ProductManageRoutes.register(s);
        SelectionRoutes.register(s);
        LiveRoutes.register(s);
        LivePushRoutes.register(s);
    }

    static java.util.Map<String, Object> withData(java.util.Map<String, Object> reply, Object data) {
        reply.put("returnData", data);
        return reply;
    }
}
