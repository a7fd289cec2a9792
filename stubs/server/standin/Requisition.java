/* Stand-in operations for requisition and booking queries, waybill editing, goods lists (see StandIn). */
package standin;

final class Requisition {
    private Requisition() {
    }

    static void register(StandIn s) {
    }
}
