/* Stand-in operations for insured-freight claims (see StandIn). */
package standin;

final class Claims {
    private Claims() {
    }

    static void register(StandIn s) {
    }
}
