package bankstub;

/** The stand-in's endpoints for the Report screens. */
final class ReportRoutes {
    private ReportRoutes() {
    }

    static void register(BankServer server) {
    }
}
