package bankstub;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * The paying-in endpoints: FD/MIS deposits and SB transfers, share deposits, RD/DDS installments
 * and loan EMIs with the installments and EMIs due for payment, and the receipts by transaction
 * number. Every payment is taken from the payer's savings account (Ledger.postSb), moves the
 * account's balance, adds its ledger rows, and answers the receipt as the app's PrintData holds
 * it, with transactionsMiscRes.transactionId; the receipt is kept ("receipts") for the receipt
 * endpoints. The transaction number is that of the savings posting (its ledger row shows TXN<n>).
 *
 * Due dates come from PayViewRoutes' schedules (getRdInfoByRdAccountId and getLoanInfoByLoanNumber
 * are registered there). Late fee: 2% of the installment or EMI for each full 30 days it is overdue.
 */
final class DepositRoutes {
    private DepositRoutes() {
    }

    static void register(BankServer server) {
        Store store = server.store;

        server.on("getMemberShareInfoByMemberNo", req -> {
            JsonObject share = store.find("shareAccounts", "memberNo", req.seg(0));
            return share == null ? fail("INVALID_MEMBER_NO") : ok(share.deepCopy());
        });

        // seg(0) rdAccountId: the installments payable now (those due by today, and the next one)
        server.on("getRdHistoryInfo", req -> {
            JsonObject p = store.find("policies", "rdAccountId", req.seg(0));
            return p == null ? fail("INVALID_ACCOUNT_ID") : ok(Store.array(payableInstallments(p)));
        });

        // seg(0) loanId: the EMIs payable now
        server.on("getLoanHistoryInfo", req -> {
            JsonObject l = store.find("loans", "loanId", req.seg(0));
            return l == null ? fail("INVALID_LOAN_ID") : ok(Store.array(payableEmis(l)));
        });

        // FD/MIS deposit from the payer's SB (creditSbAccountId), or, with transTypeCode PAYMENT,
        // an SB transfer from accountReferenceId to creditSbAccountId
        server.on("createUpdateDeposit", req -> {
            double amount = number(req.param("totalAmount"));
            if (amount <= 0) return fail("INVALID_AMOUNT");
            if ("PAYMENT".equals(req.param("transTypeCode"))) {
                JsonObject from = store.find("sbAccounts", "accountId", req.param("accountReferenceId"));
                JsonObject to = store.find("sbAccounts", "accountId", req.param("creditSbAccountId"));
                if (from == null || to == null || from == to) return fail("INVALID_ACCOUNT_ID");
                if (Store.num(from, "sbBalance") < amount) return fail("INSUFFICIENT_BALANCE");
                long txn = debit(store, from, amount, "Transfer to " + Store.text(to, "accountNo"));
                Ledger.postSb(store, Store.text(to, "accountNo"), amount, "CR", "Transfer from " + Store.text(from, "accountNo"));
                JsonObject receipt = receipt(store, "SAVING", txn, to, amount);
                receipt.addProperty("accountNo", Store.text(to, "accountNo"));
                receipt.addProperty("accountReferenceId", Store.text(to, "accountId"));
                receipt.addProperty("sbBalance", Store.text(to, "sbBalance"));
                return paid(store, receipt, "Amount transferred successfully");
            }
            JsonObject p = store.find("policies", "rdAccountId", req.param("accountReferenceId"));
            if (p == null || !Store.text(p, "accountType").equals(req.param("accountType"))) return fail("INVALID_ACCOUNT_ID");
            if (PayViewRoutes.paidInstallments(p) > 0) return fail("ALREADY_DEPOSITED");
            if (Math.abs(amount - Store.num(p, "rdRenewalAmount")) > 0.005) return fail("INVALID_AMOUNT");
            JsonObject sb = store.find("sbAccounts", "accountId", req.param("creditSbAccountId"));
            if (sb == null) return fail("INVALID_SB_ACCOUNT");
            if (Store.num(sb, "sbBalance") < amount) return fail("INSUFFICIENT_BALANCE");
            long txn = debit(store, sb, amount, "Deposit to " + Store.text(p, "rdAccountNo"));
            postPolicy(store, p, 1, amount, txn, "Deposit");
            JsonObject receipt = policyReceipt(store, Store.text(p, "policyType"), txn, p, amount);
            return paid(store, receipt, "Amount deposited successfully");
        });

        server.on("createUpdateShareDeposit", req -> {
            JsonObject share = store.find("shareAccounts", "entityId", req.param("entityId"));
            if (share == null) return fail("INVALID_ENTITY_ID");
            int count = req.intParam("noOfShare", 0);
            if (count < Store.num(share, "minShares") || count > Store.num(share, "maxShares")) return fail("INVALID_NO_OF_SHARE");
            double amount = count * Store.num(share, "perShareValue");
            if (Math.abs(amount - number(req.param("totalAmount"))) > 0.005) return fail("INVALID_AMOUNT");
            JsonObject sb = store.find("sbAccounts", "accountId", req.param("sbAccountId"));
            if (sb == null) return fail("INVALID_SB_ACCOUNT");
            if (Store.num(sb, "sbBalance") < amount) return fail("INSUFFICIENT_BALANCE");
            long txn = debit(store, sb, amount, "Share deposit " + Store.text(share, "memberNo"));
            int from = 1;
            for (JsonObject row : store.all("shareLedger")) from = Math.max(from, (int) Store.num(row, "toShare") + 1);
            share.addProperty("credit", String.valueOf((int) Store.num(share, "credit") + count));
            share.addProperty("totalShares", String.valueOf((int) Store.num(share, "totalShares") + count));
            share.addProperty("isShareDeposited", "1");
            JsonObject row = new JsonObject();
            row.addProperty("shareHistoryId", store.next("shareLedger", "shareHistoryId"));
            row.addProperty("shareId", Store.text(share, "shareId"));
            row.addProperty("entityId", Store.text(share, "entityId"));
            row.addProperty("memberNo", Store.text(share, "memberNo"));
            row.addProperty("receiptDate", Ledger.today());
            row.addProperty("transactionDate", Ledger.now());
            row.addProperty("noOfShare", String.valueOf(count));
            row.addProperty("perShareValue", Store.text(share, "perShareValue"));
            row.addProperty("fromShare", String.valueOf(from));
            row.addProperty("toShare", String.valueOf(from + count - 1));
            row.addProperty("shareAmount", Ledger.money(amount));
            row.addProperty("shareFee", req.param("shareFee"));
            row.addProperty("admissionFee", req.param("admissionFee"));
            row.addProperty("shareTotalAmount", Ledger.money(amount));
            row.addProperty("transactionId", String.valueOf(txn));
            row.addProperty("transTypeCode", "DEPOSITE");
            row.addProperty("chequeNumber", "");
            store.insert("shareLedger", row);
            JsonObject receipt = receipt(store, "SHARE", txn, share, amount);
            receipt.addProperty("noOfShare", String.valueOf(count));
            receipt.addProperty("perShareValue", Store.text(share, "perShareValue"));
            receipt.addProperty("shareFee", req.param("shareFee"));
            receipt.addProperty("admissionFee", req.param("admissionFee"));
            return paid(store, receipt, "Share deposited successfully");
        });

        server.on("createUpdateRdInstallment", req -> {
            JsonObject p = store.find("policies", "rdAccountId", req.param("rdAccountId"));
            if (p == null) return fail("INVALID_ACCOUNT_ID");
            List<JsonObject> payable = payableInstallments(p);
            int count = req.intParam("noOfInstallment", 0);
            if (count < 1 || count > payable.size()) return fail("INVALID_NO_OF_INSTALLMENT");
            double renewal = Store.num(p, "rdRenewalAmount"), lateFee = lateFees(payable, count);
            double total = count * renewal + lateFee;
            if (Math.abs(total - number(req.param("totalAmount"))) > 0.005) return fail("INVALID_AMOUNT");
            JsonObject sb = store.find("sbAccounts", "accountId", req.param("sbAccountId"));
            if (sb == null) return fail("INVALID_SB_ACCOUNT");
            if (Store.num(sb, "sbBalance") < total) return fail("INSUFFICIENT_BALANCE");
            long txn = debit(store, sb, total, "Installment to " + Store.text(p, "rdAccountNo"));
            postPolicy(store, p, count, renewal, txn, "Installment");
            JsonObject receipt = policyReceipt(store, Store.text(p, "policyType"), txn, p, total);
            receipt.addProperty("transactionAmount", Ledger.money(count * renewal));
            receipt.addProperty("lateFee", Ledger.money(lateFee));
            receipt.addProperty("installmentNo", String.valueOf(PayViewRoutes.paidInstallments(p)));
            receipt.addProperty("nextDueDate", nextDue(p));
            return paid(store, receipt, "Installment deposited successfully");
        });

        server.on("createUpdateLoanEmi", req -> {
            JsonObject l = store.find("loans", "loanId", req.param("loanId"));
            if (l == null) return fail("INVALID_LOAN_ID");
            List<JsonObject> payable = payableEmis(l);
            int count = req.intParam("noOfEmi", 0);
            if (count < 1 || count > payable.size()) return fail("INVALID_NO_OF_EMI");
            double emi = Store.num(l, "emiAmount"), lateFee = lateFees(payable, count);
            double total = count * emi + lateFee;
            if (Math.abs(total - number(req.param("totalAmount"))) > 0.005) return fail("INVALID_AMOUNT");
            JsonObject sb = store.find("sbAccounts", "accountId", req.param("sbAccountId"));
            if (sb == null) return fail("INVALID_SB_ACCOUNT");
            if (Store.num(sb, "sbBalance") < total) return fail("INSUFFICIENT_BALANCE");
            long txn = debit(store, sb, total, "EMI to " + Store.text(l, "loanNumber"));
            int n = (int) Store.num(l, "noOfInstallment");
            for (int i = 0; i < count; i++) {
                int k = PayViewRoutes.paidEmis(l) + 1;
                double balance = Store.num(l, "loanBalance") - emi;
                l.addProperty("loanBalance", Ledger.money(balance));
                JsonObject row = new JsonObject();
                row.addProperty("loanhistoryId", store.next("loanLedger", "loanhistoryId"));
                row.addProperty("loanId", Store.text(l, "loanId"));
                row.addProperty("loanNumber", Store.text(l, "loanNumber"));
                row.addProperty("memberNo", Store.text(l, "memberNo"));
                row.addProperty("emiNo", String.valueOf(k));
                row.addProperty("dueDate", iso(PayViewRoutes.emiDate(l, k)));
                row.addProperty("principal", Ledger.money(Store.num(l, "loanAmount") / n));
                row.addProperty("interest", Ledger.money(Store.num(l, "loanInterestAmount") / n));
                row.addProperty("emi", Ledger.money(emi));
                row.addProperty("closingBalance", Ledger.money(balance));
                row.addProperty("loanUpdatedBalance", Ledger.money(balance));
                row.addProperty("loanClosingBalance", Ledger.money(balance));
                row.addProperty("transactionDate", Ledger.now());
                row.addProperty("transactionAmount", Ledger.money(emi));
                row.addProperty("transactionId", String.valueOf(txn));
                row.addProperty("particulars", "EMI " + k + " of " + n + " received");
                row.addProperty("emiStatus", "PAID");
                row.addProperty("emiAmount", Ledger.money(emi));
                row.addProperty("lateFee", Ledger.money(Store.num(payable.get(i), "lateFee")));
                store.insert("loanLedger", row);
            }
            JsonObject receipt = receipt(store, "LOAN", txn, l, total);
            receipt.addProperty("loanNumber", Store.text(l, "loanNumber"));
            receipt.addProperty("emiAmount", Ledger.money(emi));
            receipt.addProperty("transactionAmount", Ledger.money(count * emi));
            receipt.addProperty("lateFee", Ledger.money(lateFee));
            return paid(store, receipt, "EMI deposited successfully");
        });

        receipts(server, "fdDepositReceipt", "FD");
        receipts(server, "misDepositReceipt", "MIS");
        receipts(server, "sbDepositReceipt", "SAVING");
        receipts(server, "shareDepositReceipt", "SHARE");
        receipts(server, "policyInstallmentReceipt", "RD", "DDS");
        receipts(server, "emiDepositReceipt", "LOAN");
    }

