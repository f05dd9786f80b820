package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * The account-opening endpoints: deposit plans ("plans", seed/accounts.json), the option lists of
 * the RD/DDS/FD/MIS and savings forms ("accountOptions"), member search over "users" (with the
 * member type, KYC and nominee details of "memberProfiles" and the shares of "shareAccounts"), the
 * employee lookup, the maturity calculation, and opening RD/DDS/FD/MIS accounts ("policies") and
 * savings accounts ("sbAccounts").
 *
 * Maturity, from the plan's rate (the senior rate for seniors), term and the amount A:
 * FD compounds quarterly; MIS pays simple interest monthly and returns the principal; RD takes A
 * every premium period (monthly, quarterly, ...) and DDS A every day, each installment earning
 * simple interest until maturity.
 */
final class AccountOpenRoutes {
    private AccountOpenRoutes() {
    }

    /** The groups of getDepositsPlans, in the order the app reads them. */
    private static final String[] GROUPS = {"PIGMY", "RD", "FD", "MIS", "SAVING"};

    static void register(BankServer server) {
        Store store = server.store;

        server.on("getDepositsPlans", req -> {
            JsonArray groups = new JsonArray();
            for (String code : GROUPS) {
                List<JsonObject> plans = store.where("plans", "depositTypeCode", code);
                JsonObject g = new JsonObject();
                g.addProperty("depositTypeCode", code);
                g.addProperty("depositTypeDesc", plans.isEmpty() ? code : Store.text(plans.get(0), "depositTypeDesc"));
                g.add("plans", Store.array(plans));
                groups.add(g);
            }
            return ok(groups);
        });

        // seg(0) PIGMY | RD | FD | MIS
        server.on("createUpdatePolicyConfig", req -> {
            String code = req.seg(0);
            if (code.equals("SAVING") || store.where("plans", "depositTypeCode", code).isEmpty())
                return fail("INVALID_POLICY_TYPE");
            JsonObject r = options(store);
            JsonArray premiumTypes = new JsonArray();
            for (JsonObject o : store.where("accountOptions", "group", "premiumType")) {
                JsonObject p = new JsonObject();
                p.addProperty("premiumtypeId", Store.text(o, "optionId"));
                p.addProperty("premiumtypeDesc", Store.text(o, "optionDesc"));
                premiumTypes.add(p);
            }
            r.add("premiumTypes", premiumTypes);
            r.add("planTypes", Store.array(store.where("plans", "depositTypeCode", code)));
            return ok(r);
        });

        server.on("createUpdateSBConfig", req -> {
            JsonObject r = options(store);
            JsonArray sbTypes = new JsonArray();
            for (JsonObject p : store.where("plans", "depositTypeCode", "SAVING")) {
                JsonObject t = new JsonObject();
                t.addProperty("sbTypeId", Store.text(p, "sbTypeId"));
                t.addProperty("sbTypeDesc", Store.text(p, "sbTypeDesc"));
                sbTypes.add(t);
            }
            r.add("sbTypeList", sbTypes);
            return ok(r);
        });

        // one of memberNo, aadharCardNo, panNo, mobileNumber, voterId
        server.on("memberSearch", req -> {
            String field = null;
            for (String f : new String[]{"memberNo", "aadharCardNo", "panNo", "mobileNumber", "voterId"})
                if (req.has(f)) field = f;
            if (field == null) return fail("INVALID_SEARCH");
            String want = req.param(field).trim();
            JsonArray found = new JsonArray();
            for (JsonObject u : store.all("users")) {
                if (Store.text(u, "memberNo").isEmpty()) continue;
                JsonObject m = member(store, u);
                if (Store.text(m, field).equalsIgnoreCase(want)) found.add(m);
            }
            return found.size() == 0 ? fail("NO_MEMBER_FOUND") : ok(found);
        });

        // seg(0) employee code
        server.on("getEmployeeInfo", req -> {
            JsonObject e = req.seg(0).isEmpty() ? null : store.find("users", "employeeCode", req.seg(0));
            if (e == null || !"EMPLOYEE".equals(Store.text(e, "userType"))) return fail("INVALID_EMPLOYEE_CODE");
            JsonObject r = new JsonObject();
            r.addProperty("employeeId", Store.text(e, "employeeId"));
            r.addProperty("employeeCode", Store.text(e, "employeeCode"));
            r.addProperty("memberName", Store.text(e, "memberName"));
            r.addProperty("mobileNumber", Store.text(e, "mobileNumber"));
            return ok(r);
        });

        // planParamsId, premiumtypeId, rdRenewalAmount, isSeniorCitizen
        server.on("calculateMaturityDetails", req -> {
            JsonObject plan = store.find("plans", "planParamsId", req.param("planParamsId"));
            if (plan == null) return fail("INVALID_PLAN");
            double amount = amount(req.param("rdRenewalAmount"));
            if (amount <= 0) return fail("INVALID_AMOUNT");
            if (amount < Store.num(plan, "minDepositAmount")) return fail("MINIMUM_DEPOSIT_AMOUNT_IS_" + Store.text(plan, "minDepositAmount"));
            JsonObject premium = option(store, "premiumType", req.param("premiumtypeId"));
            if (premium == null) return fail("INVALID_PREMIUM_TYPE");
            return ok(maturity(plan, premium, amount, "true".equals(req.param("isSeniorCitizen"))));
        });

        // the RD/DDS/FD/MIS account form; answered under "data"
        server.on("createUpdateRdAccount", req -> {
            JsonObject user = memberOf(store, req, req.param("entityId"));
            if (user == null) return fail("INVALID_ENTITY_ID");
            JsonObject plan = store.find("plans", "planParamsId", req.param("planParamsId"));
            String accountType = req.param("accountType");
            String type = accountType.replace("_ACCOUNT", "");
            if (plan == null || Store.text(plan, "depositTypeCode").equals("SAVING")
                    || !Store.text(plan, "depositTypeCode").equals(type)) return fail("INVALID_PLAN");
            double amount = amount(req.param("rdRenewalAmount"));
            if (amount < Math.max(0.01, Store.num(plan, "minDepositAmount"))) return fail("INVALID_AMOUNT");
            JsonObject premium = option(store, "premiumType", req.param("premiumtypeId"));
            if (premium == null) return fail("INVALID_PREMIUM_TYPE");
            String policyType = type.equals("PIGMY") ? "DDS" : type;

            JsonObject p = new JsonObject();
            p.addProperty("rdAccountId", store.next("policies", "rdAccountId"));
            p.addProperty("rdAccountNo", String.format(Locale.US, "%s%04d", policyType, nextNumber(store, policyType)));
            p.addProperty("accountType", accountType);
            p.addProperty("policyType", policyType);
            p.addProperty("rdTypeId", req.param("rdTypeId"));
            for (String f : new String[]{"planParamsId", "planType", "planName", "planCode"})
                p.addProperty(f, Store.text(plan, f));
            p.addProperty("premiumtypeId", req.param("premiumtypeId"));
            p.addProperty("premiumtypeDesc", Store.text(premium, "optionDesc"));
            p.addProperty("rdRenewalAmount", Ledger.money(amount));
            p.addProperty("noOfInstallment", req.param("noOfInstallment"));
            p.addProperty("rdRateOfInterest", req.param("rdRateOfInterest"));
            p.addProperty("accountCreatedDate", Ledger.today());
            p.addProperty("createdDate", Ledger.today());
            p.addProperty("maturityDate", req.param("maturityDate"));
            p.addProperty("maturityAmount", req.param("maturityAmount"));
            p.addProperty("interestAmount", req.param("interestAmount"));
            JsonObject action = option(store, "action_on_maturity", req.param("actionOnMaturity"));
            p.addProperty("actionOnMaturity", action == null ? req.param("actionOnMaturity") : Store.text(action, "optionCode"));
            p.addProperty("isSeniorCitizen", "on".equals(req.param("isSeniorCitizen")) ? "1" : "0");
            for (String f : new String[]{"memberNo", "memberName", "fatherOrHusbandName", "mobileNumber", "entityId", "branchId"})
                p.addProperty(f, Store.text(user, f));
            JsonObject employee = req.has("employeeId") ? store.find("users", "employeeId", req.param("employeeId")) : null;
            p.addProperty("employeeId", req.param("employeeId"));
            p.addProperty("employeeCode", Store.text(employee, "employeeCode"));
            for (String f : new String[]{"nomineeName", "nomineeDateOfBirth", "nomineeAge", "releationshipId", "nomineeAddressLine",
                    "accountOperatorMemberId", "accountOperatorReleationShipid"})
                p.addProperty(f, req.param(f));
            p.addProperty("status", "ACTIVE");
            p.addProperty("isActive", "1");
            p.addProperty("rdBalance", "0.00");
            p.addProperty("depositeAmount", "0.00");
            store.insert("policies", p);

            JsonObject data = new JsonObject();
            data.addProperty("rdAccountId", Store.text(p, "rdAccountId"));
            data.addProperty("rdAccountNo", Store.text(p, "rdAccountNo"));
            data.addProperty("memberNo", Store.text(p, "memberNo"));
            data.addProperty("memberName", Store.text(p, "memberName"));
            JsonObject envelope = ok(null);
            envelope.add("data", data);
            return envelope;
        });

        // the savings account form
        server.on("createUpdateSbAccount", req -> {
            JsonObject user = memberOf(store, req, req.param("entityId"));
            if (user == null) return fail("INVALID_ENTITY_ID");
            JsonObject plan = null;
            for (JsonObject p : store.where("plans", "depositTypeCode", "SAVING"))
                if (Store.text(p, "sbTypeId").equals(req.param("sbTypeId"))) plan = p;
            if (plan == null) return fail("INVALID_SB_TYPE");
            JsonObject acType = option(store, "individual", req.param("sbAccountTypeId"));
            if (acType == null) return fail("INVALID_ACCOUNT_TYPE");

            JsonObject a = new JsonObject();
            a.addProperty("accountId", String.valueOf(store.next("sbAccounts", "accountId")));
            a.addProperty("accountNo", "SB" + store.next("sbAccounts", "accountNo"));
            for (String f : new String[]{"memberNo", "memberName", "entityId", "fatherOrHusbandName", "mobileNumber", "branchId"})
                a.addProperty(f, Store.text(user, f));
            a.addProperty("sbTypeId", Store.text(plan, "sbTypeId"));
            a.addProperty("sbTypeDesc", Store.text(plan, "sbTypeDesc"));
            a.addProperty("sbAccountTypeId", req.param("sbAccountTypeId"));
            a.addProperty("sbDepositType", req.param("sbDepositType"));
            a.addProperty("sbBalance", "0.00");
            a.addProperty("effectiveBalance", "0.00");
            a.addProperty("isPrimary", store.where("sbAccounts", "entityId", Store.text(user, "entityId")).isEmpty() ? "1" : "0");
            a.addProperty("isActive", "1");
            a.addProperty("status", "ACTIVE");
            JsonObject opener = store.find("users", "userId", store.userOf(req.header("Authorization")));
            a.addProperty("employeeId", "EMPLOYEE".equals(Store.text(opener, "userType")) ? Store.text(opener, "employeeId") : "");
            a.addProperty("accountCreatedDate", Ledger.today());
            a.addProperty("createdDate", Ledger.today());
            for (String f : new String[]{"nomineeName", "nomineeDateOfBirth", "nomineeAge", "releationshipId", "nomineeAddressLine"})
                a.addProperty(f, req.param(f));
            store.insert("sbAccounts", a);

            JsonObject r = new JsonObject();
            r.addProperty("accountId", Store.text(a, "accountId"));
            r.addProperty("accountNo", Store.text(a, "accountNo"));
            r.addProperty("memberNo", Store.text(a, "memberNo"));
            r.addProperty("memberName", Store.text(a, "memberName"));
            return ok(r);
        });
    }

