package bankstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static bankstub.BankServer.fail;
import static bankstub.BankServer.ok;

/** The stand-in's endpoints for the Member screens: enrolment, KYC documents and loan requests. */
final class MemberRoutes {
    private MemberRoutes() {
    }

    /** The option groups of the member config, in the order the app reads them by index. */
    private static final String[] OPTION_GROUPS = {"title", "marital_status", "religiontypes", "occupation_type", "gendertype"};

    static void register(BankServer server) {
        Store store = server.store;

        // ---- enrolment

        server.on("createUpdateMemberConfig", req -> {
            JsonObject r = new JsonObject();
            r.add("membersTypes", Store.array(store.all("memberTypes")));
            JsonArray options = new JsonArray();
            for (String group : OPTION_GROUPS) options.add(optionGroup(store, group));
            r.add("options", options);
            r.add("releationShipList", Store.array(store.all("memberRelations")));
            r.add("stateList", Store.array(store.all("states")));
            r.add("kycInfo", Store.array(store.all("kycTypes")));
            return ok(r);
        });

        server.on("getDistrictList", req -> ok(Store.array(store.where("districts", "stateId", req.seg(0)))));
        server.on("getAreaList", req -> ok(Store.array(store.where("areas", "stateId", req.seg(0)))));
        server.on("getTehsilList", req -> ok(Store.array(store.where("tehsils", "districtId", req.seg(0)))));

        // the enrolment form as JSON; answered under "data" with the new member number
        server.on("createUpdateMemberEnrollment", req -> {
            JsonObject body = req.json;
            if (Store.text(body, "memberName").isEmpty() || !Store.text(body, "mobileNumber").matches("\\d{10}"))
                return fail("INVALID_MEMBER_DETAILS");
            JsonObject type = store.find("memberTypes", "memberTypeId", Store.text(body, "memberTypeId"));
            if (type == null) return fail("INVALID_MEMBER_TYPE");
            JsonObject employee = store.find("users", "userId", store.userOf(req.header("Authorization")));

            JsonObject member = new JsonObject();
            for (Map.Entry<String, JsonElement> f : body.entrySet())
                if (f.getValue().isJsonPrimitive() && !f.getKey().equals("employeeId")) member.add(f.getKey(), f.getValue());
            String memberNo = String.format("M%04d", store.next("users", "memberNo"));
            member.addProperty("userId", String.valueOf(store.next("users", "userId")));
            member.addProperty("entityId", String.valueOf(store.next("users", "entityId")));
            member.addProperty("memberNo", memberNo);
            member.addProperty("userType", "MEMBER");
            member.addProperty("usertypeCode", "MEMBER");
            member.addProperty("usertypeDesc", "Member");
            member.addProperty("memberTypeCode", Store.text(type, "memberTypeCode"));
            member.addProperty("memberTypeDesc", Store.text(type, "memberTypeDesc"));
            member.addProperty("dateOfBirth", iso(Store.text(body, "dateOfBirth")));
            member.addProperty("nomineeDateOfBirth", iso(Store.text(body, "nomineeDateOfBirth")));
            member.addProperty("employeeCode", "");
            member.addProperty("employeeId", "");
            member.addProperty("branchId", Store.text(employee, "branchId"));
            member.addProperty("createdUserId", Store.text(employee, "userId"));
            member.addProperty("createdDate", Ledger.today());
            member.addProperty("isDocumentUploaded", "0");
            member.addProperty("mpin", "");
            store.insert("users", member);

            // the KYC documents chosen at enrolment are the ones the member is asked to upload
            if (body.has("kycDetailId") && body.get("kycDetailId").isJsonArray())
                for (JsonElement id : body.getAsJsonArray("kycDetailId")) {
                    if (store.find("kycTypes", "kycDetailId", id.getAsString()) == null) continue;
                    JsonObject detail = new JsonObject();
                    detail.addProperty("entityKYCDetailId", store.next("memberKycDetails", "entityKYCDetailId"));
                    detail.addProperty("entityId", Store.text(member, "entityId"));
                    detail.addProperty("memberNo", memberNo);
                    detail.addProperty("kycDetailId", id.getAsString());
                    store.insert("memberKycDetails", detail);
                }

            JsonObject data = new JsonObject();
            data.addProperty("memberNo", memberNo);
            data.addProperty("memberName", Store.text(member, "memberName"));
            data.addProperty("entityId", Integer.parseInt(Store.text(member, "entityId")));
            JsonObject o = ok(null, "MEMBER_CREATED");
            o.add("data", data);
            return o;
        });

        // ---- KYC documents; seg(0) member number

        server.on("getTempDocumentList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : store.where("memberKycDetails", "memberNo", req.seg(0))) list.add(kycDetail(store, d));
            return ok(list);
        });

