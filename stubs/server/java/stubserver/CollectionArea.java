package stubserver;

/** Stand-in server endpoints of data collection: industries, departments, units and their binding, data types, templates, image upload; see StubServer. */
class CollectionArea implements StubServer.Area {
    private final StubServer server;

    CollectionArea(StubServer server) {
        this.server = server;
    }

    @Override
    public String answer(StubServer.Request request, String platformCode, String endpoint) {
        return null;
    }
}