    /** options[0].individual, options[1].action_on_maturity and releationShipList of both forms. */
    private static JsonObject options(Store store) {
        JsonObject individual = new JsonObject();
        individual.add("individual", optionList(store, "individual"));
        JsonObject action = new JsonObject();
        action.add("action_on_maturity", optionList(store, "action_on_maturity"));
        JsonArray options = new JsonArray();
        options.add(individual);
        options.add(action);
        JsonArray relations = new JsonArray();
        for (JsonObject o : store.where("accountOptions", "group", "relationship")) {
            JsonObject r = new JsonObject();
            r.addProperty("releationshipId", Store.text(o, "optionId"));
            r.addProperty("releationshipDesc", Store.text(o, "optionDesc"));
            relations.add(r);
        }
        JsonObject r = new JsonObject();
        r.add("options", options);
        r.add("releationShipList", relations);
        return r;
    }

    private static JsonArray optionList(Store store, String group) {
        JsonArray a = new JsonArray();
        for (JsonObject o : store.where("accountOptions", "group", group)) {
            JsonObject c = o.deepCopy();
            c.remove("group");
            a.add(c);
        }
        return a;
    }

    /** The option of the group with the id, or null. */
    private static JsonObject option(Store store, String group, String id) {
        for (JsonObject o : store.where("accountOptions", "group", group))
            if (Store.text(o, "optionId").equals(id)) return o;
        return null;
    }

