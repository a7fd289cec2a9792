/* Stand-in operations for small-consignment express (LSKY) and delivery services (see StandIn). */
package standin;

final class Lsky {
    private Lsky() {
    }

    static void register(StandIn s) {
    }
}
