package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/**
 * The stand-in's endpoints for the Transfer screens: beneficiaries (per creating entity), the IFSC
 * table, payment modes and charge slabs, fund transfers out of a savings account, the transfer
 * report, status refresh, transaction info, complaints and refunds. The transfer OTP is the
 * sign-in area's generateOtpEntityId / verifyOtpEntityId.
 */
final class TransferRoutes {
    private TransferRoutes() {
    }

    static void register(BankServer server) {
        Store store = server.store;

        server.on("getBankDetailsByIfsc", req -> {
            JsonObject bank = store.find("ifscCodes", "ifsc", req.seg(0).trim().toUpperCase());
            if (bank == null) return fail("ENTERTED_IFSC_CODE_DATA_IS_NOT_FOUND");
            return ok(bank.deepCopy());
        });

        server.on("createUpdateBeneficiary", req -> {
            for (String f : new String[]{"beneficiaryName", "mobileNumber", "bankAccountNumber", "bankIfscCode", "createdEntityId"})
                if (!req.has(f)) return fail("REQUIRED_DATA_IS_MISSING");
            JsonObject bank = store.find("ifscCodes", "ifsc", req.param("bankIfscCode").toUpperCase());
            if (bank == null) return fail("ENTERTED_IFSC_CODE_DATA_IS_NOT_FOUND");
            JsonObject b = new JsonObject();
            b.addProperty("beneficiaryId", store.next("beneficiaries", "beneficiaryId"));
            b.addProperty("createdEntityId", req.param("createdEntityId"));
            for (String f : new String[]{"beneficiaryName", "mobileNumber", "bankAccountNumber", "branchName", "bankName", "bankAddress", "status"})
                b.addProperty(f, req.param(f));
            b.addProperty("bankIfscCode", Store.text(bank, "ifsc"));
            b.addProperty("firstPayment", req.intParam("firstPayment", 0));
            b.addProperty("isDeleted", 0);
            return ok(store.insert("beneficiaries", b).deepCopy());
        });

        server.on("searchBeneficiary", req -> {
            String q = req.param("searchText").toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : store.where("beneficiaries", "createdEntityId", req.param("createdEntityId")))
                if (!"1".equals(Store.text(b, "isDeleted")) && (q.isEmpty()
                        || Store.text(b, "beneficiaryName").toLowerCase().contains(q)
                        || Store.text(b, "mobileNumber").contains(q)
                        || Store.text(b, "bankAccountNumber").contains(q)))
                    rows.add(b);
            if (!"true".equals(req.param("pagination"))) return ok(Store.array(rows));
            return ok(paged(rows, req));
        });

        server.on("deleteBeneficiary", req -> {
            JsonObject b = store.find("beneficiaries", "beneficiaryId", req.seg(0));
            if (b == null || "1".equals(Store.text(b, "isDeleted"))) return fail("INVALID_BENEFICIARY_ID");
            b.addProperty("isDeleted", 1);
            return ok(b.deepCopy());
        });

        // the bank answers with the holder name it keeps for the account; the beneficiary is then verified
        server.on("verifiyBeneficiary", req -> {
            JsonObject b = store.find("beneficiaries", "beneficiaryId", req.param("beneficiaryId"));
            if (b == null || "1".equals(Store.text(b, "isDeleted"))) return fail("INVALID_BENEFICIARY_ID");
            if (store.find("sbAccounts", "accountId", req.param("sbAccountId")) == null) return fail("INVALID_ACCOUNT_NO");
            if (Store.text(b, "bankAccountHolderName").isEmpty())
                b.addProperty("bankAccountHolderName", Store.text(b, "beneficiaryName").toUpperCase());
            b.addProperty("firstPayment", 1);
            JsonObject r = new JsonObject();
            r.addProperty("beneficiaryId", Store.text(b, "beneficiaryId"));
            r.addProperty("bankAccountNumber", Store.text(b, "bankAccountNumber"));
            r.addProperty("bankIfscCode", Store.text(b, "bankIfscCode"));
            r.addProperty("bankAccountHolderName", Store.text(b, "bankAccountHolderName"));
            return ok(r);
        });

