/* Stand-in operations for shipping requests: declarations, over-size goods, request look-up (see StandIn). */
package standin;

final class Shipping {
    private Shipping() {
    }

    static void register(StandIn s) {
    }
}
