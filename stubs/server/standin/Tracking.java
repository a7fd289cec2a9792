/* Stand-in operations for cargo tracking: car number, container, parcels, cross-line cargo, tracking by SMS code (see StandIn). */
package standin;

final class Tracking {
    private Tracking() {
    }

    static void register(StandIn s) {
    }
}
