/* Stand-in operations for freight rate query and fee calculation (see StandIn). */
package standin;

final class Freight {
    private Freight() {
    }

    static void register(StandIn s) {
    }
}