    /** seg(0) transaction number: the receipt kept for it, when it is of one of these kinds. */
    private static void receipts(BankServer server, String endpoint, String... kinds) {
        server.on(endpoint, req -> {
            JsonObject receipt = server.store.find("receipts", "transactionId", req.seg(0));
            for (String kind : kinds)
                if (receipt != null && kind.equals(Store.text(receipt, "receiptType"))) return ok(receipt.deepCopy());
            return fail("INVALID_TRANSACTION_ID");
        });
    }

    // ---- postings

    /** Takes the amount from a savings account; the posting's number is the transaction number. */
    private static long debit(Store store, JsonObject sb, double amount, String particulars) {
        JsonObject row = Ledger.postSb(store, Store.text(sb, "accountNo"), amount, "DR", particulars);
        return Long.parseLong(Store.text(row, "transactionId").replaceAll("\\D", ""));
    }

    /** Credits count installments of the amount to the policy, a ledger row each. */
    private static void postPolicy(Store store, JsonObject p, int count, double amount, long txn, String what) {
        for (int i = 0; i < count; i++) {
            int k = PayViewRoutes.paidInstallments(p) + 1;
            double balance = Store.num(p, "rdBalance") + amount;
            p.addProperty("rdBalance", Ledger.money(balance));
            p.addProperty("depositeAmount", Ledger.money(balance));
            JsonObject row = new JsonObject();
            row.addProperty("rdAccountHistoryId", store.next("policyLedger", "rdAccountHistoryId"));
            row.addProperty("rdAccountId", Store.text(p, "rdAccountId"));
            row.addProperty("entityId", Store.text(p, "entityId"));
            row.addProperty("installmentNo", String.valueOf(k));
            row.addProperty("transactionDate", Ledger.now());
            row.addProperty("transactionAmount", Ledger.money(amount));
            row.addProperty("rdUpdatedBalance", Ledger.money(balance));
            row.addProperty("transactionId", String.valueOf(txn));
            row.addProperty("transTypeCode", "DEPOSITE");
            row.addProperty("particulars", what + " " + k);
            store.insert("policyLedger", row);
        }
    }

