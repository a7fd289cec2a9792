/* Stand-in operations for the service-information screens: service phones, outlets, logistics services (see StandIn). */
package standin;

final class ServiceInfo {
    private ServiceInfo() {
    }

    static void register(StandIn s) {
    }
}
