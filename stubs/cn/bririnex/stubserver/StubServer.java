/*
 * Stand-in for the app's backend, which can't be had here. It answers the paths and methods that the app's code calls
 * (the code names many placeholder hosts; only path and query matter) with the JSON shapes its beans read, computed
 * from in-memory state seeded from stubs/server-seed.json. It also stands in for the qiniu upload host
 * (POST /qiniu/upload, GET /files/KEY) and makes the PNGs the app fetches as raw bytes. No SMS can be sent here: an
 * issued code is printed on System.out. The balance and points are this backend's own ledger: paying with them is done
 * here. WeChat and Alipay are billing: what they pay is only recorded unpaid; markPaid is for tests.
 */
package cn.bririnex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {

    public static final String SEED = "stubs/server-seed.json";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String ZERO_ID = "00000000-0000-0000-0000-000000000000";
    private static final String[] LOGIN_KEYS = {"id", "name", "nickname", "systemUserID", "systemUserName", "userID",
            "mobilePhone", "email", "status", "createTime", "originalID", "ShopID", "ShopName", "openID",
            "weChatTrusteeshipInfoShopID", "FirstLoginStatus"};
    private static final String[] STORE_KEYS = {"id", "name", "shopWeChat", "customerServiceWeChat", "customerServiceQQ",
            "customerServiceWeibo", "shopIntro", "shopManagerQQ", "shopManagerMobilePhone", "pictureID", "pictureUrl"};
    private static final String[] OFFLINE_KEYS = {"ID", "SystemUserID", "IndustryCategory", "IndustryName", "ContactTel",
            "Name", "Address", "Area", "Province", "City", "Longitude", "Latitude", "DetailAddress", "MainBusiness",
            "ShopIntro", "Discount", "DiscountEndDate", "PictureID", "Status", "Remark", "PictureUrl",
            "KeyOfflineShopFace", "KeyOfflineShopBusinessLicence", "KeyOfflineShopInteriorOne", "KeyOfflineShopInteriorTwo",
            "IDOfflineShopFace", "IDOfflineShopBusinessLicence", "IDOfflineShopInteriorOne", "IDOfflineShopInteriorTwo"};

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** A failed check: its answer is sent as it is. */
    static final class Fail extends RuntimeException {
        final JSONObject answer;

        Fail(JSONObject answer) {
            super(answer.getString("customMessage"), null, false, false);
            this.answer = answer;
        }
    }

    private final HttpServer http;
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Random random = new Random();
    private JSONObject db;
    private int seq = 5000;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        routes();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port), seeded from stubs/server-seed.json. */
    public static StubServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            StubServer s = new StubServer(port);
            s.load(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[StubServer] listening on " + s.url() + " (seed " + SEED + ")");
    }

    /** Test-only: the last SMS code issued to a phone (what the phone would have received), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Test-only, stands in for a payment notification: marks what has this order number paid. */
    public synchronized boolean markPaid(String orderNo) {
        boolean found = false;
        for (JSONObject o : where("orders", o -> o.getIntValue("status") == 20
                && (orderNo.equals(o.getString("orderNo")) || orderNo.equals(o.getString("applyPayGroupID"))))) {
            o.put("status", 10);
            found = true;
        }
        for (JSONObject o : where("scanOrders", o -> orderNo.equals(o.getString("orderNumber")) && o.getIntValue("payStatus") != 30)) {
            o.put("payStatus", 30);
            found = true;
        }
        for (JSONObject o : where("feeOrders", o -> orderNo.equals(o.getString("OrderNo")) && !o.getBooleanValue("paid"))) {
            JSONObject shop = find("offlineShops", "ID", o.getString("shopID"));
            String end = str(shop, "EndTime");
            shop.put("EndTime", (end.compareTo(now()) < 0 ? LocalDateTime.now() : LocalDateTime.parse(end, TIME)).plusYears(1).format(TIME));
            shop.put("Status", "open".equals(o.get("kind")) ? 100 : shop.get("Status"));
            o.put("paid", found = true);
        }
        for (JSONObject o : where("rechargeOrders", o -> orderNo.equals(o.getString("orderNo")) && !o.getBooleanValue("paid"))) {
            add(find("accounts", "id", o.getString("acct")), "points", o.getDoubleValue("RechargeAmount"));
            o.put("paid", found = true);
        }
        return found;
    }

    // ------------------------------------------------------------------------------------------ routing table

    private void routes() {
        // ---- start jobs: log in, apply to open a shop, forgot password, what the four main tabs load ----
        on("GET /api/systemUserStaff", this::login);                 // Name, password
        on("POST /api/WeixinLogin", this::weixinLogin);              // openid, unionid
        on("POST /api/SMSValidate", this::sendSmsCode);              // PhoneNumber
        on("POST /api/systemUserStaff", this::resetPassword);        // Name, password, VerificationCode
        on("POST /api/WeixinRegister", this::applyOpenShop);         // Name, password, VerificationCode, ShopName, RecommendName
        on("GET /api/ShopPromotionGoods", this::promotionGoods);     // shopID+goodsBusinessType | classifyID; paging
        on("GET /api/Goods", this::goodsGet);                        // productIDs+userID | classifyID | GoodsCondition | goodsID
        on("GET /api/ShopGoods", this::shopGoods);                   // tab 0: shopID
        on("GET /api/ShopNewGoods", this::shopNewGoods);             // tab 0: shopID
        on("GET /api/ShoppingCart", this::cartGet);                  // tab 1: userID | UserID+shoppingCartIds|applyPayGroupID
        on("GET /api/ShopGoodsDetail", this::goodsDetailOrCart);     // tab 1: UserID | goodsID+shopID
        on("GET /api/OfflineShopIndustry", this::offlineIndustries); // tab 2: [Level]
        on("GET /api/OfflineShop", this::offlineShopGet);            // tab 2: list | id | systemuserid | renewalID | BusinessID
        on("GET /api/Certification", this::certification);          // tab 3: UserID
        on("GET /api/Shop", this::shopGet);                          // tab 3: systemUserID | +paging | shopID (share URL)
        on("GET /api/SystemUserSettlementAccount", this::systemCards); // tab 3: UserID+systemUserID (merchant info)
        on("GET /api/QiNiuBucket", this::qiniuToken);
        on("PUT /api/Gallery", this::gallery);
        on("POST /qiniu/upload", this::upload);
        on("GET /files/", r -> files.get(r.path.substring("/files/".length())));

        // ---- home ----
        on("POST /api/Goods", this::addCloudProduct);
        on("PUT /api/Goods", this::goodsStatus);
        on("POST /api/ShopPromotionGoods", this::classifyAddGoods);
        on("DELETE /api/ShopPromotionGoods", this::classifyRemoveGoods);
        on("GET /api/ShopPromotionGoodsClassifys", this::classifys);
        on("POST /api/ShopPromotionGoodsClassifys", this::classifySave);
        on("PUT /api/ShopPromotionGoodsClassifys", this::classifySave);
        on("DELETE /api/ShopPromotionGoodsClassifys", this::classifyDelete);
        on("GET /api/CloudProduct", this::cloudProducts);
        on("GET /api/CloudProductAd", r -> all(where("shops", s -> s.getBooleanValue("supplier")).stream().map(s -> obj("SystemUserID",
                s.get("systemUserID"), "SystemUserName", s.get("name"), "PictureUrl", s.get("adPictureUrl"))).collect(Collectors.toList())));
        on("GET /api/MerchantIndustry", r -> all(rows("merchantIndustries")));
        on("PUT /api/Shop", this::shopPut);
        on("GET /api/ScanCodePay", this::scanPayGet);
        on("POST /api/ScanCodePay", this::scanPayPost);

        // ---- shopping / wallet order flow ----
        on("POST /api/ShopGoodsDetail", this::addToCart);
        on("PUT /api/ShoppingCart", this::cartCount);
        on("DELETE /api/ShoppingCart", this::cartDelete);
        on("POST /api/ShoppingCart", this::buyNow);
        on("POST /api/Order", this::createOrder);
        on("POST /api/RePayOrder", this::rePay);
        on("GET /api/MemberOrder", this::memberOrders);
        on("DELETE /api/MemberOrder", this::memberOrderDelete);
        on("GET /api/Order", this::clientOrders);

        // ---- locallife, offline shop ----
        on("POST /api/OfflineShop", this::offlineShopSave);
        on("PUT /api/OfflineShop", this::discount);
        on("GET /api/ScanCodeOrder", this::scanCodeOrder);
        on("GET /api/MemberScanCodeOrder", this::memberScanOrders);
        on("GET /OfflineShop/OfflineShop/GetOfflinePayCode", this::payCodeImage);

        // ---- mine ----
        on("PUT /api/systemUserStaff", this::modifyPassword);
        on("POST /api/Certification", this::certify);
        on("GET /api/member", this::member);
        on("GET /api/MemberDistributionRelationMyGroup", this::team);
        on("GET /api/Comment", this::comments);
        on("POST /api/CommentReplys", this::reply);
        on("POST /api/OpinionFeedback", this::feedback);
        on("GET /api/ShopLog", this::shopLogs);
        on("POST /api/ShopLog", this::shopLogAdd);
        on("DELETE /api/ShopLog", this::shopLogDelete);
        on("GET /api/Address", this::addresses);
        on("POST /api/Address", this::addressSave);
        on("DELETE /api/Address", this::addressDelete);
        on("GET /api/AddressBases", this::regions);
        on("GET /api/IntegralRule", this::integralRule);
        on("GET /ShopSet/MyCertificate/MyCertificateImg", this::certificateImage);

        // ---- mine/wallet ----
        on("POST /api/SystemUserSettlementAccount", r -> bindCard(r, "system"));
        on("GET /api/UserSettlementAccount", this::userCards);
        on("POST /api/UserSettlementAccount", r -> bindCard(r, "user"));
        on("GET /api/SystemUserAccount", r -> ok("balance", user(r, "systemUserID").getDoubleValue("balance")));
        on("PUT /api/SystemUserAccount", this::setPayPassword);
        on("DELETE /api/SystemUserSettlementAccount", r -> unbindCard(r, "system"));
        on("DELETE /api/UserSettlementAccount", r -> unbindCard(r, "user"));
        on("GET /api/Wallet", this::wallet);
        on("GET /api/ProductCommissionFlow", this::commissions);
        on("GET /api/MemberAccountFlow", this::accountFlows);
        on("GET /api/SystemUserTransferFlow", this::transfers);
        on("POST /api/SystemUserTransferFlow", this::transfer);
        on("POST /api/Withdraw", this::withdraw);
        on("POST /api/MemberAccount", this::withdraw);
        on("GET /api/MemberAccount", this::withdrawals);
        on("GET /api/MemberIntegralAccount", r -> ok("balance", user(r, "UserID").getDoubleValue("points")));
        on("POST /api/MemberIntegralAccount", this::rechargeIntegral);

        // ---- WeChat's unified order (billing, not rebuilt): a prepay id; the app's order stays unpaid ----
        on("POST /pay/unifiedorder", r -> ("<xml><return_code>SUCCESS</return_code><prepay_id>wx" + System.nanoTime()
                + "</prepay_id></xml>").getBytes(StandardCharsets.UTF_8));
    }

    private void on(String key, Api api) {
        int sp = key.indexOf(' ');
        routes.put(key.substring(0, sp) + " " + key.substring(sp + 1).toLowerCase(Locale.ROOT), api);
    }

    // ------------------------------------------------------------------------------------------ start jobs

    private Object login(Req r) {
        JSONObject a = byName(r.s("Name"));
        need(a != null, fail(20, "该账号不存在"));
        need(a.getString("password").equals(r.s("password")), fail(20, "密码错误"));
        return loginAnswer(a);
    }

    private JSONObject loginAnswer(JSONObject a) {
        JSONObject o = ok("customMessage", "登录成功");
        o.putAll(pick(a, LOGIN_KEYS));
        a.put("FirstLoginStatus", 0);
        return o;
    }

    private Object weixinLogin(Req r) {
        JSONObject a = r.s("openid").isEmpty() ? null : find("accounts", "openID", r.s("openid"));
        return a == null ? fail(20, "该微信未绑定账号，请先申请开店") : loginAnswer(a);
    }

    private Object sendSmsCode(Req r) {
        String phone = r.s("PhoneNumber");
        need(phone.matches("1\\d{10}"), pwdAnswer(false, "请输入11位手机号"));
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[StubServer] SMS to " + phone + ": verification code " + code);
        return pwdAnswer(true, "验证码已发送");
    }

    /** True (and the code used up) when it is the last one issued to the phone. */
    private boolean checkSms(String phone, String code) {
        return !code.isEmpty() && code.equals(smsCodes.get(phone)) && smsCodes.remove(phone) != null;
    }

    private JSONObject pwdAnswer(boolean state, String msg) {
        return obj("resultState", state, "resultMessage", msg, "customStatus", state ? 1 : 0, "customMessage", msg);
    }

    private Object resetPassword(Req r) {
        JSONObject a = byName(r.s("Name"));
        need(a != null, pwdAnswer(false, "该手机号未注册"));
        need(r.s("password").length() >= 6, pwdAnswer(false, "请输入6位数新密码"));
        need(checkSms(r.s("Name"), r.s("VerificationCode")), pwdAnswer(false, "验证码错误"));
        a.put("password", r.s("password"));
        return pwdAnswer(true, "密码已重置");
    }

    /** Apply to open a shop (the app names no path for it; ApiUrls' unused WEIXIN_REGISTER_API is taken). */
    private Object applyOpenShop(Req r) {
        String phone = r.s("Name"), shopName = r.s("ShopName").isEmpty() ? phone + "的店铺" : r.s("ShopName");
        JSONObject ref = byName(r.s("RecommendName"));
        need(phone.matches("1\\d{10}"), "请输入11位手机号");
        need(byName(phone) == null, "该手机号已注册");
        need(r.s("password").length() >= 6, "请输入6位数密码");
        need(r.s("RecommendName").isEmpty() || ref != null, "推荐人不存在");
        need(checkSms(phone, r.s("VerificationCode")), "验证码错误");
        int n = ++seq;
        col("accounts").add(obj("id", "A" + n, "name", phone, "password", r.s("password"), "nickname", shopName,
                "systemUserID", "SU" + n, "systemUserName", phone, "userID", "U" + n, "mobilePhone", phone,
                "ShopID", "S" + n, "ShopName", shopName, "openID", r.s("openid"), "originalID", "",
                "weChatTrusteeshipInfoShopID", "S" + n, "FirstLoginStatus", 1, "status", 1, "createTime", now(),
                "pictureUrl", "", "referrerUserID", ref == null ? "" : ref.getString("userID"), "balance", 0,
                "myBalance", 0, "points", 0, "rewardIntegral", 0, "waitActiveIntegral", 0));
        col("shops").add(obj("id", "S" + n, "systemUserID", "SU" + n, "name", shopName, "shopIntro", "",
                "shopManagerMobilePhone", phone, "pictureID", "", "pictureUrl", ""));
        return ok("customMessage", "申请已提交", "userId", "U" + n, "recommendUserName", ref == null ? "" : ref.get("nickname"),
                "recommendShopID", ref == null ? "" : ref.get("ShopID"), "hasProducts", ref != null && !onShelf(ref.getString("ShopID")).isEmpty());
    }

    private Object promotionGoods(Req r) {
        if (r.has("classifyID")) {
            JSONObject c = find("classifys", "id", r.s("classifyID"));
            need(c != null, "分类不存在");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject rel : where("promotions", p -> c.get("id").equals(p.get("ClassifyID")))) {
                JSONObject g = find("goods", "goodsID", rel.getString("GoodsID"));
                if (g != null && g.getIntValue("goodsStatus") != 4) {
                    list.add(put(gv(g), "id", rel.get("ID"), "ClassifyID", c.get("id"), "ClassifyName", c.get("name")));
                }
            }
            return page(r, list, 0);
        }
        // PutAwayProductActivity counts its pages from 1.
        return page(r, views(onShelf(shop(r, "shopID").getString("id"))), 1);
    }

    private Object goodsGet(Req r) {
        if (r.has("productIDs")) {
            JSONObject a = user(r, "userID");
            int added = 0;
            for (String id : split(r.s("productIDs"))) {
                JSONObject g = find("goods", "goodsID", id);
                added += g != null && g.getIntValue("goodsStatus") == 2 && copyGoods(g, a.getString("ShopID"), 2) != null ? 1 : 0;
            }
            need(added > 0, "没有可上架的商品");
            return ok("customMessage", "已上架" + added + "件商品");
        }
        if (r.has("GoodsCondition")) {
            return goodsSearch(r);
        }
        if (r.has("classifyID")) {
            JSONObject shop = shop(r, "shopID");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject g : where("goods", g -> shop.get("id").equals(g.get("shopID")) && g.getIntValue("goodsStatus") != 4)) {
                boolean in = first("promotions", p -> r.s("classifyID").equals(p.get("ClassifyID")) && g.get("goodsID").equals(p.get("GoodsID"))) != null;
                list.add(put(gv(g), "status", in ? 2 : 1));
            }
            return page(r, list, 0);
        }
        JSONObject g = find("goods", "goodsID", r.s("goodsID"));
        need(g != null, "商品不存在");
        return ok("promotionGoodsUrl", url() + "/Home/Goods/Detail?goodsID=" + g.get("goodsID") + "&shopID=" + r.s("shopID") + "&userID=" + r.s("UserID"));
    }

    /** GoodsCondition {ProductName, PageIndex[, ShopID]}: goods for sale by name (in one shop when it names one). */
    private Object goodsSearch(Req r) {
        Map<String, String> c = condition(r.s("GoodsCondition"));
        JSONObject shop = shop(c.getOrDefault("ShopID", c.getOrDefault("systemUserID", "")));
        String name = c.getOrDefault("ProductName", "");
        List<JSONObject> list = sortDesc(where("goods", g -> g.getIntValue("goodsStatus") == 2 && g.getString("name").contains(name)
                && (shop == null ? !isSupplierGoods(g) : shop.get("id").equals(g.get("shopID")))), "createTime");
        return ok("total", list.size(), "result", views(slice(list, num(c.get("PageIndex")), config().getIntValue("cloudPageSize"))));
    }

    private Object shopGoods(Req r) {
        JSONObject shop = shop(r, "shopID");
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject c : where("classifys", c -> shop.get("id").equals(c.get("shopID")) && c.getBooleanValue("isShow"))) {
            List<JSONObject> list = views(classifyGoods(c.getString("id")).stream().filter(g -> g.getIntValue("goodsStatus") == 2).collect(Collectors.toList()));
            if (!list.isEmpty()) {
                groups.add(obj("customStatus", 1, "name", c.get("name"), "shopPromotionGoodsList", list));
            }
        }
        return all(groups);
    }

    private Object shopNewGoods(Req r) {
        return all(views(slice(sortDesc(onShelf(shop(r, "shopID").getString("id")), "createTime"), 0, config().getIntValue("newGoodsCount"))));
    }

    private Object cartGet(Req r) {
        JSONObject a = user(r, "userID");
        if (r.has("shoppingCartIds")) {
            List<String> ids = split(r.s("shoppingCartIds"));
            List<JSONObject> lines = where("cart", c -> a.get("id").equals(c.get("acct")) && ids.contains(c.getString("shoppingCartId")));
            need(!lines.isEmpty(), "请选择要结算的商品");
            return writeOrderInfo(a, cartGroups(lines), cartTotal(lines, a));
        }
        if (r.has("applyPayGroupID")) {
            List<JSONObject> orders = groupOrders(a, r.s("applyPayGroupID"));
            need(!orders.isEmpty(), "订单不存在或已支付");
            List<JSONObject> groups = new ArrayList<>();
            for (JSONObject o : orders) {
                groups.add(obj("customStatus", 1, "shopID", o.get("shopID"), "shopName", shopName(o.getString("shopID")), "shoppingCartList",
                        items(o).stream().map(it -> obj("shoppingCartId", o.get("orderId"), "goodsId", it.get("goodsID"), "goodsName", it.get("goodsName"),
                                "goodImageUrl", it.get("productPictrueUrl"), "shopID", o.get("shopID"), "count", it.get("count"),
                                "memberPrice", it.get("unitPrice"), "unitPrice", it.get("unitPrice"))).collect(Collectors.toList())));
            }
            return writeOrderInfo(a, groups, orders.stream().mapToDouble(o -> o.getDoubleValue("amount")).sum());
        }
        return ok("shoppingCartGoodCount", cartOf(a).stream().mapToInt(c -> c.getIntValue("count")).sum());
    }

    private Object goodsDetailOrCart(Req r) {
        if (!r.has("goodsID")) {
            return all(cartGroups(cartOf(user(r, "UserID"))));
        }
        JSONObject g = find("goods", "goodsID", r.s("goodsID"));
        need(g != null && g.getIntValue("goodsStatus") != 4, "商品不存在或已删除");
        return ok("productDetailView", pick(g, "name", "currentInventory", "totalInventory", "shopID", "memberPrice", "salePrice",
                "description", "goodsID"), "modelImgList", Collections.singletonList(obj("pictureUrl", g.get("pictureUrl"))));
    }

    private Object offlineIndustries(Req r) {
        return all(rows("offlineIndustries").stream().map(p -> obj("Parent", put(pick(p, "ID", "Name", "Icon"), "ParentID", "0"),
                "Kids", r.s("Level").equals("1") ? new JSONArray() : p.getJSONArray("Kids"))).collect(Collectors.toList()));
    }

    /** id: a shop's detail; systemuserid: one's own shop; renewalID: a renewal order; BusinessID: pay it; else: shops near by. */
    private Object offlineShopGet(Req r) {
        if (r.has("id")) {
            return offlineShopDetail(r.s("id"));
        }
        if (r.has("renewalID")) {
            JSONObject shop = find("offlineShops", "ID", r.s("renewalID"));
            need(shop != null, "实体店不存在");
            String end = str(shop, "EndTime");
            return put(feeAnswer(feeOrder(shop, "renew", "实体店续费一年")), "endTime",
                    (end.isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(end, TIME)).plusYears(1).format(TIME));
        }
        if (r.has("BusinessID")) {
            JSONObject o = find("feeOrders", "OrderID", r.s("BusinessID"));
            need(o != null && !o.getBooleanValue("paid"), o == null ? "订单不存在" : "订单已支付");
            return payOrder(o.getString("OrderNo"), o.getDoubleValue("PayAmount"), o.getString("GoodsDetail"));
        }
        if (r.has("systemuserid")) {
            JSONObject a = acct(r, "systemuserid");
            JSONObject shop = a == null ? null : find("offlineShops", "SystemUserID", a.getString("systemUserID"));
            need(shop != null, fail(11, "您还没有实体店"));
            String end = str(shop, "EndTime");
            return put(ok(), pick(shop, OFFLINE_KEYS), "DiscountEndDate", str(shop, "DiscountEndDate").replace(' ', 'T'),
                    "QiNiuUrl", fileBase(), "IsNeedRenewal", shop.getIntValue("Status") == 100
                    && end.compareTo(LocalDateTime.now().plusDays(30).format(TIME)) < 0);
        }
        double lng = r.d("Longitude"), lat = r.d("Latitude");
        String city = r.s("cityname").replace("市", ""), name = r.s("shopname"), big = r.s("bigIndustryId").replace(ZERO_ID, "");
        List<JSONObject> list = where("offlineShops", s -> s.getIntValue("Status") == 100 && s.getString("Name").contains(name)
                && (city.isEmpty() || str(s, "CityName").replace("市", "").equals(city))
                && (big.isEmpty() || big.equals(bigIndustry(s.getString("IndustryCategory"))))).stream()
                .map(s -> put(pick(s, "ID", "Name", "PictureUrl", "Address", "DetailAddress", "IndustryName", "Grade"), "Discount", shopDiscount(s),
                        "Distance", lng > 0 && lat > 0 ? distance(lat, lng, s.getDoubleValue("Latitude"), s.getDoubleValue("Longitude")) : 0))
                .sorted(Comparator.comparingInt(v -> v.getIntValue("Distance"))).collect(Collectors.toList());
        return page(r, list, 0);
    }

    private Object certification(Req r) {
        JSONObject c = find("certifications", "acct", user(r, "UserID").getString("id"));
        return put(ok("Status", 0, "QiNiuUrl", fileBase()), c == null ? new JSONObject()
                : pick(c, "Id", "Name", "Identity", "Phone", "ObversePic", "ReversePic", "HoldPic", "Status", "Remark"));
    }

    /** +pageIndex: my goods by name; shopID: the shop's share URL; systemUserID: the shop (StoreMessage). */
    private Object shopGet(Req r) {
        if (r.has("pageIndex")) {
            JSONObject a = user(r, "systemUserID");
            return page(r, views(sortDesc(where("goods", g -> a.get("ShopID").equals(g.get("shopID")) && g.getIntValue("goodsStatus") != 4
                    && g.getString("name").contains(r.s("productName"))), "createTime")), 0);
        }
        if (r.has("shopID")) {
            return ok("PromotionShopUrl", url() + "/Home/ShopIndex/Preview?ShopID=" + shop(r, "shopID").get("id") + "&UserID=" + r.s("UserID"));
        }
        return put(ok(), pick(shop(user(r, "systemUserID").getString("ShopID")), STORE_KEYS));
    }

    /** The merchant's settlement cards (paged), their count, and the merchant's figures (MerchantInfo). */
    private Object systemCards(Req r) {
        JSONObject a = user(r, "systemUserID", "UserID");
        JSONObject shop = shop(a.getString("ShopID"));
        List<JSONObject> cards = cards(a, "system");
        return put(page(r, cards, 0), "bankCount", cards.size(), "balance", a.getDoubleValue("balance"),
                "pendingSettlementTotalAmount", commissionSum(a, "shop", 1),
                "orderCount", where("orders", x -> a.get("ShopID").equals(x.get("shopID"))).size(),
                "memberDistributionRelationCount", referees(a).size(), "memberPictureURL", str(a, "pictureUrl"),
                "pictureURL", str(shop, "pictureUrl"), "pictureID", str(shop, "pictureID"), "shopID", shop.get("id"));
    }

    private Object qiniuToken(Req r) {
        String token = "stub-" + Long.toHexString(random.nextLong());
        tokens.add(token);
        return ok("token", token);
    }

    /** BusinessType 35: the uploaded picture becomes the shop's picture. */
    private Object gallery(Req r) {
        JSONObject a = acct(r, "systemUserID", "UpdateUserID");
        JSONObject shop = shop(r.s("BusinessID"));
        need(files.containsKey(r.s("PictureKey")), "图片未上传");
        need(r.s("BusinessType").equals("35"), "不支持的图片业务类型");
        need(a != null && shop != null && shop.get("id").equals(a.get("ShopID")), "店铺不存在");
        put(shop, "pictureID", "PIC" + (++seq), "pictureUrl", fileBase() + r.s("PictureKey"));
        return ok("customMessage", "图片已更新");
    }

    /** Stands in for qiniu's form upload: fields token, key (optional), file. */
    private Object upload(Req r) throws Exception {
        byte[] data = r.files.containsKey("file") ? r.files.get("file") : r.s("file").getBytes(StandardCharsets.ISO_8859_1);
        if (!tokens.contains(r.s("token")) || data.length == 0) {
            return obj("error", data.length == 0 ? "file is empty" : "invalid upload token");
        }
        // Unlike qiniu, whose hash for a small file is its etag (a prefix byte before the SHA-1
        // digest, in URL-safe Base64), this hash is the URL-safe Base64 of the bare SHA-1 digest.
        String hash = Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        String key = r.s("key").isEmpty() ? hash : r.s("key");
        files.put(key, data);
        return obj("key", key, "hash", hash);
    }

    // ------------------------------------------------------------------------------------------ home

    private Object addCloudProduct(Req r) {
        JSONObject a = user(r, "systemUserID", "UserID");
        JSONObject src = first("goods", g -> isSupplierGoods(g) && (r.s("key").equals(g.get("productID")) || r.s("key").equals(g.get("goodsID"))));
        need(src != null, "商品不存在");
        need(copyGoods(src, a.getString("ShopID"), r.i("GoodsStatus", 2)) != null, "该商品已上架");
        return ok("customMessage", "上架成功");
    }

    private Object goodsStatus(Req r) {
        JSONObject g = find("goods", "goodsID", r.s("goodsID"));
        JSONObject a = acct(r, "UpdateUserID");
        int st = r.i("GoodStatus", 0);
        need(g != null && g.getIntValue("goodsStatus") != 4, "商品不存在");
        need(a != null && g.get("shopID").equals(a.get("ShopID")), "无权操作该商品");
        need(st >= 2 && st <= 4, "商品状态不正确");
        g.put("goodsStatus", st);
        return ok("customMessage", st == 2 ? "上架成功" : st == 3 ? "下架成功" : "删除成功");
    }

    private Object classifyAddGoods(Req r) {
        JSONObject c = find("classifys", "id", r.s("classifyID"));
        need(c != null, "分类不存在");
        int added = 0;
        for (String id : split(r.s("GoodsIDStr"))) {
            JSONObject g = find("goods", "goodsID", id);
            if (g != null && c.get("shopID").equals(g.get("shopID"))
                    && first("promotions", p -> id.equals(p.get("GoodsID")) && c.get("id").equals(p.get("ClassifyID"))) == null) {
                col("promotions").add(obj("ID", "R" + (++seq), "GoodsID", id, "ClassifyID", c.get("id"), "Order", seq));
                added++;
            }
        }
        need(added > 0, "商品已在该分类中");
        return ok("customMessage", "添加成功");
    }

    private Object classifyRemoveGoods(Req r) {
        JSONObject a = user(r, "systemUserID", "UserID");
        List<String> ids = split(r.s("deleleIdStr"));
        need(col("promotions").removeIf(p -> ids.contains(((JSONObject) p).getString("ID"))
                && a.get("ShopID").equals(find("classifys", "id", ((JSONObject) p).getString("ClassifyID")).get("shopID"))), "分类商品不存在");
        return ok("customMessage", "移除成功");
    }

    private Object classifys(Req r) {
        JSONObject shop = shop(r, "shopID");
        return page(r, where("classifys", c -> shop.get("id").equals(c.get("shopID"))).stream().map(c -> put(pick(c, "id", "name",
                "isShow", "shopID", "createTime"), "count", classifyGoods(c.getString("id")).size())).collect(Collectors.toList()), 0);
    }

    /** POST adds a category, PUT (with ID) renames it (IsEditName) and sets IsShow. */
    private Object classifySave(Req r) {
        JSONObject a = user(r, "systemUserID", "UserID");
        String shopId = a.getString("ShopID"), name = r.s("Name");
        JSONObject c = r.method.equals("PUT") ? find("classifys", "id", r.s("ID")) : null;
        need(!r.method.equals("PUT") || (c != null && shopId.equals(c.get("shopID"))), "分类不存在");
        if (c == null || r.b("IsEditName")) {
            need(!name.isEmpty(), "请输入分类名称");
            need(first("classifys", x -> shopId.equals(x.get("shopID")) && name.equals(x.get("name")) && x != c) == null, "分类名称已存在");
        }
        if (c == null) {
            col("classifys").add(obj("id", "C" + (++seq), "shopID", shopId, "name", name, "isShow", r.b("IsShow"), "createTime", now()));
            return ok("customMessage", "添加成功");
        }
        put(c, "name", r.b("IsEditName") ? name : c.get("name"), "isShow", r.b("IsShow"));
        return ok("customMessage", "保存成功");
    }

    private Object classifyDelete(Req r) {
        JSONObject a = user(r, "systemUserID");
        JSONObject c = find("classifys", "id", r.s("id"));
        need(c != null && c.get("shopID").equals(a.get("ShopID")), "分类不存在");
        col("classifys").remove(c);
        col("promotions").removeIf(p -> c.get("id").equals(((JSONObject) p).get("ClassifyID")));
        return ok("customMessage", "删除成功");
    }

    /** CloudProductCondition (JSON): the suppliers' goods, filtered, sorted and paged. */
    private Object cloudProducts(Req r) {
        Map<String, String> c = condition(r.s("CloudProductCondition"));
        String industry = c.getOrDefault("merchantIndustryID", "").replace(ZERO_ID, ""), supplier = c.getOrDefault("supplierID", "").replace(ZERO_ID, "");
        JSONObject a = acct(r, "systemUserID", "UserID", "shopID") != null ? acct(r, "systemUserID", "UserID", "shopID")
                : acct(c.getOrDefault("systemUserID", c.getOrDefault("shopID", "")));
        String order = c.getOrDefault("orderName", "CreateTime");
        String key = order.equalsIgnoreCase("DistributorCommission") ? "distributorCommission" : order.equalsIgnoreCase("SalesPrice") ? "salePrice" : "createTime";
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : where("goods", g -> isSupplierGoods(g) && g.getIntValue("goodsStatus") == 2)) {
            JSONObject sup = shop(g.getString("shopID"));
            if ((industry.isEmpty() || industry.equals(g.get("merchantIndustryID"))) && (supplier.isEmpty()
                    || supplier.equals(sup.get("systemUserID")) || supplier.equals(sup.get("id"))) && g.getString("name").contains(c.getOrDefault("productName", ""))
                    && sup.getString("name").contains(c.getOrDefault("supplierName", "")) && str(g, "operatorSystemName").contains(c.getOrDefault("operatorSystemName", ""))) {
                list.add(put(gv(g), "isAdded", a != null && first("goods", x -> a.get("ShopID").equals(x.get("shopID"))
                        && g.get("productID").equals(x.get("productID")) && x.getIntValue("goodsStatus") != 4) != null));
            }
        }
        list.sort(Comparator.comparing(v -> v.get(key) instanceof Number ? String.format("%012.2f", v.getDoubleValue(key)) : v.getString(key)));
        if (!"Asc".equalsIgnoreCase(c.getOrDefault("orderType", "Desc"))) {
            Collections.reverse(list);
        }
        return ok("total", list.size(), "result", slice(list, num(c.get("pageIndex")), config().getIntValue("cloudPageSize")));
    }

    private Object shopPut(Req r) {
        JSONObject shop = shop(r.s("ID"));
        JSONObject a = user(r, "systemUserID");
        need(shop != null && shop.get("id").equals(a.get("ShopID")), "店铺不存在");
        need(!r.has("Name") || !r.s("Name").isEmpty(), "店铺名称不能为空");
        for (String k : STORE_KEYS) {
            if (!k.equals("id") && r.has(k)) {
                shop.put(k, r.s(k));
            }
        }
        a.put("ShopName", shop.get("name"));
        return ok("customMessage", "保存成功");
    }

    /** orderID: a payment's state; tempShopID: the shop to pay; grade: rate it; payType: a third-party payment (unpaid). */
    private Object scanPayGet(Req r) {
        if (r.has("orderID")) {
            JSONObject o = find("scanOrders", "orderID", r.s("orderID"));
            need(o != null, "订单不存在");
            JSONObject shop = find("offlineShops", "ID", o.getString("offlineShopID"));
            // the result screen reads payPrice as what was paid and realPrice as the bill (struck through)
            return put(ok("shopName", shop.get("Name"), "shopPhnoe", shop.get("ContactTel"), "createTime", o.getString("createTime").replace(' ', 'T') + ".000",
                    "payPrice", o.get("realPrice"), "realPrice", o.get("payPrice")), pick(o, "randomPrice", "discountPrice", "payNumber", "orderNumber", "offlineShopID", "payStatus"));
        }
        JSONObject shop = find("offlineShops", "ID", r.s(r.has("tempShopID") ? "tempShopID" : "offlineShopID"));
        need(shop != null && shop.getIntValue("Status") == 100, "店铺不存在");
        if (r.has("grade")) {
            int g = r.i("grade", 0);
            need(g >= 1 && g <= 5, "请选择评分");
            JSONArray grades = shop.getJSONArray("grades");
            grades.add(g);
            shop.put("Grade", m(grades.stream().mapToDouble(x -> ((Number) x).doubleValue()).average().orElse(0)));
            return ok("customMessage", "评价成功");
        }
        JSONObject a = user(r, "userID");
        if (r.has("tempShopID")) {
            return ok("shopPicture", shop.get("PictureUrl"), "shopName", shop.get("Name"), "address", str(shop, "Address") + str(shop, "DetailAddress"),
                    "shopPhone", shop.get("ContactTel"), "discount", shopDiscount(shop), "randomMaxPrice", config().getDoubleValue("randomMaxPrice"),
                    "balance", a.getDoubleValue("myBalance"), "integral", a.getDoubleValue("points"), "offlineShopID", shop.get("ID"));
        }
        need(r.d("price") > 0, "请输入正确的金额");
        JSONObject o = scanOrder(a, shop, r.d("price"), r.i("payType", 1) == 2 ? "支付宝" : "微信");
        return put(payOrder(o.getString("orderNumber"), o.getDoubleValue("realPrice"), "扫码付款-" + shop.get("Name")), "orderID", o.get("orderID"));
    }

    /** Pay an offline shop with balance (PayType 3) or points (4): checked, then the discounted price is taken and the order paid. */
    private Object scanPayPost(Req r) {
        JSONObject a = user(r, "UserID");
        JSONObject shop = find("offlineShops", "ID", r.s("OfflineShopID"));
        boolean points = r.i("PayType", 3) == 4;
        need(shop != null, "店铺不存在");
        need(payPassword(a).equals(r.s("Password")), fail(20, "支付密码错误"));
        need(r.d("Price") > 0, "请输入正确的金额");
        need(m(r.d("Price") * shopDiscount(shop) / 10) <= a.getDoubleValue(points ? "points" : "myBalance"), points ? "积分不足" : "余额不足");
        JSONObject o = scanOrder(a, shop, r.d("Price"), points ? "积分" : "余额");
        o.put("payStatus", 30);
        take(a, points ? 0 : o.getDoubleValue("realPrice"), points ? o.getDoubleValue("realPrice") : 0);
        return ok("customMessage", "支付成功", "orderID", o.get("orderID"));
    }

    // ------------------------------------------------------------------------------------------ shopping / orders

    private Object addToCart(Req r) {
        JSONObject a = user(r, "userID");
        JSONObject g = find("goods", "goodsID", r.s("goodsID"));
        need(g != null && g.getIntValue("goodsStatus") == 2, "商品已下架");
        JSONObject c = first("cart", x -> a.get("id").equals(x.get("acct")) && g.get("goodsID").equals(x.get("goodsID")) && !x.getBooleanValue("buyNow"));
        int num = r.i("num", 1), total = num + (c == null ? 0 : c.getIntValue("count"));
        need(num >= 1 && total <= g.getIntValue("currentInventory"), "库存不足");
        if (c == null) {
            col("cart").add(obj("shoppingCartId", "SC" + (++seq), "acct", a.get("id"), "goodsID", g.get("goodsID"), "count", total, "createTime", now()));
        } else {
            c.put("count", total);
        }
        return ok("customMessage", "已加入购物车");
    }

    private Object cartCount(Req r) {
        JSONObject c = find("cart", "shoppingCartId", r.s("ShoppingCartID"));
        int n = r.i("ShoppingCartCount", 0);
        need(c != null, "购物车商品不存在");
        need(n >= 1, "数量不能小于1");
        need(n <= find("goods", "goodsID", c.getString("goodsID")).getIntValue("currentInventory"), "库存不足");
        c.put("count", n);
        return ok();
    }

    private Object cartDelete(Req r) {
        JSONObject a = user(r, "userId");
        List<String> ids = split(r.s("shoppingCartIds"));
        need(col("cart").removeIf(x -> a.get("id").equals(((JSONObject) x).get("acct")) && ids.contains(((JSONObject) x).getString("shoppingCartId"))),
                "购物车商品不存在");
        return ok("customMessage", "删除成功");
    }

    /** Buy now: a hidden cart line (not shown in the cart) that the order then takes. */
    private Object buyNow(Req r) {
        JSONObject a = user(r, "UserID");
        JSONObject g = find("goods", "goodsID", r.s("GoodsID"));
        int num = r.i("Num", 1);
        need(g != null && g.getIntValue("goodsStatus") == 2, "商品已下架");
        need(num >= 1 && num <= g.getIntValue("currentInventory"), "库存不足");
        JSONObject c = obj("shoppingCartId", "SC" + (++seq), "acct", a.get("id"), "goodsID", g.get("goodsID"), "count", num, "createTime", now(), "buyNow", true);
        col("cart").add(c);
        return writeOrderInfo(a, cartGroups(Collections.singletonList(c)), cartTotal(Collections.singletonList(c), a));
    }

    /** ShoppingCartListCustom "cartId,remark|...": one unpaid order per shop, all in one pay group. */
    private Object createOrder(Req r) {
        JSONObject a = user(r, "UserID");
        JSONObject addr = first("addresses", x -> a.get("id").equals(x.get("acct")) && r.s("ShippingAddressID").equals(x.get("ShippingAddressId")));
        Map<String, String> remarks = new LinkedHashMap<>();
        for (String part : r.s("ShoppingCartListCustom").split("\\|")) {
            String[] kv = part.split(",", 2);
            remarks.put(kv[0].trim(), kv.length > 1 ? kv[1].replace("\"", "").trim() : "");
        }
        List<JSONObject> lines = where("cart", x -> a.get("id").equals(x.get("acct")) && remarks.containsKey(x.getString("shoppingCartId")));
        need(addr != null, "请选择收货地址");
        need(!lines.isEmpty(), "请选择要结算的商品");
        payCheck(a, r);
        String group = "PG" + (++seq);
        Map<String, List<JSONObject>> byShop = new LinkedHashMap<>();
        for (JSONObject c : lines) {
            byShop.computeIfAbsent(find("goods", "goodsID", c.getString("goodsID")).getString("shopID"), k -> new ArrayList<>()).add(c);
        }
        for (Map.Entry<String, List<JSONObject>> e : byShop.entrySet()) {
            JSONArray items = new JSONArray();
            for (JSONObject c : e.getValue()) {
                JSONObject g = find("goods", "goodsID", c.getString("goodsID"));
                items.add(obj("goodsID", g.get("goodsID"), "goodsName", g.get("name"), "count", c.get("count"), "unitPrice", price(g, a),
                        "productPictrueUrl", g.get("pictureUrl"), "Remark", remarks.get(c.getString("shoppingCartId"))));
            }
            int n = ++seq;
            col("orders").add(obj("orderId", "O" + n, "orderNo", "NO" + n, "applyPayGroupID", group, "acct", a.get("id"), "shopID", e.getKey(),
                    "status", 20, "amount", cartTotal(e.getValue(), a), "createTime", now(), "allowUrged", true, "logisticsCompanyName", "",
                    "hawb", "", "GoodsType", true, "items", items, "FullAddress", fullAddress(addr), "payKey", r.s("payKey")));
        }
        col("cart").removeAll(lines);
        return payAnswer(a, groupOrders(a, group), r);
    }

    private Object rePay(Req r) {
        JSONObject a = user(r, "UserID");
        List<JSONObject> orders = groupOrders(a, r.s("applyPayGroupID"));
        need(!orders.isEmpty(), "订单不存在或已支付");
        payCheck(a, r);
        return payAnswer(a, orders, r);
    }

    /** In-app balance/points payment: password and funds are checked before anything is recorded. */
    private void payCheck(JSONObject a, Req r) {
        double money = r.d("accountMoney"), points = r.d("memberIntegralAccountAmount");
        need(money <= 0 && points <= 0 || payPassword(a).equals(r.s("passWord")), fail(20, "支付密码错误"));
        need(money <= a.getDoubleValue("myBalance") && points <= a.getDoubleValue("points"), money > 0 ? "余额不足" : "积分不足");
    }

    /** Balance/points pay the group's orders here; third-party pay (billing, not rebuilt) gets the order to pay and leaves it unpaid. */
    private JSONObject payAnswer(JSONObject a, List<JSONObject> orders, Req r) {
        if (r.d("accountMoney") > 0 || r.d("memberIntegralAccountAmount") > 0) {
            take(a, r.d("accountMoney"), r.d("memberIntegralAccountAmount"));
            orders.forEach(o -> o.put("status", 10));
        }
        String no = orders.get(0).getString("applyPayGroupID");
        return payOrder(no, orders.stream().mapToDouble(o -> o.getDoubleValue("amount")).sum(), "扫盒订单" + no);
    }

    /** orderId+businessType: 0 urge delivery, 1 cancel, 2 confirm receipt; else my orders (state 0 unpaid, 1 paid). */
    private Object memberOrders(Req r) {
        JSONObject a = user(r, "UserID");
        if (r.has("orderId")) {
            JSONObject o = first("orders", x -> r.s("orderId").equals(x.get("orderId")) && a.get("id").equals(x.get("acct")));
            need(o != null, "订单不存在");
            int st = o.getIntValue("status"), type = r.i("businessType", -1);
            need(type == 0 && st == 10 && o.getBooleanValue("allowUrged") || type == 1 && (st == 20 || st == 10) || type == 2 && st == 50,
                    "当前订单状态不能进行此操作");
            put(o, type == 0 ? "allowUrged" : "status", type == 0 ? (Object) false : type == 1 ? 60 : 100);
            return ok("customMessage", type == 0 ? "已提醒卖家尽快发货" : type == 1 ? "订单已取消" : "已确认收货");
        }
        boolean unpaid = r.i("state", 0) == 0;
        return page(r, sortDesc(where("orders", o -> a.get("id").equals(o.get("acct"))
                && (o.getIntValue("status") == 20 || o.getIntValue("status") == 40) == unpaid), "createTime").stream()
                .map(this::orderView).collect(Collectors.toList()), 0);
    }

    private Object memberOrderDelete(Req r) {
        JSONObject a = user(r, "userId");
        JSONObject o = first("orders", x -> r.s("orderId").equals(x.get("orderId")) && a.get("id").equals(x.get("acct")));
        need(o != null, "订单不存在");
        int st = o.getIntValue("status");
        need(st == 20 || st == 40 || st == 60, "该订单不能删除");
        col("orders").remove(o);
        return ok("customMessage", "订单已删除");
    }

    /** The orders placed at my shop, OrderStatus 0 = all. */
    private Object clientOrders(Req r) {
        JSONObject a = user(r, "systemUserID");
        int st = r.i("OrderStatus", 0);
        return page(r, sortDesc(where("orders", o -> a.get("ShopID").equals(o.get("shopID")) && (st == 0 || o.getIntValue("status") == st)),
                "createTime").stream().map(this::orderView).collect(Collectors.toList()), 0);
    }

    // ------------------------------------------------------------------------------------------ locallife, offline shop

    private Object offlineShopDetail(String id) {
        JSONObject s = find("offlineShops", "ID", id);
        need(s != null, "店铺不存在");
        JSONObject owner = find("accounts", "systemUserID", s.getString("SystemUserID"));
        return ok("id", s.get("ID"), "userId", owner == null ? "" : owner.get("userID"), "shopPicUrl", s.get("PictureUrl"),
                "shopName", s.get("Name"), "sellerType", s.get("IndustryName"), "address", s.get("Address"),
                "detailAddress", s.get("DetailAddress"), "phone", s.get("ContactTel"), "discount", shopDiscount(s),
                "discountEndDate", str(s, "DiscountEndDate").replace(' ', 'T'), "offlineGrade", s.getDoubleValue("Grade"), "picMainPath", fileBase(),
                "storePic1", str(s, "KeyOfflineShopBusinessLicence"), "storePic2", str(s, "KeyOfflineShopFace"),
                "storePic3", str(s, "KeyOfflineShopInteriorOne"), "storePic4", str(s, "KeyOfflineShopInteriorTwo"),
                "latitude", s.getDoubleValue("Latitude"), "longitude", s.getDoubleValue("Longitude"));
    }

    /** The physical-shop application (new, or an edit of one's own): kept as an application (Status 1) until its entry fee is paid. */
    private Object offlineShopSave(Req r) {
        JSONObject a = user(r, "systemUserID", "CreateUserID");
        JSONObject found = find("offlineShops", "SystemUserID", a.getString("systemUserID"));
        String industry = industryName(r.s("IndustryCategory"));
        need(!r.s("Name").isEmpty() && !r.s("ContactTel").isEmpty() && !r.s("DetailAddress").isEmpty(), "请填写完整的店铺信息");
        need(industry != null, "请选择行业分类");
        need(found == null || !r.has("ID") || r.s("ID").equals(found.get("ID")), "实体店不存在");
        JSONObject s = found != null ? found : obj("ID", "OS" + (++seq), "SystemUserID", a.get("systemUserID"), "Discount", 0,
                "DiscountEndDate", "", "Grade", 0, "grades", new JSONArray(), "EndTime", "", "settledOut", 0, "PictureID", "");
        for (String k : OFFLINE_KEYS) {
            if (r.has(k) && !k.equals("ID") && !k.equals("SystemUserID")) {
                s.put(k, k.equals("Longitude") || k.equals("Latitude") ? (Object) r.d(k) : k.matches("Province|City|Area") ? (Object) r.i(k, 0) : r.s(k));
            }
        }
        JSONObject city = find("regions", "Id", s.getString("City"));
        put(s, "IndustryName", industry, "CityName", city == null ? "" : city.get("Name"), "Status", 1, "Remark", "",
                "PictureUrl", str(s, "KeyOfflineShopFace").isEmpty() ? "" : fileBase() + s.get("KeyOfflineShopFace"));
        if (found == null) {
            col("offlineShops").add(s);
        }
        JSONObject open = first("feeOrders", o -> s.get("ID").equals(o.get("shopID")) && "open".equals(o.get("kind")));
        if (open != null && open.getBooleanValue("paid")) {
            s.put("Status", 100);
            return ok("customMessage", "实体店信息已更新", "ShopName", s.get("Name"));
        }
        return feeAnswer(open != null ? open : feeOrder(s, "open", "实体店入驻年费"));
    }

    private Object discount(Req r) {
        JSONObject s = find("offlineShops", "ID", r.s("id"));
        double d = r.d("discount");
        need(s != null, "实体店不存在");
        need(d > 0 && d < 10, "折扣须大于0且小于10");
        LocalDate end;
        try {
            end = LocalDate.of(r.i("year", 0), r.i("month", 0), r.i("day", 0));
        } catch (RuntimeException e) {
            throw new Fail(fail("请选择截止日期"));
        }
        need(!end.isBefore(LocalDate.now()), "截止日期不能早于今天");
        put(s, "Discount", d, "DiscountEndDate", end + " 23:59:59");
        return put(ok("customMessage", "折扣已保存"), pick(s, "ID", "SystemUserID", "Discount", "DiscountEndDate", "Status"));
    }

    /** The shop's takings (Pay: paid and not yet moved; NotPay: awaiting payment); type=list: its flow; password+price: move takings. */
    private Object scanCodeOrder(Req r) {
        JSONObject a = user(r, "systemUserID");
        JSONObject s = find("offlineShops", "SystemUserID", a.getString("systemUserID"));
        need(s != null, "实体店不存在");
        List<JSONObject> orders = where("scanOrders", o -> s.get("ID").equals(o.get("offlineShopID")));
        double pay = m(orders.stream().filter(o -> o.getIntValue("payStatus") == 30).mapToDouble(o -> o.getDoubleValue("realPrice")).sum()
                - s.getDoubleValue("settledOut"));
        if (r.has("type")) {
            return page(r, sortDesc(r.i("transferType", 0) == -1 ? where("outflows", o -> a.get("id").equals(o.get("acct")))
                    : orders.stream().filter(o -> o.getIntValue("payStatus") == 30).map(o -> obj("id", o.get("orderID"), "createTime",
                    o.get("createTime"), "payType", o.get("payType"), "price", o.get("realPrice"))).collect(Collectors.toList()), "createTime")
                    .stream().map(o -> pick(o, "id", "createTime", "payType", "price")).collect(Collectors.toList()), 0);
        }
        if (r.has("password")) {
            JSONObject u = acct(r, "userID") == null ? a : acct(r, "userID");
            double price = r.d("price");
            need(payPassword(a).equals(r.s("password")), fail(20, "支付密码错误"));
            need(price > 0 && price <= pay, "可结算金额不足");
            add(s, "settledOut", price);
            add(u, "myBalance", price);
            col("outflows").add(obj("id", "OF" + (++seq), "acct", a.get("id"), "createTime", now(), "payType", "转入消费余额", "price", price));
            flow(u, price, "实体店收入转入");
            return ok("customMessage", "已转入消费余额");
        }
        return ok("ShopEndTime", str(s, "EndTime"), "Discount", shopDiscount(s), "DiscountEndTime", str(s, "DiscountEndDate").replace(' ', 'T'), "Pay", pay,
                "NotPay", m(orders.stream().filter(o -> o.getIntValue("payStatus") != 30).mapToDouble(o -> o.getDoubleValue("realPrice")).sum()),
                "shopId", s.get("ID"));
    }

    private Object memberScanOrders(Req r) {
        JSONObject a = user(r, "userID");
        return page(r, sortDesc(where("scanOrders", o -> a.get("id").equals(o.get("acct"))), "createTime").stream().map(o -> obj("OfflineShopName",
                find("offlineShops", "ID", o.getString("offlineShopID")).get("Name"), "Amount", o.get("realPrice"), "PayPrice", o.get("payPrice"),
                "CreateTime", o.getString("createTime").replace(' ', 'T') + ".000", "PayStatus", o.get("payStatus"))).collect(Collectors.toList()), 0);
    }

    /** The offline shop's pay QR code (PNG); its text is what MyStoreFragment's scanner accepts. */
    private Object payCodeImage(Req r) throws Exception {
        JSONObject a = acct(r, "systemUserId");
        JSONObject s = a == null ? null : find("offlineShops", "SystemUserID", a.getString("systemUserID"));
        if (s == null) {
            return null;
        }
        int size = r.b("isThumbnail") ? 200 : 600;
        BitMatrix qr = new QRCodeWriter().encode("http://shop.mall.example/OfflineShop/Pay?tempshopid=" + s.get("ID"), BarcodeFormat.QR_CODE, size, size);
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                img.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return png(img);
    }

    // ------------------------------------------------------------------------------------------ mine

    private Object modifyPassword(Req r) {
        JSONObject a = user(r, "systemUserID");
        need(a.getString("password").equals(r.s("Password")), pwdAnswer(false, "当前密码错误"));
        need(r.s("newPassword").length() >= 6, pwdAnswer(false, "请输入6位数新密码"));
        a.put("password", r.s("newPassword"));
        return pwdAnswer(true, "密码修改成功");
    }

    /** A real-name application: checked, then under review (Status 10). */
    private Object certify(Req r) {
        JSONObject a = user(r, "CreateUserID");
        JSONObject c = find("certifications", "acct", a.getString("id"));
        need(!r.s("Name").isEmpty(), "请输入真实姓名");
        need(r.s("Identity").matches("\\d{17}[\\dXx]|\\d{15}"), "身份证号码格式不正确");
        need(r.s("Phone").matches("1\\d{10}"), "请输入11位手机号");
        need(!r.s("ObversePic").isEmpty() && !r.s("ReversePic").isEmpty() && !r.s("HoldPic").isEmpty(), "请上传身份证照片");
        need(c == null || c.getIntValue("Status") != 20, "您已通过实名认证");
        if (c == null) {
            col("certifications").add(c = obj("Id", "CT" + (++seq), "acct", a.get("id")));
        }
        put(c, "Name", r.s("Name"), "Identity", r.s("Identity"), "Phone", r.s("Phone"), "ObversePic", r.s("ObversePic"),
                "ReversePic", r.s("ReversePic"), "HoldPic", r.s("HoldPic"), "Status", 10, "Remark", "");
        return ok("customMessage", "提交成功，请等待审核");
    }

    /** systemUserID+Days: the statistics of the last days (HomeLineChart); UserID: the member's own info. */
    private Object member(Req r) {
        if (!r.has("Days")) {
            return memberInfo(user(r, "UserID"));
        }
        JSONObject a = user(r, "systemUserID");
        JSONArray money = new JSONArray(), orders = new JSONArray(), members = new JSONArray();
        double sumMoney = 0;
        int sumOrders = 0, sumMembers = 0;
        for (int i = Math.max(1, Math.min(90, r.i("Days", 7))) - 1; i >= 0; i--) {
            String day = LocalDate.now().minusDays(i).toString();
            double cm = where("commissions", c -> a.get("id").equals(c.get("acct")) && "shop".equals(c.get("kind"))
                    && c.getString("orderCreateTime").startsWith(day)).stream().mapToDouble(c -> c.getDoubleValue("totalAmount")).sum();
            int oc = where("orders", o -> a.get("ShopID").equals(o.get("shopID")) && o.getString("createTime").startsWith(day)).size();
            int mc = (int) referees(a).stream().filter(x -> x.getString("createTime").startsWith(day)).count();
            money.add(obj("createTime", day, "totalAmount", m(cm)));
            orders.add(obj("createTime", day, "count", oc));
            members.add(obj("createTime", day, "count", mc));
            sumMoney += cm;
            sumOrders += oc;
            sumMembers += mc;
        }
        return ok("manyDaysCommissionFlowCount", m(sumMoney), "manyDaysOrderCount", sumOrders, "manyDaysMemberCount", sumMembers,
                "everyDaysProductCommissionFlowList", money, "everyDaysOrderViewList", orders, "everyDaysMemberViewList", members);
    }

    private JSONObject memberInfo(JSONObject a) {
        return ok("userID", a.get("userID"), "name", a.get("name"), "nickname", a.get("nickname"), "pictureUrl", str(a, "pictureUrl"));
    }

    /** UserID: my team; +paging: the people I referred; ID+childUserId: one of them in detail. */
    private Object team(Req r) {
        if (r.has("childUserId")) {
            JSONObject c = user(r, "childUserId");
            int sales = where("orders", o -> c.get("id").equals(o.get("acct")) && o.getIntValue("status") != 20 && o.getIntValue("status") != 60).size();
            double scan = where("scanOrders", o -> c.get("id").equals(o.get("acct")) && o.getIntValue("payStatus") == 30).stream()
                    .mapToDouble(o -> o.getDoubleValue("realPrice")).sum();
            return ok("lowLevelPhone", c.get("mobilePhone"), "lowLevelCreateTime", c.get("createTime"), "lowLevelSalesVolume", String.valueOf(sales),
                    "lowLevelScanCodeVolume", m(scan));
        }
        JSONObject a = user(r, "UserID");
        if (r.has("pageIndex")) {
            return page(r, sortDesc(referees(a), "createTime").stream().map(x -> obj("lowLevelUserId", x.get("userID"), "lowLevelId", x.get("id"),
                    "LowLevelName", x.get("nickname"), "LowLevelImgUrl", str(x, "pictureUrl"), "LowLevelPhone", x.get("mobilePhone")))
                    .collect(Collectors.toList()), 0);
        }
        JSONObject top = find("accounts", "userID", a.getString("referrerUserID"));
        return ok("recommendCount", referees(a).size(), "topLevelName", top == null ? "" : top.get("nickname"),
                "topLevelImgUrl", top == null ? "" : str(top, "pictureUrl"));
    }

    /** withoutReply=true: the comments on my shop not yet replied to; otherwise the replied ones. */
    private Object comments(Req r) {
        JSONObject a = user(r, "systemUserID");
        return page(r, sortDesc(where("comments", c -> a.get("ShopID").equals(c.get("shopID"))
                && c.getJSONArray("CommentReplyResult").isEmpty() == r.b("withoutReply")), "CommentCreateTime").stream()
                .map(c -> pick(c, "CommentId", "ProductName", "ProductPictureUrl", "UserNickname", "UserPictureUrl", "StarLevel", "Content",
                        "CommentCreateTime", "BuyDate", "CommentReplyResult")).collect(Collectors.toList()), 0);
    }

    private Object reply(Req r) {
        JSONObject c = find("comments", "CommentId", r.s("CommentID"));
        JSONObject a = acct(r, "CreateUserID");
        need(c != null && a != null && c.get("shopID").equals(a.get("ShopID")), "评价不存在");
        need(!r.s("Content").isEmpty(), "请输入回复内容");
        c.getJSONArray("CommentReplyResult").add(obj("ReplyHumanType", 22, "Replytime", now(), "ReplyContent", r.s("Content")));
        return ok("customMessage", "回复成功");
    }

    private Object feedback(Req r) {
        boolean good = !r.s("Feedback").isEmpty();
        if (good) {
            col("feedbacks").add(obj("Feedback", r.s("Feedback"), "BusinessType", r.s("BusinessType"), "BusinessID", r.s("BusinessID"), "createTime", now()));
        }
        return obj("customStatus", good ? 1 : 0, "customMessage", good ? "感谢您的反馈" : "请输入反馈内容", "Data", obj("Status", good ? 1 : 0));
    }

    private Object shopLogs(Req r) {
        JSONObject shop = shop(r, "shopID");
        return page(r, sortDesc(where("shopLogs", l -> shop.get("id").equals(l.get("shopID"))), "createTime").stream().map(l -> {
            JSONObject g = find("goods", "goodsID", l.getString("goodsID"));
            String page = url() + "/ShopLog/Detail?id=" + l.get("id") + "&referrerUserID=" + r.s("referrerUserID");
            return obj("id", l.get("id"), "describe", l.get("describe"), "createTime", l.get("createTime"), "count", l.get("count"),
                    "shopImgUrl", !l.getJSONArray("pics").isEmpty() ? l.getJSONArray("pics").getString(0) : g == null ? "" : g.get("pictureUrl"),
                    "PreViewUrl", page, "LogShareUrl", page + "&share=1");
        }).collect(Collectors.toList()), 0);
    }

    /** PictureList: a JSON array of {PictureKey, PictureName} (any case), each key uploaded before. */
    private Object shopLogAdd(Req r) {
        JSONObject a = user(r, "UserID");
        JSONObject shop = shop(r.s("shopID"));
        need(shop != null && shop.get("id").equals(a.get("ShopID")), "店铺不存在");
        need(!r.s("Describe").isEmpty(), "请输入日记内容");
        JSONArray pics = new JSONArray();
        for (Object p : r.s("PictureList").isEmpty() ? new JSONArray() : JSON.parseArray(r.s("PictureList"))) {
            String key = condition(((JSONObject) p).toJSONString()).getOrDefault("PictureKey", "");
            need(files.containsKey(key), "图片未上传");
            pics.add(fileBase() + key);
        }
        col("shopLogs").add(obj("id", "SL" + (++seq), "shopID", shop.get("id"), "goodsID", r.s("goodsID"), "acct", a.get("id"),
                "describe", r.s("Describe"), "createTime", now(), "count", 0, "pics", pics));
        return ok("customMessage", "发布成功");
    }

    private Object shopLogDelete(Req r) {
        JSONObject a = user(r, "UserID");
        need(col("shopLogs").removeIf(l -> r.s("shopLogId").equals(((JSONObject) l).get("id")) && a.get("ShopID").equals(((JSONObject) l).get("shopID"))),
                "日记不存在");
        return ok("customMessage", "删除成功");
    }

    private Object addresses(Req r) {
        JSONObject a = user(r, "UserID");
        return page(r, where("addresses", x -> a.get("id").equals(x.get("acct"))).stream().sorted(Comparator.comparing(x -> !x.getBooleanValue("IsDefault")))
                .map(this::addressView).collect(Collectors.toList()), 0);
    }

    /** ShippingAddressId empty or the zero id: a new address; else an edit of that one. IsDefault moves the default. */
    private Object addressSave(Req r) {
        JSONObject a = user(r, "UserId");
        String id = r.s("ShippingAddressId").replace(ZERO_ID, "");
        JSONObject found = first("addresses", y -> a.get("id").equals(y.get("acct")) && id.equals(y.get("ShippingAddressId")));
        need(id.isEmpty() || found != null, "地址不存在");
        need(!r.s("ReceiverName").isEmpty(), "请输入收货人姓名");
        need(r.s("ReceiverMobile").matches("1\\d{10}"), "请输入正确的手机号");
        need(find("regions", "Id", r.s("ProvinceID")) != null && find("regions", "Id", r.s("CityID")) != null && !r.s("Street").isEmpty(), "请填写完整的收货地址");
        int n = ++seq;
        JSONObject x = found != null ? found : obj("ShippingAddressId", "SA" + n, "AddressId", "AD" + n, "acct", a.get("id"), "UserId", a.get("userID"),
                "AddressBusinessType", 1, "CreateTime", now());
        for (String k : new String[]{"ReceiverName", "ReceiverMobile", "ReceiverPhone", "ProvinceName", "CityName", "AreaName", "Street", "ZipCode"}) {
            x.put(k, r.s(k));
        }
        boolean only = where("addresses", y -> a.get("id").equals(y.get("acct")) && y != found).isEmpty();
        if (r.b("IsDefault") || only) {
            where("addresses", y -> a.get("id").equals(y.get("acct"))).forEach(y -> y.put("IsDefault", false));
        }
        put(x, "ProvinceID", r.i("ProvinceID", 0), "CityID", r.i("CityID", 0), "AreaID", r.i("AreaID", 0), "IsDefault", r.b("IsDefault") || only);
        if (found == null) {
            col("addresses").add(x);
        }
        return ok("customMessage", "保存成功", "ShippingAddressId", x.get("ShippingAddressId"));
    }

    private Object addressDelete(Req r) {
        JSONObject a = user(r, "userId");
        need(col("addresses").removeIf(x -> r.s("shoppingAddressId").equals(((JSONObject) x).get("ShippingAddressId"))
                && a.get("id").equals(((JSONObject) x).get("acct"))), "地址不存在");
        return ok("customMessage", "删除成功");
    }

    /** Read raw by the app (org.json getString("Result")), so the key is spelled exactly "Result". */
    private Object regions(Req r) {
        List<JSONObject> list = where("regions", x -> r.s("ParentID").equals(x.getString("ParentID"))).stream()
                .map(x -> pick(x, "Id", "Name")).collect(Collectors.toList());
        return obj("customStatus", 1, "customMessage", "成功", "Total", list.size(), "Result", list);
    }

    /** UserID: the recharge rule and the points; +type: the reward points (type 40 moves them to points, 60 moves the flow reward to the consumption balance). */
    private Object integralRule(Req r) {
        JSONObject a = user(r, "UserID");
        int type = r.i("type", 0);
        String from = type == 60 ? "waitActiveIntegral" : "rewardIntegral";
        double reward = a.getDoubleValue(from);
        if (type == 40 || type == 60) {
            need(reward > 0, "暂无可转出的奖励积分");
            add(a, type == 40 ? "points" : "myBalance", reward);
            a.put(from, 0);
            if (type == 60) {
                flow(a, reward, "流水奖励转入");
            }
        }
        return put(ok("customMessage", type == 40 || type == 60 ? "转出成功" : "成功"), config().getJSONObject("integralRule"),
                "integral", a.getDoubleValue(r.has("type") ? "rewardIntegral" : "points"), "waitActiveIntegral", a.getDoubleValue("waitActiveIntegral"));
    }

    private Object certificateImage(Req r) throws Exception {
        JSONObject a = acct(r, "UserId");
        return a == null ? null : placeholder("certificate-" + a.get("id"), r.b("isThumbnail") ? 150 : 600, r.b("isThumbnail") ? 100 : 400);
    }

    // ------------------------------------------------------------------------------------------ mine/wallet

    private Object userCards(Req r) {
        List<JSONObject> cards = cards(user(r, "UserID"), "user");
        return put(page(r, cards, 0), "bankCount", cards.size());
    }

    private Object bindCard(Req r, String kind) {
        JSONObject a = user(r, kind.equals("system") ? "systemUserID" : "UserID");
        need(!r.s("AccountHolder").isEmpty(), "请输入持卡人姓名");
        need(!r.s("Bank").isEmpty(), "请选择开户银行");
        need(r.s("Account").matches("\\d{12,19}"), "请输入正确的银行卡号");
        need(first("bankAccounts", b -> a.get("id").equals(b.get("acct")) && kind.equals(b.get("kind")) && r.s("Account").equals(b.get("Account"))) == null,
                "该银行卡已绑定");
        col("bankAccounts").add(obj("ID", "BA" + (++seq), "acct", a.get("id"), "kind", kind, "Bank", r.s("Bank"), "Account", r.s("Account"),
                "AccountHolder", r.s("AccountHolder"), "Subbranch", r.s("Subbranch"), "BankAccountType", r.i("BankAccountType", 2),
                "Province", r.s("Province"), "City", r.s("City"), "CreateTime", now()));
        return ok("customMessage", "绑定成功");
    }

    private Object unbindCard(Req r, String kind) {
        JSONObject a = user(r, kind.equals("system") ? "systemUserID" : "UserID");
        JSONObject card = first("bankAccounts", b -> a.get("id").equals(b.get("acct")) && kind.equals(b.get("kind")) && r.s("ID").equals(b.get("ID")));
        need(card != null, "银行卡不存在");
        col("bankAccounts").remove(card);
        return ok("customMessage", "删除成功");
    }

    /** The pay password (transfers, withdrawals, moving takings): the login password until one is set here. */
    private static String payPassword(JSONObject a) {
        return a.containsKey("payPassword") ? a.getString("payPassword") : a.getString("password");
    }

    /** systemUserID, VerificationCode (sent to the account's phone), password: a new six-digit pay password. */
    private Object setPayPassword(Req r) {
        JSONObject a = user(r, "systemUserID");
        need(r.s("password").matches("\\d{6}"), "请输入6位数字密码");
        need(checkSms(a.getString("mobilePhone"), r.s("VerificationCode")), "验证码错误");
        a.put("payPassword", r.s("password"));
        return ok("customMessage", "支付密码已修改");
    }

    /** UserID: the personal wallet; with settlementType it also carries that page of personal commissions. */
    private Object wallet(Req r) {
        JSONObject a = user(r, "UserID");
        return put(r.has("settlementType") ? commissionPage(r, a, "personal") : ok(), "myBalance", a.getDoubleValue("myBalance"),
                "pendingSettlementCommission", commissionSum(a, "personal", 1), "settledCommission", commissionSum(a, "personal", 2));
    }

    /** systemUserID: the shop's commissions; UserID: the personal ones. */
    private Object commissions(Req r) {
        return commissionPage(r, user(r, "systemUserID", "UserID"), r.has("systemUserID") ? "shop" : "personal");
    }

    private Object accountFlows(Req r) {
        JSONObject a = user(r, "userID");
        return page(r, sortDesc(where("accountFlows", f -> a.get("id").equals(f.get("acct"))), "CreateTime").stream()
                .map(f -> put(pick(f, "id", "Amount", "BusinessType"), "CreateTime", f.getString("CreateTime").replace(' ', 'T') + ".000")).collect(Collectors.toList()), 0);
    }

    /** Name: look an account up before a transfer; otherwise my transfer records, filtered. */
    private Object transfers(Req r) {
        if (r.has("Name")) {
            JSONObject a = byName(r.s("Name"));
            need(a != null, "该账号不存在");
            return memberInfo(a);
        }
        JSONObject a = user(r, "systemUserID");
        double min = r.d("minimumAmount"), max = r.d("maximumAmount");
        return page(r, sortDesc(where("transfers", t -> a.get("id").equals(t.get("acct")) && t.getString("payeePhoneNumber").contains(r.s("payeePhoneNumber"))
                && t.getString("transferTime").compareTo(r.s("startTime")) >= 0 && (r.s("endTime").isEmpty() || t.getString("transferTime").compareTo(r.s("endTime") + "~") <= 0)
                && t.getDoubleValue("amount") >= min && (max <= 0 || t.getDoubleValue("amount") <= max)), "transferTime").stream()
                .map(t -> pick(t, "transferUserID", "payeeUserID", "payeePhoneNumber", "payeeName", "amount", "transferTime")).collect(Collectors.toList()), 0);
    }

    /** From the merchant balance to a member's consumption balance. */
    private Object transfer(Req r) {
        JSONObject a = user(r, "systemUserID");
        JSONObject to = acct(r, "MemberUserID");
        double amount = r.d("Amount");
        need(to != null, "收款账号不存在");
        need(payPassword(a).equals(r.s("password")), fail(20, "密码错误"));
        need(amount > 0, "请输入正确的金额");
        need(amount <= a.getDoubleValue("balance"), "余额不足");
        add(a, "balance", -amount);
        add(to, "myBalance", amount);
        col("transfers").add(obj("acct", a.get("id"), "transferUserID", r.s("OperatorUserID"), "payeeUserID", to.get("userID"),
                "payeePhoneNumber", to.get("mobilePhone"), "payeeName", to.get("nickname"), "amount", amount, "transferTime", now()));
        flow(to, amount, "店铺转账收入");
        return ok("customMessage", "转账成功");
    }

    /** A withdrawal request (applying, status 1); the amount is taken from the card owner's balance. */
    private Object withdraw(Req r) {
        JSONObject a = user(r, "UserID", "systemUserID");
        JSONObject card = first("bankAccounts", b -> a.get("id").equals(b.get("acct")) && r.s("UserSettlementAccountID").equals(b.get("ID")));
        JSONObject cert = find("certifications", "acct", a.getString("id"));
        double money = r.d("Money");
        need(card != null, "请选择银行卡");
        need(cert != null && cert.getIntValue("Status") == 20, "请先完成实名认证");
        need(payPassword(a).equals(r.s("password")), fail(20, "支付密码错误"));
        String from = "system".equals(card.get("kind")) ? "balance" : "myBalance";
        need(money > 0, "请输入正确的金额");
        need(money <= a.getDoubleValue(from), "余额不足");
        add(a, from, -money);
        int n = ++seq;
        col("withdrawals").add(obj("id", "W" + n, "acct", a.get("id"), "money", money, "status", 1, "rejectReason", "", "createTime", now(),
                "withdrawFlow", "WF" + n, "Account", card.get("Account"), "AccountHolder", card.get("AccountHolder"), "BankTradeFlow", ""));
        if (from.equals("myBalance")) {
            flow(a, -money, "提现");
        }
        return ok("customMessage", "提现申请已提交");
    }

    private Object withdrawals(Req r) {
        JSONObject a = user(r, "UserID");
        int st = r.i("status", 0);
        return page(r, sortDesc(where("withdrawals", w -> a.get("id").equals(w.get("acct")) && (st == 0 || w.getIntValue("status") == st)), "createTime")
                .stream().map(w -> pick(w, "id", "money", "status", "rejectReason", "createTime", "withdrawFlow", "Account", "AccountHolder",
                        "BankTradeFlow")).collect(Collectors.toList()), 0);
    }

    /**
     * A points recharge order, recorded unpaid (billing): RealPayAmount is paid, GiveAmount is the rule's gift for it
     * (its price table, else IntegralReturnRatio percent) and RechargeAmount the points credited when paid (both).
     */
    private Object rechargeIntegral(Req r) {
        JSONObject a = user(r, "UserID");
        JSONObject rule = config().getJSONObject("integralRule");
        double pay = r.d("RealPayAmount");
        double give = rule.getJSONArray("PriceJson").toJavaList(JSONObject.class).stream().filter(p -> p.getDoubleValue("Price") == pay)
                .mapToDouble(p -> p.getDoubleValue("GivePrice")).findFirst().orElse(pay * rule.getDoubleValue("IntegralReturnRatio") * 0.01);
        need(pay >= rule.getDoubleValue("MinRechargeAmount") && pay <= rule.getDoubleValue("MaxRechargeAmount"),
                "充值金额须在" + rule.get("MinRechargeAmount") + "到" + rule.get("MaxRechargeAmount") + "之间");
        need(m(r.d("GiveAmount")) == m(give) && m(r.d("RechargeAmount")) == m(pay + give), "充值金额与赠送积分不符");
        String no = "RC" + (++seq);
        col("rechargeOrders").add(obj("orderNo", no, "acct", a.get("id"), "RechargeAmount", m(pay + give), "GiveAmount", m(give), "payType", r.s("payType"),
                "paid", false, "createTime", now()));
        return payOrder(no, pay, "积分充值");
    }

    // ------------------------------------------------------------------------------------------ shared helpers

    private static void need(boolean ok, String msg) {
        need(ok, fail(msg));
    }

    private static void need(boolean ok, JSONObject answer) {
        if (!ok) {
            throw new Fail(answer);
        }
    }

    /** The account named by the first of these parameters that names one; else the answer is a failure. */
    private JSONObject user(Req r, String... keys) {
        JSONObject a = acct(r, keys);
        need(a != null, "用户不存在");
        return a;
    }

    private JSONObject acct(Req r, String... keys) {
        for (String k : keys) {
            if (acct(r.s(k)) != null) {
                return acct(r.s(k));
            }
        }
        return null;
    }

    /** Any of an account's ids (account, system user, user, shop) names it. */
    private JSONObject acct(String v) {
        return v.isEmpty() ? null : first("accounts", a -> v.equals(a.getString("id")) || v.equals(a.getString("systemUserID"))
                || v.equals(a.getString("userID")) || v.equals(a.getString("ShopID")));
    }

    private JSONObject byName(String phone) {
        return phone.isEmpty() ? null : find("accounts", "name", phone);
    }

    /** A shop by its id, or by any id of its owner. */
    private JSONObject shop(String id) {
        JSONObject s = find("shops", "id", id), a = s == null ? acct(id) : null;
        return s != null ? s : a == null ? null : find("shops", "id", a.getString("ShopID"));
    }

    private JSONObject shop(Req r, String key) {
        JSONObject s = shop(r.s(key));
        need(s != null, "店铺不存在");
        return s;
    }

    private String shopName(String id) {
        JSONObject s = shop(id);
        return s == null ? "" : s.getString("name");
    }

    private List<JSONObject> onShelf(String shopId) {
        return where("goods", g -> shopId.equals(g.getString("shopID")) && g.getIntValue("goodsStatus") == 2);
    }

    private List<JSONObject> classifyGoods(String classifyId) {
        return where("promotions", p -> classifyId.equals(p.getString("ClassifyID"))).stream().map(p -> find("goods", "goodsID", p.getString("GoodsID")))
                .filter(g -> g != null && g.getIntValue("goodsStatus") != 4).collect(Collectors.toList());
    }

    private boolean isSupplierGoods(JSONObject g) {
        JSONObject s = find("shops", "id", g.getString("shopID"));
        return s != null && s.getBooleanValue("supplier");
    }

    /** Puts a copy of goods g on sale in a shop; null when the shop already sells that product. */
    private JSONObject copyGoods(JSONObject g, String shopId, int status) {
        if (first("goods", x -> shopId.equals(x.get("shopID")) && g.get("productID").equals(x.get("productID")) && x.getIntValue("goodsStatus") != 4) != null) {
            return null;
        }
        JSONObject c = put((JSONObject) g.clone(), "goodsID", "G" + (++seq), "shopID", shopId, "salesVolume", 0, "goodsStatus", status, "createTime", now());
        col("goods").add(c);
        return c;
    }

    /** Every name a goods bean reads, under each spelling the beans use. */
    private JSONObject gv(JSONObject g) {
        return obj("id", g.get("goodsID"), "goodsID", g.get("goodsID"), "productID", g.get("productID"), "name", g.get("name"),
                "productName", g.get("name"), "pictureUrl", g.get("pictureUrl"), "goodImageUrl", g.get("pictureUrl"),
                "productImgUrl", g.get("pictureUrl"), "salePrice", g.get("salePrice"), "salesPrice", g.get("salePrice"),
                "unitPrice", g.get("salePrice"), "memberPrice", g.get("memberPrice"), "originalPrice", g.get("originalPrice"),
                "distributorCommission", g.get("distributorCommission"), "currentInventory", g.get("currentInventory"),
                "totalInventory", g.get("totalInventory"), "salesVolume", g.get("salesVolume"), "goodsStatus", g.get("goodsStatus"),
                "shopID", g.get("shopID"), "shopName", shopName(g.getString("shopID")), "description", g.get("description"),
                "createTime", g.get("createTime"));
    }

    private List<JSONObject> views(List<JSONObject> goods) {
        return goods.stream().map(this::gv).collect(Collectors.toList());
    }

    /** A shop's own goods are sold to it at member price. */
    private double price(JSONObject g, JSONObject buyer) {
        return g.getDoubleValue(g.get("shopID").equals(buyer.get("ShopID")) ? "memberPrice" : "salePrice");
    }

    private List<JSONObject> cartOf(JSONObject a) {
        return where("cart", c -> a.get("id").equals(c.get("acct")) && !c.getBooleanValue("buyNow"));
    }

    private List<JSONObject> cartGroups(List<JSONObject> lines) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject c : lines) {
            JSONObject g = find("goods", "goodsID", c.getString("goodsID")), shop = shop(g.getString("shopID"));
            groups.computeIfAbsent(shop.getString("id"), k -> obj("customStatus", 1, "shopID", k, "shopName", shop.get("name"),
                    "shopLogoUrl", str(shop, "pictureUrl"), "shoppingCartList", new JSONArray())).getJSONArray("shoppingCartList")
                    .add(obj("shoppingCartId", c.get("shoppingCartId"), "goodsId", g.get("goodsID"), "goodsName", g.get("name"),
                            "goodImageUrl", g.get("pictureUrl"), "shopID", g.get("shopID"), "count", c.get("count"),
                            "memberPrice", g.get("memberPrice"), "unitPrice", g.get("salePrice")));
        }
        return new ArrayList<>(groups.values());
    }

    private double cartTotal(List<JSONObject> lines, JSONObject a) {
        return m(lines.stream().mapToDouble(c -> price(find("goods", "goodsID", c.getString("goodsID")), a) * c.getIntValue("count")).sum());
    }

    private JSONObject writeOrderInfo(JSONObject a, List<JSONObject> groups, double total) {
        JSONObject addr = first("addresses", x -> a.get("id").equals(x.get("acct")) && x.getBooleanValue("IsDefault"));
        return ok("shoppingCartShopList", groups, "totalAmount", m(total), "balance", a.getDoubleValue("myBalance"),
                "memberIntegralAccountBalance", a.getDoubleValue("points"), "shippingAddressDetailsView", addr == null ? null : addressView(addr));
    }

    private List<JSONObject> groupOrders(JSONObject a, String group) {
        return where("orders", o -> group.equals(o.get("applyPayGroupID")) && a.get("id").equals(o.get("acct")) && o.getIntValue("status") == 20);
    }

    private List<JSONObject> items(JSONObject o) {
        return o.getJSONArray("items").toJavaList(JSONObject.class);
    }

    /** An order under the names of both MyOrderListItem (buyer side) and ClientOrderListItem (shop side). */
    private JSONObject orderView(JSONObject o) {
        JSONObject buyer = find("accounts", "id", o.getString("acct"));
        return put(pick(o, "orderId", "orderNo", "applyPayGroupID", "createTime", "status", "allowUrged", "amount", "logisticsCompanyName", "hawb",
                "GoodsType"), "createTime", o.getString("createTime").replace(' ', 'T') + ".000", "shopName", shopName(o.getString("shopID")), "applyPayGroupAmount", m(where("orders", x ->
                o.get("applyPayGroupID").equals(x.get("applyPayGroupID"))).stream().mapToDouble(x -> x.getDoubleValue("amount")).sum()),
                "count", items(o).stream().mapToInt(i -> i.getIntValue("count")).sum(), "memberNickname", buyer == null ? "" : buyer.get("nickname"),
                "memberPictrueUrl", buyer == null ? "" : str(buyer, "pictureUrl"), "orderDetailView", o.get("items"), "saoBoxAppOrderDetailView", JSON.parseArray(o.getString("items")));
    }

    /** What the pay stand-ins need to start a payment; the order itself stays unpaid. */
    private JSONObject payOrder(String orderNo, double amount, String name) {
        return ok("orderNo", orderNo, "amount", m(amount), "appsecret", WX_PAY_INFO, "payName", name, "notifyUrl", url() + "/pay/notify");
    }

    /** The WeChat pay parameters "appId,mchId,key" as the app's WxPayHelper reads them: AES/ECB/PKCS5 (AesUtil's key), Base64. */
    private static final String WX_PAY_INFO = aes("wx-standin-app,standin-mch,standin-key");

    private static String aes(String text) {
        try {
            javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(javax.crypto.Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec("AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject scanOrder(JSONObject a, JSONObject shop, double price, String payType) {
        int n = ++seq;
        double real = m(price * shopDiscount(shop) / 10);
        JSONObject o = obj("orderID", "SO" + n, "orderNumber", "SN" + n, "payNumber", "SP" + n, "acct", a.get("id"), "offlineShopID", shop.get("ID"),
                "payPrice", m(price), "discountPrice", m(price - real), "randomPrice", 0, "realPrice", real, "payType", payType, "payStatus", 1,
                "createTime", now());
        col("scanOrders").add(o);
        return o;
    }

    private double shopDiscount(JSONObject shop) {
        double d = shop.getDoubleValue("Discount");
        String end = str(shop, "DiscountEndDate");
        return d > 0 && d < 10 && (end.isEmpty() || end.compareTo(now()) >= 0) ? d : 10;
    }

    private JSONObject feeOrder(JSONObject shop, String kind, String detail) {
        int n = ++seq;
        JSONObject o = obj("OrderID", "F" + n, "OrderNo", "FN" + n, "shopID", shop.get("ID"), "kind", kind, "PayAmount",
                config().getDoubleValue("annualFee"), "OrderTime", now(), "GoodsDetail", detail, "paid", false);
        col("feeOrders").add(o);
        return o;
    }

    private JSONObject feeAnswer(JSONObject o) {
        JSONObject shop = find("offlineShops", "ID", o.getString("shopID"));
        return put(ok("ShopName", shop.get("Name"), "PictUrl", str(shop, "PictureUrl"), "endTime", str(shop, "EndTime")),
                pick(o, "OrderID", "OrderNo", "PayAmount", "OrderTime", "GoodsDetail"));
    }

    private String industryName(String kidId) {
        for (JSONObject p : rows("offlineIndustries")) {
            for (JSONObject k : p.getJSONArray("Kids").toJavaList(JSONObject.class)) {
                if (kidId.equals(k.getString("ID"))) {
                    return k.getString("Name");
                }
            }
        }
        return null;
    }

    private String bigIndustry(String kidId) {
        JSONObject p = first("offlineIndustries", x -> x.getJSONArray("Kids").stream().anyMatch(k -> kidId.equals(((JSONObject) k).getString("ID"))));
        return p == null ? "" : p.getString("ID");
    }

    private static int distance(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b)));
    }

    private List<JSONObject> referees(JSONObject a) {
        return where("accounts", x -> a.get("userID").equals(x.get("referrerUserID")));
    }

    private List<JSONObject> cards(JSONObject a, String kind) {
        return where("bankAccounts", b -> a.get("id").equals(b.get("acct")) && kind.equals(b.get("kind"))).stream()
                .map(b -> pick(b, "ID", "Bank", "Account", "AccountHolder", "Subbranch", "BankAccountType", "CreateTime")).collect(Collectors.toList());
    }

    private double commissionSum(JSONObject a, String kind, int type) {
        return m(where("commissions", c -> a.get("id").equals(c.get("acct")) && kind.equals(c.get("kind")) && c.getIntValue("settlementType") == type)
                .stream().mapToDouble(c -> c.getDoubleValue("totalAmount")).sum());
    }

    private JSONObject commissionPage(Req r, JSONObject a, String kind) {
        int type = r.i("settlementType", 0);
        return page(r, sortDesc(where("commissions", c -> a.get("id").equals(c.get("acct")) && kind.equals(c.get("kind"))
                && (type == 0 || c.getIntValue("settlementType") == type)), "orderCreateTime").stream()
                .map(c -> pick(c, "orderNumber", "orderCreateTime", "productName", "totalAmount", "settlementType")).collect(Collectors.toList()), 0);
    }

    /** An in-app payment: money from the balance (listed in the flows), points from the points. */
    private void take(JSONObject a, double money, double points) {
        add(a, "myBalance", -money);
        add(a, "points", -points);
        if (money > 0) {
            flow(a, -money, "余额支付");
        }
    }

    private void flow(JSONObject a, double amount, String type) {
        col("accountFlows").add(obj("id", "AF" + (++seq), "acct", a.get("id"), "Amount", m(amount), "CreateTime", now(), "BusinessType", type));
    }

    private static void add(JSONObject o, String key, double amount) {
        o.put(key, m(o.getDoubleValue(key) + amount));
    }

    private String fullAddress(JSONObject x) {
        return str(x, "ProvinceName") + str(x, "CityName") + str(x, "AreaName") + str(x, "Street");
    }

    private JSONObject addressView(JSONObject x) {
        return put(pick(x, "ShippingAddressId", "AddressId", "UserId", "ReceiverName", "ReceiverMobile", "ReceiverPhone", "ProvinceID", "ProvinceName",
                "CityID", "CityName", "AreaID", "AreaName", "Street", "ZipCode", "IsDefault", "AddressBusinessType", "CreateTime"), "FullAddress", fullAddress(x));
    }

    private JSONObject config() {
        return db.getJSONObject("config");
    }

    private String fileBase() {
        return url() + "/files/";
    }

    /** A JSON condition object sent as one parameter, as a case-blind map of trimmed strings. */
    private static Map<String, String> condition(String json) {
        Map<String, String> c = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, Object> e : (json.isEmpty() ? new JSONObject() : JSON.parseObject(json)).entrySet()) {
            c.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()).trim());
        }
        return c;
    }

    // ---- state and answers

    private JSONArray col(String name) {
        if (db.getJSONArray(name) == null) {
            db.put(name, new JSONArray());
        }
        return db.getJSONArray(name);
    }

    @SuppressWarnings("unchecked")
    private List<JSONObject> rows(String name) {
        return (List<JSONObject>) (List<?>) col(name);
    }

    private List<JSONObject> where(String name, Predicate<JSONObject> p) {
        return rows(name).stream().filter(p).collect(Collectors.toList());
    }

    private JSONObject first(String name, Predicate<JSONObject> p) {
        return rows(name).stream().filter(p).findFirst().orElse(null);
    }

    private JSONObject find(String name, String key, String value) {
        return value == null ? null : first(name, o -> value.equals(o.getString(key)));
    }

    private static List<JSONObject> sortDesc(List<JSONObject> list, String key) {
        return list.stream().sorted(Comparator.comparing((JSONObject o) -> str(o, key)).reversed()).collect(Collectors.toList());
    }

    private static <T> List<T> slice(List<T> all, int index, int size) {
        int from = Math.min(all.size(), Math.max(0, index) * size);
        return size <= 0 ? all : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A list answer: total (all matches) and result (the page asked for by pageIndex/pageSize, any case). */
    private JSONObject page(Req r, List<JSONObject> all, int firstIndex) {
        return ok("total", all.size(), "result", slice(all, r.i("pageIndex", firstIndex) - firstIndex, r.i("pageSize", 0)));
    }

    private static JSONObject all(List<JSONObject> list) {
        return ok("total", list.size(), "result", list);
    }

    private static JSONObject ok(Object... kv) {
        return put(obj("customStatus", 1, "customMessage", "成功"), kv);
    }

    private static JSONObject fail(String msg) {
        return fail(0, msg);
    }

    private static JSONObject fail(int status, String msg) {
        return obj("customStatus", status, "customMessage", msg);
    }

    private static JSONObject obj(Object... kv) {
        return put(new JSONObject(true), kv);
    }

    /** Puts key/value pairs into o; a JSONObject in the key's place is merged in whole. */
    private static JSONObject put(JSONObject o, Object... kv) {
        for (int i = 0; i < kv.length; i++) {
            if (kv[i] instanceof JSONObject) {
                o.putAll((JSONObject) kv[i]);
            } else {
                o.put((String) kv[i], kv[++i]);
            }
        }
        return o;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, src.get(k) == null ? "" : src.get(k));
        }
        return o;
    }

    private static String str(JSONObject o, String key) {
        return o.getString(key) == null ? "" : o.getString(key);
    }

    private static List<String> split(String s) {
        return Arrays.stream(s.split(",")).map(String::trim).filter(p -> !p.isEmpty()).collect(Collectors.toList());
    }

    private static int num(String s) {
        return s == null || s.isEmpty() ? 0 : (int) Double.parseDouble(s);
    }

    private static double m(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- seed, images, HTTP

    private void load(String seed) throws IOException {
        Matcher days = Pattern.compile("\\{now([+-])(\\d+)d\\}").matcher(seed);
        StringBuffer sb = new StringBuffer();
        while (days.find()) {
            days.appendReplacement(sb, LocalDateTime.now().plusDays(Integer.parseInt(days.group(2)) * (days.group(1).equals("-") ? -1 : 1)).format(TIME));
        }
        days.appendTail(sb);
        Matcher pics = Pattern.compile("\\{server\\}/files/([\\w.-]+)").matcher(sb);
        while (pics.find()) {
            files.put(pics.group(1), placeholder(pics.group(1), 120, 120));
        }
        db = JSON.parseObject(sb.toString().replace("{server}", url()), Feature.OrderedField);
    }

    private static byte[] placeholder(String name, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7F7F7F)));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.drawRect(4, 4, w - 9, h - 9);
        g.fillOval(w / 3, h / 3, w / 3, h / 3);
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        int code = 200;
        try {
            Req r = new Req(ex);
            String path = r.path.toLowerCase(Locale.ROOT);
            Api api = routes.get(r.method + " " + (path.startsWith("/files/") ? "/files/" : path));
            synchronized (this) {
                out = api == null ? null : api.call(r);
            }
            code = out == null ? 404 : out instanceof JSONObject && ((JSONObject) out).containsKey("error") ? 401 : 200;
            out = out == null ? fail(404, "not found: " + r.method + " " + r.path) : out;
        } catch (Fail f) {
            out = f.answer;
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(500, String.valueOf(e));
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8);
        boolean jpeg = body.length > 1 && (body[0] & 0xFF) == 0xFF && (body[1] & 0xFF) == 0xD8;
        ex.getResponseHeaders().set("Content-Type", !(out instanceof byte[]) ? "application/json; charset=utf-8" : jpeg ? "image/jpeg" : "image/png");
        // No kept-alive connections: a test's server goes away and the app's client must not reuse them.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** One request: method, path, and every parameter (query, form or multipart body) under a case-blind key. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, byte[]> files = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            form(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(new String(buf.toByteArray(), StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (buf.size() > 0) {
                form(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            }
        }

        private void form(String s) throws IOException {
            for (String kv : s == null ? new String[0] : s.split("&")) {
                int e = kv.indexOf('=');
                if (!kv.isEmpty()) {
                    q.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
                }
            }
        }

        /** The body is taken as ISO-8859-1 so that each byte stays one char. */
        private void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (name.find()) {
                    String data = part.substring(head + 4);
                    byte[] bytes = (data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data).getBytes(StandardCharsets.ISO_8859_1);
                    if (part.substring(0, head).contains("filename=")) {
                        files.put(name.group(1), bytes);
                    } else {
                        q.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
        }

        String s(String key) {
            return q.containsKey(key) ? q.get(key).trim() : "";
        }

        boolean has(String key) {
            return q.containsKey(key);
        }

        int i(String key, int def) {
            return (int) (s(key).matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(s(key)) : def);
        }

        double d(String key) {
            return s(key).matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(s(key)) : 0;
        }

        boolean b(String key) {
            return s(key).equalsIgnoreCase("true") || s(key).equals("1");
        }
    }
}
