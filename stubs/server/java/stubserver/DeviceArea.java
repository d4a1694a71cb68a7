package stubserver;

/** Stand-in server endpoints of device work orders, fault reports, operator rules and web reports; see StubServer. */
class DeviceArea implements StubServer.Area {
    private final StubServer server;

    DeviceArea(StubServer server) {
        this.server = server;
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        return null;
    }
}