        server.on("getUploadedKycList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject doc : store.where("kycDocs", "memberNo", req.seg(0))) list.add(withoutBytes(store, doc));
            return ok(list);
        });

        // multipart: memberNo, entityId, entityKYCDetailId and the file documentFile; seg(0) the
        // entityDocumentId of a document it replaces
        server.on("uploadKyc", req -> {
            String memberNo = req.param("memberNo");
            if (store.find("users", "memberNo", memberNo) == null) return fail("INVALID_MEMBER_NO");
            JsonObject detail = null;
            for (JsonObject d : store.where("memberKycDetails", "memberNo", memberNo))
                if (Store.text(d, "entityKYCDetailId").equals(req.param("entityKYCDetailId"))) detail = d;
            if (detail == null) return fail("INVALID_DOCUMENT_TYPE");
            Req.FilePart file = req.files.get("documentFile");
            if (file == null || file.bytes.length == 0) return fail("DOCUMENT_FILE_REQUIRED");

            JsonObject doc = null;
            for (JsonObject d : store.where("kycDocs", "memberNo", memberNo))
                if (req.seg(0).isEmpty() ? Store.text(d, "entityKYCDetailId").equals(Store.text(detail, "entityKYCDetailId"))
                        : Store.text(d, "entityDocumentId").equals(req.seg(0))) doc = d;
            if (doc == null && !req.seg(0).isEmpty()) return fail("INVALID_DOCUMENT_ID");
            if (doc == null) {
                doc = store.insert("kycDocs", new JsonObject());
                doc.addProperty("entityDocumentId", store.next("kycDocs", "entityDocumentId"));
                doc.addProperty("created_at", Ledger.now());
            }
            doc.addProperty("entityKYCDetailId", Store.text(detail, "entityKYCDetailId"));
            doc.addProperty("entityId", Store.text(detail, "entityId"));
            doc.addProperty("memberNo", memberNo);
            doc.addProperty("kycDetailId", Store.text(detail, "kycDetailId"));
            doc.addProperty("documentFileName", file.fileName);
            doc.addProperty("documentFileType", file.contentType);
            doc.addProperty("documentFilePath", "/kyc/" + memberNo + "/" + file.fileName);
            doc.addProperty("documentBytes", Base64.getEncoder().encodeToString(file.bytes));
            doc.addProperty("isApprove", "0");
            doc.addProperty("isActive", "1");
            doc.addProperty("updated_at", Ledger.now());
            for (JsonObject u : store.where("users", "memberNo", memberNo)) u.addProperty("isDocumentUploaded", "1");
            return ok(withoutBytes(store, doc), "DOCUMENT_UPLOADED");
        });

        // ---- loan requests

        // seg(0) the application being edited
        server.on("tempLoanApplicationConfig", req -> {
            JsonObject r = new JsonObject();
            JsonArray options = new JsonArray();
            options.add(optionGroup(store, "occupation_type"));
            r.add("options", options);
            r.add("premiumTypes", Store.array(store.all("loanPremiumTypes")));
            r.add("loanTypes", Store.array(store.all("loanTypes")));
            if (!req.seg(0).isEmpty()) {
                JsonObject application = store.find("loanRequests", "tempLoanApplicationId", req.seg(0));
                if (application == null) return fail("INVALID_APPLICATION_ID");
                r.add("tempLoanApplicationInfo", application.deepCopy());
            }
            return ok(r);
        });

        // the session user's requests: the ones they filed, and a member's own applications
        server.on("tempLoanApplicationList", req -> {
            JsonObject user = store.find("users", "userId", store.userOf(req.header("Authorization")));
            if (user == null) return fail("INVALID_USER");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.all("loanRequests"))
                if (Store.text(a, "createdUserId").equals(Store.text(user, "userId"))
                        || ("MEMBER".equals(Store.text(user, "userType"))
                        && Store.text(a, "applicantMemberNo").equals(Store.text(user, "memberNo"))))
                    rows.add(a);
            JsonObject r = new JsonObject();
            r.addProperty("total", rows.size());
            r.add("data", Ledger.page(rows, req));
            return ok(r);
        });

        // the LoanRequest as JSON; with a tempLoanApplicationId it updates that application
        server.on("createUpdateTempLoanApplication", req -> {
            JsonObject body = req.json;
            JsonObject user = store.find("users", "userId", store.userOf(req.header("Authorization")));
            if (user == null) return fail("INVALID_USER");
            JsonObject scheme = store.find("loanTypes", "loanTypeId", Store.text(body, "schemeId"));
            if (scheme == null) return fail("INVALID_LOAN_TYPE");
            if (Store.num(body, "loanAmount") <= 0) return fail("INVALID_LOAN_AMOUNT");

            JsonObject application;
            String id = Store.text(body, "tempLoanApplicationId");
            if (!id.isEmpty()) {
                application = store.find("loanRequests", "tempLoanApplicationId", id);
                if (application == null) return fail("INVALID_APPLICATION_ID");
                application.addProperty("updateCounter", String.valueOf((long) Store.num(application, "updateCounter") + 1));
            } else {
                application = new JsonObject();
                application.addProperty("tempLoanApplicationId", store.next("loanRequests", "tempLoanApplicationId"));
                application.addProperty("status", "PENDING");
                application.addProperty("applicationDate", Ledger.today());
                application.addProperty("createdDate", Ledger.today());
                application.addProperty("createdUserId", Store.text(user, "userId"));
                application.addProperty("employeeId", Store.text(user, "employeeId"));
                application.addProperty("branchId", Store.text(user, "branchId"));
                application.addProperty("updateCounter", "0");
                application.addProperty("created_at", Ledger.now());
            }
            if (!party(store, user, application, body, "applicant")) return fail("INVALID_APPLICANT");
            if (!party(store, user, application, body, "coApplicant")) return fail("INVALID_CO_APPLICANT");
            for (String f : new String[]{"applicantAadharCardNo", "applicantPanNo", "coApplicantAadharCardNo", "coApplicantPanNo",
                    "occupationId", "occupationAddress", "monthlyIncome", "schemeId", "premiumtypeId", "noOfEmi", "loanAmount",
                    "tenure", "bankStatement", "bankAccountHolderName", "bankAccountNo", "bankIFSC", "bankName", "branchNameAddress"})
                application.addProperty(f, Store.text(body, f));
            application.addProperty("loanTypeDescription", Store.text(scheme, "loanTypeDescription"));
            application.addProperty("updated_at", Ledger.now());
            if (id.isEmpty()) store.insert("loanRequests", application);
            return ok(application.deepCopy(), id.isEmpty() ? "LOAN_REQUEST_CREATED" : "LOAN_REQUEST_UPDATED");
        });
    }

    /** {"<group>": [{optionId, optionDesc}, ...]} from the member options. */
    private static JsonObject optionGroup(Store store, String group) {
        JsonObject o = new JsonObject();
        o.add(group, Store.array(store.where("memberOptions", "group", group)));
        return o;
    }

    /** A document the member is asked for, with its KYC type (KYCDoc fields). */
    private static JsonObject kycDetail(Store store, JsonObject detail) {
        JsonObject d = detail.deepCopy();
        JsonObject type = store.find("kycTypes", "kycDetailId", Store.text(detail, "kycDetailId"));
        for (String f : new String[]{"kycType", "kycCode", "kycDetailsDesc"}) d.addProperty(f, Store.text(type, f));
        return d;
    }

    /** An uploaded document as the app lists it: with its KYC type, without the file's bytes. */
    private static JsonObject withoutBytes(Store store, JsonObject doc) {
        JsonObject d = kycDetail(store, doc);
        d.remove("documentBytes");
        return d;
    }

    /**
     * Fills the applicant's or co-applicant's member number, name and mobile from the entityId
     * sent. Members of one person share an entity: a kept entity keeps its member, else the
     * session's own member of that entity, else the first. False when the entity is unknown.
     */
    private static boolean party(Store store, JsonObject session, JsonObject application, JsonObject body, String role) {
        String entityId = Store.text(body, role + "EntityId");
        if (entityId.equals(Store.text(application, role + "EntityId")) && !entityId.isEmpty()) return true;
        JsonObject member = null;
        for (JsonObject u : store.where("users", "entityId", entityId))
            if (!Store.text(u, "memberNo").isEmpty() && (member == null || u == session)) member = u;
        if (member == null) return false;
        application.addProperty(role + "EntityId", entityId);
        application.addProperty(role + "MemberNo", Store.text(member, "memberNo"));
        application.addProperty(role + "Name", Store.text(member, "memberName"));
        if (role.equals("applicant")) application.addProperty("applicantMobileNumber", Store.text(member, "mobileNumber"));
        return true;
    }

    /** dd/MM/yyyy (as the enrolment form sends dates) to yyyy-MM-dd; "" when not a date. */
    private static String iso(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("dd/MM/yyyy");
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(in.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
