package bankstub;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * The Pay & View endpoints: account lists of an employee or a member (by kind, filtered and paged),
 * the RD/DDS/FD/MIS, loan, savings and share ledgers, account infos, and the installments and EMIs
 * that fall due in a date range, computed from each account's schedule.
 *
 * Schedules: installment k of a DDS (PIGMY_ACCOUNT) is due k-1 days after the account opened, of an
 * RD k-1 months after; an FD or MIS has one deposit, due on the opening day. Installments paid =
 * rdBalance / rdRenewalAmount. EMI k of a loan is due k-1 months after emiStartDate; EMIs paid =
 * (finalLoanAmount - loanBalance) / emiAmount, loanBalance being what is still to be repaid.
 */
final class PayViewRoutes {
    private PayViewRoutes() {
    }

    static void register(BankServer server) {
        Store store = server.store;

        // seg(0) EMPLOYEE (employeeCode=..) or MEMBER (memberNo=..); accountType; filter; paging
        server.on("getPolicyList", req -> {
            Predicate<JsonObject> mine = scope(store, req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.all("policies")) {
                if (!mine.test(p) || !Store.text(p, "accountType").equals(req.param("accountType"))
                        || !filtered(p, req, "memberNo", "memberName", "rdAccountNo", "mobileNumber")) continue;
                JsonObject row = p.deepCopy();
                row.addProperty("dueAmount", Math.round(dueInstallments(p, null, today()) * Store.num(p, "rdRenewalAmount")));
                rows.add(row);
            }
            return list(rows, req);
        });

        server.on("getLoanList", req -> {
            Predicate<JsonObject> mine = scope(store, req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : store.all("loans"))
                if (mine.test(l) && filtered(l, req, "memberNo", "memberName", "loanNumber", "mobileNumber")) rows.add(l);
            return list(rows, req);
        });

        // seg(0) user type; employeeId=.. or entityId=..
        server.on("getMemberShareDetails", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.all("shareAccounts"))
                if (owned(s, req) && filtered(s, req, "memberNo", "memberName", "mobileNumber")) rows.add(s);
            return list(rows, req);
        });

        // seg(0) employeeId
        server.on("getSbAccountsByEmployeeId", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.all("sbAccounts")) {
                if (!Store.text(a, "employeeId").equals(req.seg(0))) continue;
                JsonObject row = a.deepCopy();
                JsonObject member = store.find("users", "memberNo", Store.text(a, "memberNo"));
                for (String f : new String[]{"memberName", "mobileNumber"})
                    if (Store.text(row, f).isEmpty()) row.addProperty(f, Store.text(member, f));
                // the row shows createdDate (yyyy-MM-dd)
                if (Store.text(row, "createdDate").isEmpty()) row.addProperty("createdDate", Store.text(a, "accountCreatedDate"));
                if (filtered(row, req, "memberNo", "memberName", "accountNo", "mobileNumber")) rows.add(row);
            }
            return list(rows, req);
        });

        // ledgers, newest first
        server.on("getRdLedgerByRdAccountId", req -> list(newestFirst(store.where("policyLedger", "rdAccountId", req.seg(0))), req));
        server.on("getLoanLedgerByLoanId", req -> list(newestFirst(store.where("loanLedger", "loanId", req.seg(0))), req));
        server.on("getSharesDetailsByMemberNo", req -> list(newestFirst(store.where("shareLedger", "memberNo", req.seg(0))), req));
        server.on("getSBLedgerByAccountId", req -> list(newestFirst(store.where("sbLedger", "accountId", req.seg(0))), req));

        server.on("getRdInfoByRdAccountId", req -> {
            JsonObject p = store.find("policies", "rdAccountId", req.seg(0));
            if (p == null) return fail("INVALID_ACCOUNT_ID");
            JsonObject info = p.deepCopy();
            List<JsonObject> ledger = newestFirst(store.where("policyLedger", "rdAccountId", req.seg(0)));
            info.addProperty("paidAmount", Store.text(p, "rdBalance"));
            info.addProperty("unPaidAmount", dueInstallments(p, null, today()) * Store.num(p, "rdRenewalAmount"));
            info.addProperty("lastInstallmentDate", ledger.isEmpty() ? "" : Store.text(ledger.get(0), "transactionDate"));
            return ok(info);
        });

        server.on("getLoanInfoByLoanNumber", req -> {
            JsonObject l = store.find("loans", "loanNumber", req.seg(0));
            if (l == null) return fail("INVALID_LOAN_NUMBER");
            JsonObject info = l.deepCopy();
            info.addProperty("paidAmount", Store.num(l, "finalLoanAmount") - Store.num(l, "loanBalance"));
            info.addProperty("unPaidAmount", dueEmis(l, null, today()) * Store.num(l, "emiAmount"));
            return ok(info);
        });

        server.on("getSBInfoByAccountNO", req -> {
            JsonObject a = store.find("sbAccounts", "accountNo", req.seg(0));
            return a == null ? fail("INVALID_ACCOUNT_NO") : ok(a.deepCopy());
        });

        // seg(0) user type; employeeId=.. or entityId=..; startDate/endDate dd-MM-yyyy
        server.on("depositPendingInstallment", req -> {
            Date from = date(req.param("startDate")), to = date(req.param("endDate"));
            if (from == null || to == null) return fail("INVALID_DATE");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.all("policies")) {
                int due = owned(p, req) ? dueInstallments(p, from, to) : 0;
                if (due == 0) continue;
                double amount = Store.num(p, "rdRenewalAmount");
                JsonObject row = p.deepCopy();
                row.addProperty("dueInstallment", due);
                row.addProperty("dueAmount", Math.round(due * amount));
                row.addProperty("paidAmount", Store.text(p, "rdBalance"));
                row.addProperty("nextDueDate", ddMMyyyy(installmentDate(p, paidInstallments(p) + 1)));
                rows.add(row);
            }
            return list(rows, req);
        });

        // the same for loans; the app sends the dates as dd/MM/yyyy here
        server.on("loanPendingEMI", req -> {
            Date from = date(req.param("startDate")), to = date(req.param("endDate"));
            if (from == null || to == null) return fail("INVALID_DATE");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : store.all("loans")) {
                int due = owned(l, req) ? dueEmis(l, from, to) : 0;
                if (due == 0) continue;
                JsonObject row = l.deepCopy();
                row.addProperty("emi", Store.text(l, "emiAmount"));
                row.addProperty("dueEMI", due);
                row.addProperty("dueAmount", Math.round(due * Store.num(l, "emiAmount")));
                row.addProperty("paidAmount", Math.round(Store.num(l, "finalLoanAmount") - Store.num(l, "loanBalance")));
                row.addProperty("dueDate", ddMMyyyy(emiDate(l, paidEmis(l) + 1)));
                rows.add(row);
            }
            return list(rows, req);
        });
    }

    // ---- lists

    private static JsonObject list(List<JsonObject> rows, Req req) {
        JsonObject r = new JsonObject();
        r.addProperty("total", rows.size());
        r.add("data", Ledger.page(rows, req));
        return ok(r);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        java.util.Collections.reverse(out);
        return out;
    }

    /** Accounts of the employee (employeeCode=.., or its employeeId) or of the member (memberNo=..). */
    private static Predicate<JsonObject> scope(Store store, Req req) {
        if (req.has("employeeCode")) {
            JsonObject employee = store.find("users", "employeeCode", req.param("employeeCode"));
            String employeeId = employee == null ? null : Store.text(employee, "employeeId");
            return a -> req.param("employeeCode").equals(Store.text(a, "employeeCode"))
                    || Store.text(a, "employeeId").equals(employeeId);
        }
        return a -> req.has("memberNo") && req.param("memberNo").equals(Store.text(a, "memberNo"));
    }

    /** Accounts handled by employeeId=.. or held by entityId=.. */
    private static boolean owned(JsonObject a, Req req) {
        if (req.has("employeeId")) return req.param("employeeId").equals(Store.text(a, "employeeId"));
        return req.has("entityId") && req.param("entityId").equals(Store.text(a, "entityId"));
    }

    /** The filter the app appends (one key=value): a name matches in part, the rest exactly. */
    private static boolean filtered(JsonObject a, Req req, String... keys) {
        for (String key : keys) {
            if (!req.query.containsKey(key)) continue;
            String want = req.param(key).trim().toLowerCase(Locale.ROOT), have = Store.text(a, key).toLowerCase(Locale.ROOT);
            if (key.equals("memberName") ? !have.contains(want) : !have.equals(want)) return false;
        }
        return true;
    }

    // ---- schedules

    private static boolean single(JsonObject p) {
        String type = Store.text(p, "accountType");
        return type.startsWith("FD") || type.startsWith("MIS");
    }

    private static int installmentsOf(JsonObject p) {
        return single(p) ? 1 : (int) Store.num(p, "noOfInstallment");
    }

    static int paidInstallments(JsonObject p) {
        double amount = Store.num(p, "rdRenewalAmount");
        return amount <= 0 ? 0 : Math.min(installmentsOf(p), (int) Math.floor(Store.num(p, "rdBalance") / amount + 1e-6));
    }

    /** Due date of installment k (from 1). */
    static Date installmentDate(JsonObject p, int k) {
        Calendar c = Calendar.getInstance();
        c.setTime(iso(Store.text(p, "accountCreatedDate")));
        if (!single(p)) c.add("PIGMY_ACCOUNT".equals(Store.text(p, "accountType")) ? Calendar.DATE : Calendar.MONTH, k - 1);
        return c.getTime();
    }

    /** Unpaid installments due from..to (from null: since the account opened). */
    static int dueInstallments(JsonObject p, Date from, Date to) {
        int due = 0;
        for (int k = paidInstallments(p) + 1; k <= installmentsOf(p); k++) {
            Date d = installmentDate(p, k);
            if (d.after(to)) break;
            if (from == null || !d.before(from)) due++;
        }
        return due;
    }

    static int paidEmis(JsonObject l) {
        double emi = Store.num(l, "emiAmount");
        return emi <= 0 ? 0 : (int) Math.floor((Store.num(l, "finalLoanAmount") - Store.num(l, "loanBalance")) / emi + 1e-6);
    }

    static Date emiDate(JsonObject l, int k) {
        Calendar c = Calendar.getInstance();
        c.setTime(iso(Store.text(l, "emiStartDate")));
        c.add(Calendar.MONTH, k - 1);
        return c.getTime();
    }

    static int dueEmis(JsonObject l, Date from, Date to) {
        int due = 0;
        for (int k = paidEmis(l) + 1; k <= (int) Store.num(l, "noOfInstallment"); k++) {
            Date d = emiDate(l, k);
            if (d.after(to)) break;
            if (from == null || !d.before(from)) due++;
        }
        return due;
    }

    // ---- dates

    private static Date today() {
        return iso(Ledger.today());
    }

    /** yyyy-MM-dd, also the date part of yyyy-MM-dd HH:mm:ss */
    private static Date iso(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /** dd-MM-yyyy or dd/MM/yyyy; null when neither */
    private static Date date(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
            f.setLenient(false);
            return f.parse(s.replace('/', '-'));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String ddMMyyyy(Date d) {
        return new SimpleDateFormat("dd-MM-yyyy").format(d);
    }
}