        server.on("paymentModeList", req -> ok(Store.array(store.all("paymentModes"))));

        // fundTransferChargeSlab/{userType}/{paymentModeId}: the screen reads the slabs under "data"
        server.on("fundTransferChargeSlab", req -> {
            List<JsonObject> slabs = new ArrayList<>();
            for (JsonObject s : store.where("chargeSlabs", "userTypeCode", req.seg(0)))
                if (Store.text(s, "paymentModeId").equals(req.seg(1))) slabs.add(s);
            JsonObject o = ok(null);
            o.add("data", Store.array(slabs));
            return o;
        });

        server.on("fundTransfer", req -> {
            JsonObject b = store.find("beneficiaries", "beneficiaryId", req.param("beneficiaryId"));
            if (b == null || "1".equals(Store.text(b, "isDeleted"))) return fail("INVALID_BENEFICIARY_ID");
            JsonObject mode = store.find("paymentModes", "paymentModeId", req.param("paymentModeId"));
            if (mode == null) return fail("INVALID_PAYMENT_MODE_ID");
            JsonObject sb = store.find("sbAccounts", "accountId", req.param("sbAccountId"));
            if (sb == null) return fail("INVALID_ACCOUNT_NO");
            double amount = Store.num(req.json, "transactionAmount");
            if (amount <= 0) return fail("REQUIRED_DATA_IS_MISSING");
            JsonObject slab = null;
            for (JsonObject s : store.where("chargeSlabs", "userTypeCode", req.param("userType")))
                if (Store.text(s, "paymentModeId").equals(req.param("paymentModeId"))
                        && amount >= Store.num(s, "minAmt") && amount <= Store.num(s, "maxAmt")) slab = s;
            if (slab == null) return fail("SLAB_NOT_FOUND_FOR_THIS_RANGE");
            double charge = Store.num(slab, "chargesAmt");
            if (amount + charge > Store.num(sb, "sbBalance"))
                return fail("SB_BALANCE_SHOULD_BE_GREATER_THEN_TRANSACTION_AMOUNT");

            long id = store.next("transfers", "moneyTransferId");
            String number = String.format("MT%07d", id);
            String accountNo = Store.text(sb, "accountNo");
            Ledger.postSb(store, accountNo, amount, "DR", "Fund transfer " + number + " to " + Store.text(b, "beneficiaryName"));
            if (charge > 0) Ledger.postSb(store, accountNo, charge, "DR", "Transfer charges " + number);

            JsonObject t = new JsonObject();
            t.addProperty("moneyTransferId", id);
            t.addProperty("moneyTransferNumber", number);
            t.addProperty("transactionReferenceNo", "");
            t.addProperty("bankReferenceNo", "");
            t.addProperty("beneficiaryId", Store.text(b, "beneficiaryId"));
            for (String f : new String[]{"beneficiaryName", "mobileNumber", "bankAccountNumber", "bankIfscCode", "bankName", "branchName"})
                t.addProperty(f, Store.text(b, f));
            t.addProperty("bankAccountHolderName", Store.text(b, "bankAccountHolderName").isEmpty()
                    ? Store.text(b, "beneficiaryName") : Store.text(b, "bankAccountHolderName"));
            t.addProperty("paymentModeId", Store.text(mode, "paymentModeId"));
            t.addProperty("paymentModeCode", Store.text(mode, "paymentModeCode"));
            t.addProperty("paymentModeDesc", Store.text(mode, "paymentModeDesc"));
            t.addProperty("transferAmount", Ledger.money(amount));
            t.addProperty("transferChargesAmt", Ledger.money(charge));
            t.addProperty("actualChargesAmt", Ledger.money(charge));
            t.addProperty("sbAccountId", Store.text(sb, "accountId"));
            t.addProperty("entityId", Store.text(b, "createdEntityId"));
            t.addProperty("createdEntityId", req.param("createdEntityId"));
            t.addProperty("userType", req.param("userType"));
            t.addProperty("userReferenceId", req.param("referenceId"));
            t.addProperty("senderName", req.param("senderName"));
            t.addProperty("senderMobile", req.param("senderMobile"));
            t.addProperty("createdDate", Ledger.today());
            t.addProperty("transferDateTime", Ledger.now());
            t.addProperty("status", "PENDING");
            t.add("transferFailureReason", com.google.gson.JsonNull.INSTANCE);
            store.insert("transfers", t);
            JsonObject o = ok(null);
            o.add("data", t.deepCopy());
            return o;
        });

