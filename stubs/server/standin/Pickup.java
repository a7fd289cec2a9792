/* Stand-in operations for complaints, the electronic pickup voucher, pickup and arrival information (see StandIn). */
package standin;

final class Pickup {
    private Pickup() {
    }

    static void register(StandIn s) {
    }
}
