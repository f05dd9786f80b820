package bankstub;

/** The stand-in's endpoints for the Transfer screens. */
final class TransferRoutes {
    private TransferRoutes() {
    }

    static void register(BankServer server) {
    }
}