        // fundTransferReport/{entityId}, newest first
        server.on("fundTransferReport", req -> {
            String name = req.param("beneficiaryNumberOrName").toLowerCase();
            String acMob = req.param("accountNumberOrMobileNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.where("transfers", "entityId", req.seg(0)))
                if ((name.isEmpty() || Store.text(t, "beneficiaryName").toLowerCase().contains(name)
                        || Store.text(t, "beneficiaryId").equals(name))
                        && (acMob.isEmpty() || Store.text(t, "bankAccountNumber").contains(acMob)
                        || Store.text(t, "mobileNumber").contains(acMob))
                        && (!req.has("paymentModeId") || Store.text(t, "paymentModeId").equals(req.param("paymentModeId")))
                        && inRange(Store.text(t, "createdDate"), req))
                    rows.add(t);
            rows.sort(Comparator.comparing((JsonObject t) -> Store.text(t, "transferDateTime")).reversed());
            return ok(paged(rows, req));
        });

        // GET fundTransferRefresh/{moneyTransferId} (list) or POST fundTransferRefresh/{modeCode}?transactionNo= (details):
        // the bank has settled a pending transfer, which now carries its bank reference
        server.on("fundTransferRefresh", req -> {
            JsonObject t = req.has("transactionNo")
                    ? store.find("transfers", "moneyTransferNumber", req.param("transactionNo"))
                    : store.find("transfers", "moneyTransferId", req.seg(0));
            if (t == null) return fail("TRANSACTION_NOT_FOUND");
            if ("PENDING".equals(Store.text(t, "status"))) {
                String ref = String.format("BNK%09d", (long) Store.num(t, "moneyTransferId"));
                t.addProperty("status", "COMPLETED");
                t.addProperty("transactionReferenceNo", ref);
                t.addProperty("bankReferenceNo", ref);
            }
            return ok(t.deepCopy());
        });

        // a transfer as the details screen reads it (Transaction)
        server.on("transactionInfoByNumber", req -> {
            JsonObject t = store.find("transfers", "moneyTransferNumber", req.param("transactionNo"));
            if (t == null) return fail("TRANSACTION_NOT_FOUND");
            JsonObject r = new JsonObject();
            r.addProperty("transactionId", (long) Store.num(t, "moneyTransferId"));
            r.addProperty("transactionNo", Store.text(t, "moneyTransferNumber"));
            r.addProperty("transactionDateTime", Store.text(t, "transferDateTime"));
            r.addProperty("transactionTypeDesc", "Money Transfer");
            r.addProperty("transactionType", "DEBIT");
            r.addProperty("paymentModeCode", Store.text(t, "paymentModeCode"));
            r.addProperty("paymentModeDesc", Store.text(t, "paymentModeDesc"));
            r.addProperty("status", Store.text(t, "status"));
            double amount = Store.num(t, "transferAmount"), fees = Store.num(t, "transferChargesAmt");
            r.addProperty("transactionAmt", Ledger.money(amount + fees));
            r.addProperty("fees", Ledger.money(fees));
            r.addProperty("gst", Ledger.money(0));
            r.addProperty("settlementAmt", Ledger.money(amount));
            r.addProperty("transactionRef", Store.text(t, "transactionReferenceNo"));
            r.addProperty("bankReferenceNumber", Store.text(t, "bankReferenceNo"));
            r.addProperty("transferFailureReason", Store.text(t, "transferFailureReason"));
            r.addProperty("type", "moneyTransfer");
            JsonObject d = new JsonObject();
            for (String f : new String[]{"beneficiaryName", "bankAccountNumber", "bankIfscCode", "bankAccountHolderName"})
                d.addProperty(f, Store.text(t, f));
            d.addProperty("transactionRef", Store.text(t, "transactionReferenceNo"));
            r.add("transactionDetailInfo", d);
            return ok(r);
        });

        // from the transfer list (moneyTransferNumber, entityId, notes) or the details screen (transactionId, remark)
        server.on("complaint", req -> {
            JsonObject t = req.has("moneyTransferNumber")
                    ? store.find("transfers", "moneyTransferNumber", req.param("moneyTransferNumber"))
                    : store.find("transfers", "moneyTransferId", req.param("transactionId"));
            if (t == null) return fail("TRANSACTION_NOT_FOUND");
            String number = Store.text(t, "moneyTransferNumber");
            if (store.find("complaints", "referenceNumber", number) != null)
                return fail("COMPLAINT_ALREADY_EXIST_FOR_THIS_TRANSACTION");
            long id = store.next("complaints", "complaintId");
            JsonObject c = new JsonObject();
            c.addProperty("complaintId", id);
            c.addProperty("complaintNumber", String.format("CMP%06d", id));
            c.addProperty("referenceNumber", number);
            c.addProperty("moneyTransferId", Store.text(t, "moneyTransferId"));
            c.addProperty("transferAmount", Store.text(t, "transferAmount"));
            c.addProperty("entityId", Store.text(t, "entityId"));
            c.addProperty("notes", req.has("notes") ? req.param("notes") : req.param("remark"));
            c.addProperty("complaintDateTime", Ledger.now());
            c.addProperty("status", "PENDING");
            return ok(store.insert("complaints", c).deepCopy());
        });

        server.on("complaintList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("complaints", "entityId", req.param("entityId")))
                if (Store.text(c, "referenceNumber").contains(req.param("referenceNumber"))
                        && (!req.has("status") || Store.text(c, "status").equals(req.param("status")))
                        && inRange(Store.text(c, "complaintDateTime"), req))
                    rows.add(c);
            rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "complaintDateTime")).reversed());
            return ok(paged(rows, req));
        });

        // refundList/{userType}: an employee's refunds by employeeId, a member's by entityId
        server.on("refundList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = req.has("employeeId")
                    ? store.where("refunds", "employeeId", req.param("employeeId"))
                    : store.where("refunds", "entityId", req.param("entityId"));
            for (JsonObject r : mine)
                if (Store.text(r, "referenceNumber").contains(req.param("referenceNumber"))
                        && inRange(Store.text(r, "createdDate"), req))
                    rows.add(r);
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "refundDateTime")).reversed());
            return ok(paged(rows, req));
        });
    }

    /** {"total": n, "data": [the page asked for]} */
    private static JsonObject paged(List<JsonObject> rows, Req req) {
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        JsonArray data = Ledger.page(rows, req);
        o.add("data", data);
        return o;
    }

    /** Whether a "yyyy-MM-dd..." date lies within the request's startDate/endDate (dd/MM/yyyy, each optional). */
    private static boolean inRange(String date, Req req) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (!req.has("startDate") || day.compareTo(iso(req.param("startDate"))) >= 0)
                && (!req.has("endDate") || day.compareTo(iso(req.param("endDate"))) <= 0);
    }

    private static String iso(String ddMMyyyy) {
        String[] p = ddMMyyyy.split("[/-]");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : ddMMyyyy;
    }
}
