package bankstub;

/** The stand-in's endpoints for the Home screens. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BankServer server) {
    }
}
