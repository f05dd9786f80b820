package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Helpers every area shares: savings postings, paging and dates. */
public final class Ledger {
    private Ledger() {
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    /**
     * Posts a credit ("CR") or debit ("DR") to a savings account ("sbAccounts"): moves its balance
     * and adds a "sbLedger" row (as the app's SBAcLedger) with the running balance. Null when the
     * account is unknown.
     */
    public static JsonObject postSb(Store store, String accountNo, double amount, String drCr, String particulars) {
        JsonObject account = store.find("sbAccounts", "accountNo", accountNo);
        if (account == null) return null;
        double balance = Store.num(account, "sbBalance") + ("DR".equals(drCr) ? -amount : amount);
        account.addProperty("sbBalance", money(balance));
        account.addProperty("effectiveBalance", money(balance));
        JsonObject row = new JsonObject();
        row.addProperty("accountHistoryId", store.next("sbLedger", "accountHistoryId"));
        row.addProperty("accountId", Store.text(account, "accountId"));
        row.addProperty("accountNo", accountNo);
        row.addProperty("entityId", Store.text(account, "entityId"));
        row.addProperty("transactionDate", now());
        row.addProperty("transactionAmount", money(amount));
        row.addProperty("sbTransactionType", drCr);
        // the ledger screens show "PAYMENT" as a debit, anything else as a credit
        row.addProperty("transTypeCode", "DR".equals(drCr) ? "PAYMENT" : "DEPOSITE");
        row.addProperty("particulars", particulars);
        row.addProperty("sbUpdatedBalance", money(balance));
        row.addProperty("transactionId", "TXN" + store.next("sbLedger", "transactionId"));
        return store.insert("sbLedger", row);
    }

    /** The page the request asks for (pagination=true&perpage=N&page=P, from 1), else all. */
    public static JsonArray page(List<JsonObject> rows, Req req) {
        List<JsonObject> out = rows;
        if ("true".equals(req.param("pagination"))) {
            int per = Math.max(1, req.intParam("perpage", 10));
            int from = (Math.max(1, req.intParam("page", 1)) - 1) * per;
            out = from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + per));
        }
        return Store.array(out);
    }
}
