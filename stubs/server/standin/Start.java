/* Stand-in operations for the start: version check and update download (see StandIn). */
package standin;

final class Start {
    private Start() {
    }

    static void register(StandIn s) {
    }
}
