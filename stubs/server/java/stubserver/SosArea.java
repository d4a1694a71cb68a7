package stubserver;

/** Stand-in server endpoints of the SOS open API (mobile.vendor.example/open/api/sos/v1/…): profiles, alarms, locations, history; see StubServer. */
class SosArea implements StubServer.Area {
    private final StubServer server;

    SosArea(StubServer server) {
        this.server = server;
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        return null;
    }
}