    // ---- what is payable

    /** Unpaid installments due by today, and the next one; each with its due date and late fee. */
    private static List<JsonObject> payableInstallments(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        int total = (int) Store.num(p, "noOfInstallment");
        double amount = Store.num(p, "rdRenewalAmount");
        for (int k = PayViewRoutes.paidInstallments(p) + 1; k <= total; k++) {
            Date due = PayViewRoutes.installmentDate(p, k);
            JsonObject row = new JsonObject();
            row.addProperty("rdAccountId", Store.text(p, "rdAccountId"));
            row.addProperty("entityId", Store.text(p, "entityId"));
            row.addProperty("installmentNo", String.valueOf(k));
            row.addProperty("nextDueDate", ddMMyyyy(due));
            row.addProperty("transactionAmount", Ledger.money(amount));
            row.addProperty("installmentStatus", "DUE");
            row.addProperty("lateFee", lateFee(amount, due));
            out.add(row);
            if (due.after(new Date())) break;
        }
        return out;
    }

    private static List<JsonObject> payableEmis(JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        int total = (int) Store.num(l, "noOfInstallment");
        double emi = Store.num(l, "emiAmount");
        for (int k = PayViewRoutes.paidEmis(l) + 1; k <= total; k++) {
            Date due = PayViewRoutes.emiDate(l, k);
            JsonObject row = new JsonObject();
            row.addProperty("loanId", Store.text(l, "loanId"));
            row.addProperty("emiNo", String.valueOf(k));
            row.addProperty("dueDate", ddMMyyyy(due));
            row.addProperty("emi", Ledger.money(emi));
            row.addProperty("emiStatus", "DUE");
            row.addProperty("lateFee", lateFee(emi, due));
            out.add(row);
            if (due.after(new Date())) break;
        }
        return out;
    }

