package bankstub;

/** The stand-in's endpoints for the PayView screens. */
final class PayViewRoutes {
    private PayViewRoutes() {
    }

    static void register(BankServer server) {
    }
}