    /**
     * A user as the member search answers it: the user's record over its profile, with the age,
     * the KYC state (profile, or any "kycDocs" row) and the shares held ("shareAccounts").
     */
    static JsonObject member(Store store, JsonObject user) {
        String memberNo = Store.text(user, "memberNo");
        JsonObject profile = store.find("memberProfiles", "memberNo", memberNo);
        JsonObject m = profile == null ? new JsonObject() : profile.deepCopy();
        for (String f : user.keySet())
            if (!f.equals("mpin") && !Store.text(user, f).isEmpty()) m.add(f, user.get(f).deepCopy());
        if (Store.text(m, "memberTypeCode").isEmpty()) {
            m.addProperty("memberTypeCode", "REGULAR_MEMBER");
            m.addProperty("memberTypeDesc", "Regular");
        }
        m.addProperty("dateOfBirth", iso(Store.text(m, "dateOfBirth")));
        m.addProperty("age", age(Store.text(m, "dateOfBirth")));
        m.addProperty("nomineeDateOfBirth", iso(Store.text(m, "nomineeDateOfBirth")));
        if (Store.text(m, "nomineeAge").isEmpty()) m.addProperty("nomineeAge", age(Store.text(m, "nomineeDateOfBirth")));
        boolean kyc = "1".equals(Store.text(m, "isDocumentUploaded")) || !store.where("kycDocs", "memberNo", memberNo).isEmpty();
        m.addProperty("isDocumentUploaded", kyc ? "1" : "0");
        long shares = 0;
        for (JsonObject s : store.where("shareAccounts", "memberNo", memberNo)) shares += (long) Store.num(s, "totalShares");
        m.addProperty("totalShareDeposited", String.valueOf(shares));
        m.addProperty("isShareDeposited", shares > 0 ? "1" : "0");
        return m;
    }

