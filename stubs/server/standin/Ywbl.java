/* Stand-in operations for business handling: bulk, batch and container waybill requests (see StandIn). */
package standin;

final class Ywbl {
    private Ywbl() {
    }

    static void register(StandIn s) {
    }
}
