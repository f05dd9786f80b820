package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * The stand-in's endpoints for the Report screens: the accounts maturing in a date range, the day
 * book (every posting on the accounts in a user's scope, newest first), an employee's fresh and
 * renewal business, and his commission payouts with their statements and summaries. The savings
 * ledger of My Ledger is PayViewRoutes' getSBInfoByAccountNO / getSBLedgerByAccountId.
 *
 * Business: an account's first installment is fresh business, every later one renewal; a loan's
 * EMIs are loan business. A payout ("commissions") covers fromDate..toDate: deposits and EMIs on the
 * employee's own accounts are his self business, those on accounts of employees he introduced his
 * team business; each earns the self or team percentage of its type ("commissionRates").
 */
final class ReportRoutes {
    private ReportRoutes() {
    }

    static void register(BankServer server) {
        Store store = server.store;

        // seg(0) user type; employeeId=.. or entityId=..; startDate/endDate dd/MM/yyyy; paging
        server.on("maturityIndication", req -> {
            String from = iso(req.param("startDate")), to = iso(req.param("endDate"));
            if (from == null || to == null) return fail("INVALID_DATE");
            String photoType = Store.text(store.find("kycTypes", "kycType", "PHOTO"), "kycDetailId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.all("policies")) {
                String maturity = iso(Store.text(p, "maturityDate"));
                boolean mine = req.has("employeeId") ? req.param("employeeId").equals(Store.text(p, "employeeId"))
                        : req.param("entityId").equals(Store.text(p, "entityId"));
                if (!mine || maturity == null || maturity.compareTo(from) < 0 || maturity.compareTo(to) > 0) continue;
                JsonObject row = p.deepCopy();
                for (JsonObject doc : store.where("kycDocs", "memberNo", Store.text(p, "memberNo")))
                    if (Store.text(doc, "kycDetailId").equals(photoType)) {
                        JsonObject kyc = new JsonObject();
                        kyc.add("passport_size_photo", doc.deepCopy());
                        row.add("kycInfo", kyc);
                    }
                rows.add(row);
            }
            rows.sort(Comparator.comparing(r -> iso(Store.text(r, "maturityDate"))));
            return list(rows, req);
        });

        // seg(0) entityId; startDate and endDate dd/MM/yyyy, each optional; paging
        server.on("dayBook", req -> {
            String from = req.has("startDate") ? iso(req.param("startDate")) : "0000-00-00";
            String to = req.has("endDate") ? iso(req.param("endDate")) : "9999-99-99";
            if (from == null || to == null) return fail("INVALID_DATE");
            Predicate<JsonObject> scope = scope(store, req.seg(0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.all("policyLedger")) {
                JsonObject p = store.find("policies", "rdAccountId", Store.text(t, "rdAccountId"));
                if (p != null && scope.test(p))
                    rows.add(posting(t, p, "rdAccountNo", !"PAYMENT".equals(Store.text(t, "transTypeCode")), "transactionAmount", Store.text(t, "particulars")));
            }
            for (JsonObject t : store.all("loanLedger")) {
                JsonObject l = store.find("loans", "loanId", Store.text(t, "loanId"));
                if (l != null && scope.test(l))
                    rows.add(posting(t, l, "loanNumber", true, "transactionAmount", Store.text(t, "particulars")));
            }
            for (JsonObject t : store.all("sbLedger")) {
                JsonObject a = store.find("sbAccounts", "accountNo", Store.text(t, "accountNo"));
                if (a != null && scope.test(a))
                    rows.add(posting(t, a, "accountNo", !"DR".equals(Store.text(t, "sbTransactionType")), "transactionAmount", Store.text(t, "particulars")));
            }
            for (JsonObject t : store.all("shareLedger")) {
                JsonObject s = store.find("shareAccounts", "shareId", Store.text(t, "shareId"));
                if (s != null && scope.test(s))
                    rows.add(posting(t, s, "memberNo", !"PAYMENT".equals(Store.text(t, "transTypeCode")), "shareTotalAmount", Store.text(t, "noOfShare") + " shares"));
            }
            rows.removeIf(r -> {
                String day = Store.text(r, "transactionTime").substring(0, 10);
                return day.compareTo(from) < 0 || day.compareTo(to) > 0;
            });
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "transactionTime")).reversed());
            return list(rows, req);
        });

        // seg(0) employeeId; startDate/endDate dd-MM-yyyy: the fresh and renewal business of each day
        server.on("empFreshBussReport", req -> {
            String from = iso(req.param("startDate")), to = iso(req.param("endDate"));
            if (from == null || to == null) return fail("INVALID_DATE");
            TreeMap<String, double[]> days = new TreeMap<>();
            for (JsonObject t : store.all("policyLedger")) {
                JsonObject p = store.find("policies", "rdAccountId", Store.text(t, "rdAccountId"));
                String day = Store.text(t, "transactionDate").substring(0, 10);
                if (p == null || !req.seg(0).equals(Store.text(p, "employeeId")) || "PAYMENT".equals(Store.text(t, "transTypeCode"))
                        || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                days.computeIfAbsent(day, d -> new double[2])["1".equals(Store.text(t, "installmentNo")) ? 0 : 1] += Store.num(t, "transactionAmount");
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, double[]> d : days.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("createdDate", d.getKey());
                row.addProperty("freshVal", Ledger.money(d.getValue()[0]));
                row.addProperty("renewalVal", Ledger.money(d.getValue()[1]));
                data.add(row);
            }
            JsonObject r = new JsonObject();
            r.add("data", data);
            return ok(r);
        });

        // seg(0) employeeId; paging: the payouts, newest first, with their policy and loan figures
        server.on("getEmployeeCommissionList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("commissions", "employeeId", req.seg(0))) {
                JsonObject row = c.deepCopy();
                row.add("policyCommissionData", totals(store, c, false));
                row.add("loanCommissionData", totals(store, c, true));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JsonObject r) -> iso(Store.text(r, "fromDate"))).reversed());
            return list(rows, req);
        });

        // seg(0) commissionCreateId, seg(1) employeeId: each deposit / EMI and its commission
        server.on("policyCommissionStatement", req -> statement(store, req, false));
        server.on("loanCommissionStatement", req -> statement(store, req, true));
        // the business of the employee and of each of his team
        server.on("policyCommissionSummary", req -> summary(store, req, false));
        server.on("loanCommissionSummary", req -> summary(store, req, true));
        // self and team business and commission per deposit or loan type
        server.on("policyCommissionSummaryByDepositType", req -> byType(store, req, false));
        server.on("loanCommissionSummaryByLoanType", req -> byType(store, req, true));
    }

    // ---- day book

    /** Accounts of the entity's members; an employee's entity also covers the accounts he handles. */
    private static Predicate<JsonObject> scope(Store store, String entityId) {
        List<String> employeeIds = new ArrayList<>();
        for (JsonObject u : store.where("users", "entityId", entityId))
            if ("EMPLOYEE".equals(Store.text(u, "userType"))) employeeIds.add(Store.text(u, "employeeId"));
        return a -> entityId.equals(Store.text(a, "entityId")) || employeeIds.contains(Store.text(a, "employeeId"));
    }

    /** A day book row (the app's PrintData) for one ledger row of an account. */
    private static JsonObject posting(JsonObject t, JsonObject account, String accountNoField, boolean credit, String amountField, String text) {
        double amount = Store.num(t, amountField);
        JsonObject row = new JsonObject();
        row.addProperty("transactionId", Long.parseLong("0" + Store.text(t, "transactionId").replaceAll("\\D", "")));
        row.addProperty("transactionTime", Store.text(t, "transactionDate"));
        row.addProperty("memberName", Store.text(account, "memberName"));
        row.addProperty("accountNumber", Store.text(account, accountNoField));
        row.addProperty("debitBalance", Ledger.money(credit ? 0 : amount));
        row.addProperty("creditBalance", Ledger.money(credit ? amount : 0));
        row.addProperty("installmentText", text);
        return row;
    }

    // ---- commissions

    /** One deposit or EMI that a payout pays commission on. */
    private static final class Business {
        JsonObject row, account, employee;
        String type;
        boolean self;
        double amount, percentage, commission;
    }

    /** The deposits (or EMIs) in the payout's period on accounts of the employee and of his team. */
    private static List<Business> business(Store store, JsonObject payout, boolean loans) {
        String from = iso(Store.text(payout, "fromDate")), to = iso(Store.text(payout, "toDate"));
        Map<String, JsonObject> team = team(store, Store.text(payout, "employeeId"));
        List<Business> out = new ArrayList<>();
        for (JsonObject t : store.all(loans ? "loanLedger" : "policyLedger")) {
            JsonObject a = loans ? store.find("loans", "loanId", Store.text(t, "loanId"))
                    : store.find("policies", "rdAccountId", Store.text(t, "rdAccountId"));
            String day = Store.text(t, "transactionDate").substring(0, 10);
            if (a == null || !team.containsKey(Store.text(a, "employeeId")) || "PAYMENT".equals(Store.text(t, "transTypeCode"))
                    || day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            Business b = new Business();
            b.row = t;
            b.account = a;
            b.employee = team.get(Store.text(a, "employeeId"));
            b.type = loans ? "LOAN" : Store.text(a, "policyType");
            b.self = Store.text(payout, "employeeId").equals(Store.text(a, "employeeId"));
            b.amount = Store.num(t, "transactionAmount");
            b.percentage = Store.num(store.find("commissionRates", "typeCode", b.type), b.self ? "selfPercentage" : "teamPercentage");
            b.commission = round(b.amount * b.percentage / 100);
            out.add(b);
        }
        return out;
    }

    /** The employee first, then the employees he introduced; by employeeId. */
    private static Map<String, JsonObject> team(Store store, String employeeId) {
        Map<String, JsonObject> team = new LinkedHashMap<>();
        JsonObject employee = store.find("users", "employeeId", employeeId);
        if (employee == null) return team;
        team.put(employeeId, employee);
        for (JsonObject u : store.where("users", "introducerMemberNo", Store.text(employee, "memberNo")))
            if ("EMPLOYEE".equals(Store.text(u, "userType"))) team.put(Store.text(u, "employeeId"), u);
        return team;
    }

    /** The payout named by seg(0), when it is the employee's (seg(1)). */
    private static JsonObject payout(Store store, Req req) {
        JsonObject c = store.find("commissions", "commissionCreateId", req.seg(0));
        return c != null && Store.text(c, "employeeId").equals(req.seg(1)) ? c : null;
    }

    /** A payout's policy or loan block (the app's CommissionData). */
    private static JsonObject totals(Store store, JsonObject payout, boolean loans) {
        double selfBusiness = 0, otherBusiness = 0, selfCommission = 0, otherCommission = 0;
        for (Business b : business(store, payout, loans)) {
            if (b.self) {
                selfBusiness += b.amount;
                selfCommission += b.commission;
            } else {
                otherBusiness += b.amount;
                otherCommission += b.commission;
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("commissionCreateId", Store.text(payout, "commissionCreateId"));
        d.addProperty("employeeId", Store.text(payout, "employeeId"));
        d.addProperty("commissionType", loans ? "LOAN" : "POLICY");
        d.addProperty("total_business", Ledger.money(selfBusiness + otherBusiness));
        d.addProperty("self_business", Ledger.money(selfBusiness));
        d.addProperty("other_business", Ledger.money(otherBusiness));
        d.addProperty("self_commission_amount", Ledger.money(selfCommission));
        d.addProperty("other_commission_amount", Ledger.money(otherCommission));
        d.addProperty("total_commission_amount", Ledger.money(selfCommission + otherCommission));
        return d;
    }

    /** {"data":[rows as the app's PolicyCommissionStatement]} */
    private static JsonObject statement(Store store, Req req, boolean loans) {
        JsonObject payout = payout(store, req);
        if (payout == null) return fail("INVALID_COMMISSION");
        JsonArray data = new JsonArray();
        for (Business b : business(store, payout, loans)) {
            JsonObject row = new JsonObject();
            row.addProperty("commissionCreateId", Store.text(payout, "commissionCreateId"));
            row.addProperty("createdDate", Store.text(b.row, "transactionDate").substring(0, 10));
            row.addProperty("memberName", Store.text(b.account, "memberName"));
            row.addProperty("employeeCode", Store.text(b.employee, "employeeCode"));
            row.addProperty("commissionRankInfo", ranks(store, b.employee).toString());
            row.addProperty("commissionPercentage", Ledger.money(b.percentage));
            row.addProperty("commissionAmount", Ledger.money(b.commission));
            if (loans) {
                row.addProperty("loanNumber", Store.text(b.account, "loanNumber"));
                row.addProperty("loanAmount", Store.text(b.account, "loanAmount"));
                row.addProperty("schemeNameDescription", Store.text(store.find("commissionRates", "typeCode", b.type), "typeDesc"));
                row.addProperty("installmentNo", Store.text(b.row, "emiNo"));
                row.addProperty("emiAmount", Ledger.money(b.amount));
            } else {
                row.addProperty("rdAccountNo", Store.text(b.account, "rdAccountNo"));
                row.addProperty("planName", Store.text(b.account, "planName"));
                row.addProperty("installmentNo", Store.text(b.row, "installmentNo"));
                row.addProperty("rdRenewalAmount", Ledger.money(b.amount));
            }
            data.add(row);
        }
        JsonObject r = new JsonObject();
        r.add("data", data);
        return ok(r);
    }

    /** The ranks an employee's commission covers: every rank up to his own, as [{"rankName":..}]. */
    private static JsonArray ranks(Store store, JsonObject employee) {
        JsonObject own = store.find("commissionRanks", "rankName", Store.text(employee, "designationName"));
        JsonArray out = new JsonArray();
        for (JsonObject rank : store.all("commissionRanks"))
            if (own != null && Store.num(rank, "level") <= Store.num(own, "level")) {
                JsonObject r = new JsonObject();
                r.addProperty("rankName", Store.text(rank, "rankName"));
                out.add(r);
            }
        return out;
    }

    /** [rows as the app's PolicyCommissionSummary]: the business of each employee of the team */
    private static JsonObject summary(Store store, Req req, boolean loans) {
        JsonObject payout = payout(store, req);
        if (payout == null) return fail("INVALID_COMMISSION");
        List<Business> business = business(store, payout, loans);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : team(store, Store.text(payout, "employeeId")).entrySet()) {
            double sum = 0;
            for (Business b : business) if (Store.text(b.account, "employeeId").equals(e.getKey())) sum += b.amount;
            JsonObject row = new JsonObject();
            row.addProperty("employeeCode", Store.text(e.getValue(), "employeeCode"));
            row.addProperty("memberName", Store.text(e.getValue(), "memberName"));
            row.addProperty("designationName", Store.text(e.getValue(), "designationName"));
            row.addProperty("type", e.getKey().equals(Store.text(payout, "employeeId")) ? "SELF" : "TEAM");
            row.addProperty("employeeBus", Ledger.money(sum));
            out.add(row);
        }
        return ok(out);
    }

    /** [rows as the app's PolicyCommissionDepType]: per deposit type (or the loan type) */
    private static JsonObject byType(Store store, Req req, boolean loans) {
        JsonObject payout = payout(store, req);
        if (payout == null) return fail("INVALID_COMMISSION");
        List<Business> business = business(store, payout, loans);
        JsonArray out = new JsonArray();
        for (JsonObject rate : store.all("commissionRates")) {
            String type = Store.text(rate, "typeCode");
            if (loans != "LOAN".equals(type)) continue;
            double selfBusiness = 0, teamBusiness = 0, selfComm = 0, teamComm = 0;
            for (Business b : business) {
                if (!b.type.equals(type)) continue;
                if (b.self) {
                    selfBusiness += b.amount;
                    selfComm += b.commission;
                } else {
                    teamBusiness += b.amount;
                    teamComm += b.commission;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("depositTypeCode", type);
            row.addProperty(loans ? "loanTypeDescription" : "depositTypeDesc", Store.text(rate, "typeDesc"));
            row.addProperty("self_business", round(selfBusiness));
            row.addProperty("team_business", round(teamBusiness));
            row.addProperty("self_comm", round(selfComm));
            row.addProperty("team_comm", round(teamComm));
            out.add(row);
        }
        return ok(out);
    }

    // ---- helpers

    private static JsonObject list(List<JsonObject> rows, Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("total", rows.size());
        r.add("data", Ledger.page(rows, req));
        return ok(r);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** yyyy-MM-dd of a date given as dd/MM/yyyy, dd-MM-yyyy or yyyy-MM-dd[ HH:mm:ss]; null when none. */
    private static String iso(String s) {
        String d = s.trim().replace('/', '-');
        try {
            SimpleDateFormat in = new SimpleDateFormat(d.indexOf('-') == 4 ? "yyyy-MM-dd" : "dd-MM-yyyy");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(d.length() > 10 ? d.substring(0, 10) : d));
        } catch (ParseException e) {
            return null;
        }
    }
}