    /**
     * The member an account is opened for: the app sends only the entityId, which members of one
     * person share; a member opening for themselves is taken from the session.
     */
    private static JsonObject memberOf(Store store, Req req, String entityId) {
        if (entityId.isEmpty()) return null;
        JsonObject session = store.find("users", "userId", store.userOf(req.header("Authorization")));
        if (session != null && entityId.equals(Store.text(session, "entityId"))) return session;
        for (JsonObject u : store.where("users", "entityId", entityId))
            if (!Store.text(u, "memberNo").isEmpty()) return u;
        return null;
    }

    /** The next number of the account numbers of one kind, e.g. RD0004 -> 5. */
    private static long nextNumber(Store store, String policyType) {
        long max = 0;
        for (JsonObject p : store.where("policies", "policyType", policyType)) {
            String digits = Store.text(p, "rdAccountNo").replaceAll("\\D", "");
            if (!digits.isEmpty()) max = Math.max(max, Long.parseLong(digits));
        }
        return max + 1;
    }

    static JsonObject maturity(JsonObject plan, JsonObject premium, double amount, boolean senior) {
        double rate = senior && Store.num(plan, "seniorCiizenRateOfInterest") > 0
                ? Store.num(plan, "seniorCiizenRateOfInterest") : Store.num(plan, "rateOfInterest");
        int duration = (int) Store.num(plan, "planDuration");
        String unit = Store.text(plan, "durationTypeCode");
        Calendar end = Calendar.getInstance();
        end.add(unit.equals("DAYS") ? Calendar.DATE : unit.equals("YEARS") ? Calendar.YEAR : Calendar.MONTH, duration);
        int months = unit.equals("YEARS") ? duration * 12 : unit.equals("DAYS") ? duration / 30 : duration;
        int days = unit.equals("DAYS") ? duration : Math.round(months * 365f / 12);

        double interest, maturity;
        switch (Store.text(plan, "depositTypeCode")) {
            case "FD":
                maturity = amount * Math.pow(1 + rate / 400, months / 3.0);
                interest = maturity - amount;
                break;
            case "MIS":
                interest = amount * rate / 1200 * months;
                maturity = amount;
                break;
            case "PIGMY": {
                int n = days;
                interest = amount * rate / 36500 * n * (n + 1) / 2.0;
                maturity = amount * n + interest;
                break;
            }
            default: {
                int every = Math.max(1, (int) Store.num(premium, "months"));
                int n = Math.max(1, months / every);
                interest = amount * rate * every / 1200 * n * (n + 1) / 2.0;
                maturity = amount * n + interest;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("rateOfInterest", String.format(Locale.US, "%.2f", rate));
        r.addProperty("interestAmount", round(interest));
        r.addProperty("maturityDate", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
        r.addProperty("maturityAmount", round(maturity));
        return r;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double amount(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A date as yyyy-MM-dd, from yyyy-MM-dd[...], dd-MM-yyyy or dd/MM/yyyy; "" when none. */
    private static String iso(String s) {
        if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return s.substring(0, 10);
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            f.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(f.parse(s.replace('/', '-')));
        } catch (ParseException e) {
            return "";
        }
    }

    /** Whole years since a yyyy-MM-dd date; "" when none. */
    private static String age(String isoDate) {
        if (isoDate.isEmpty()) return "";
        try {
            Calendar born = Calendar.getInstance();
            born.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(isoDate));
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) years--;
            return String.valueOf(years);
        } catch (ParseException e) {
            return "";
        }
    }
}
