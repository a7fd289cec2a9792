/* Stand-in operations for announcements and notices (see StandIn). */
package standin;

final class Notices {
    private Notices() {
    }

    static void register(StandIn s) {
    }
}