    /** 2% of the amount for each full 30 days past the due date. */
    private static double lateFee(double amount, Date due) {
        long days = (System.currentTimeMillis() - due.getTime()) / 86_400_000L;
        return days < 30 ? 0 : Math.round(amount * 0.02 * (days / 30) * 100) / 100.0;
    }

    private static double lateFees(List<JsonObject> payable, int count) {
        double sum = 0;
        for (int i = 0; i < count; i++) sum += Store.num(payable.get(i), "lateFee");
        return sum;
    }

    private static String nextDue(JsonObject p) {
        int next = PayViewRoutes.paidInstallments(p) + 1;
        return next > (int) Store.num(p, "noOfInstallment") ? "" : ddMMyyyy(PayViewRoutes.installmentDate(p, next));
    }

    // ---- receipts (the app's PrintData)

    /** The parts every receipt has: institution, branch, member, transaction and amount. */
    private static JsonObject receipt(Store store, String type, long txn, JsonObject account, double amount) {
        JsonObject r = new JsonObject();
        r.addProperty("receiptType", type);
        r.addProperty("transactionId", txn);
        JsonObject institution = store.all("institution").isEmpty() ? null : store.all("institution").get(0);
        JsonObject company = new JsonObject();
        company.addProperty("projectName", Store.text(institution, "institutionName"));
        company.addProperty("address", Store.text(institution, "address"));
        company.addProperty("phone", Store.text(institution, "mobileNumber"));
        r.add("companyInfo", company);
        JsonObject branch = store.find("branches", "branchId", Store.text(account, "branchId"));
        r.addProperty("branchId", Store.text(account, "branchId"));
        r.addProperty("branchName", Store.text(branch, "branchName"));
        r.addProperty("branchCode", Store.text(branch, "branchCode"));
        JsonObject member = store.find("users", "memberNo", Store.text(account, "memberNo"));
        r.addProperty("memberNo", Store.text(account, "memberNo"));
        r.addProperty("memberName", Store.text(account, "memberName").isEmpty() ? Store.text(member, "memberName") : Store.text(account, "memberName"));
        r.addProperty("fatherOrHusbandName", Store.text(member, "fatherOrHusbandName"));
        r.addProperty("mobileNumber", Store.text(member, "mobileNumber"));
        r.addProperty("entityId", Store.text(account, "entityId"));
        r.addProperty("transactionDate", Ledger.now());
        r.addProperty("receiptDate", ddMMyyyy(new Date()));
        r.addProperty("transactionAmount", Ledger.money(amount));
        r.addProperty("pretransctionAmount", Ledger.money(amount));
        r.addProperty("lateFee", "0.00");
        return r;
    }

    private static JsonObject policyReceipt(Store store, String type, long txn, JsonObject p, double amount) {
        JsonObject r = receipt(store, type, txn, p, amount);
        for (String f : new String[]{"rdAccountId", "rdAccountNo", "accountType", "planName", "planType", "premiumtypeDesc",
                "accountCreatedDate", "rdRenewalAmount", "noOfInstallment", "maturityDate", "maturityAmount"})
            r.addProperty(f, Store.text(p, f));
        r.addProperty("totalDepositedAmt", Store.text(p, "rdBalance"));
        return r;
    }

    /** Keeps the receipt and answers it, with the transaction number where the app reads it. */
    private static JsonObject paid(Store store, JsonObject receipt, String message) {
        store.insert("receipts", receipt);
        JsonObject response = receipt.deepCopy();
        JsonObject misc = new JsonObject();
        misc.addProperty("transactionId", receipt.get("transactionId").getAsLong());
        response.add("transactionsMiscRes", misc);
        return ok(response, message);
    }

    // ---- values

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String ddMMyyyy(Date d) {
        return new SimpleDateFormat("dd-MM-yyyy").format(d);
    }

    private static String iso(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
