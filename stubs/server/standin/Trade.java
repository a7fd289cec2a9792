/* Stand-in operations for the bulk-trade site: bills, articles, buy/sell notices (see StandIn). */
package standin;

final class Trade {
    private Trade() {
    }

    static void register(StandIn s) {
    }
}
